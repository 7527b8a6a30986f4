package eg.edu.alexu.csd.oop.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Map;

/**
 * A shape the drawing engine can store, draw, save and load.
 */
public interface Shape {
    /** Sets the point the shape is placed by. */
    void setPosition(Point position);

    /** Returns the point the shape is placed by. */
    Point getPosition();

    /** Sets the shape's sizes and points by name, such as "Diameter". */
    void setProperties(Map<String, Double> properties);

    /** Returns the shape's sizes and points by name. */
    Map<String, Double> getProperties();

    /** Sets the outline colour. */
    void setColor(Color color);

    /** Returns the outline colour. */
    Color getColor();

    /** Sets the fill colour; null means no fill. */
    void setFillColor(Color color);

    /** Returns the fill colour, or null for no fill. */
    Color getFillColor();

    /** Draws the shape on the canvas. */
    void draw(Graphics canvas);

    /** Returns a copy of the shape with its own properties map. */
    Object clone() throws CloneNotSupportedException;
}
