/*
 * Node shared by the linked structures: the history list keeps an expression in operation, the
 * stack keeps its values in element, and each owner wires next and prev.
 */
package calc;

public class MyNode 
{
	private String operation;
	private Object element;
	private MyNode next;
	private MyNode prev;


	public final String getOperation() 
	{
		return operation;
	}


	public final void setOperation(String oper)
	{
		this.operation = oper;
	}


	public final MyNode getPrev() 
	{
		return prev;
	}

	public final void setPrev(MyNode p)
	{
		this.prev = p;
	}


	public final MyNode getNext() 
	{
		return next;
	}


	public final void setNext(MyNode n)
	{
		this.next = n;
	}

public Object getElement()
	{
		return element;
	}


	public void setElement(Object e)
	{
		this.element = e;
	}
	
}
