package calc;

/**
 * Turns infix expressions into postfix and evaluates postfix, both on MyStack; null marks an
 * expression that is invalid or cannot be evaluated.
 */
public class ExpressionEvaluator 
{

	//function turn an infix expression into postfix with its tokens separated by single spaces
	public String infixToPostfix(String expression)
	{
		if (expression == null)
		{
			return null;
		}
		
		MyStack stack = new MyStack();
		StringBuilder postfix = new StringBuilder();
		// True at the start, after an operator and after "(": a number or "(" must come next.
		boolean expectOperand = true;
		int i = 0;
		
		while (i < expression.length())
		{
			char c = expression.charAt(i);
			
			if (c == ' ')
			{
				i++;
			}
			else if (Character.isDigit(c) || c == '.')
			{
				int start = i;
				while (i < expression.length() && (Character.isDigit(expression.charAt(i)) || expression.charAt(i) == '.'))
				{
					i++;
				}
				String number = expression.substring(start, i);
				
				if (!expectOperand || !number.matches("\\d+(\\.\\d+)?"))
				{
					return null;
				}
				
				append(postfix, number);
				expectOperand = false;
			}
			else if (c == '(')
			{
				if (!expectOperand)
				{
					return null;
				}
				
				stack.push(c);
				i++;
			}
			else if (c == ')')
			{
				// Covers "()" and an operator right before ")".
				if (expectOperand)
				{
					return null;
				}
				
				while (!stack.isEmpty() && (Character) stack.peek() != '(')
				{
					append(postfix, stack.pop().toString());
				}
				
				if (stack.isEmpty())
				{
					return null;
				}
				
				stack.pop();
				i++;
			}
			else if (precedence(c) > 0)
			{
				if (expectOperand)
				{
					return null;
				}
				
				// Left-associative: pops operators of the same or higher precedence first.
				while (!stack.isEmpty() && precedence((Character) stack.peek()) >= precedence(c))
				{
					append(postfix, stack.pop().toString());
				}
				
				stack.push(c);
				expectOperand = true;
				i++;
			}
			else
			{
				return null;
			}
		}
		
		// Empty or blank text, or an operator at the end.
		if (expectOperand)
		{
			return null;
		}
		
		while (!stack.isEmpty())
		{
			Object top = stack.pop();
			
			if ((Character) top == '(')
			{
				return null;
			}
			
			append(postfix, top.toString());
		}
		
		return postfix.toString();
	}
	
	//function evaluate a postfix expression and return its value, or null if it cannot be evaluated
	public Double evaluate(String expression)
	{
		if (expression == null)
		{
			return null;
		}
		
		MyStack stack = new MyStack();
		
		for (String token : expression.split(" "))
		{
			if (token.length() == 1 && precedence(token.charAt(0)) > 0)
			{
				if (stack.size() < 2)
				{
					return null;
				}
				
				double b = (Double) stack.pop();
				double a = (Double) stack.pop();
				stack.push(apply(token.charAt(0), a, b));
			}
			else
			{
				try
				{
					stack.push(Double.parseDouble(token));
				}
				catch (NumberFormatException ex)
				{
					return null;
				}
			}
		}
		
		if (stack.size() != 1)
		{
			return null;
		}
		
		return (Double) stack.pop();
	}
	
	//function return 2 for * and /, 1 for + and -, 0 for anything else
	private int precedence(char c)
	{
		if (c == '*' || c == '/')
		{
			return 2;
		}
		else if (c == '+' || c == '-')
		{
			return 1;
		}
		
		return 0;
	}
	
	private double apply(char operator, double a, double b)
	{
		switch (operator)
		{
			case '+':
				return a + b;
			case '-':
				return a - b;
			case '*':
				return a * b;
			default:
				return a / b;
		}
	}
	
	private void append(StringBuilder postfix, String token)
	{
		if (postfix.length() > 0)
		{
			postfix.append(' ');
		}
		
		postfix.append(token);
	}
	
}
