package eg.edu.alexu.csd.oop.draw;

import java.awt.Graphics;
import java.util.List;

/**
 * Keeps the drawn shapes with their undo and redo history.
 */
public interface DrawingEngine {
    /** Draws every stored shape on the canvas. */
    void refresh(Graphics canvas);

    /** Adds a shape to the drawing. */
    void addShape(Shape shape);

    /** Removes a shape from the drawing. */
    void removeShape(Shape shape);

    /** Puts newShape in the place of oldShape. */
    void updateShape(Shape oldShape, Shape newShape);

    /** Returns the stored shapes in drawing order. */
    Shape[] getShapes();

    /** Returns the shape classes that can be drawn. */
    List<Class<? extends Shape>> getSupportedShapes();

    /** Takes back the last add, remove or update. */
    void undo();

    /** Does again the last change taken back by undo. */
    void redo();

    /** Saves the shapes to a file ending in .xml or .json. */
    void save(String path);

    /** Loads the shapes from a file ending in .xml or .json. */
    void load(String path);
}
