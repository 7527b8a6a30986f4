package eg.edu.alexu.csd.datastructure.queue;

/**
 * Marks a queue kept in an array.
 */
public interface IArrayBased {
}
