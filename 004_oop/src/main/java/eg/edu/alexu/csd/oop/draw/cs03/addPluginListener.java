package eg.edu.alexu.csd.oop.draw.cs03;

import eg.edu.alexu.csd.oop.draw.Shape;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Imports plug-in shapes: the classes in a chosen jar that implement Shape become supported
 * shapes.
 */
public class addPluginListener {

  DrawingEngineCode engine = new DrawingEngineCode();

  /**
   * Lets the user choose a jar and loads its shapes. Cancelling changes nothing.
   */
  public void actionPerformed() {
    JFileChooser chooser = new JFileChooser();
    chooser.setFileFilter(new FileNameExtensionFilter("Jar files", "jar"));
    if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
      loadShapes(chooser.getSelectedFile());
    }
  }

  /**
   * Loads every class in the jar and adds the ones that implement Shape to the supported shapes.
   * The loader stays open, since the shapes load more of their classes as they are used. The
   * factory creates a plug-in through its Class object, so it needs no other way to find it.
   */
  public void loadShapes(File jar) {
    try (JarFile jarFile = new JarFile(jar)) {
      // Each jar's loader asks the one before it and becomes the thread's context loader, through
      // which XMLDecoder finds the plug-in classes when a drawing is loaded.
      URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()},
          Thread.currentThread().getContextClassLoader());
      Thread.currentThread().setContextClassLoader(loader);
      Enumeration<JarEntry> entries = jarFile.entries();
      while (entries.hasMoreElements()) {
        String name = entries.nextElement().getName();
        if (name.endsWith(".class")) {
          // "eg/edu/Star.class" becomes "eg.edu.Star".
          Class<?> c = loader.loadClass(name.substring(0, name.length() - 6).replace('/', '.'));
          // Abstract classes and interfaces can't be drawn, so only classes that can be created count.
          if (Shape.class.isAssignableFrom(c) && !Modifier.isAbstract(c.getModifiers())) {
            engine.addToSupportedShapes(c.asSubclass(Shape.class));
          }
        }
      }
    } catch (IOException | ClassNotFoundException e) {
      e.printStackTrace();
    }
  }
}
