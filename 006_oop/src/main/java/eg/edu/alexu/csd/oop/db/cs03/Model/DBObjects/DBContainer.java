package eg.edu.alexu.csd.oop.db.cs03.Model.DBObjects;

import java.util.ArrayList;

/**
 * A database as loaded from its folder: the folder's name and its tables.
 */
public class DBContainer {

	private String name;
	private ArrayList<Table> tables = new ArrayList<Table>();

	public DBContainer(String _name) {
		name = _name;
	}

	public String getName() {
		return name;
	}

	public ArrayList<Table> getTables() {
		return tables;
	}
}
