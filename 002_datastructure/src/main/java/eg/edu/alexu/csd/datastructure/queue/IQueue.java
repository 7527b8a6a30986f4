package eg.edu.alexu.csd.datastructure.queue;

/**
 * A first-in first-out queue.
 */
public interface IQueue {
  /** Adds item at the rear of the queue. */
  void enqueue(Object item);

  /** Removes and returns the item at the front of the queue. */
  Object dequeue();

  /** Tells whether the queue is empty. */
  boolean isEmpty();

  /** Returns the number of items in the queue. */
  int size();
}
