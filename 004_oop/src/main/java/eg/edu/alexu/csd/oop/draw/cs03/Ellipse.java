/*
 * Draws an ellipse centred on the shape's position, with its width and height taken from the
 * DiameterX and DiameterY properties. When a fill colour is set it fills the ellipse first, then
 * outlines it in the outline colour; clone gives a copy with a new properties map.
 */
package eg.edu.alexu.csd.oop.draw.cs03;

import eg.edu.alexu.csd.oop.draw.Shape;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.util.HashMap;
import java.util.Map;

public class Ellipse extends AbstractShape {

    @Override
    public final void draw(final Graphics canvas) {

        Graphics2D canvas2D = (Graphics2D) canvas;
        Double x = getPosition().getX();
        Double y = getPosition().getY();
        Double diameterX = getProperties().get("DiameterX");
        Double diameterY = getProperties().get("DiameterY");
        // Ellipse2D needs the top-left corner, so half of each diameter is subtracted: centre
        // (100, 50) with diameters 40 and 20 gives corner (80, 40).
        Ellipse2D.Double ellipse = new Ellipse2D.Double(x - diameterX / 2, y - diameterY / 2, diameterX, diameterY);

        canvas2D.setStroke(new BasicStroke(2));
        // The fill comes before the outline, so the 2-pixel border is drawn on top of it.
        if (getFillColor() != null) {
            canvas2D.setPaint(getFillColor());
            canvas2D.fill(ellipse);
        }
        canvas2D.setColor(getColor());
        canvas2D.draw(ellipse);
    }


    /**
     * clone this shape, considering that properties must be deep copy
     * @return Object newShape
     * @throws CloneNotSupportedException
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        Shape cloned = new Ellipse();
        cloned.setColor(getColor());
        cloned.setFillColor(getFillColor());
        cloned.setPosition(getPosition());
        // The clone gets a new HashMap holding only the two diameter entries, so other property
        // keys are not carried over.
        Map newprop = new HashMap<String, Double>();
        newprop.put("DiameterX", getProperties().get("DiameterX"));
        newprop.put("DiameterY", getProperties().get("DiameterY"));
        cloned.setProperties(newprop);
        return cloned;
    }

}
