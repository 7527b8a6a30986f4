package eg.edu.alexu.csd.datastructure.queue;

/**
 * Marks a queue kept in a linked list.
 */
public interface ILinkedBased {
}
