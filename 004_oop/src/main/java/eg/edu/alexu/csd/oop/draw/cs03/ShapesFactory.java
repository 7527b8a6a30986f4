/*
 * Turns a simple class name, as written by the JSON save, into a new instance of the matching
 * supported class; it returns null when no class matches or when creating the instance fails.
 */
package eg.edu.alexu.csd.oop.draw.cs03;

import eg.edu.alexu.csd.oop.draw.Shape;

public class ShapesFactory {

    /**
     * This engine shares the static supportedShapes list, so classes added through
     * addToSupportedShapes are found here as well.
     */
    private DrawingEngineCode engine = new DrawingEngineCode();
    public final Shape pickShape(final String shapeName) {
        Shape requestedShape = null;
        for (int i = 0; i < engine.getSupportedShapes().size(); i++) {
            if (shapeName.equals(engine.getSupportedShapes().get(i).getSimpleName())) {
                try {
                    requestedShape = engine.getSupportedShapes().get(i).newInstance();
                    return requestedShape;
                } catch (InstantiationException | IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return requestedShape;
    }
}
