/*
 * Converts infix expressions to space-separated postfix with operator precedence, and evaluates
 * postfix strings, both with one shared Stack that each call empties first. infixToPostfix checks
 * operator placement and parenthesis counts, writes operands straight into a buffer and holds
 * operators on the stack until precedence or a ')' releases them. evaluate pushes operand values
 * and applies each operator to the top two in float arithmetic, truncating the final value to int.
 * Bad input is reported by throw null, which raises NullPointerException.
 */
package eg.edu.alexu.csd.datastructure.stack.cs03;

import eg.edu.alexu.csd.datastructure.stack.IExpressionEvaluator;

/**
 * The Class ExpressionEvaluator - Infix to Postfix and evaluate the postfix expressions.
 */
public class ExpressionEvaluator implements IExpressionEvaluator {


  /** The stack. */
  Stack stack = new Stack();

  /** The zero character. */
  public final char zero = '0';

  /** The new line character. */
  public final char newLine = '\n';

  /**
   * Empties the stack, so each call starts from it empty, whatever an earlier call left in it.
   */
  private void emptyStack() {
    while (!stack.isEmpty()) {
      stack.pop();
    }
  }


  /**
   * Infix to postfix.
   *
   * @param expression The infix expression
   * @return the postfix expression
   * @throws RuntimeException according to the specification of RuntimeException
   */
  @Override
  public String infixToPostfix(final String expression) {
    char ch;
    char ch2;
    int counter1 = 0;
    int counter2 = 0;
    int j = 0;
    // An empty string throws here; a string of only spaces finds no non-space character and
    // reaches the final throw.
    if (expression.length() == 0) {
      throw null;
    }
    emptyStack();
    // Each token gets a slot plus a separator slot, hence twice the input length; after every
    // token j moves two ahead, leaving a space between tokens.
    char[] postfix = new char[2 * expression.length()];
    // Finds the last non-space character. The body then either returns or throws, so it runs at
    // most once.
    for (int i = expression.length() - 1; i >= 0; i--) {
      if (expression.charAt(i) != ' ') {
        // Leading '(' characters are skipped so the first real character can be checked; "(-1)"
        // still throws because '-' follows them.
        for (i = 0; expression.charAt(i) == '('; i += 1) {
          ;
        }
        if ((expression.charAt(i) == '+') || (expression.charAt(i) == '/')
            || (expression.charAt(i) == '*') || (expression.charAt(i) == '-')
            || (expression.charAt(i) == ')')
            || (expression.charAt(expression.length() - 1) == '+')
            || (expression.charAt(expression.length() - 1) == '/')
            || (expression.charAt(expression.length() - 1) == '*')
            || (expression.charAt(expression.length() - 1) == '-')) {
          throw null;
        }

        for (i = 0; i < 2 * expression.length(); i++) {
          postfix[i] = ' ';
        }
        for (i = 0; i < expression.length(); i += 1) {
          ch2 = '\0';
          int found = 0;
          ch = expression.charAt(i);
          if ((i + 1) < expression.length()) {
            ch2 = expression.charAt(i + 1);
          }
          // found marks a pair of adjacent digits, written out as one operand.
          if (ch2 >= '0' && ch2 <= '9' && ch >= '0' && ch <= '9') {
            found += 1;
          }
          if ((ch == '+') || (ch == '-') || (ch == '*') || (ch == '/') || (ch == '(') || (ch == ')')
              || (ch == ' ')) {
            if ((ch == '+') || (ch == '-') || (ch == '*') || (ch == '/') || (ch == '(')
                || (ch == ')')) {
              // Rejects two operators split by one space, as in "1 + * 2"; the next check rejects
              // adjacent ones, as in "1+*2".
              if (((i + 2) < expression.length())
                  && ((expression.charAt(i + 2) == '+') || (expression.charAt(i + 2) == '-')
                      || (expression.charAt(i + 2) == '*') || (expression.charAt(i + 2) == '/'))
                  && ((ch == '+') || (ch == '-') || (ch == '*') || (ch == '/'))
                  && (expression.charAt(i + 1) == ' ')) {
                throw null;
              }
              if (((i + 1) < expression.length())
                  && ((expression.charAt(i + 1) == '+') || (expression.charAt(i + 1) == '-')
                      || (expression.charAt(i + 1) == '*') || (expression.charAt(i + 1) == '/'))
                  && ((ch == '+') || (ch == '-') || (ch == '*') || (ch == '/'))) {
                throw null;
              }
              // '(' is always pushed and counted in counter2, and any operator is pushed straight
              // onto an empty stack.
              if ((stack.isEmpty()) || (ch == '(')) {
                if (ch == '(') {
                  counter2 += 1;
                }
                stack.push(ch);
              } else if (ch == ')') {
                counter1 += 1;
                // Pops operators into the output down to the matching '(', which is then
                // discarded.
                while (((char) stack.peek()) != '(') {
                  postfix[j] = stack.pop().toString().charAt(0);
                  j += 2;
                }
                stack.pop();

              } else if ((ch == '+') || (ch == '-')) {
                // '+' and '-' have the lowest precedence, so they flush every operator down to the
                // nearest '(' before being pushed; "1-2+3" becomes "1 2 - 3 +".
                while (!stack.isEmpty()) {
                  if (((char) stack.peek()) != '(') {
                    postfix[j] = stack.pop().toString().charAt(0);
                    j += 2;
                  } else {
                    break;
                  }
                }
                stack.push(ch);
              } else if ((ch == '*') || (ch == '/')) {
                // '*' and '/' stack over '(', '+' or '-'; over an equal '*' or '/' one is popped
                // first, so "6/2*3" becomes "6 2 / 3 *".
                if ((((char) stack.peek()) == '(') || (((char) stack.peek()) == '+')
                    || (((char) stack.peek()) == '-')) {
                  stack.push(ch);
                } else if ((((char) stack.peek()) == '*') || (((char) stack.peek()) == '/')) {
                  postfix[j] = stack.pop().toString().charAt(0);
                  j += 2;
                  stack.push(ch);
                }
              }
            }
          }
          else {
            // The two digits share one token: j advances by one between them and i skips the
            // second; "12+3" becomes "12 3 +".
            if (found == 1) {
              postfix[j] = ch;
              j += 1;
              postfix[j] = ch2;
              j += 2;
              i += 1;
            } else {
              // Any other character, letters included, is written as a single-character operand.
              postfix[j] = ch;
              j += 2;
            }
          }
        }
        // counter1 counts ')' and counter2 counts '('; unequal totals throw.
        if (counter1 != counter2) {
          throw null;
        }
        // Operators still held are appended from the top down.
        while (!stack.isEmpty()) {
          postfix[j] = stack.pop().toString().charAt(0);
          j += 2;
        }
        // Trims trailing blanks by finding the last non-space slot of the buffer.
        for (i = postfix.length - 1; i >= 0; i--) {
          if (postfix[i] != ' ') {
            i = i + 1;
            char[] postFix = new char[i];
            for (j = 0; j < i; j++) {
              postFix[j] = postfix[j];
            }
            return new String(postFix);
          }
        }
        throw null;
      }
    }
    throw null;
  }


