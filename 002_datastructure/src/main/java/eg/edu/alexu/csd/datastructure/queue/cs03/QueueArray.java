package eg.edu.alexu.csd.datastructure.queue.cs03;

import eg.edu.alexu.csd.datastructure.queue.IArrayBased;
import eg.edu.alexu.csd.datastructure.queue.IQueue;

/**
 * The Class QueueArray.
 */
public class QueueArray implements IQueue, IArrayBased {


  /** The first. */
  private int first = 0;
  
  /** The last. */
  private int last = 0;
  
  /** The size. */
  private int size = 0;
  
  /** The maximum size of the queue. */
  private int max;
  
  /** The queue. */
  public Object[] queue;

  
  /**
   * Instantiates a new queue array.
   *
   * @param maximum the maximum
   */
  public QueueArray(final int maximum) {
    // Circular buffer: first indexes the oldest item and last the next free slot. Both are equal
    // when the queue is empty and when it is full, so size tells the two apart.
    this.max = maximum;
    this.queue = new Object[max];
  }

  
  /**
   * Enqueue.
   *
   * @param item the object which will added to the queue.
   * @throws RuntimeException the runtime exception which will thrown when the queue is full.
   */
  @Override
  public void enqueue(final Object item) throws RuntimeException {
    // Null items are dropped silently and size is left unchanged.
    if (item == null) {
      return;
    }
    if (size == max) {
      throw null;
    }
    
    queue[last] = item;
    last += 1;
    size += 1;
    // Wraps last back to slot 0 so freed front slots are reused.
    if (last == max) {
      last = 0;
    }
  }

  
  /**
   * Dequeue.
   *
   * @return the object which will removed from the queue
   * @throws RuntimeException the runtime exception when the queue is empty.
   */
  @Override
  public Object dequeue() throws RuntimeException {
    Object item;
    if (this.isEmpty()) {
      // Dequeuing from an empty queue throws a NullPointerException.
      throw null;
    }
    item = queue[first];
    first += 1;
    size -= 1;
    if (first == max) {
      first = 0;
    }

    return item;
  }

  @Override
  public boolean isEmpty() {
    if (size == 0) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public int size() {
    return size;
  }
}
