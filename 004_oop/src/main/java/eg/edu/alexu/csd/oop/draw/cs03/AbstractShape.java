/*
 * Holds the state that drawable shapes share: a position, a map of named numeric properties, and
 * frame and fill colors, all behind final accessors that subclasses read when drawing. Subclasses
 * override draw, which does nothing here, and must supply clone.
 */
package eg.edu.alexu.csd.oop.draw.cs03;

import eg.edu.alexu.csd.oop.draw.Shape;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.HashMap;
import java.util.Map;

/** The implemented class. */
public abstract class AbstractShape implements Shape {
  /** Position of shape. */
  private Point thePosition;
  /** properties of that shape. */
  private Map<String, Double> prop = new HashMap<String, Double>();
  /** frame color of that shape. */
  private Color frameColor;
  /** fill color of that shape. */
  private Color fillColor;

  /**
   * Seeds the property map with a Default key mapped to null, so a new shape's map is not empty
   * until setProperties replaces it.
   */
  public AbstractShape() {
    prop.put("Default", null);
  }

  public final void setPosition(final Point position) {
    thePosition = position;
  }

  public final Point getPosition() {
    return thePosition;
  }

  public final void setProperties(final Map<String, Double> properties) {
    prop = properties;
  }

  public final Map<String, Double> getProperties() {
    return prop;
  }

  public final void setColor(final Color color) {
    frameColor = color;
  }

  public final Color getColor() {
    return frameColor;
  }

  public final void setFillColor(final Color color) {
    fillColor = color;
  }

  public final Color getFillColor() {
    return fillColor;
  }

  public void draw(final Graphics canvas) { }

  public abstract Object clone() throws CloneNotSupportedException;
}
