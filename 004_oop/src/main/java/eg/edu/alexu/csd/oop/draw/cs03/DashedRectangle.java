/*
 * Draws a rectangle from its position and its Width and Length properties with a dashed stroke,
 * filling it first when a fill color is set; Controller uses it as the selection box.
 */
package eg.edu.alexu.csd.oop.draw.cs03;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

public class DashedRectangle extends AbstractShape {

  public final void draw(final Graphics canvas) {

    Graphics2D canvas2D = (Graphics2D) canvas;

    Double x = getPosition().getX();
    Double y = getPosition().getY();
    Double width = getProperties().get("Width");
    Double length = getProperties().get("Length");
    Rectangle2D.Double rectangle = new Rectangle2D.Double(x, y, width, length);

    // One pixel wide, with dashes of 9 pixels on and 9 off; the stroke stays set on the Graphics
    // after draw returns.
    Stroke dashed = new BasicStroke(1, BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_BEVEL, 0,
            new float[]{9}, 0);
    canvas2D.setStroke(dashed);

    if (getFillColor() != null) {
      canvas2D.setPaint(getFillColor());
      canvas2D.fill(rectangle);
    }
    canvas2D.setColor(getColor());
    canvas2D.draw(rectangle);

    }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return null;
  }

}
