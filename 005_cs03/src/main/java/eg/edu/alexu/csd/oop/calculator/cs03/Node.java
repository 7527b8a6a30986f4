/*
 * Holds one history entry's operation string plus links to both neighbours. The list sets all
 * fields through the setters, and sentinel nodes never receive an operation.
 */
package eg.edu.alexu.csd.oop.calculator.cs03;

public class Node {
	private String operation;
    private Node next;
    private Node prev;
    public final String getOperation() {
        return operation;
    }

    public final void setOperation(String oper) {
        operation = oper;
    }
    public final Node getPrev() {
        return prev;
    }

    public final void setPrev(Node p) {
        prev = p;
    }
    
    public final Node getNext() {
        return next;
    }

    public final void setNext(Node n) {
        next = n;
    }
}
