/*
 * Draws a square whose top-left corner is the shape's position and whose sides both equal the Side
 * property. When a fill colour is set it is filled first, then outlined with a 2-pixel stroke;
 * clone gives a copy with a new properties map.
 */
package eg.edu.alexu.csd.oop.draw.cs03;

import eg.edu.alexu.csd.oop.draw.Shape;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

public class Square extends AbstractShape {

    @Override
    public final void draw(final Graphics canvas) {

        Graphics2D canvas2D = (Graphics2D) canvas;
        Double x = getPosition().getX();
        Double y = getPosition().getY();
        Double side = getProperties().get("Side");
        // Side serves as both width and height: position (5, 5) with Side 10 covers 5 to 15 on
        // each axis.
        Rectangle2D.Double square = new Rectangle2D.Double(x, y, side, side);
        canvas2D.setStroke(new BasicStroke(2));
        // The fill comes first, and the outline is drawn on top of it.
        if (getFillColor() != null) {
            canvas2D.setPaint(getFillColor());
            canvas2D.fill(square);
        }
        canvas2D.setColor(getColor());
        canvas2D.draw(square);
    }


    /**
     * clone this shape, considering that properties must be deep copy
     * @return Object newShape
     * @throws CloneNotSupportedException
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        Shape cloned = new Square();
        cloned.setColor(getColor());
        cloned.setFillColor(getFillColor());
        cloned.setPosition(getPosition());
        Map newprop = new HashMap<String, Double>();
        // Only the Side entry is carried into the clone's new map.
        newprop.put("Side", getProperties().get("Side"));
        cloned.setProperties(newprop);
        return cloned;
    }
}
