package eg.edu.alexu.csd.datastructure.calculator;

/**
 * A calculator of two integers.
 */
public interface ICalculator {
	/** Returns x + y. */
	int add(int x, int y);

	/** Returns x / y as a float. */
	float divide(int x, int y);
}
