/*
 * Exercises DrawingEngineCode and the Controller canvas: add, update and remove with undo and
 * redo, a separate history for each engine, round trips through XML and JSON files, failed JSON
 * loads that keep the drawing, and mouse actions on the canvas. The shape helper gives each shape
 * the same y of 20, a red outline, a chosen fill and one property, so that loaded shapes can be
 * compared field by field. Files are written into a TemporaryFolder that JUnit deletes after each
 * test.
 */
package eg.edu.alexu.csd.oop.draw.cs03;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import eg.edu.alexu.csd.oop.draw.Shape;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DrawingEngineCodeTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private DrawingEngineCode engine = new DrawingEngineCode();

  /**
   * Sets the position, outline, fill and a one-entry property map on the given shape and returns
   * that same object, so calls can nest in arrays.
   */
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
    // The sequence add a, add b, update a to a2, remove b leaves only a2.
    engine.updateShape(a, a2);
    engine.removeShape(b);
    assertArrayEquals(new Shape[] {a2}, engine.getShapes());
    engine.undo();
    // Undoing the removal puts b back after a2, and undoing the update swaps a2 back to a.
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
  public void eachEngineUndoesOnlyItsOwnChanges() {
    Shape a = shape(new Circle(), 10, null, "Diameter", 30);
    Shape b = shape(new Square(), 50, null, "Side", 40);
    engine.addShape(a);
    DrawingEngineCode other = new DrawingEngineCode();
    other.addShape(b);
    // Undo on one engine must not touch a shape added to a second engine.
    engine.undo();
    assertArrayEquals(new Shape[0], engine.getShapes());
    assertArrayEquals(new Shape[] {b}, other.getShapes());
  }

  @Test
  public void saveAndLoadXmlAndJson() throws Exception {
    engine.getSupportedShapes();
    engine.addShape(shape(new Circle(), 10, null, "Diameter", 30));
    engine.addShape(shape(new Rectangle(), 50, Color.blue, "Width", 40));
    for (String name : new String[] {"s.xml", "s.json"}) {
      String path = new File(folder.getRoot(), name).getPath();
      engine.save(path);
      assertTrue(name, new File(path).exists());
      DrawingEngineCode loaded = new DrawingEngineCode();
      // The engine holds a circle before the load, so a length of two proves that load replaces
      // the old content rather than appending to it.
      loaded.addShape(new Circle());
      loaded.load(path);
      Shape[] shapes = loaded.getShapes();
      assertEquals(name, 2, shapes.length);
      assertTrue(shapes[0] instanceof Circle);
      assertEquals(new Point(10, 20), shapes[0].getPosition());
      assertEquals(Color.red, shapes[0].getColor());
      // A null fill has to survive the round trip as null in both formats.
      assertNull(shapes[0].getFillColor());
      assertEquals(30.0, shapes[0].getProperties().get("Diameter"), 0);
      assertTrue(shapes[1] instanceof Rectangle);
      assertEquals(Color.blue, shapes[1].getFillColor());
      assertEquals(40.0, shapes[1].getProperties().get("Width"), 0);
      // Loading starts a new history.
      assertTrue(loaded.getUndoStack().isEmpty());
    }
  }

  @Test
  public void failedJsonLoadKeepsTheDrawingAndItsHistory() throws Exception {
    Shape a = shape(new Circle(), 10, null, "Diameter", 30);
    Shape b = shape(new Square(), 50, null, "Side", 40);
    engine.addShape(a);
    engine.addShape(b);
    File cut = new File(folder.getRoot(), "cut.json");
    engine.save(cut.getPath());
    String text = new String(Files.readAllBytes(cut.toPath()));
    // Keeps only the text before the last "name" in the saved file, leaving an incomplete JSON
    // document.
    Files.write(cut.toPath(), text.substring(0, text.lastIndexOf("name")).getBytes());
    // Neither a missing file nor an unparsable one may change the shapes.
    for (String name : new String[] {"missing.json", "cut.json"}) {
      engine.load(new File(folder.getRoot(), name).getPath());
      assertArrayEquals(name, new Shape[] {a, b}, engine.getShapes());
    }
    // Undo still removes b, so the failed loads also left the history intact.
    engine.undo();
    assertArrayEquals(new Shape[] {a}, engine.getShapes());
  }

  private static void mouse(Controller canvas, int id, int x, int y) {
    // Sends a single-click event at (x, y) with no modifiers straight to the canvas listeners.
    canvas.dispatchEvent(new MouseEvent(canvas, id, 0, 0, x, y, 1, false));
  }

  @Test
  public void canvasActionsTakeTheLastDrawnShapeWithItsType() {
    // The canvas draws on an image, so it needs no display.
    Controller canvas = new Controller() {
      @Override
      public Graphics getGraphics() {
        // Each call hands out graphics for a fresh 1200 by 600 image, so painting works without a
        // screen.
        return new BufferedImage(1200, 600, BufferedImage.TYPE_INT_RGB).createGraphics();
      }
    };
    // Colour with no shape drawn or selected does nothing.
    canvas.setRequestedShape("color");
    Shape line = shape(new Line(), 10, null, "XOfPoint2", 40);
    line.getProperties().put("YOfPoint2", 60.0);
    canvas.engine.addShape(line);
    canvas.drawDottedRectangle(line, "Line");
    canvas.setRequestedShape("Circle");
    // A drag from x 100 to x 110 is expected to produce a circle with diameter 20.
    mouse(canvas, MouseEvent.MOUSE_PRESSED, 100, 100);
    mouse(canvas, MouseEvent.MOUSE_DRAGGED, 110, 100);
    mouse(canvas, MouseEvent.MOUSE_RELEASED, 110, 100);
    canvas.setRequestedShape("move");
    // A move with press and release at (300, 200) acts on the circle, the last shape drawn, and
    // not on the line selected earlier.
    mouse(canvas, MouseEvent.MOUSE_PRESSED, 300, 200);
    mouse(canvas, MouseEvent.MOUSE_RELEASED, 300, 200);
    Shape[] shapes = canvas.getShapes();
    assertEquals(line, shapes[0]);
    assertTrue(shapes[1] instanceof Circle);
    assertEquals(new Point(300, 200), shapes[1].getPosition());
    assertEquals(20.0, shapes[1].getProperties().get("Diameter"), 0);
    // A click with no drag stores no shape, so it leaves nothing for copy or move to act on.
    canvas.setRequestedShape("Circle");
    mouse(canvas, MouseEvent.MOUSE_PRESSED, 500, 100);
    mouse(canvas, MouseEvent.MOUSE_RELEASED, 500, 100);
    canvas.setRequestedShape("copy");
    mouse(canvas, MouseEvent.MOUSE_PRESSED, 600, 200);
    mouse(canvas, MouseEvent.MOUSE_RELEASED, 600, 200);
    canvas.setRequestedShape("move");
    mouse(canvas, MouseEvent.MOUSE_PRESSED, 600, 200);
    mouse(canvas, MouseEvent.MOUSE_DRAGGED, 610, 200);
    mouse(canvas, MouseEvent.MOUSE_RELEASED, 610, 200);
    // After the click with no drag, copy and move leave the drawing exactly as it was.
    assertArrayEquals(shapes, canvas.getShapes());
  }
}
