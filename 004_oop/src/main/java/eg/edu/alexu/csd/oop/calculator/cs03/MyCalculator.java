/*
 * Implements Calculator for formulas made of two numbers and a single operator. Up to five recent
 * formulas are kept in a DoublyLinkedList, with currentNode as a cursor into it. input checks a
 * formula, appends it and puts the cursor on the newest entry, and getResult evaluates whatever
 * entry the cursor is on. prev and next move the cursor but never onto a sentinel. save writes the
 * cursor's position and the formulas to a text file, and load rebuilds both from it.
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

public class MyCalculator implements Calculator {

	private String operation;
	private DoublyLinkedList history = new DoublyLinkedList();
	/**
	 * With an empty history, getLast returns the head sentinel, so the cursor starts there.
	 */
	private Node currentNode = history.getLast();
	private String fileName = "SaveLoad.txt";
	private String[] numbers;

	@Override
	public final void input(final String s) {
		if( s == null )
		{
			// A null input leaves the history and cursor unchanged.
			return ;
		}
		operation = s;
		numbers = null;
		if (operation.contains("+")) {
			if ((operation.contains("-")) || (operation.contains("*")) || (operation.contains("/"))) {
				// A formula that mixes operator kinds is rejected by throw null, which raises a
				// NullPointerException.
				throw null;
			}
			numbers = operation.split("\\+");
			if (numbers.length != 2) {
				throw null;
			}
		} else if (operation.contains("-")) {
			if ((operation.contains("+")) || (operation.contains("*")) || (operation.contains("/"))) {
				throw null;
			}
			// "6.1-2.9" splits into "6.1" and "2.9". "-3-2" gives three parts and "3-" gives one,
			// so both are rejected.
			numbers = operation.split("\\-");
			if (numbers.length != 2) {
				throw null;
			}
		} else if (operation.contains("*")) {
			if ((operation.contains("-")) || (operation.contains("+")) || (operation.contains("/"))) {
				throw null;
			}
			numbers = operation.split("\\*");
			if (numbers.length != 2) {
				throw null;
			}
		} else if (operation.contains("/")) {
			if ((operation.contains("-")) || (operation.contains("*")) || (operation.contains("+"))) {
				throw null;
			}
			numbers = operation.split("\\/");
			if (numbers.length != 2) {
				throw null;
			}

		}

		// A string with none of the four operators skips every check and is still stored.
		history.add(operation);
		currentNode = history.getLast();

	}

	@Override
	public final String getResult() {

		// Operators are tested in the same order as in input, so each stored formula splits the
		// same way here. With no operator the answer stays 0 and "0.0" is returned. For example,
		// "9/2.5" gives "3.6".
		double ans = 0;
		String formula = currentNode.getOperation();
		if (formula.contains("+")) {
			numbers = formula.split("\\+");
			ans = Double.parseDouble(numbers[0]) + Double.parseDouble(numbers[1]); 
		} else if (formula.contains("-")) {
			numbers = formula.split("\\-");
			ans = Double.parseDouble(numbers[0]) - Double.parseDouble(numbers[1]);
		} else if (formula.contains("*")) {
			numbers = formula.split("\\*");
			ans = Double.parseDouble(numbers[0]) * Double.parseDouble(numbers[1]);
		} else if (formula.contains("/")) {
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

		// The cursor never steps onto head. On the first entry, prev returns the head sentinel's
		// operation without moving.
		if (currentNode == history.getHead() ) {
			return currentNode.getOperation();
		}  else if (currentNode.getPrev() == history.getHead()) {
			return currentNode.getPrev().getOperation();
		}
		
		currentNode = currentNode.getPrev();

		return currentNode.getOperation();
	}

	@Override
	public final String next() {

		// Mirrors prev: at the newest entry, next returns the tail sentinel's operation and the
		// cursor stays put.
		if( currentNode == history.getTail() ) {
			return currentNode.getOperation();
		} else if( currentNode.getNext() == history.getTail() ) {
			return currentNode.getNext().getOperation();
		}
		
		currentNode = currentNode.getNext();
		
		return currentNode.getOperation();
	}

	@Override
	public final void save() {
		Node theCurrent = currentNode;
		try {
			// FileWriter replaces any existing file of this name.
			FileWriter fileWriter = new FileWriter(fileName);
			BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
			int index = history.getIndex(currentNode);
			currentNode = history.getFirst();
			int i = 0;
			// first line holds the index of the current node, then one operation per line
			while(currentNode.getPrev() != history.getLast()){
				if(i == 0){
					bufferedWriter.write(String.valueOf(index));
					bufferedWriter.newLine();
					i++;
				}
				bufferedWriter.write(currentNode.getOperation());
				bufferedWriter.newLine();
				currentNode = currentNode.getNext();
			}
			bufferedWriter.close();
		} catch (IOException ex) {
			throw new UncheckedIOException("Error writing to file '" + fileName + "'", ex);
		} finally {
			// currentNode served as the walking cursor, so it is put back here, also when a
			// write error is thrown.
			currentNode = theCurrent;
		}
	}

	@Override
	public final void load() {

		try (FileReader fileReader = new FileReader(fileName);
				BufferedReader bufferedReader = new BufferedReader(fileReader)) {
			String str;
			// The file is already open here, so a missing file leaves the old history in place.
			history.clear();
			int i = 0;
			int index = 0;
			while ((str = bufferedReader.readLine()) != null) {
				if (i == 0) {
					// The first line is the cursor position. Each later line goes through add, so
					// only the last five survive.
					index = Integer.parseInt(str);
					i++;
				} else {
					history.add(str);
				}
			}
			// A saved index of 3 puts the cursor on the third entry. An empty file leaves index 0,
			// which gives head.
			currentNode = history.getNodeByIndex(index);
		} catch (FileNotFoundException ex) {
			// Read errors are only printed, not rethrown.
			System.out.println("Unable to open file '" + fileName + "'");
		} catch (IOException ex) {
			System.out.println("Error reading file '" + fileName + "'");
		}
	}
}
