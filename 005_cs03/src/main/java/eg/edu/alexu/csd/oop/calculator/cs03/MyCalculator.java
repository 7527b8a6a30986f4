/*
 * Implements the Calculator interface with a five-entry history of formulas. input checks that a
 * string holds exactly one kind of operator (+, -, * or /) between two non-empty parts, appends it
 * to the DoublyLinkedList and moves currentNode onto it. getResult re-parses the formula under
 * currentNode as two doubles. prev and next move currentNode along the list without stepping onto
 * the sentinels, and save and load write and read the entries plus currentNode's 1-based position
 * in SaveLoad.txt.
 */
package eg.edu.alexu.csd.oop.calculator.cs03;

import eg.edu.alexu.csd.oop.calculator.Calculator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;

public class MyCalculator implements Calculator
{

    // attributes
    private String operation;
    private DoublyLinkedList history;
    /**
     * Cursor shared by every method. It starts on the head sentinel, because getLast on an empty
     * list returns head.
     */
    private Node currentNode;    
    private String fileName = "SaveLoad.txt";
    private String[] numbers;
    public MyCalculator(){
    	history = new DoublyLinkedList();
    	currentNode = history.getLast();
    }
    @Override 
	public final void input(String s) {   
		// Null input is ignored, leaving history and cursor unchanged.
		if(s==null) {
			return;
		}		
		operation = s;
		numbers = null;		
    	// Each branch throws a NullPointerException (throw null) if another operator also appears,
    	// so "3+-2" or "-3+2" is refused. A string with no operator matches no branch and is not
    	// recorded.
    	if (operation.contains("+")) { 
    		if (operation.contains("-")||operation.contains("*")||operation.contains("/")) {
                throw null;
            }
            // split drops trailing empty strings, so "4+" yields one piece and "4++5" yields
            // ["4","","5"]. Both fail the length check, as does "+4", whose first piece is empty.
            numbers = operation.split("\\+");
            if (numbers.length != 2 || numbers[0].length() == 0 || numbers[1].length() == 0) {
                throw null;
            }
            history.add(operation);
            currentNode = history.getLast();
        } else if (operation.contains("-")) {
        	if (operation.contains("+")||operation.contains("*")||operation.contains("/")) {
                throw null;
            }
    		// Splitting on every minus sign means "5-3-1" gives three pieces and is refused, so no
    		// negative operand can be entered.
    		numbers = operation.split("\\-") ;  
            if (numbers.length != 2 || numbers[0].length() == 0 || numbers[1].length() == 0) {
                throw null;
            }		        	
            history.add(operation);
            currentNode = history.getLast();
        } else if (operation.contains("*")) {
        	if (operation.contains("-")||operation.contains("+")||operation.contains("/")) {
                throw null;
            }		
        	numbers = operation.split("\\*");
            if (numbers.length != 2 || numbers[0].length() == 0 || numbers[1].length() == 0) {
                throw null;
            }		        	
            history.add(operation);
            currentNode = history.getLast();
        } else if (operation.contains("/")) {
        	if (operation.contains("-")||operation.contains("*")||operation.contains("+")) {
                throw null;
            }		
        	numbers = operation.split("\\/");
            if (numbers.length != 2 || numbers[0].length() == 0 || numbers[1].length() == 0) {
                throw null;
            }	        	
            history.add(operation);
            currentNode = history.getLast();
        } 
		}		

    @Override
	public final String getResult() {  
      double ans = 0;
      // Works on whichever formula the cursor is on, not necessarily the latest input, so after
      // prev it computes an older entry. For example, "4+5" splits into 4 and 5 and returns "9.0".
      String formula =  currentNode.getOperation();
      if (formula.contains("+")) {
          // input only checks that the parts are non-empty, so a part such as "a" is accepted
          // there and Double.parseDouble throws NumberFormatException here.
          numbers = formula.split("\\+");
          ans = Double.parseDouble(numbers[0]) + Double.parseDouble(numbers[1]);
      }else if (formula.contains("-")) {
          numbers = formula.split("\\-");
          ans = Double.parseDouble(numbers[0]) - Double.parseDouble(numbers[1]);
      }else if (formula.contains("*")) {
          numbers = formula.split("\\*");
          ans = Double.parseDouble(numbers[0]) * Double.parseDouble(numbers[1]);
      }else if (formula.contains("/")) {
          numbers = formula.split("\\/");
          ans = Double.parseDouble(numbers[0]) / Double.parseDouble(numbers[1]);
      }		

		return Double.toString(ans);
	}

    @Override
	public final String current() {
    	return currentNode.getOperation();
	}

    @Override
	public final String prev() {
	  // With an empty history the cursor sits on head and stays there. When the previous node is
	  // head, the cursor is already on the oldest entry, so it does not move and head's stored
	  // operation is returned.
	  if (currentNode == history.getHead()) {	      
      return currentNode.getOperation();
	    }
	  if (currentNode.getPrev() == history.getHead()) { 
	        return currentNode.getPrev().getOperation();
	  }
      currentNode = currentNode.getPrev();
      return currentNode.getOperation();
	}

    @Override
	public final String next() {
	  // Mirror of prev: at the newest entry the cursor stays put and tail's stored operation is
	  // returned.
	  if (currentNode == history.getTail()) { 
	        return currentNode.getOperation();
	  }
	  if (currentNode.getNext() == history.getTail()) { 
	        return currentNode.getNext().getOperation();
	    }
      currentNode = currentNode.getNext();
      return currentNode.getOperation();
	}

    @Override
	public final void save() {   
      // The write loop below moves currentNode itself, so the cursor is kept here and restored in
      // finally even if writing fails.
      Node theCurrent=currentNode;
		  try {      	        
	            FileWriter fileWriter = new FileWriter(fileName);
	            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);         
            // first line holds the index of the current node, then one operation per line
            int index = history.getIndex(currentNode) ;
            currentNode = history.getFirst();
            int i =0;
            while(currentNode!= history.getTail()){
            	if (i==0) {
	            	bufferedWriter.write(String.valueOf(index));                    	
                    bufferedWriter.newLine();
                    i++;
            	} 
            	bufferedWriter.write(currentNode.getOperation());     
                bufferedWriter.newLine();
                currentNode = currentNode.getNext();
            }          
            bufferedWriter.close();
        }
        catch(IOException ex) {
            throw new UncheckedIOException("Error writing to file '" + fileName + "'", ex);
        }
        finally {
            currentNode=theCurrent;
        }
    }

    @Override
	public final void load() {   
      // FileNotFoundException is caught before IOException because it is a subclass. In either
      // case the method only prints a message and returns.
      try (FileReader fileReader = new FileReader(fileName);
            BufferedReader bufferedReader = new BufferedReader(fileReader)) {
            // Cleared only after the file has opened, so a missing file leaves the current history
            // and cursor as they were.
            history.clear();
            String line;
            int index =0;            
            int i=0;
            while((line = bufferedReader.readLine()) != null) {
            	if (i==0) {
            	    index = Integer.parseInt(line);	                    	
	                i++; 	
            	} else { 
            		history.add(line);
            	}
            }   
            // Reuses the 1-based counting of getIndex. For example, a saved 3 walks three steps
            // from head to the third re-added entry, and an empty file leaves index 0, putting the
            // cursor on head.
            currentNode = history.getNodeByIndex(index);
        }
        catch(FileNotFoundException ex) {
            System.out.println("Unable to open file '" + fileName + "'");                
        }
        catch(IOException ex) {
            System.out.println("Error reading file '"  + fileName + "'"); 
        } 
    }

}
