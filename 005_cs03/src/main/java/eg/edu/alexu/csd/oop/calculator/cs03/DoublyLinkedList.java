/*
 * Keeps a bounded history of operation strings in a doubly linked chain between two sentinel
 * nodes, head and tail, which are never removed. New entries go just before tail, and once more
 * than maxSize are held the oldest entry is unlinked. Positions count from 1 at the first real
 * node, and getIndex and getNodeByIndex use the same counting, so a saved position can be
 * restored.
 */
package eg.edu.alexu.csd.oop.calculator.cs03;

public class DoublyLinkedList {
	private int n;
    private Node head;
    private Node tail;
	/**
	 * With maxSize 5, adding a sixth entry raises n to 6, and add then drops it back to 5 by
	 * unlinking the first real node after head.
	 */
	private final int maxSize = 5; 
    public DoublyLinkedList() {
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
        this.n++;
        if(this.n>this.maxSize)
        {
        	
            this.n--;
            Node firstNode = this.head.getNext();
            Node secondNode=firstNode.getNext();
            secondNode.setPrev(this.head);
            this.head.setNext(secondNode);
            firstNode=null;
        } 
    } 
    
    public final Node getLast(){    	 
        return this.tail.getPrev();
    }
    public final Node getFirst(){     
        return this.head.getNext();
    }
    public final void clear(){ 
        // Unlinks entries one at a time from the front until head points straight at tail.
        while(this.head.getNext()!=this.tail)
        {
            Node firstNode = this.head.getNext();
            Node secondNode=firstNode.getNext();
            secondNode.setPrev(this.head);
            this.head.setNext(secondNode); 
            firstNode=null;
        }
        this.n=0;
        this.head.setNext(this.tail);
        this.tail.setPrev(this.head);        
    } 
    public final Node getHead(){ 
    	return head;
    } 
    public final Node getTail(){ 
    	return tail;
    } 
    /**
     * Walks from head, comparing each successor with node, and returns its 1-based position. If
     * node is not among the first n entries it returns n+1. For example, tail in a list of 3 gives
     * 4.
     */
    public final int getIndex(Node node){
    	Node listNode = this.head;
    	int index=1;
        while (index<=this.n && node != listNode.getNext()) {
            listNode = listNode.getNext();
            index++;
        }
        return index;
    }
    /**
     * Steps index times from head, so 0 returns head itself and n+1 returns tail.
     */
    public final Node getNodeByIndex(int index){
    	Node node = this.head; 
        for (int i = 1; i <= index; i++) {
            node = node.getNext();
        }
        return node;
    }





}
