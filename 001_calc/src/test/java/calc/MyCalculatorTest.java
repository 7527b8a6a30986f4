/*
 * Runs one MyCalculator session through valid and invalid input and steps back and forth through
 * its history with prev and next.
 */
package calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MyCalculatorTest 
{

	@Test
	public void inputResultsAndHistory()
	{
		MyCalculator calc = new MyCalculator();
		calc.input("((((14+5))))");
		assertEquals("19.0", calc.getResult());
		calc.input("3/((9-4)*2)");
		assertEquals("0.3", calc.getResult());
		
		// An invalid input is not stored: current stays and getResult gives null once.
		calc.input("3+*4");
		assertEquals("3/((9-4)*2)", calc.current());
		assertNull(calc.getResult());
		assertEquals("0.3", calc.getResult());
		
		// prev and next stop at the ends of the history: a second call returns the same entry.
		assertEquals("((((14+5))))", calc.prev());
		assertEquals("((((14+5))))", calc.prev());
		assertEquals("19.0", calc.getResult());
		assertEquals("3/((9-4)*2)", calc.next());
		assertEquals("3/((9-4)*2)", calc.next());
	}
	
}
