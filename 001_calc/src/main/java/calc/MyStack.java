package calc;

/**
 * Linked stack between head and tail sentinels; top counts pushed items, and the top item sits
 * just before tail.
 */
public class MyStack 
{
	private int top;
	public MyNode head;
	public MyNode tail;
	
	public MyStack ()   //constructor
	
	{
		top = 0;
		this.head = new MyNode();
		this.tail = new MyNode();
		this.head.setNext(tail);
		this.tail.setPrev(head);
	}
	
	public Object pop()   //function pop element from the top of the stack
	{
		if (top >= 0)
		{
			// Unlinks the node just before tail and returns its element.
			MyNode node = tail.getPrev();
			MyNode lastNode = node.getPrev();
			
			Object obj = node.getElement();
			
			lastNode.setNext(tail);
			tail.setPrev(lastNode);
			
			node = null;
			top--;
			return obj;
		}

		throw new NullPointerException();
		
	}
	
	/**
	 * Reads the node before tail without unlinking it.
	 */
	public Object peek() //function return the top element without pop it 
	{
		if ( top >= 0)
		{
			MyNode node = tail.getPrev();
			return node.getElement();
		}
		
		throw new NullPointerException();
	}
	
	public void push(Object element) //function add element at the top of the stack
	{
		top++;

		MyNode newNode = new MyNode();
		MyNode lastNode = tail.getPrev();
		
		newNode.setElement(element);
		lastNode.setNext(newNode);
		newNode.setNext(tail);
		newNode.setPrev(lastNode);
		tail.setPrev(newNode);

	}
	
	public boolean isEmpty() //function return true if the stack is empty otherwise return false
	{
		if (top == 0)
		{
			return true;
		}
		else
		{
		return false;
		}
	}
	
	public int size() //function return the size of the stack
	{
		return top;
    }
	

}
