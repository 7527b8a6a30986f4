/*
 * First-in first-out queue over a LinkedList: enqueue appends at the tail and dequeue removes the
 * head.
 */
package eg.edu.alexu.csd.datastructure.queue.cs03;

import eg.edu.alexu.csd.datastructure.queue.ILinkedBased;
import eg.edu.alexu.csd.datastructure.queue.IQueue;

import java.util.LinkedList;

/**
 * The Class QueueLinked.
 */
public class QueueLinked implements IQueue, ILinkedBased {

  /** The queue. */
  private LinkedList<Object> queue = new LinkedList<>();

  @Override
  public void enqueue(final Object item) {
    // Null items are dropped without error, so they never change size.
    if (item == null) {
      return;
    }
    queue.add(item);
  }

  @Override
  public Object dequeue() throws RuntimeException {
    if (queue.isEmpty()) {
      // Throwing null raises NullPointerException on an empty queue.
      throw null;
    }
    Object item = queue.get(0);
    queue.remove(0);
    return item;
  }

  @Override
  public boolean isEmpty() {
    if (queue.size() == 0) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public int size() {
    return queue.size();
  }
}
