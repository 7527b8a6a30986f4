package calc;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Keeps up to five valid expressions in history; currentNode is the entry that current, prev, next
 * and getResult work on.
 */
public class MyCalculator 
{
	private String operation;
	private MyDoublyLinkedList history;
	private ExpressionEvaluator evaluator;
	private MyNode currentNode;
	private String fileName;

	public MyCalculator ()
	{
		this.history = new MyDoublyLinkedList();
		this.evaluator = new ExpressionEvaluator();
		this.currentNode = this.history.getLast();
		this.fileName = "SaveLoad.txt";
	}
	
	
	//function  take expression as a string and insert it in the list
	public final void input (String s)
	{
		if (s == null)
		{
			return;
		}
		
		operation = s;
		
		String formula = evaluator.infixToPostfix(operation);
			
		// A null postfix form marks the expression invalid, so it is not stored and currentNode
		// stays put.
		if(formula == null)
		{
			operation = null;
		}
		
		else
		{
			history.add(operation);
			this.currentNode = history.getLast();
		}
		
	}
	
	//function  calculate the current expression and return the result 
	public final String getResult()
	{
		// Returns null once after a rejected input, then resets so later calls evaluate
		// currentNode again.
		if (operation == null)
		{
			operation = "";
			return null;
		}
		
		// Evaluates the entry at currentNode, which after prev or next need not be the last input.
		String formula = currentNode.getOperation();
		formula = evaluator.infixToPostfix(formula);
		Double ans = evaluator.evaluate(formula);
		
		if (ans == null)
		{
			return "";
		}
		
		
		return Double.toString(ans);
	}
	
	//function  return the expression of the current node
	public final String current()
	{
		return this.currentNode.getOperation();
	}
	
	
	//function  move from the currentNode to the previous node
	public final String prev()
	{
		// Never steps onto the head sentinel; at the first entry it repeats that entry.
		if (currentNode == history.getHead() || currentNode.getPrev() == history.getHead())
		{
			return currentNode.getOperation();
		}

		currentNode = currentNode.getPrev();
		return currentNode.getOperation();
		
	}
	
	//function  move from the currentNode to the next node
	public final String next()
	{
		if (currentNode == history.getTail() || currentNode.getNext() == history.getTail() )
		{
			return currentNode.getOperation();
		}

		currentNode = currentNode.getNext();
		return currentNode.getOperation();
		
	}
	
	
	//function  write the history expression and the index of the current in a tha txt file 
	public final void save()
	{
		MyNode theCurrent = this.currentNode;
		
		try
		{
			FileWriter fileWriter = new FileWriter(fileName);
			BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
			
			// File layout: line 1 is the 1-based index of the current entry, then one expression
			// per line, oldest first.
			int index = history.getIndex(currentNode);
		
			
			
			currentNode= history.getFirst();
			boolean flage = true;
			
			// Stops when the cursor reaches the tail sentinel; an empty history writes nothing,
			// not even the index.
			while (currentNode.getPrev() != history.getLast())
			{
				
				if(flage)
				{
					bufferedWriter.write(String.valueOf(index));
					bufferedWriter.newLine();
					flage = false;
				}
				
				bufferedWriter.write(currentNode.getOperation());
				bufferedWriter.newLine();
				currentNode = currentNode.getNext();
				
			}
			bufferedWriter.close();
		}
		
		
		catch(IOException ex)
		{
			System.out.println ("Error writing to file '" + fileName + "'");
        }
		
		// currentNode was borrowed as the write cursor above.
		this.currentNode = theCurrent;
		
	}
	
	//function read the history expression and the index of the current from a tha txt file and save them in the history
	public final void load()
	{
		try
		{
			FileReader fileReader = new FileReader(fileName);
			BufferedReader bufferedReader = new BufferedReader(fileReader);
			// Cleared only after the file opens, so a missing file leaves history as it was.
			history.clear();
		
			String line = null;
			int index = 0;
			while((line = bufferedReader.readLine()) != null)
			{
				// Zero means the index line is not read yet; saved indices start at 1.
				if (index == 0)
				{
					index = Integer.parseInt(line);
				}
				else
				{
					history.add(line);
				}
			}
			
			bufferedReader.close();
			
			
			currentNode = history.getNodeByIndex(index);
		}
		
		
		catch(FileNotFoundException ex)
		{
            System.out.println("Unable to open file '" + fileName + "'");
        }
            
        catch(IOException ex) 
        {
            System.out.println("Error reading file '"+ fileName + "'");
        }
		
	}
	
}
