/*
 * Checks that addPluginListener.loadShapes reads a jar and adds only its concrete Shape classes to
 * the list returned by getSupportedShapes. buildJar writes source for a Star shape, a non-shape
 * helper and an abstract shape, then compiles it with the system Java compiler. It compiles
 * against the location Shape was loaded from and packs the three class files into a jar in a
 * temporary folder. The test then checks where the plug-in class came from, that ShapesFactory
 * builds it by name, and that a saved drawing holding it loads back. Because loadShapes on one
 * object changes the list obtained from another, the list outlives the test, so the After method
 * removes Star again. The After method also restores the context class loader saved before the
 * test.
 */
package eg.edu.alexu.csd.oop.draw.cs03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import eg.edu.alexu.csd.oop.draw.Shape;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.tools.ToolProvider;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AddPluginListenerTest {

  /**
   * Jar entries must sit under their package's path so that the loader can find them as
   * eg.edu.alexu.csd.oop.draw.cs03 classes.
   */
  private static final String DIR = "eg/edu/alexu/csd/oop/draw/cs03/";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private List<Class<? extends Shape>> supported = new DrawingEngineCode().getSupportedShapes();

  private ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();

  @After
  public void dropStar() {
    supported.removeIf(c -> c.getSimpleName().equals("Star"));
    Thread.currentThread().setContextClassLoader(contextLoader);
  }

  /** Compiles a Star shape, a helper class and an abstract shape, and jars them. */
  private File buildJar() throws Exception {
    File src = folder.newFile("Star.java");
    try (PrintWriter w = new PrintWriter(src)) {
      w.println("package eg.edu.alexu.csd.oop.draw.cs03;");
      w.println("public class Star extends AbstractShape {");
      w.println("  public Object clone() { return new Star(); } }");
      w.println("class Helper { }");
      w.println("abstract class Base extends AbstractShape { }");
    }
    File out = folder.newFolder("out");
    // Compiles against the folder or jar that holds Shape, so that Star can extend AbstractShape.
    String classes = new File(Shape.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    // The compiler's run method returns 0 only when compilation succeeded.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
        "-cp", classes, "-d", out.getPath(), src.getPath()));
    File jar = new File(folder.getRoot(), "star.jar");
    try (JarOutputStream j = new JarOutputStream(new FileOutputStream(jar))) {
      // Only Star should be picked up: Helper is not a Shape and Base is abstract.
      for (String name : new String[] {"Star", "Helper", "Base"}) {
        j.putNextEntry(new JarEntry(DIR + name + ".class"));
        j.write(Files.readAllBytes(new File(out, DIR + name + ".class").toPath()));
      }
    }
    return jar;
  }

  @Test
  public void loadsOnlyTheDrawableShapesOfTheJar() throws Exception {
    int before = supported.size();
    new addPluginListener().loadShapes(buildJar());
    assertEquals(before + 1, supported.size());
    // The plug-in is appended after the shapes that were already supported.
    Class<? extends Shape> star = supported.get(before);
    assertEquals("eg.edu.alexu.csd.oop.draw.cs03.Star", star.getName());
    // A different loader shows that the class was read from the jar and not from the test
    // classpath.
    assertNotSame(Shape.class.getClassLoader(), star.getClassLoader());
    // The factory makes the plug-in by the name its button carries.
    Shape shape = new ShapesFactory().pickShape("Star");
    assertTrue(star.isInstance(shape));
    // A drawing holding the plug-in loads back from XML.
    DrawingEngineCode engine = new DrawingEngineCode();
    engine.addShape(shape);
    String path = new File(folder.getRoot(), "s.xml").getPath();
    engine.save(path);
    engine.load(path);
    assertTrue(star.isInstance(engine.getShapes()[0]));
    // A missing jar adds nothing.
    new addPluginListener().loadShapes(new File(folder.getRoot(), "missing.jar"));
    assertEquals(before + 1, supported.size());
  }
}
