/*
 * Plays Hangman on the console with a fixed ten-word list and a limit of ten wrong guesses. It
 * prints a row of dashes, then reads tokens and passes the first character of each to guess,
 * printing the word that comes back. The loop ends with "you lose" when guess returns null, or
 * with "you win" once no dash is left.
 */
package eg.edu.alexu.csd.datastructure.hangman.cs03;

import java.util.Scanner;

public class Main {
	private static Scanner scanner;
	public static void main(String[] args){
		Hangman tester = new Hangman();
		String[] words = {"ElEphant","shArk","lIon","pAnda","tIger","deEr","cheEtAh","gIraFfe","kaNgarOo","wOlf"};
		tester.setDictionary(words);
		String mySecretWord = tester.selectRandomSecretWord();
		int max = 10;
		tester.setMaxWrongGuesses(max);
		char[]word =new char[mySecretWord.length()];
		int i;
		for(i = 0 ; i < mySecretWord.length() ; i++) {
			word[i] = '-';
			System.out.print(word[i]);
			if (i == mySecretWord.length()-1) {
				System.out.println();
			}
		}
		scanner = new Scanner(System.in);
		// counter counts the dashes still hidden and starts at the word length.
		int counter = mySecretWord.length();
		while (counter != 0) {

			Character c ;
			c  = scanner.next().charAt(0);
			String myPublicWord = tester.guess(c);
			if (myPublicWord == null) {
				System.out.println("you lose");
				break;
			}
			System.out.println(myPublicWord);
			word = myPublicWord.toCharArray();
			counter = 0;
			for(i=0 ;i<mySecretWord.length();i++) {
				if(word[i] == '-') {
					counter++;
				}
			}
		}
		if(counter == 0) {
			System.out.println("you win");
		}
	}	
}
