/*
 * Checks Polynomial directly and through PolynomialSolverApplication fed scripted console input:
 * setting merges like terms and drops zeros, names work in either case, and each operation stores
 * its result in R.
 */
package eg.edu.alexu.csd.datastructure.linkedList.cs03_63;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class PolynomialTest {
	Polynomial p = new Polynomial();

	@Test
	public void testApplicationSession() {
		// Script: set A and B, print A; add, subtract and multiply A and B, printing R after each;
		// evaluate A at 2; clear A and add with it; entries B and Z; set C twice; set B from
		// "2,1"; exit with 8.
		String input = "1\nA\n(3,2),(2,1),(5,0)\n1\nB\n(1,1),(4,0)\n2\nA\n"
				+ "3\nA\nB\n2\nR\n4\nA\nB\n2\nR\n5\nA\nB\n2\nR\n6\nA\n2\n"
				+ "7\nA\n3\nA\nB\nB\n1\nZ\nC\n(1,0)\n"
				+ "1\nC\n(3, 2), (-2, 1), (5, -1)\n2\nC\n1\nB\n2,1\n2\nB\n8\n";
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(input.getBytes()));
			System.setOut(new PrintStream(buffer, true));
			PolynomialSolverApplication.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		String text = buffer.toString();
		assertTrue(text.contains("Value in A: 3x^2+2x+5"));
		assertTrue(text.contains("Value in R: 3x^2+3x+9"));
		assertTrue(text.contains("Value in R: 3x^2+1x+1"));
		// (3x^2+2x+5)(x+4): 2x^2 and 12x^2 combine to 14x^2, and 8x and 5x to 13x.
		assertTrue(text.contains("Value in R: 3x^3+14x^2+13x+20"));
		// A at 2 is 3*4 + 2*2 + 5 = 21.
		assertTrue(text.contains("\n21.0"));
		assertTrue(text.contains("Variable not set"));
		assertTrue(text.contains("Error, Try again"));
		assertTrue(text.contains("Polynomial C is set"));
		assertTrue(text.contains("Value in C: 3x^2-2x+5x^-1"));
		assertTrue(text.contains("Value in B: 2x"));
		assertTrue(text.endsWith("Goodbye ^_^" + System.lineSeparator()));
	}

	@Test
	public void testSetCombinesOrdersAndDropsZeroTerms() {
		// {0,5} is never stored, and the constants 2 and 4 merge into 6, placed after the x^2
		// term.
		p.setPolynomial('a', new int[][] {{2, 0}, {3, 2}, {4, 0}, {0, 5}});
		assertTrue(p.isSet('A'));
		assertEquals("3x^2+6", p.print('A'));
		p.setPolynomial('B', new int[][] {{3, 2}, {-2, 1}});
		assertEquals("3x^2-2x", p.print('b'));
		assertEquals(8.0f, p.evaluatePolynomial('B', 2), 0);
		p.setPolynomial('C', new int[][] {{1, 1}, {-1, 1}});
		assertTrue(p.isSet('C'));
		// x and -x cancel, leaving no terms: C still counts as set but prints 0.
		assertEquals("0", p.print('C'));
		assertFalse(p.isSet('Z'));
	}

	@Test
	public void testOperationsPutResultInR() {
		p.setPolynomial('A', new int[][] {{1, 1}, {1, 0}});
		p.setPolynomial('B', new int[][] {{1, 1}, {-1, 0}});
		assertFalse(p.isSet('R'));
		assertArrayEquals(new int[][] {{1, 2}, {-1, 0}}, p.multiply('A', 'b'));
		assertEquals("1x^2-1", p.print('R'));
		assertArrayEquals(new int[][] {{2, 0}}, p.subtract('a', 'B'));
		assertArrayEquals(new int[0][], p.subtract('A', 'A'));
		assertTrue(p.isSet('r'));
		assertEquals("0", p.print('R'));
	}

	@Test
	public void testClear() {
		p.setPolynomial('A', new int[][] {{5, 3}});
		p.add('A', 'A');
		p.clearPolynomial('a');
		p.clearPolynomial('R');
		assertFalse(p.isSet('A'));
		assertFalse(p.isSet('R'));
		assertEquals("0", p.print('A'));
	}
}
