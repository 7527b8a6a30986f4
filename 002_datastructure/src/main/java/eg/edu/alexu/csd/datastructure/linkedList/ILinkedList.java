package eg.edu.alexu.csd.datastructure.linkedList;

/**
 * A list of elements linked by nodes.
 */
public interface ILinkedList {
	/** Inserts element at the given index. */
	void add(int index, Object element);

	/** Adds element to the end of the list. */
	void add(Object element);

	/** Returns the element at the given index. */
	Object get(int index);

	/** Replaces the element at the given index. */
	void set(int index, Object element);

	/** Removes all the elements. */
	void clear();

	/** Tells whether the list has no elements. */
	boolean isEmpty();

	/** Removes the element at the given index. */
	void remove(int index);

	/** Returns the number of elements. */
	int size();

	/** Returns a new list of the elements from fromIndex to toIndex. */
	ILinkedList sublist(int fromIndex, int toIndex);

	/** Tells whether the list holds o. */
	boolean contains(Object o);
}
