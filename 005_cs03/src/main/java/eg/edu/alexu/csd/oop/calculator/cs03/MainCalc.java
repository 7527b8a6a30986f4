/*
 * Demo driver that enters four formulas and prints each result, then moves back and forth through
 * the history with current, next and prev. Finally it saves, adds two more formulas and loads,
 * which replaces the history with the four saved entries and the saved cursor position.
 */
package eg.edu.alexu.csd.oop.calculator.cs03;

public class MainCalc
{  
  public static void main(String[] args)
  { 
      MyCalculator calc=new MyCalculator();
      calc.input("4+5");
      System.out.println(calc.getResult());
      calc.input("9/2.5");
      System.out.println(calc.getResult());
      calc.input("6.1-2.9");
      System.out.println(calc.getResult());
      calc.input("3.5*8");
      System.out.println(calc.getResult());     
      
      System.out.println(calc.current());
      System.out.println(calc.next());
      System.out.println(calc.next());
      System.out.println(calc.next());
      System.out.println(calc.next());
      System.out.println(calc.prev());
      System.out.println(calc.prev());
      System.out.println(calc.prev());
      System.out.println(calc.prev());
      System.out.println(calc.current());
      System.out.println(calc.prev());
      System.out.println(calc.next());
      System.out.println(calc.next());
      System.out.println(calc.next());
      System.out.println(calc.current());
      
      // The save records the cursor's position as well as the entries, so load later restores
      // both.
      calc.save();
      calc.input("9.4-5.1");
      System.out.println(calc.getResult());
      System.out.println(calc.current());
      calc.input("2.64+1.9");
      System.out.println(calc.getResult());
      System.out.println(calc.current());
      System.out.println(calc.prev());
      System.out.println(calc.prev());
      calc.load();
      System.out.println(calc.current());
      System.out.println(calc.next()); 
  }
}
