/*
 * Runs an interactive console menu over one Stack, reading whitespace-separated tokens from
 * standard input until option 7 is chosen. Each pass prints the menu, reads one token and, if it
 * is a single digit from 1 to 7, does a push, pop, peek, emptiness check, size report or
 * positional insert; any other token prints an error and the loop shows the menu again.
 */
package eg.edu.alexu.csd.datastructure.stack.cs03;

import java.util.Scanner;

/**
 * The Class App - The main class of the applications and it has the main method which will run the
 * app.
 */
public class App {

  /** The scanner. */
  private static Scanner scanner;

  /**
   * The main method.
   *
   * @param args The arguments of the main method
   */
  public static void main(final String[] args) {
    Stack stack = new Stack();
    int index;
    Boolean continueLoop = true;
    scanner = new Scanner(System.in);

    while (continueLoop) {
      System.out.println("Please choose an action\n-----------------------\n"
          + "1- Push an element into the top of the stack\n2- Remove the element at the"
          + " top of stack\n3- Show the element at the top of stack\n4- Check if the"
          + " stack is empty or not\n5- Size of the stack\n6- Add an element into a "
          + "specified position in the stack\n7- Exit from the application");
      // A token longer than one character, such as "12", goes to the outer else, so only
      // single-character choices act.
      char[] action = scanner.next().toCharArray();
      if (action.length == 1) {
        if (action[0] == '1') {
          System.out.println("Enter the object you want to push");
          // The pushed value is one token string, so typing "a b" pushes "a" and "b" is read as
          // the next menu choice.
          Object obj = scanner.next();
          stack.push(obj);
        } else if (action[0] == '2') {
          // Checking for empty first avoids the NullPointerException Stack throws on an empty pop
          // or peek; continue goes straight back to the menu.
          if (stack.isEmpty()) {
            System.out.println("The stack is empty there is noting to remove !!");
            continue;
          }
          System.out.println(new StringBuilder("The top element which you removed was ("
              ).append(stack.pop()).append(")").toString());
        } else if (action[0] == '3') {
          if (stack.isEmpty()) {
            System.out.println("The stack is empty there is noting to show !!");
            continue;
          }
          System.out.println(
              new StringBuilder("The top element is (").append(stack.peek()).append(")").toString());
        } else if (action[0] == '4') {
          if (stack.isEmpty()) {
            System.out.println("The stack is empty");
          } else {
            System.out.println("The stack isn't empty");
          }
        } else if (action[0] == '5') {
          System.out.println(stack.size());
        } else if (action[0] == '6') {
          System.out.println("Enter the object you want to add");
          Object obj = scanner.next();
          System.out.println("Enter the index of the position");
          index = scanner.nextInt();
          // Accepts 0 up to size inclusive, matching Stack.add; 0 inserts at the bottom and size
          // at the top. A non-integer token makes nextInt throw InputMismatchException.
          while ((index < 0) || (index > stack.size())) {
            System.out.println("Out of bounds\nEnter the index of the position");
            index = scanner.nextInt();
          }
          stack.add(index, obj);
        } else if (action[0] == '7') {
          continueLoop = false;
        } else {
          System.out.println("Error, Try again");
        }
      } else {
        System.out.println("Error, Try again");
      }
    }

    System.out.println("Goodbye ^_^");
  }
}
