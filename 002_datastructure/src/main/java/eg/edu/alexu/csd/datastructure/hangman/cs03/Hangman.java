/*
 * Runs one Hangman round by drawing a word at random from the dictionary, keeping a masked copy of
 * dashes as the public word, and revealing matching letters on each guess. setDictionary must be
 * called before selectRandomSecretWord, and selectRandomSecretWord before guess, because guess
 * reads both stored strings. Matching ignores case: revealed letters show in upper case, and the
 * stored secret word is rewritten in upper case after each guess.
 */
package eg.edu.alexu.csd.datastructure.hangman.cs03;

import eg.edu.alexu.csd.datastructure.hangman.IHangman;

import java.util.Random;

public class Hangman implements IHangman {

	public String	   theSecretWord;
	public String	   thePublicWord;
	public String[]  dictionary;
	public int       maxWrongNum;
	public int       wrongNum = 0;
	public char[]    secretWord;
	public char[]    publicWord;

	@Override
	public void setDictionary(String[] array) {
		dictionary = array;
	}

	@Override
	public String selectRandomSecretWord() {
		if (dictionary == null || dictionary.length == 0) {
			return null;
		}
		Random randomGenrator = new Random();
		int randomInt = randomGenrator.nextInt(dictionary.length);
		if (dictionary[randomInt] != null) {
			theSecretWord = dictionary[randomInt];
			publicWord = new char[theSecretWord.length()];
			for (int i = 0; i < theSecretWord.length(); i++) {
				publicWord[i] = '-';
			}
			thePublicWord = new String(publicWord);
		}
		return theSecretWord;
	}

	@Override
	public String guess(Character c) {
		// A limit of 0, which a null max also gives, makes every call return null at once.
		if (maxWrongNum <= wrongNum || dictionary == null) {
			return null;
		}
		if(c == null) {
			return thePublicWord;
		}
		publicWord = thePublicWord.toCharArray();
		secretWord = theSecretWord.toCharArray();
		// compare letters case-insensitively by upper-casing both sides
		char letter1 = c;
		if (c >= 'a' && c <= 'z') {
			// Shifting by the ASCII gap turns a lowercase letter into uppercase; for example 'e'
			// (101) becomes 'E' (69).
			letter1 = (char) (c + 65 - 97);
		}
		int found = 0;
		for (int i = 0 ; i < theSecretWord.length() ; i++) {
			if (secretWord[i] >= 'a' && secretWord[i] <= 'z') {
				char letter2 = secretWord[i];
				letter2 = (char) (letter2 + 65 - 97);
				secretWord[i] = letter2;
			}
			if (secretWord[i] == letter1) {
				publicWord[i] = letter1;
				found++;
			}
		}
		// A guess is wrong only when no position matches, and repeating a revealed letter is not
		// wrong. When this guess reaches the limit, the method returns null before it saves the
		// new public word.
		if (found == 0) {
			wrongNum ++;
		}
		if (maxWrongNum == wrongNum) {
			return null;
		}
		thePublicWord = new String(publicWord);
		theSecretWord = new String(secretWord);
		return thePublicWord;
	}

	@Override
	public void setMaxWrongGuesses(Integer max) {
		if (max == null) {
			maxWrongNum = 0;
		}
		else {
			maxWrongNum = max;
		}
	}
}
