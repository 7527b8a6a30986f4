/*
 * Draws a triangle whose first corner is the shape's position and whose other two corners come
 * from the XOfPoint2/YOfPoint2 and XOfPoint3/YOfPoint3 properties. When a fill colour is set it is
 * filled first, then outlined; clone gives a copy with a new properties map.
 */
package eg.edu.alexu.csd.oop.draw.cs03;

import eg.edu.alexu.csd.oop.draw.Shape;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.HashMap;
import java.util.Map;

public class Triangle extends AbstractShape {

    /**
     * Corner count passed to both fillPolygon and drawPolygon.
     */
    private final int nPoints = 3;
    @Override
    public final void draw(final Graphics canvas) {

        Graphics2D canvas2D = (Graphics2D) canvas;

        // The polygon methods take int arrays, so the Double properties are truncated (20.9
        // becomes 20); the first corner comes from the position's int fields.
        int[] xPoints = {getPosition().x,
            getProperties().get("XOfPoint2").intValue(), getProperties().get("XOfPoint3").intValue()};
        int[] yPoints = {getPosition().y,
            getProperties().get("YOfPoint2").intValue(), getProperties().get("YOfPoint3").intValue()};
        canvas2D.setStroke(new BasicStroke(2));
        if (getFillColor() != null) {
            canvas2D.setPaint(getFillColor());
            canvas2D.fillPolygon(xPoints, yPoints, nPoints);
        }
        canvas2D.setColor(getColor());
        canvas2D.drawPolygon(xPoints, yPoints, nPoints);
    }


    /**
     * clone this shape, considering that properties must be deep copy
     * @return Object newShape
     * @throws CloneNotSupportedException
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        Shape cloned = new Triangle();
        cloned.setColor(getColor());
        cloned.setFillColor(getFillColor());
        cloned.setPosition(getPosition());
        // The four corner coordinates go into a new map, while the first corner is carried by the
        // position.
        Map newprop = new HashMap<String, Double>();
        newprop.put("XOfPoint2", getProperties().get("XOfPoint2"));
        newprop.put("YOfPoint2", getProperties().get("YOfPoint2"));
        newprop.put("XOfPoint3", getProperties().get("XOfPoint3"));
        newprop.put("YOfPoint3", getProperties().get("YOfPoint3"));
        cloned.setProperties(newprop);
        return cloned;
    }


}
