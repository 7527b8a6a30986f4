/*
 * Draws a circle from the inherited position and a Diameter property, filling it first when a fill
 * color is set and then stroking the outline on top; clone builds a separate Circle with the same
 * colors and position.
 */
package eg.edu.alexu.csd.oop.draw.cs03;

import eg.edu.alexu.csd.oop.draw.Shape;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.util.HashMap;
import java.util.Map;

public class Circle extends AbstractShape {

  public final void draw(final Graphics canvas) {
    Graphics2D canvas2D = (Graphics2D) canvas;
    Double x = getPosition().getX();
    Double y = getPosition().getY();
    Double diameter = getProperties().get("Diameter");
    // Both sides of the bounding box equal the diameter; for example, position (50, 50) with
    // Diameter 20 gives a 20 by 20 box at (40, 40).
    Double h = diameter;
    Double w = diameter;
    // The position is the circle's centre.
    Ellipse2D.Double circle = new Ellipse2D.Double(
        x - (w / 2), y - (h / 2), w, h);
    canvas2D.setStroke(new BasicStroke(2));
    if (getFillColor() != null) {
      canvas2D.setPaint(getFillColor());
      canvas2D.fill(circle);
    }
    canvas2D.setColor(getColor());
    canvas2D.draw(circle);
  }
  public final Object clone() throws CloneNotSupportedException {
    Shape cloned = new Circle();
    cloned.setColor(this.getColor());
    cloned.setFillColor(this.getFillColor());
    cloned.setPosition(this.getPosition());
    // A fresh map keeps later edits to one shape's properties from reaching the other.
    Map<String, Double> newprop = new HashMap<String, Double>();
    newprop.put("Diameter", this.getProperties().get("Diameter"));
    cloned.setProperties(newprop);
    return cloned;
  }

}
