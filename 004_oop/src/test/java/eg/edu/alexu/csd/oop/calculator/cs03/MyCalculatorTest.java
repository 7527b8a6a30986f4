/*
 * Exercises MyCalculator through its public calls: evaluating one binary operation per input,
 * moving through a history that keeps at most five entries, saving and loading that history with
 * its position, and rejecting malformed input. Each test starts with its own calculator. The After
 * method deletes the save file so that one test's save cannot feed another test's load.
 */
package eg.edu.alexu.csd.oop.calculator.cs03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.After;
import org.junit.Test;

public class MyCalculatorTest {

	// save() and load() use this name relative to the working directory.
	private final File saveFile = new File("SaveLoad.txt");
	/**
	 * JUnit 4 builds a new instance of the test class for each test method, so this calculator is
	 * never shared between tests.
	 */
	private MyCalculator calc = new MyCalculator();

	@After
	public void deleteSaveFile() {
		// Runs after every test, including a failing one; delete simply returns false when no file
		// was written.
		saveFile.delete();
	}

	private void inputAll(String... ops) {
		for (String op : ops) {
			calc.input(op);
		}
	}

	@Test
	public void eachOperatorIsEvaluated() {
		calc.input("4+5");
		assertEquals("9.0", calc.getResult());
		calc.input("9/2.5");
		assertEquals("3.6", calc.getResult());
		calc.input("6.1-2.9");
		// The expected text comes from the same double subtraction, because 6.1 - 2.9 is not
		// exactly 3.2 in binary floating point.
		assertEquals(Double.toString(6.1 - 2.9), calc.getResult());
		calc.input("3.5*8");
		assertEquals("28.0", calc.getResult());
		assertEquals("3.5*8", calc.current());
	}

	@Test
	public void historyMovesStopAtBothEnds() {
		inputAll("1+1", "2*3", "8-5");
		// At the newest entry, next returns null and leaves the current entry where it was.
		assertNull(calc.next());
		assertEquals("8-5", calc.current());
		assertEquals("2*3", calc.prev());
		assertEquals("6.0", calc.getResult());
		assertEquals("1+1", calc.prev());
		assertNull(calc.prev());
		assertEquals("1+1", calc.current());
		assertEquals("2*3", calc.next());
		// A new input becomes current even after moving back.
		calc.input("9/3");
		assertEquals("9/3", calc.current());
		assertEquals("8-5", calc.prev());
	}

	@Test
	public void sixthInputDropsTheOldest() {
		// The sixth input pushes out "1+1", so four prev calls reach "2+2" and a fifth finds
		// nothing older.
		inputAll("1+1", "2+2", "3+3", "4+4", "5+5", "6+6");
		for (String op : new String[] {"5+5", "4+4", "3+3", "2+2"}) {
			assertEquals(op, calc.prev());
		}
		assertNull(calc.prev());
		assertEquals("2+2", calc.current());
	}

	@Test
	public void loadRestoresSavedEntriesAndPosition() {
		inputAll("1+1", "2*3", "8-5");
		// Removes any leftover file so that load has nothing to read.
		saveFile.delete();
		calc.load(); // no file yet: history stays as it was
		assertEquals("8-5", calc.current());
		calc.prev();
		calc.save();
		assertEquals("2*3", calc.current());
		inputAll("7+7", "9-1", "5*5");
		// The load replaces the three later inputs with the three saved entries and restores the
		// saved position at "2*3".
		calc.load();
		assertEquals("2*3", calc.current());
		assertEquals("8-5", calc.next());
		assertNull(calc.next());
		calc.prev();
		assertEquals("1+1", calc.prev());
		assertNull(calc.prev());
	}

	@Test
	public void mixedOrRepeatedOperatorsAreRejected() {
		calc.input("2+3");
		// Each of these must throw NullPointerException without storing anything, so "2+3" stays
		// current after every attempt.
		String[] bad = {"1+2-3", "4+", "4+5+6", "6*", "8/2*2"};
		for (String s : bad) {
			try {
				calc.input(s);
				fail(s);
			} catch (NullPointerException expected) {
				assertEquals("2+3", calc.current());
			}
		}
		// null is ignored; text without an operator is stored and evaluates to 0.0.
		calc.input(null);
		assertEquals("2+3", calc.current());
		calc.input("12");
		assertEquals("12", calc.current());
		// Text with no operator is stored as an entry but evaluates to zero.
		assertEquals("0.0", calc.getResult());
	}
}
