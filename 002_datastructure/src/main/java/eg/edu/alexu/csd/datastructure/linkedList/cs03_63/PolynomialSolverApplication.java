/*
 * Runs a console menu that reads polynomials typed as (coefficient, exponent) pairs and drives the
 * shared Polynomial object p to set, print, add, subtract, multiply, evaluate and clear the
 * variables A, B, C and R. main reads one menu choice per pass and hands it to a static handler;
 * the handlers share the Scanner s, the last typed name in poly, and the operand fields. For
 * choices 1, 2, 6 and 7, main keeps calling the handler until it sets finished, so a wrong
 * variable name leads to a new prompt, and main then resets finished. The add, subtract and
 * multiply handlers loop on their own until p.isSet accepts each operand.
 */
package eg.edu.alexu.csd.datastructure.linkedList.cs03_63;

import java.util.Scanner;

public class PolynomialSolverApplication
{
	/**
	 * The single Polynomial instance every handler reads and writes, so variables set in one menu
	 * choice stay available to later choices.
	 */
	static Polynomial p = new Polynomial();
	/**
	 * Created in main before the menu loop; every handler reads from it, so none can run before
	 * main has set it.
	 */
	public static Scanner s;
	/**
	 * Set to true by a handler that accepted a variable name; main clears it after leaving its
	 * retry loop, so it starts false for each new choice.
	 */
	static boolean finished = false;
	/**
	 * The last variable-name token as characters; handlers accept it only when it is exactly one
	 * letter, upper or lower case.
	 */
	public static char[] poly;
	public static char[] action;
	/**
	 * Operand names for add, subtract and multiply; only the first character of the typed token is
	 * kept, so "Ax" is read as 'A'.
	 */
	public static char firstOperand;
	public static char secondOperand;

