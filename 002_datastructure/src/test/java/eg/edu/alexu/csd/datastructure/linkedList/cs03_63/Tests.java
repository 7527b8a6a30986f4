/*
 * Runs JUnit tests that apply the same calls to a SinglyLinkedList and a DoublyLinkedList and
 * check that both give the same results for insertion, set, sublist, remove, emptiness and
 * out-of-range indexes. JUnit builds a new Tests instance for each test method, so sl and dl start
 * empty every time.
 */
package eg.edu.alexu.csd.datastructure.linkedList.cs03_63;

import eg.edu.alexu.csd.datastructure.linkedList.ILinkedList;

import org.junit.Assert;
import org.junit.Test;

public class Tests {
	
	final int n0=0;
	final int n1=1;
	final int n2=2;
	final int n3=3;
	final int n4=4;
	final int n5=5;
	final int n6=6;
	final int n17=17;
	final int n23=23;
	
	ILinkedList sl = new SinglyLinkedList();
	ILinkedList dl = new DoublyLinkedList();

	
	@Test
	public void testAddAtSpecificindex() {
		sl.add(1);
		sl.add(2);
		sl.add(3);

		dl.add(1);
		dl.add(2);
		dl.add(3);
		
		// Inserting 5 at index 1 of [1, 2, 3] gives [1, 5, 2, 3]; inserting 17 at 1 then gives [1,
		// 17, 5, 2, 3], so get(1) sees the latest insert.
		sl.add(1, 5);
		dl.add(1, 5);
		Assert.assertEquals((Object)5, sl.get(1));
		Assert.assertEquals((Object)5, dl.get(1));
		
		sl.add(1, 17);
		dl.add(1, 17);
		Assert.assertEquals((Object)17, sl.get(1));
		Assert.assertEquals((Object)17, dl.get(1));
				
	}
	
	
	@Test
	public void testSet(){
		
		sl.add(1);
		sl.add(2);
		sl.add(3);
		
		dl.add(1);
		dl.add(2);
		dl.add(3);
		
		// Index 2 is the last element, the highest index set accepts for three elements.
		sl.set(2, 23);
		dl.set(2, 23);
		Assert.assertEquals((Object)23, sl.get(2));
		Assert.assertEquals((Object)23, dl.get(2));
	}
	
	
	@Test
	public void testSublist(){
		sl.add(1);
		sl.add(2);
		sl.add(3);
		sl.add(4);
		sl.add(5);
		sl.add(6);
		
		dl.add(1);
		dl.add(2);
		dl.add(3);
		dl.add(4);
		dl.add(5);
		dl.add(6);
		
		ILinkedList newSL = new SinglyLinkedList();
		ILinkedList newDL = new DoublyLinkedList();
		
		// With elements 1 to 6, indexes 2 to 4 inclusive hold 3, 4 and 5, hence a size of 3.
		newSL=sl.sublist(2, 4 );
		newDL=dl.sublist(2, 4 );
		
		Assert.assertEquals(3,newSL.size());
		Assert.assertEquals(3,newDL.size());
				
		Assert.assertEquals(3,newSL.get(0));
		Assert.assertEquals(4,newSL.get(1));
		Assert.assertEquals(5,newSL.get(2));
		Assert.assertEquals(3,newDL.get(0));
		Assert.assertEquals(4,newDL.get(1));
		Assert.assertEquals(5,newDL.get(2));
		
	}
	
	
	@Test
	public void testRemove(){
		
		sl.add(1);
		sl.add(2);
		sl.add(3);
		
		dl.add(1);
		dl.add(2);
		dl.add(3);
		
		// Removing index 1 from [1, 2, 3] leaves [1, 3].
		sl.remove(1);
		dl.remove(1);
		
		Assert.assertEquals(2, sl.size());
		Assert.assertEquals(2, dl.size());
		Assert.assertFalse(sl.contains(2)); //The list should not contain 2
		Assert.assertFalse(dl.contains(2));	
	}
	
	
	@Test
	public void testIsEmpty(){
		
		Assert.assertEquals(0, sl.size());
		Assert.assertEquals(0, dl.size());
		Assert.assertTrue(sl.isEmpty()); //The list should be empty.
		Assert.assertTrue(dl.isEmpty());
		// contains on an empty singly linked list returns false through its isEmpty check.
		Assert.assertFalse(sl.contains(1));
	
		
		
		sl.add(1);
		sl.add(2);
		sl.add(3);
		
		dl.add(1);
		dl.add(2);
		dl.add(3);
		
		// After clear both lists must again count zero nodes and report empty.
		sl.clear();
		dl.clear();
		
		Assert.assertEquals(0, sl.size());
		Assert.assertEquals(0, dl.size());
		Assert.assertTrue(sl.isEmpty()); //The list should be empty.
		Assert.assertTrue(dl.isEmpty());
		
		
	}
	
	
	@Test
	public void testPastTheEnd(){
		sl.add(1);
		dl.add(1);
		dl.add(2);
		
		// An index past the end appends; toIndex is inclusive, so it must stay below the size.
		sl.add(5, 2);
		Assert.assertEquals(2, sl.size());
		Assert.assertEquals(2, sl.get(1));
		Assert.assertNull(dl.sublist(1, 2));
	}

}
