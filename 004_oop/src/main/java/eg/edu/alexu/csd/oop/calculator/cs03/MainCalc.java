/*
 * Runs the calculator through four formulas and walks its history with current, prev and next. It
 * then saves, adds two formulas and loads the saved state back again.
 */
package eg.edu.alexu.csd.oop.calculator.cs03;

public class MainCalc {

	public static void main(String[] args) {
		
		MyCalculator calc = new MyCalculator();
		
		calc.input("4+5");
		System.out.println(calc.getResult());
		
		calc.input("9/2.5");
		System.out.println(calc.getResult());
		
		calc.input("6.1-2.9");
		System.out.println(calc.getResult());
		
		calc.input("3.5*8");
		System.out.println(calc.getResult());
		
		// The cursor is on "3.5*8", the newest entry, so the two next calls below do not move it.
		System.out.println(calc.current());
		System.out.println(calc.next());
		System.out.println(calc.next());
		System.out.println(calc.current());
		
		System.out.println(calc.prev());
		System.out.println(calc.getResult());
		System.out.println(calc.prev());
		System.out.println(calc.prev());
		System.out.println(calc.prev());
		System.out.println(calc.current());
		System.out.println(calc.prev());
		System.out.println(calc.next());
		System.out.println(calc.next());
		System.out.println(calc.current());
		
		// At this point the cursor is on "6.1-2.9", so position 3 is saved with the four formulas.
		calc.save();
		
		calc.input("9.4-5.1");
		System.out.println(calc.getResult());
		System.out.println(calc.current());
		
		// This sixth formula pushes the history past five, so "4+5" is dropped.
		calc.input("2.64+1.9");
		System.out.println(calc.getResult());
		System.out.println(calc.current());
		
		System.out.println(calc.prev());
		System.out.println(calc.prev());
		
		// After load the cursor is back on "6.1-2.9", and next returns "3.5*8".
		calc.load();
		System.out.println(calc.current());
		System.out.println(calc.next());
		
	}

}