	public static void setAPoly(){
		System.out.println("Insert the variable name : A, B or C");
		poly = s.next().toCharArray();
		// Every branch of this while(true) ends in break, so one call makes one attempt; a
		// rejected name leaves finished false and main calls again, giving a fresh prompt.
		while(true){
			if((poly[0] == 'A' || poly[0] == 'a') && poly.length==1 ){
				p.clearPolynomial('A');
				System.out.println("Insert the polynomial terms in the form :\n(coeff1 , exponent1 ), (coeff2 , exponent2 ), ..");
			    // next() skips leading whitespace and takes the first token, and nextLine() adds
			    // the rest of that line, so terms typed with spaces such as "(3, 2), (5, 0)"
			    // arrive as one string.
			    String userInput = s.next() + s.nextLine();
			    char[] stringToCharArray = userInput.toCharArray(); 
			    // One row per input character, more than the pairs the input can hold.
			    int[][] ar = new int[userInput.length()][2];
			    String number;
			    int index = 0;
			    int indicator = 0;
			    // Picks out runs of digits, each with the '-' just before it as its sign, and skips
			    // every other character. Runs alternate coefficient then exponent: "(3,2),(5,0)"
			    // gives the terms {3,2} and {5,0}.
			    for(int i=0; i< userInput.length();i++){
			    	// A run of digits is negative only when the character right before its first
			    	// digit is '-': in "(-4,1)" the run "4" follows '-', so number starts as "-"
			    	// and the term becomes {-4,1}. At a non-digit position the while below does
			    	// not run and this value is dropped.
			    	number=(i>0&&stringToCharArray[i-1]=='-')?"-":"";
			    	while(i<stringToCharArray.length&&(stringToCharArray[i]>='0'&& stringToCharArray[i]<='9')){
			    		number=number+stringToCharArray[i];
			    		// The empty branch lets the run grow while the next character is still a
			    		// digit; only at the last digit does the else parse the whole run, so "12"
			    		// is stored as 12 and not as 1 then 2. parseInt throws
			    		// NumberFormatException for a run beyond the int range.
			    		if(i+1<stringToCharArray.length&&stringToCharArray[i+1]>='0'&& stringToCharArray[i+1]<='9');
			    		else{
			    			// indicator 0 means the run is a coefficient; the row index advances
			    			// only after its exponent, so a trailing coefficient with no exponent
			    			// is left out of terms.
			    			if(indicator==0){
			    				ar[index][0]=Integer.parseInt(number);
			    				indicator=1;
			    			}
			    			else{
			    				ar[index++][1]=Integer.parseInt(number);
			    				indicator=0;
			    			}
			    		}
			    		// Moves past the digit just consumed; when the run ends, i rests on the
			    		// following non-digit, which the for loop's own i++ steps over, and the
			    		// sign test at the next position still sees it as the previous character.
			    		i++;
			    	}
			    }
			    // Copies only the index completed pairs, so terms has exactly one row per
			    // (coefficient, exponent) pair and none of the unused zero rows of ar.
			    int[][] terms = new int[index][2];
			    for(int i=0;i < index;i++){
			    	terms[i][0] = ar[i][0];
			    	terms[i][1] = ar[i][1];
			    }
		
				p.setPolynomial(poly[0], terms);
				System.out.println("Polynomial A is set");
				finished = true;
				break;
			}
			if((poly[0] == 'B' || poly[0] == 'b') && poly.length==1 ){	
				// Same parsing as the A branch, for variable B.
				p.clearPolynomial('B');
				System.out.println("Insert the polynomial terms in the form :\n(coeff1 , exponent1 ), (coeff2 , exponent2 ), ..");
			    String userInput = s.next() + s.nextLine();
			    char[] stringToCharArray = userInput.toCharArray(); 
			    int[][] ar = new int[userInput.length()][2];
			    String number;
			    int index = 0;
			    int indicator = 0;
			    for(int i=0; i< userInput.length();i++){
			    	number=(i>0&&stringToCharArray[i-1]=='-')?"-":"";
			    	while(i<stringToCharArray.length&&(stringToCharArray[i]>='0'&& stringToCharArray[i]<='9')){
			    		number=number+stringToCharArray[i];
			    		if(i+1<stringToCharArray.length&&stringToCharArray[i+1]>='0'&& stringToCharArray[i+1]<='9');
			    		else{
			    			if(indicator==0){
			    				ar[index][0]=Integer.parseInt(number);
			    				indicator=1;
			    			}
			    			else{
			    				ar[index++][1]=Integer.parseInt(number);
			    				indicator=0;
			    			}
			    		}
			    		i++;
			    	}
			    }
			    int[][] terms = new int[index][2];
			    for(int i=0;i < index;i++){
			    	terms[i][0] = ar[i][0];
			    	terms[i][1] = ar[i][1];
			    }
				p.setPolynomial(poly[0], terms);
				System.out.println("Polynomial B is set");
				finished = true;
				break;
			}
			if((poly[0] == 'C' || poly[0] == 'c') && poly.length==1 ){
				// Same parsing as the A branch, for variable C.
				p.clearPolynomial('C');
				System.out.println("Insert the polynomial terms in the form :\n(coeff1 , exponent1 ), (coeff2 , exponent2 ), ..");
			    String userInput = s.next() + s.nextLine();
			    char[] stringToCharArray = userInput.toCharArray(); 
			    int[][] ar = new int[userInput.length()][2];
			    String number;
			    int index = 0;
			    int indicator = 0;
			    for(int i=0; i< userInput.length();i++){
			    	number=(i>0&&stringToCharArray[i-1]=='-')?"-":"";
			    	while(i<stringToCharArray.length&&(stringToCharArray[i]>='0'&& stringToCharArray[i]<='9')){
			    		number=number+stringToCharArray[i];
			    		if(i+1<stringToCharArray.length&&stringToCharArray[i+1]>='0'&& stringToCharArray[i+1]<='9');
			    		else{
			    			if(indicator==0){
			    				ar[index][0]=Integer.parseInt(number);
			    				indicator=1;
			    			}
			    			else{
			    				ar[index++][1]=Integer.parseInt(number);
			    				indicator=0;
			    			}
			    		}
			    		i++;
			    	}
			    }
			    int[][] terms = new int[index][2];
			    for(int i=0;i < index;i++){
			    	terms[i][0] = ar[i][0];
			    	terms[i][1] = ar[i][1];
			    }
				p.setPolynomial(poly[0], terms);
				System.out.println("Polynomial C is set");
				finished=true;
				break;
			}
			else{
				System.out.println("Error, Try again");
				break;
			}
		}
	}
	/**
	 * Same one-attempt pattern as setAPoly, here also accepting R; the letter is passed to p.print
	 * as typed, lower case included.
	 */
	public static void printAPoly(){
		System.out.println("Insert the variable name : A, B, C or R");
		poly = s.next().toCharArray();
		while(true){
			if((poly[0] == 'A' || poly[0] == 'a') && poly.length==1){
				System.out.print("Value in A: ");
				System.out.println(p.print(poly[0]));
				finished=true;
				break;
			}
			if((poly[0] == 'B' || poly[0] == 'b') && poly.length==1){
				System.out.print("Value in B: ");
				System.out.println(p.print(poly[0]));
				finished=true;
				break;
			}
			if((poly[0] == 'C' || poly[0] == 'c') && poly.length==1){
				System.out.print("Value in C: ");
				System.out.println(p.print(poly[0]));
				finished=true;
				break;
			}
			if((poly[0] == 'R' || poly[0] == 'r') && poly.length==1){
				System.out.print("Value in R: ");
				System.out.println(p.print(poly[0]));
				finished=true;
				break;
			}
			else{
				System.out.println("Error, Try again");
				break;
			}
		}
	}
	public static void addTwoPoly(){
		p.clearPolynomial('R');
		System.out.println("Insert the first operand"
				+ "variable name : A, B or C");
		firstOperand = s.next().charAt(0);
		// Repeats the prompt until p.isSet accepts the letter; only then is the second operand
		// read.
		while(!p.isSet(firstOperand)){
			System.out.println("Variable not set");
			System.out.println("Insert the first operand"
					+ "variable name : A, B or C");
			firstOperand = s.next().charAt(0);	
		}
		System.out.println("Insert the second operand"
				+ "variable name : A, B or C");
		secondOperand = s.next().charAt(0);
		while(!p.isSet(secondOperand)){
			System.out.println("Variable not set");
			System.out.println("Insert the second operand"
					+ "variable name : A, B or C");
			secondOperand = s.next().charAt(0);
		}
		// Both operands have passed p.isSet by this point; unlike the single-variable handlers
		// this one does not touch finished, and main calls it just once per choice.
		p.add(firstOperand,secondOperand);
		System.out.println("Result set in R: ");
	}
	/**
	 * Same prompting and checks as addTwoPoly, ending in p.subtract with the operands in the order
	 * typed.
	 */
	public static void subtractTwoPoly(){
		p.clearPolynomial('R');
		System.out.println("Insert the first operand"
				+ "variable name : A, B or C");
		firstOperand = s.next().charAt(0);
		while(!p.isSet(firstOperand)){
			System.out.println("Variable not set");
			System.out.println("Insert the first operand"
					+ "variable name : A, B or C");
			firstOperand = s.next().charAt(0);	
		}
		System.out.println("Insert the second operand"
				+ "variable name : A, B or C");
		secondOperand = s.next().charAt(0);
		while(!p.isSet(secondOperand)){
			System.out.println("Variable not set");
			System.out.println("Insert the second operand"
					+ "variable name : A, B or C");
			secondOperand = s.next().charAt(0);
		}
		p.subtract(firstOperand, secondOperand);
		System.out.println("Result set in R: ");
	}
	/**
	 * Same prompting and checks as addTwoPoly, ending in p.multiply with the operands in the order
	 * typed.
	 */
	public static void multiplyTwoPoly(){
		p.clearPolynomial('R');
		System.out.println("Insert the first operand"
				+ "variable name : A, B or C");
		firstOperand = s.next().charAt(0);
		while(!p.isSet(firstOperand)){
			System.out.println("Variable not set");
			System.out.println("Insert the first operand"
					+ "variable name : A, B or C");
			firstOperand = s.next().charAt(0);	
		}
		System.out.println("Insert the second operand"
				+ "variable name : A, B or C");
		secondOperand = s.next().charAt(0);
		while(!p.isSet(secondOperand)){
			System.out.println("Variable not set");
			System.out.println("Insert the second operand"
					+ "variable name : A, B or C");
			secondOperand = s.next().charAt(0);
		}
		p.multiply(firstOperand, secondOperand);
		System.out.println("Result set in R: ");
	}
	public static void evaluateAPoly(){
		System.out.println("Insert the variable name : A, B, C or R");
		poly = s.next().toCharArray();
		while(true){
			if((poly[0] == 'A' || poly[0] == 'a') && poly.length==1){
			System.out.println("Insert the value of X");
			// nextFloat reads the next token as a float and throws InputMismatchException when it
			// is not a number; what is printed is whatever p.evaluatePolynomial returns.
			float value = s.nextFloat() ;
			System.out.println(p.evaluatePolynomial(poly[0], value));
				finished=true;
				break;
			}
			if((poly[0] == 'B' || poly[0] == 'b') && poly.length==1){
				System.out.println("Insert the value of X");
				float value = s.nextFloat() ;
				System.out.println(p.evaluatePolynomial(poly[0], value));
					finished=true;
					break;
			}
			if((poly[0] == 'C' || poly[0] == 'c') && poly.length==1){
				System.out.println("Insert the value of X");
				float value = s.nextFloat() ;
				System.out.println(p.evaluatePolynomial(poly[0], value));
					finished=true;
					break;
			}
			if((poly[0] == 'R' || poly[0] == 'r') && poly.length==1){
				System.out.println("Insert the value of X");
				float value = s.nextFloat() ;
				System.out.println(p.evaluatePolynomial(poly[0], value));
					finished=true;
					break;
			}
			else{
				System.out.println("Error, Try again");
				break;
			}
		}
	}
	/**
	 * Same one-attempt pattern; any of A, B, C or R is passed to p.clearPolynomial, with no
	 * message on success.
	 */
	public static void clearAPoly(){
		System.out.println("Insert the variable name : A, B, C or R");
		poly = s.next().toCharArray();
		while(true){
			if((poly[0] == 'A' || poly[0] == 'a') && poly.length==1){
				p.clearPolynomial(poly[0]);
				finished=true;
				break;
			}
			if((poly[0] == 'B' || poly[0] == 'b') && poly.length==1){
				p.clearPolynomial(poly[0]);
				finished=true;
				break;
			}
			if((poly[0] == 'C' || poly[0] == 'c') && poly.length==1){
				p.clearPolynomial(poly[0]);
				finished=true;
				break;
			}
			if((poly[0] == 'R' || poly[0] == 'r') && poly.length==1){	
				p.clearPolynomial(poly[0]);
				finished=true;
				break;
			}
			else{
				System.out.println("Error, Try again");
				break;
			}
		}
	}
	public static void main(String[] args)
	{
		s = new Scanner(System.in);
		Boolean continueLoop = true;
		
		while(continueLoop){
			System.out.println("Please choose an action"+"\n"+
					"-----------------------"+"\n"+
					"1- Set a polynomial variable"+"\n"+
					"2- Print the value of a polynomial variable"+"\n"+
					"3- Add two polynomials"+"\n"+
					"4- Subtract two polynomials"+"\n"+
					"5- Multiply two polynomials"+"\n"+
					"6- Evaluate a polynomial at some point"+"\n"+
					"7- Clear a polynomial variable"+"\n"+
					"8- Exit from the application");
			// The whole token is kept so a choice longer than one character, such as "12", is
			// rejected instead of being read as '1'.
			action =  s.next().toCharArray();
			if(action.length!=1)
				System.out.println("Error, Try again");
			else {
				// action does not change inside these loops, so each runs only for its own choice
				// and leaves only by break once the handler reports success; until then the
				// handler is called again and prompts anew.
				while (action[0]=='1') {
					setAPoly();
					if(finished){
					finished = false;
					break;
					}
				}
				while (action[0]=='2') {
					printAPoly();
					if(finished){
					finished = false;
					break;
					}
				}
				while (action[0]=='6') {
					evaluateAPoly();
					if(finished){
					finished = false;
					break;
					}
				}
				while (action[0]=='7') {
					clearAPoly();
					if(finished){
					finished = false;
					break;
					}
				}
				// Choices 1, 2, 6 and 7 also reach this chain after their loops and land in the
				// empty in-range branch, so they print no error; only tokens outside '1' to '8'
				// print one.
				if (action[0]=='3') {
					addTwoPoly();
				}
				else if (action[0]=='4') {
					subtractTwoPoly();
				}
				else if (action[0]=='5') {
					multiplyTwoPoly();
				}
				else if (action[0]=='8') {
					// Stops the menu loop at the end of this pass, leading to the goodbye line.
					continueLoop = false;
				}
				else if(action[0]<='8'&&action[0]>='1');
				else System.out.println("Error, Try again");	
			}
		}
		System.out.println("Goodbye ^_^");
	}
}
