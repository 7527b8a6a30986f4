/*
 * Checks the stack package's ExpressionEvaluator: infix goes to space-separated postfix with left
 * associativity, postfix evaluates with integer division, bad expressions throw a
 * RuntimeException, and a refusal leaves the object usable.
 */
package eg.edu.alexu.csd.datastructure.stack.cs03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ExpressionEvaluatorTest {

  @Test
  public void infixToPostfixAndEvaluate() {
    ExpressionEvaluator eval = new ExpressionEvaluator();
    assertEquals("2 3 4 * +", eval.infixToPostfix("2 + 3 * 4"));
    assertEquals("1 2 + 3 *", eval.infixToPostfix("(1+2)*3"));
    // Left associative: 12 - 3 - 4 gives 12 3 - 4 -, that is (12-3)-4 = 5.
    assertEquals("12 3 - 4 -", eval.infixToPostfix("12 - 3 - 4"));
    assertEquals(14, eval.evaluate("2 3 4 * +"));
    assertEquals(5, eval.evaluate("12 3 - 4 -"));
    // Integer division truncates: 7/2 gives 3.
    assertEquals(3, eval.evaluate("7 2 /"));
    assertEquals("5", eval.infixToPostfix("5"));
  }

  @Test
  public void invalidExpressionsThrow() {
    for (String bad : new String[] {"2 + * 3", "(2 + 3", "+ 2", ""}) {
      try {
        new ExpressionEvaluator().infixToPostfix(bad);
        fail(bad);
      } catch (RuntimeException expected) {
        // rejected
      }
    }
    try {
      new ExpressionEvaluator().evaluate("2 +");
      fail("missing operand");
    } catch (RuntimeException expected) {
      // rejected
    }
  }

  @Test
  public void unspacedInputWithTwoDigitFirstOperand() {
    ExpressionEvaluator eval = new ExpressionEvaluator();
    // Numbers of more than one digit stay whole in the postfix even with no spaces in the input:
    // 12/(1+3) = 3.
    assertEquals("12 1 3 + /", eval.infixToPostfix("12/(1+3)"));
    assertEquals(3, eval.evaluate("12 1 3 + /"));
    assertEquals("12 3 * 4 +", eval.infixToPostfix("12*3+4"));
    // 12*3+4 = 36+4 = 40.
    assertEquals(40, eval.evaluate("12 3 * 4 +"));
  }

  @Test
  public void goesOnAfterRefusedExpressionAndLeftoverOperands() {
    ExpressionEvaluator eval = new ExpressionEvaluator();
    try {
      eval.infixToPostfix("(1 + 2");
      fail("unbalanced");
    } catch (RuntimeException expected) {
      // rejected
    }
    assertEquals("1 2 +", eval.infixToPostfix("1 + 2"));
    // Two operands with no operator evaluate to 0 rather than throwing.
    assertEquals(0, eval.evaluate("1 2"));
    assertEquals(7, eval.evaluate("3 4 +"));
    try {
      eval.evaluate("1 +");
      fail("missing operand");
    } catch (RuntimeException expected) {
      // rejected
    }
  }
}