  /**
   * Evaluate.
   *
   * @param expression the expression which will be evaluated.
   * @return the final result after evaluating the expression
   * @throws RuntimeException according to the specification of RuntimeException
   */
  @Override
  public int evaluate(final String expression) throws RuntimeException {
    if (expression.length() == 0) {
      throw null;
    }
    // A new char array holds '\0' in every slot, so the test below passes at the first index and
    // the body runs once, returning from it.
    char[] postfix = new char[expression.length()];
    float ans = 0;
    emptyStack();
    for (int i = expression.length() - 1; i >= 0; i--) {
      if (postfix[i] != ' ') {

        for (int l = 0; l < expression.length(); l++) {
          if (expression.charAt(l) == '+') {
            if (stack.isEmpty()) {
              throw null;
            }
            // x is the right operand because it was pushed last; "8 2 -" gives 6 and "8 2 /" gives
            // 4.
            float x = Float.valueOf(stack.pop().toString());

            if (stack.isEmpty()) {
              throw null;
            }
            float y = Float.valueOf(stack.pop().toString());
            ans = y + x;
            stack.push(ans);
          } else if (expression.charAt(l) == '-') {
            if (stack.isEmpty()) {
              throw null;
            }
            float x = Float.valueOf(stack.pop().toString());

            if (stack.isEmpty()) {
              throw null;
            }
            float y = Float.valueOf(stack.pop().toString());
            ans = y - x;
            stack.push(ans);
          } else if (expression.charAt(l) == '*') {
            if (stack.isEmpty()) {
              throw null;
            }
            float x = Float.valueOf(stack.pop().toString());

            if (stack.isEmpty()) {
              throw null;
            }
            float y = Float.valueOf(stack.pop().toString());
            ans = y * x;
            stack.push(ans);
          } else if (expression.charAt(l) == '/') {
            if (stack.isEmpty()) {
              throw null;
            }
            float x = Float.valueOf(stack.pop().toString());

            if (stack.isEmpty()) {
              throw null;
            }
            float y = Float.valueOf(stack.pop().toString());
            ans = y / x;
            stack.push(ans);
          } else if ((expression.charAt(l) >= '0') && (expression.charAt(l) <= '9')) {
            // Only two adjacent digits are joined; a third digit after them starts a new operand.
            if (((l + 1) < expression.length()) && (expression.charAt(l + 1) >= '0')
                && (expression.charAt(l + 1) <= '9')) {
              // Subtracting zero turns a digit character into its value; for example, "12" gives 1 *
              // 10 + 2 = 12.
              float x = expression.charAt(l) - zero;
              l += 1;
              float y = expression.charAt(l) - zero;
              ans = (x * 10) + y;
              stack.push(ans);
            } else {
              // A single digit is pushed as a Character; toString and Float.valueOf turn it into
              // its value when it is popped.
              stack.push(expression.charAt(l));
            }
          }
        }

        // Leaving no value, or more than one as with "1 2", returns 0 instead of throwing.
        if ((stack.isEmpty()) || (stack.size() > 1)) {
          return 0;
        }
        // intValue truncates toward zero, so "7 2 /" gives 3.
        return Float.valueOf(stack.pop().toString()).intValue();
      }
    }
    throw null;
  }
}
