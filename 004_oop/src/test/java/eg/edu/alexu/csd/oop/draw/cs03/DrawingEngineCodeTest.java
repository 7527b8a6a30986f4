package eg.edu.alexu.csd.oop.draw.cs03;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import eg.edu.alexu.csd.oop.draw.Shape;

import java.awt.Color;
import java.awt.Point;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DrawingEngineCodeTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private DrawingEngineCode engine = new DrawingEngineCode();

  @Before
  public void clearHistory() {
    // The undo and redo stacks are static, shared by every engine.
    DrawingEngineCode.getUndoStack().clear();
    DrawingEngineCode.getRedoStack().clear();
  }

  @After
  public void deleteJson() {
    // JsonSaveAndLoad always writes save.json in the working directory, whatever the path.
    new File("save.json").delete();
  }

  private static Shape shape(Shape s, int x, Color fill, String key, double value) {
    s.setPosition(new Point(x, 20));
    s.setColor(Color.red);
    s.setFillColor(fill);
    Map<String, Double> prop = new HashMap<>();
    prop.put(key, value);
    s.setProperties(prop);
    return s;
  }

  @Test
  public void addUpdateRemoveUndoRedo() {
    Shape a = shape(new Circle(), 10, null, "Diameter", 30);
    Shape b = shape(new Square(), 50, Color.blue, "Side", 40);
    Shape a2 = shape(new Circle(), 99, null, "Diameter", 30);
    engine.addShape(a);
    engine.addShape(b);
    engine.updateShape(a, a2);
    engine.removeShape(b);
    assertArrayEquals(new Shape[] {a2}, engine.getShapes());
    engine.undo();
    assertArrayEquals(new Shape[] {a2, b}, engine.getShapes());
    engine.undo();
    assertArrayEquals(new Shape[] {a, b}, engine.getShapes());
    engine.redo();
    assertArrayEquals(new Shape[] {a2, b}, engine.getShapes());
    // A new change drops what was left to redo.
    engine.addShape(a);
    engine.redo();
    assertArrayEquals(new Shape[] {a2, b, a}, engine.getShapes());
  }

  @Test
  public void saveAndLoadXmlAndJson() throws Exception {
    engine.getSupportedShapes();
    engine.addShape(shape(new Circle(), 10, null, "Diameter", 30));
    engine.addShape(shape(new Rectangle(), 50, Color.blue, "Width", 40));
    for (String name : new String[] {"s.xml", "s.json"}) {
      String path = new File(folder.getRoot(), name).getPath();
      engine.save(path);
      DrawingEngineCode loaded = new DrawingEngineCode();
      loaded.load(path);
      Shape[] shapes = loaded.getShapes();
      assertEquals(name, 2, shapes.length);
      assertTrue(shapes[0] instanceof Circle);
      assertEquals(new Point(10, 20), shapes[0].getPosition());
      assertEquals(Color.red, shapes[0].getColor());
      assertNull(shapes[0].getFillColor());
      assertEquals(30.0, shapes[0].getProperties().get("Diameter"), 0);
      assertTrue(shapes[1] instanceof Rectangle);
      assertEquals(Color.blue, shapes[1].getFillColor());
      assertEquals(40.0, shapes[1].getProperties().get("Width"), 0);
      // Loading starts a new history.
      assertTrue(DrawingEngineCode.getUndoStack().isEmpty());
    }
  }
}
