package eg.edu.alexu.csd.oop.db.cs03.Model.DBObjects;

import java.util.ArrayList;

/**
 * A table: its name, its columns' names and types ("int" or "varchar") in order, and its rows.
 * Each row holds one value per column: an Integer, a String or null.
 */
public class Table {

	private String name;
	private ArrayList<String> columnNames = new ArrayList<String>();
	private ArrayList<String> columnTypes = new ArrayList<String>();
	private ArrayList<Object[]> rows = new ArrayList<Object[]>();

	public Table(String _name) {
		name = _name;
	}

	public String getName() {
		return name;
	}

	public ArrayList<String> getColumnNames() {
		return columnNames;
	}

	public ArrayList<String> getColumnTypes() {
		return columnTypes;
	}

	public ArrayList<Object[]> getRows() {
		return rows;
	}
}
