package eg.edu.alexu.csd.oop.calculator;

/**
 * A calculator that takes one operation at a time and keeps a history of the
 * operations it was given.
 */
public interface Calculator {
	/** Takes an operation such as "2+3" and makes it the current one. */
	void input(String s);

	/** Returns the value of the current operation as text. */
	String getResult();

	/** Returns the current operation. */
	String current();

	/** Moves back in the history and returns that operation, or null. */
	String prev();

	/** Moves forward in the history and returns that operation, or null. */
	String next();

	/** Saves the history to a file. */
	void save();

	/** Loads the history back from the file. */
	void load();
}
