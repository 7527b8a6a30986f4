/*
 * Plays Hangman with a one-word dictionary through a win, a loss at the wrong-guess limit, and a
 * game with no dictionary.
 */
package eg.edu.alexu.csd.datastructure.hangman.cs03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class HangmanTest {

	/**
	 * A one-word dictionary fixes the random choice, so tests can predict the masked word.
	 */
	private Hangman newGame(int max) {
		Hangman game = new Hangman();
		game.setDictionary(new String[] {"Cat"});
		game.setMaxWrongGuesses(max);
		assertEquals("Cat", game.selectRandomSecretWord());
		return game;
	}

	@Test
	public void winRevealsWordInUpperCase() {
		Hangman game = newGame(3);
		// a null guess changes nothing and shows the hidden word
		assertEquals("---", game.guess(null));
		assertEquals("C--", game.guess('c'));
		assertEquals("C--", game.guess('x'));
		assertEquals("CA-", game.guess('A'));
		assertEquals("CAT", game.guess('t'));
	}

	@Test
	public void lossAtLimitThenGameOver() {
		Hangman game = newGame(2);
		assertEquals("---", game.guess('x'));
		// With a limit of 2 the second wrong guess ends the game; later guesses, right or null,
		// also give null.
		assertNull(game.guess('y'));
		assertNull(game.guess('c'));
		assertNull(game.guess(null));
	}

	@Test
	public void noDictionary() {
		Hangman game = new Hangman();
		assertNull(game.selectRandomSecretWord());
		game.setMaxWrongGuesses(3);
		assertNull(game.guess('a'));
	}
}
