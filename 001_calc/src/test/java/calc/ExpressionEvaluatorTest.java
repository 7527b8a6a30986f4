/*
 * Checks calc.ExpressionEvaluator's postfix output and postfix evaluation, alone and chained
 * through calc, and the null it returns for text it rejects.
 */
package calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ExpressionEvaluatorTest 
{
	private ExpressionEvaluator e = new ExpressionEvaluator();
	
	/**
	 * Converts then evaluates; unboxing the Double throws NullPointerException if either step
	 * gives null, so only valid expressions belong here.
	 */
	private double calc(String infix)
	{
		return e.evaluate(e.infixToPostfix(infix));
	}

	@Test
	public void precedenceAndLeftAssociativity()
	{
		assertEquals("2 3 4 * +", e.infixToPostfix("2 + 3 * 4"));
		assertEquals("8 2 - 1 -", e.infixToPostfix("8-2-1"));
		assertEquals(5.0, calc("8-2-1"), 0);
		// Left associativity: (8/4)/2 is 1, whereas 8/(4/2) would be 4.
		assertEquals(1.0, calc("8/4/2"), 0);
		assertEquals(7.0, calc("1+12/4*2"), 0);
	}
	
	@Test
	public void nestedParenthesesAndDecimals()
	{
		assertEquals("3 9 4 - / 2 *", e.infixToPostfix("(3/(9-4))*2"));
		assertEquals(-1.0, calc("(2-((1+2)))"), 0);
		assertEquals("9.4 2.64 +", e.infixToPostfix(" 9.4 + 2.64 "));
		assertEquals(9.4 * 2.64, calc("9.4*2.64"), 0);
		// Dividing by zero gives infinity, not null, as apply does plain double division.
		assertEquals(Double.POSITIVE_INFINITY, calc("1/0"), 0);
	}
	
	@Test
	public void invalidInfixGivesNull()
	{
		String[] invalid = {"", "  ", "(1+2", "1+2)", ")1(", "1+*2", "1 2", "+1", "1-", "(*1)",
			"()", "1+()", "2(3)", "1+a", "1.", ".5", "1.2.3"};
		for (String s : invalid)
		{
			assertNull(s, e.infixToPostfix(s));
		}
	}
	
	@Test
	public void unevaluablePostfixGivesNull()
	{
		assertNull(e.evaluate("1 +"));
		assertNull(e.evaluate("1 2"));
		assertNull(e.evaluate(""));
		assertNull(e.evaluate(null));
	}
	
}
