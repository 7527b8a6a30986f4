/*
 * Runs a console menu loop over a Stack, reading one whitespace-delimited token per turn and
 * treating it as an action only when it is a single character. The pop and show actions check
 * isEmpty first, so pop and peek are only called on a non-empty stack. Action 6 reads an object
 * and then an index, and asks again until the index is between 0 and the current size. The loop
 * ends only when the user enters '7'.
 */
package eg.edu.alexu.csd.datastructure.stack.cs03;

import java.util.Scanner;

public class App 
{

	private static Scanner scanner;
	public static void main( String[] args )
    {
    	Stack stack=new Stack();
    	Boolean continueLoop=true;
    	scanner=new Scanner(System.in);
        while (continueLoop){
        	System.out.println("Please choose an action\n-----------------------\n1- Push an element into the top of the stack\n2- Remove the element at the top of stack\n3- Show the element at the top of stack\n4- Check if the stack is empty or not\n5- Size of the stack\n6- Add an element into a specified position in the stack\n7- Exit from the application");
        	// The whole token becomes a char array, so an input such as "12" has length 2 and goes
        	// to the error branch instead of being read as '1'.
        	char[] action=scanner.next().toCharArray();
        	if(action.length==1){
        		if(action[0]=='1'){
        			System.out.println("Enter the object you want to push");
        			// next() returns a single token, so each pushed object is a String with no
        			// spaces.
        			Object obj=scanner.next();
        			stack.push(obj);
        			continue;
        		}
        		if(action[0]=='2'){
        			// Checking here means pop is never reached on an empty stack.
        			if(stack.isEmpty()){
        				System.out.println("The stack is empty there is noting to remove !!");
        				continue;
        			}
        			System.out.println("The top element which you removed was ("+stack.pop()+")");
        			continue;
        		}
        		if(action[0]=='3'){
        			if(stack.isEmpty()){
        				System.out.println("The stack is empty there is noting to show !!");
        				continue;
        			}
        			System.out.println("The top element is ("+stack.peek()+")");
        			continue;
        		}
        		if(action[0]=='4'){
        			if(stack.isEmpty()){
        				System.out.println("The stack is empty");
        				continue;
        			}
        			System.out.println("The stack isn't empty");
        			continue;
        		}
        		if(action[0]=='5'){
        			System.out.println(stack.size());
    				continue;
        		}
        		if(action[0]=='6'){
        			System.out.println("Enter the object you want to add");
        			Object obj=scanner.next();
        			System.out.println("Enter the index of the position");
        			int index=scanner.nextInt();
        			// keep asking until the index lies within the stack
        			while(index<0 || index>stack.size()){
        				System.out.println("Out of bounds\nEnter the index of the position");
        				index=scanner.nextInt();
        			}
        			// An index equal to the size is also accepted; with three elements, 3 passes
        			// the loop.
        			stack.add(index, obj);
        			continue;
        		}
        		if(action[0]=='7'){
        			// Clearing the flag and continuing makes the while condition fail, so control
        			// reaches the goodbye message.
        			continueLoop=false;
            		continue;
        		}
        		else{
            		System.out.println("Error, Try again");
            	} 	
        	}
        	else{
        		System.out.println("Error, Try again");
        	}

        }
        System.out.println("Goodbye ^_^");
    }
}
