package calc;

/**
 * Doubly linked history between head and tail sentinels; n counts only the real nodes.
 */
public class MyDoublyLinkedList 
{
	private int n; //the size of the list
	private MyNode head;
	private MyNode tail;
	private final int maxSize = 5; // the maximum size of the list


	public MyDoublyLinkedList()
	{
		this.head = new MyNode ();
		this.tail = new MyNode ();
		this.head.setNext(this.tail);
		this.tail.setPrev(this.head);
	}
	
	
	//function add a new node with a "holds the expression that i want to insert" as operation variable in the last index
	public final void add (String oper)
	{
		MyNode lastNode = this.tail.getPrev();
		MyNode newNode = new MyNode();
		newNode.setOperation(oper);
		
		newNode.setNext(tail);
		newNode.setPrev(lastNode);
		
		this.tail.setPrev(newNode);
		lastNode.setNext(newNode);
	
		
		n++;
		
		// Keeps at most five entries: a sixth add drops the oldest.
		if (n > maxSize)
		{
			removeFirst();
		}
	}
	
	
	//function delete the first node in the history list
	public final void removeFirst()
	{
		// Expects at least one real node between the sentinels.
		n--;
		
		MyNode firstNode = this.head.getNext();
		MyNode secondNode = firstNode.getNext();

		secondNode.setPrev(head);
		head.setNext(secondNode);
	
		firstNode = null;
		
	}
	
	//function return the last Node in the list
	public final MyNode getLast()
	{
		// On an empty list this returns the head sentinel.
		return this.tail.getPrev();
	}
	
	//function return the first Node in the list
	public final MyNode getFirst()
	{
		// On an empty list this returns the tail sentinel.
		return this.head.getNext();
	}
	
	// function clear the list
	public final void clear()
	{
		while (this.head.getNext() != this.tail)
		{
			removeFirst();
		}
		
		this.head.setNext(this.tail);
		this.tail.setPrev(this.head);
		
	}
	
	public final MyNode getHead()
	{
		return head;
	}
	
	public final MyNode getTail()
	{
		return tail;
	}


	
	/**
	 * 1-based; a node not in the list gives n + 1, e.g. 4 with three entries.
	 */
	public final int getIndex(MyNode node)
	{
		MyNode listNode = head;
		int index = 1;
		while (index <= n && node != listNode.getNext())
		{
			listNode = listNode.getNext();
			index++;
		}
		
		return index;
		
	}
	
	/**
	 * Walks index steps from head, so 0 returns the head sentinel.
	 */
	public final MyNode getNodeByIndex(int index)
	{
		MyNode node = this.head;
		for (int i = 1; i <= index; i++)
		{
			node = node.getNext();
		}
		
		return node;
	}
	
	
	
}
