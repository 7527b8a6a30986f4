package eg.edu.alexu.csd.datastructure.stack;

/**
 * A last-in first-out stack.
 */
public interface IStack {
  /** Inserts element at the given index, counted from the bottom. */
  void add(int index, Object element);

  /** Removes and returns the top element. */
  Object pop();

  /** Returns the top element without removing it. */
  Object peek();

  /** Pushes element on top. */
  void push(Object element);

  /** Tells whether the stack is empty. */
  boolean isEmpty();

  /** Returns the number of elements. */
  int size();
}
