package eg.edu.alexu.csd.datastructure.linkedList.cs03_63;

/**
 * A node of SinglyLinkedList and DoublyLinkedList: an element and the links to the next and
 * previous nodes.
 */
public class ListNode {

	private Object element;
	private ListNode next;
	private ListNode prev;

	public Object getElement() {
		return element;
	}

	public void setElement(Object element) {
		this.element = element;
	}

	public ListNode getNext() {
		return next;
	}

	public void setNext(ListNode next) {
		this.next = next;
	}

	public ListNode getPrev() {
		return prev;
	}

	public void setPrev(ListNode prev) {
		this.prev = prev;
	}
}
