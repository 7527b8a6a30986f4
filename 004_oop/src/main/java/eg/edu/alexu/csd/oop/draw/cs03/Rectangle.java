/*
 * Draws an axis-aligned rectangle whose top-left corner is the shape's position, with its
 * horizontal size from the Width property and its vertical size from Length. When a fill colour is
 * set it is filled first, then outlined; clone gives a copy with a new properties map.
 */
package eg.edu.alexu.csd.oop.draw.cs03;

import eg.edu.alexu.csd.oop.draw.Shape;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

public class Rectangle extends AbstractShape {

    @Override
    public final void draw(final Graphics canvas) {

        Graphics2D canvas2D = (Graphics2D) canvas;
        Double x = getPosition().getX();
        Double y = getPosition().getY();
        Double width = getProperties().get("Width");
        Double length = getProperties().get("Length");
        // Rectangle2D takes x, y, width and height, so Length is the height: position (10, 20)
        // with Width 30 and Length 5 spans x from 10 to 40 and y from 20 to 25.
        Rectangle2D.Double rectangle = new Rectangle2D.Double(x, y, width, length);

        canvas2D.setStroke(new BasicStroke(2));
        if (getFillColor() != null) {
            canvas2D.setPaint(getFillColor());
            canvas2D.fill(rectangle);
        }
        canvas2D.setColor(getColor());
        canvas2D.draw(rectangle);
    }


    /**
     * clone this shape, considering that properties must be deep copy
     * @return Object newShape
     * @throws CloneNotSupportedException
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        Shape cloned = new Rectangle();
        cloned.setColor(getColor());
        cloned.setFillColor(getFillColor());
        cloned.setPosition(getPosition());
        // Only the Length and Width entries are carried into the clone's new map.
        Map newprop = new HashMap<String, Double>();
        newprop.put("Length", getProperties().get("Length"));
        newprop.put("Width", getProperties().get("Width"));
        cloned.setProperties(newprop);
        return cloned;
    }

}
