/*
 * Runs every operation on both SinglyLinkedList and DoublyLinkedList through ILinkedList and
 * expects the same results from each. JUnit 4 creates a new instance for each test method, so sl
 * and dl start empty in every test. The int constants act as both elements and indices, and they
 * are boxed to Integer before being compared with what get returns.
 */
package eg.edu.alexu.csd.datastructure.linkedList.cs03_63;

import eg.edu.alexu.csd.datastructure.linkedList.ILinkedList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Tests {
	final int		n0	= 0;
	final int		n1	= 1;
	final int		n2	= 2;
	final int		n3	= 3;
	final int		n4	= 4;
	final int		n5	= 5;
	final int		n6	= 6;
	final int		n17	= 17;
	final int		n23	= 23;
	ILinkedList				sl	= new SinglyLinkedList();
	ILinkedList				dl	= new DoublyLinkedList();
	
	@Test
	public void testAddAtSpecificindex() {
		sl.add(n1);
		sl.add(n2);
		sl.add(n3);
		
		dl.add(n1);
		dl.add(n2);
		dl.add(n3);

		// Inserting at index 1 into [1,2,3] gives [1,5,2,3], so get(1) must return the new element
		// and not the shifted one.
		sl.add(n1, n5);
		dl.add(n1, n5);
		
		assertEquals(n5,sl.get(n1));
		assertEquals(n5,dl.get(n1));
		
		// A second insert at the same index pushes 5 right, giving [1,17,5,2,3].
		sl.add(n1,n17);
		dl.add(n1,n17);
		
		assertEquals(n17, sl.get(n1));
		assertEquals(n17, dl.get(n1));
			
	}
	
	@Test
	public void testSet() {		

		sl.add(n1);
		sl.add(n2);
		sl.add(n3);
		
		dl.add(n1);
		dl.add(n2);
		dl.add(n3);

		// set replaces in place, so [1,2,3] becomes [1,2,23] and the size stays 3.
		sl.set(n2, n23);
		dl.set(n2, n23);
		
		assertEquals(n23, sl.get(n2));
		assertEquals(n23, dl.get(n2));
		
		}
	
	@Test
	public void testSublist() {

		sl.add(n1);
		sl.add(n2);
		sl.add(n3);
		sl.add(n4);
		sl.add(n5);
		sl.add(n6);
		
		dl.add(n1);
		dl.add(n2);
		dl.add(n3);
		dl.add(n4);
		dl.add(n5);
		dl.add(n6);
		
		ILinkedList	newSL= new SinglyLinkedList();
		ILinkedList newDL = new DoublyLinkedList();
		
		// Both ends are inclusive: indices 2 to 4 of [1..6] hold 3, 4 and 5, which is why the size
		// is 3.
		newSL = sl.sublist(n2, n4);
		newDL = dl.sublist(n2, n4);

		assertEquals(n3,newSL.size());
		assertEquals(n3,newDL.size());
		assertEquals(n3,newSL.get(n0));
		assertEquals(n4,newSL.get(n1));
		assertEquals(n5,newSL.get(n2));
		assertEquals(n3,newDL.get(n0));
		assertEquals(n4,newDL.get(n1));
		assertEquals(n5,newDL.get(n2));

	}
	
	@Test
	public void testRemove() {

		sl.add(n1);
		sl.add(n2);
		sl.add(n3);
		
		dl.add(n1);
		dl.add(n2);
		dl.add(n3);

		// The assertions expect 1 to be taken as an index, so [1,2,3] loses the value 2 and keeps
		// two elements.
		sl.remove(n1);
		dl.remove(n1);

		assertEquals(n2,sl.size());
		assertEquals(n2,dl.size());
		assertEquals(false,sl.contains(n2));
		assertEquals(false,dl.contains(n2));
	
	}
	
	@Test
	public void testIsEmpty() {
		
        assertEquals(n0, sl.size());
        assertEquals(n0, dl.size());
		
		assertTrue(sl.isEmpty());
		assertTrue(dl.isEmpty());
		
		sl.add(n1);
		sl.add(n2);
		sl.add(n3);
		
		dl.add(n1);
		dl.add(n2);
		dl.add(n3);

		// clear must bring a three-element list back to size 0 and isEmpty true.
		sl.clear();
		dl.clear();
		
		assertEquals(n0,sl.size());
		assertEquals(n0,dl.size());
		assertTrue(sl.isEmpty());
		assertTrue(dl.isEmpty());
		
	}

}
