/*
 * Draws a straight segment from the shape's position to the point held in the XOfPoint2 and
 * YOfPoint2 properties, in the outline colour with a 2-pixel stroke. clone gives a copy with a new
 * properties map; the fill colour is copied but never used by draw.
 */
package eg.edu.alexu.csd.oop.draw.cs03;

import eg.edu.alexu.csd.oop.draw.Shape;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.HashMap;
import java.util.Map;

public class Line extends AbstractShape {

    @Override
    public final void draw(final Graphics canvas) {

        Graphics2D canvas2D = (Graphics2D) canvas;
        Double x1 = getPosition().getX();
        Double y1 = getPosition().getY();
        Double x2 = getProperties().get("XOfPoint2");
        Double y2 = getProperties().get("YOfPoint2");
        canvas2D.setStroke(new BasicStroke(2));
        // A line has no interior, so only the outline colour is set.
        canvas.setColor(getColor());
        Line2D.Double line = new Line2D.Double(x1, y1, x2, y2);
        canvas2D.draw(line);
    }

    /**
     * clone this shape, considering that properties must be deep copy
     * @return Object newShape
     * @throws CloneNotSupportedException
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        Shape cloned = new Line();
        cloned.setColor(getColor());
        cloned.setFillColor(getFillColor());
        cloned.setPosition(getPosition());
        // The clone gets a new map holding only the two endpoint entries.
        Map newprop = new HashMap<String, Double>();
        newprop.put("XOfPoint2", getProperties().get("XOfPoint2"));
        newprop.put("YOfPoint2", getProperties().get("YOfPoint2"));
        cloned.setProperties(newprop);
        return cloned;
    }

}
