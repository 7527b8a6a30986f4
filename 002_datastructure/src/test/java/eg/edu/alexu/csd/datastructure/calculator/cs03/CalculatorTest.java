/*
 * Checks that Calculator adds with a negative operand and that divide keeps the fraction, 7/2
 * giving 3.5.
 */
package eg.edu.alexu.csd.datastructure.calculator.cs03;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CalculatorTest {

	@Test
	public void addAndDivide() {
		Calculator calc = new Calculator();
		assertEquals(5, calc.add(7, -2));
		// float division, not integer division
		assertEquals(3.5f, calc.divide(7, 2), 0.0001f);
	}
}
