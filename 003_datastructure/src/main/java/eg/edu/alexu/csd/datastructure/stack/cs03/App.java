package eg.edu.alexu.csd.datastructure.stack.cs03;

import java.util.Scanner;

public class App 
{

	private static Scanner t;
	public static void main( String[] args )
    {
    	Stack s=new Stack();
    	Boolean x=true;
    	t=new Scanner(System.in);
        while (x){
        	System.out.println("Please choose an action\n-----------------------\n1- Push an element into the top of the stack\n2- Remove the element at the top of stack\n3- Show the element at the top of stack\n4- Check if the stack is empty or not\n5- Size of the stack\n6- Add an element into a specified position in the stack\n7- Exit from the application");
        	// Menu choices are single-character tokens; longer input falls through to the outer
        	// error branch.
        	char[] action=t.next().toCharArray();
        	if(action.length==1){
        		if(action[0]=='1'){
        			System.out.println("Enter the object you want to push");
        			// Only one whitespace-free token is read, so the pushed object is always a
        			// String without spaces.
        			Object obj=t.next();
        			s.push(obj);
        			continue;
        		}
        		if(action[0]=='2'){
        			// Checked first so that pop never runs on an empty stack.
        			if(s.isEmpty()){
        				System.out.println("The stack is empty there is noting to remove !!");
        				continue;
        			}
        			System.out.println("The top element which you removed was ("+s.pop()+")");
        			continue;
        		}
        		if(action[0]=='3'){
        			if(s.isEmpty()){
        				System.out.println("The stack is empty there is noting to show !!");
        				continue;
        			}
        			System.out.println("The top element is ("+s.peek()+")");
        			continue;
        		}
        		if(action[0]=='4'){
        			if(s.isEmpty()){
        				System.out.println("The stack is empty");
        				continue;
        			}
        			System.out.println("The stack isn't empty");
        			continue;
        		}
        		if(action[0]=='5'){
        			System.out.println(s.size());
    				continue;
        		}
        		if(action[0]=='6'){
        			System.out.println("Enter the object you want to add");
        			Object obj=t.next();
        			System.out.println("Enter the index of the position");
        			// A non-numeric token makes nextInt throw InputMismatchException, which ends
        			// main.
        			int n=t.nextInt();
        			// keep asking until the index lies within the stack
        			while(n<0 || n>s.size()){
        				System.out.println("Out of bounds\nEnter the index of the position");
        				n=t.nextInt();
        			}
        			// An index equal to size() passes the bounds loop.
        			s.add(n, obj);
        			continue;
        		}
        		// The else below pairs only with this check. Earlier choices avoid it because each
        		// of their branches ends in continue.
        		if(action[0]=='7'){
        			x=false;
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
