/*
 * Runs one MyCalculator through a script of inputs, results, history moves with current, next and
 * prev, then save and load, printing each returned value; every step depends on the history left
 * by earlier ones.
 */
package calc;

public class MainCalc 
{

	public static void main(String[] args) 
	{
		
		MyCalculator calc1 = new MyCalculator();
		
		//example1 test nested parentheses
		calc1.input("((((14+5))))");
		System.out.println(calc1.getResult());
		
		
		//example2 test valid expression
		
		calc1.input("(3/(9-4))*2");
		System.out.println(calc1.getResult());
		
		
		//example3 test valid expression
		
		calc1.input("3/(9-4)*2");
		System.out.println(calc1.getResult());
		
		//example4 test valid expression
		
		calc1.input("3/((9-4)*2)");
		System.out.println(calc1.getResult());
		
		
		//example5 test current next prev
		
		System.out.println(calc1.current());
		// At the newest entry next returns it unchanged, since its next node is the tail sentinel.
		System.out.println(calc1.next());
		
		System.out.println(calc1.next());
		System.out.println(calc1.current());
		System.out.println(calc1.prev());
		System.out.println(calc1.getResult());
		
		System.out.println(calc1.prev());
		System.out.println(calc1.prev());

		// Already at the oldest entry, so prev returns it again.
		System.out.println(calc1.prev());
		System.out.println(calc1.current());
		

		System.out.println(calc1.prev());


		System.out.println(calc1.next());
		System.out.println(calc1.next());
		System.out.println(calc1.current());

		//example6 save load
		calc1.save();
		calc1.input("9.4-5.1");
		System.out.println(calc1.getResult());
		System.out.println(calc1.current());
		
		// The sixth entry exceeds the history limit of five, dropping the oldest.
		calc1.input("2.64+1.9");
		System.out.println(calc1.getResult());
		System.out.println(calc1.current());
		
		System.out.println(calc1.prev());
		System.out.println(calc1.prev());
		// Restores the four saved entries and the saved position, the third entry.
		calc1.load();
		
		System.out.println(calc1.current());
		System.out.println(calc1.next());
		
		
		
	}

}
