/*
 * Array-backed last-in first-out stack where arr[0] is the bottom and top is the index of the last
 * element, -1 when empty; pop and peek on an empty stack raise NullPointerException through throw
 * null.
 */
package eg.edu.alexu.csd.datastructure.stack.cs03;

import eg.edu.alexu.csd.datastructure.stack.IStack;

/**
 * The Class Stack. A class which represent the operations on the Stack data structure and its
 * functionalities.
 */
public class Stack implements IStack {


  /** The top. */
  private int top = -1;
  /**
   * Every Stack allocates 100,000,000 reference slots up front; push checks no bound except the
   * array's own.
   */
  private final int max = 100000000;

  /** The array. */
  public Object[] arr = new Object[this.max];


  @Override
  public void add(final int index, final Object element) {
    int i;
    // Positions count from the bottom, so index 0 inserts below everything and index size() acts
    // like push.
    if ((index < 0) || (index > top + 1)) {
      throw null;
    }
    // Shifts slots index through top up by one, starting from the highest, so no element is
    // overwritten before it is copied.
    for (i = top + 1; i >= index; i--) {
      arr[i + 1] = arr[i];
    }
    arr[index] = element;
    top += 1;
    return;
  }

  @Override
  public Object pop() {
    if (top >= 0) {
      Object obj = arr[top];
      top -= 1;
      return obj;
    }
    throw null;
  }

  @Override
  public Object peek() {
    if (top >= 0) {
      return arr[top];
    }
    throw null;
  }

  @Override
  public void push(final Object element) {
    top += 1;
    arr[top] = element;
  }

  @Override
  public boolean isEmpty() {
    if (top < 0) {
      return true;
    }
    return false;
  }

  @Override
  public int size() {
    return top + 1;
  }
}
