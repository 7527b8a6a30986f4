/*
 * Stores elements in a chain of ListNode links from head to tail with no sentinel nodes, keeping a
 * tail pointer for constant-time appends and a size counter for index checks. Indexed operations
 * walk from head; both add methods keep tail on the last node, and remove moves it back when the
 * last node goes. Bad indexes are reported by throw null, which raises a NullPointerException,
 * while sublist returns null instead.
 */
package eg.edu.alexu.csd.datastructure.linkedList.cs03_63;

import eg.edu.alexu.csd.datastructure.linkedList.ILinkedList;

public class SinglyLinkedList implements ILinkedList {

	final int n0=0;
	final int n1=1;
							
	
	public ListNode head = null;
	
	private ListNode tail = null;
	
	/**
	 * get, set, add and sublist check indexes against this counter; remove checks against the node
	 * recount from size().
	 */
	private int size = 0;
	
	public SinglyLinkedList() {
		head = null;
		size = 0;
	}
	

	@Override
	public void add(int ind, Object element) {
		int index = ind;
		if(index < n0 ){
			throw null;
		}
		
		// An index past the end is clamped to size, so add(5, x) on a one-element list appends at
		// index 1 instead of failing.
		if(index > size){
			index = size;
			}
		ListNode newNode = new ListNode();
				
		newNode.setElement(element);
		// Counted before linking; index was already clamped against the old size, so the walk
		// below stops on an existing node.
		this.size++;
				
		ListNode i;
		int counter;
		i = head;
		
		if (index != n0) {
		// Stops on the node before the target: for index 2 it makes one step from head to the node
		// at index 1, and the new node is linked after it.
		for ( counter = n0 ; counter < index - n1 ; counter++)
			{
				i = i.getNext();
			}
		
		newNode.setNext(i.getNext());
		i.setNext(newNode);
		// Only an insertion after the old last node leaves no successor, so only then does tail
		// move.
		if (newNode.getNext() == null) {
			tail = newNode;
		}
		return;
		}
		
							
		newNode.setNext(head);
		head = newNode;
		// Inserting at the front of an empty list makes the new node both head and tail.
		if (tail == null) {
			tail = newNode;
		}
	}

	//add element to the end index
	@Override
	public void add(Object element) {
		if ( element.equals(null) ){
			throw null;
		}
		ListNode newNode = new ListNode();
		newNode.setElement(element);
		size++;
		// A null tail means the list is empty, so the new node becomes head as well.
		if(tail == null)
			{			
			newNode.setNext(null);
			tail=newNode;
			head=newNode;
			}
		else
			{
			newNode.setNext(null);
			tail.setNext(newNode);
			tail=newNode;
			}
		
				
	}
		
	@Override
	public Object get(int index) {
		
		if(size==0 || index >= size || index < n0) {
			throw null;
		}
		
		int counter;
		ListNode i;
		
		i = head;
		
		for (counter = 0 ; counter < index ; counter++)
		{
			i = i.getNext();
		}
		
		return i.getElement();
	}

	@Override
	public void set(int index, Object element){
		if (index < n0 || index > size-n1 || isEmpty() ) {
			throw null;
		}
		int counter;
		ListNode i;
		i = head;
				
		for(counter = 0 ; counter < index ; counter++)
		{
			i = i.getNext();
		}
				
		i.setElement(element);		
	}

	@Override
	public void clear() {
		head = null;
		tail = null;
		size = n0;
	}

	@Override
	public boolean isEmpty() {
		if(size==n0) 
			return true;
		else
			return false;
	}

	@Override
	public void remove(int index){
		// remove element from the given index and unlink its node
		if (index < n0 || index > size()-n1 || isEmpty() ) {
			throw null;
		}
		
		// Removing the only node empties both ends; past this branch every case has at least two
		// nodes.
		if(size==n1)
		{
			head = null;
			tail = null;
			size = n0;
		}
		else
			{
			if (index == n0) {
				head = head.getNext();
				size--;
				return;
			}
			ListNode i;
			int counter;
			i = head;
			for (counter = 0 ; counter < index-n1 ; counter++)
			{
				i = i.getNext();
			}
			// Unlinks the target by bridging from its predecessor; if the target was the last
			// node, the predecessor becomes tail.
			i.setNext(i.getNext().getNext());
			if (i.getNext() == null) {
				tail = i;
			}
			size--;
			}
		
	}

	@Override
	public int size() {
		/*
		 * note :sizee counts the actual nodes of the list, while the size
		 * variable is the tracked count.
		 * */
		if(head == null) return 0;
		
		int sizee = 0;
		ListNode i;
		i = head;
		while (i!=null)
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
		if (fromIndex > toIndex || fromIndex < n0 || toIndex >= this.size ) {
			return null;
		}
		
		ILinkedList list = new SinglyLinkedList();
		
		ListNode i;
		int counter;
		i = head;
		
		for (counter = n0 ; counter < fromIndex ; counter++)
		{
			i = i.getNext();
		}
		
		
		// toIndex is inclusive: sublist(2, 4) adds the elements at 2, 3 and 4 into fresh nodes of
		// the new list.
		for (counter = fromIndex ; counter < toIndex+n1 ; counter++){
			list.add(i.getElement());
			i = i.getNext();
		}
		
		return list;
	}

	@Override
	public boolean contains(Object o){
		ListNode i;
		// An empty list holds nothing.
		if (this.isEmpty()) {
			return false;
		}
		i = head;
		
		while (i!=null)
		{
			if(i.getElement().equals(o))
				return true;
			i=i.getNext();
		}
		return false;
		
	}

}
