/*
 * Keeps a history of operation strings in a doubly linked list between two sentinel nodes, head
 * and tail, which never hold entries. Adding a sixth entry drops the oldest, so at most five stay.
 * Nodes map to 1-based positions through getIndex and getNodeByIndex, so a position can be stored
 * as a number and turned back into a node.
 */
package eg.edu.alexu.csd.oop.calculator.cs03;

public class DoublyLinkedList {

	private int n;
	private Node head;
	private Node tail;
	private final int maxSize = 5;
	
	public DoublyLinkedList(){
		head = new Node();
		tail = new Node();
		head.setNext(tail);
		tail.setPrev(head);
	}
	
	public final void add(String oper){
		Node lastNode = tail.getPrev();
		Node newNode = new Node();
		newNode.setOperation(oper);
		newNode.setNext(tail);
		newNode.setPrev(lastNode);
		tail.setPrev(newNode);
		lastNode.setNext(newNode);
		n++;
		// With five entries stored, the sixth add makes n equal 6, so the first entry is unlinked
		// and n is back to 5.
		if(n > maxSize){
			removeFirst();
		}
	}
	
	public final void removeFirst(){
		n--;
		Node firstNode = head.getNext();
		Node secondNode = firstNode.getNext();
		secondNode.setPrev(head);
		head.setNext(secondNode);
		firstNode = null;
	}
	
	public final Node getLast(){
		return tail.getPrev();
	}
	
	public final Node getFirst(){
		return head.getNext();
	}
	
	public final void clear(){
		while(head.getNext() != tail){
			removeFirst();
		}
		head.setNext(tail);
		tail.setPrev(head);
	}

	public final Node getHead() {
		return head;
	}

	public final Node getTail() {
		return tail;
	}
	
	/**
	 * The first entry after head gives 1. A node that is not an entry, such as head or tail, stops
	 * the loop at n + 1.
	 */
	public final int getIndex(Node node){
		Node listNode = head;
		int index = 1;
		while(index <= n && node != listNode.getNext()){
			listNode = listNode.getNext();
			index++;
		}
		return index;
	}
	
	/**
	 * Index 0 returns the head sentinel itself.
	 */
	public final Node getNodeByIndex(int index){
		Node node = head;
		for(int i = 1 ; i <= index ; i++ ){
			node = node.getNext();
		}
		return node;
	}
}
