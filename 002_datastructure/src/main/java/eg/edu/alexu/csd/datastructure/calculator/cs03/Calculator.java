/*
 * Implements ICalculator: integer addition, and a division that casts to float before dividing.
 */
package eg.edu.alexu.csd.datastructure.calculator.cs03;

import eg.edu.alexu.csd.datastructure.calculator.ICalculator;

public class Calculator implements ICalculator {


	@Override
	public final  int add(int x, int y) {
		return x + y;
	}

	@Override
	public float divide(int x, int y) {
		return (float)x / y;
	}

}
