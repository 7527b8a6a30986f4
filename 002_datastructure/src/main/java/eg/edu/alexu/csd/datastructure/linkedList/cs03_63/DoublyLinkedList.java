package eg.edu.alexu.csd.datastructure.linkedList.cs03_63;

import eg.edu.alexu.csd.datastructure.linkedList.ILinkedList;

/**
 * Doubly linked list with sentinel head and tail nodes that hold no element; the elements sit
 * between them, so head and tail are never null.
 */
public class DoublyLinkedList implements ILinkedList {

	final int n0=0;
	final int n1=1;
	
	public ListNode head = new ListNode();
	public ListNode tail = new ListNode();
	public long size = 0;
	
	/**
	 * An empty list is head linked straight to tail, which isEmpty and clear rely on.
	 */
	public DoublyLinkedList() {
		head.setNext(this.tail);
		head.setPrev(null);
		tail.setNext(null);
		tail.setPrev(this.head);
		size = n0;
	}
	
	//add element to the given index
	@Override
	public void add(int index, Object element) {
		
		// index may equal size, which inserts just before tail. throw null raises a
		// NullPointerException.
		if (index < n0 || index > size ) {
			throw null;
		}
		
		ListNode newNode = new ListNode();
		newNode.setElement(element);
		this.size++;
		ListNode i;
		int counter;
		
		if (index == n0) {
			
			i = head;
			newNode.setNext(i.getNext());
			// newNode is linked on both sides before head's next is replaced, since the old first
			// node is only reachable through it.
			i.getNext().setPrev(newNode);
			newNode.setPrev(i);
			i.setNext(newNode);
			
		} else {
		
			i = head.getNext();
		
			// Walks index-1 steps from the first element so i becomes the node the new one
			// follows; index 2 steps once, to position 1.
			for (counter = 0 ; counter < index - n1 ; counter++)
			{
				i = i.getNext();
			}
		
			newNode.setNext(i.getNext());
			i.getNext().setPrev(newNode);
			newNode.setPrev(i);
			i.setNext(newNode);
		}
	}
	
	
	//add element to the end index
	@Override
	public void add(Object element) {
		
		if ( element == null ){
			throw null;
		}
		
		ListNode newNode = new ListNode();
		newNode.setElement(element);

		ListNode i;
		
		i = tail.getPrev();
		newNode.setNext(tail);		
		tail.setPrev(newNode);
		newNode.setPrev(i);
		i.setNext(newNode);
		this.size++;
				
	}

	@Override
	public Object get(int index) {
		
		if(size==0 || index >= size || index < n0) {
			throw null;
		}
		
		int counter;
		ListNode i;
		
		i = head.getNext();
		
		for (counter = 0 ; counter < index ; counter++)
		{
			i = i.getNext();
		}
		
		return i.getElement();
	}

	@Override
	public void set(int index, Object element) {

		if (index < n0 || index > size-n1 || element ==null ) {
			throw null;
		}
		
		ListNode i;
		int counter;
		
		
		i = head.getNext();
		
		for(counter = 0 ; counter < index ; counter++){
			i = i.getNext();
		}
		
		i.setElement(element);
		
	}

	@Override
	public void clear() {
		//clears the whole list
		head.setNext(this.tail);
		head.setPrev(null);
		tail.setNext(null);
		tail.setPrev(this.head);
		size = n0;
	}

	@Override
	public boolean isEmpty() {
		//checks if empty or not
		if(head.getNext() == tail)
			return true;
		else
			return false;
	}

	@Override
	public void remove(int index) {
		// remove element from the given index and unlink its node
		
		if (index < n0 || index > size()-n1 ) {
			throw null;
		}
		
		int counter ;
		ListNode i;
		
		i = head.getNext();
		
		for (counter = 0 ; counter <  index ; counter++)
		{
			i = i.getNext();
		}
		
		// The sentinels mean i always has a previous and a next node here, even at either end.
		i.getPrev().setNext(i.getNext());
		i.getNext().setPrev(i.getPrev());
		i.setNext(null);
		i.setPrev(null);
		size--;
		
	}

	/**
	 * Counts nodes between the sentinels instead of reading the size field.
	 */
	@Override
	public int size() {
		//returns the size of the list, which is the number of elements
		int sizee = 0;
		ListNode i;
		i = head.getNext();
		
		while (i!=tail)
		{
			sizee++;
			i=i.getNext();
		}
		
		return sizee;
	}

	@Override
	public ILinkedList sublist(int fromIndex, int toIndex) {
		//returns list of all elements from index to index
		// note : changes in the origin list do not affect the new list.
		if (fromIndex > toIndex || fromIndex < n0 || toIndex >= this.size || isEmpty() ) {
			return null;
		}
		
		ILinkedList list = new DoublyLinkedList();
		
		ListNode i;
		int counter;
		i = head.getNext();
		
		for (counter = n0 ; counter < fromIndex ; counter++)//to go to the index required
		{
			i = i.getNext();
		}
		
		
		// toIndex is inclusive: sublist(2, 4) copies positions 2, 3 and 4, three elements.
		for (counter = fromIndex ; counter < toIndex+n1 ; counter++){	//add the elements to the new list
			list.add(i.getElement());
			i = i.getNext();
		}
		
		return list;
		
	}

	@Override
	public boolean contains(Object o) {
		ListNode i;
		i = head.getNext();
		while(i!=tail){

		//if found returns true ,and if not returns false
			if(java.util.Objects.equals(o, i.getElement())){
				return true;
				}
				else{
				i=i.getNext(); 
					}
		
				}

		return false;
	}

}
