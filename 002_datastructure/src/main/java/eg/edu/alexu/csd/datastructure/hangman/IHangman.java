package eg.edu.alexu.csd.datastructure.hangman;

/**
 * A game of hangman over a dictionary of words.
 */
public interface IHangman {
	/** Sets the words the secret word is chosen from. */
	void setDictionary(String[] words);

	/** Chooses a random word of the dictionary as the secret word and returns it. */
	String selectRandomSecretWord();

	/** Guesses a letter and returns the word with the letters found so far, or null. */
	String guess(Character c);

	/** Sets how many wrong guesses are allowed. */
	void setMaxWrongGuesses(Integer max);
}
