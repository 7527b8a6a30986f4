/*
 * Holds one undo/redo record: shape1 is the shape present after the edit, shape2 the one present
 * before it, and index is the list position of a removed shape, which only removeShape sets.
 */
package eg.edu.alexu.csd.oop.draw.cs03;

import eg.edu.alexu.csd.oop.draw.Shape;

public class MyNode {

    private Shape shape1;
    private Shape shape2;
    private Object index;

    public final Shape getShape1() {
        return shape1;
    }

    public final void setShape1(final Shape s1) {
        this.shape1 = s1;
    }

    public final Shape getShape2() {
        return shape2;
    }

    public final void setShape2(final Shape s2) {
        this.shape2 = s2;
    }

    public final Object getIndex() {
        return index;
    }

    public final void setIndex(final Object i) {
        this.index = i;
    }
}
