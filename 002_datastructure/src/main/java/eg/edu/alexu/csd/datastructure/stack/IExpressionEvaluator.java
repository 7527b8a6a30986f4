package eg.edu.alexu.csd.datastructure.stack;

/**
 * Turns infix expressions into postfix and evaluates postfix expressions.
 */
public interface IExpressionEvaluator {
  /** Returns the postfix form of an infix expression. */
  String infixToPostfix(String expression);

  /** Returns the value of a postfix expression. */
  int evaluate(String expression);
}
