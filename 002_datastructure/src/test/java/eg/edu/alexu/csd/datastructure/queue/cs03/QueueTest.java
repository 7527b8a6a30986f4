/*
 * Runs one FIFO script against QueueLinked and a two-slot QueueArray and checks the exceptions for
 * dequeuing from an empty queue and enqueuing onto a full one.
 */
package eg.edu.alexu.csd.datastructure.queue.cs03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import eg.edu.alexu.csd.datastructure.queue.IQueue;

import org.junit.Test;

public class QueueTest {

  private void assertFifo(IQueue queue) {
    queue.enqueue(1);
    // The null is not counted: size is 2 after three enqueues, and dequeue goes straight from 1 to
    // 2.
    queue.enqueue(null);
    queue.enqueue(2);
    assertEquals(2, queue.size());
    assertEquals(1, queue.dequeue());
    queue.enqueue(3);
    assertEquals(2, queue.dequeue());
    assertEquals(3, queue.dequeue());
    assertTrue(queue.isEmpty());
    try {
      queue.dequeue();
      fail("empty queue");
    } catch (NullPointerException expected) {
      // empty queues throw
    }
  }

  @Test
  public void linkedQueueIsFifo() {
    assertFifo(new QueueLinked());
  }

  @Test
  public void arrayQueueIsFifoAndWraps() {
    // with room for 2, enqueue(3) lands in the freed slot 0
    assertFifo(new QueueArray(2));
  }

  @Test
  public void fullArrayQueueThrows() {
    QueueArray queue = new QueueArray(1);
    queue.enqueue("a");
    try {
      queue.enqueue("b");
      fail("full queue");
    } catch (NullPointerException expected) {
      // The refused enqueue leaves the size at 1.
      assertEquals(1, queue.size());
    }
  }
}
