/*
 * Matches each SQL statement against one of the regular expressions below and runs it on a table
 * kept as an XML file in the current database's folder. A statement that reads or changes rows
 * loads its table afresh through XMLParser, works on the in-memory Table, and writes the whole
 * table back when it changed rows, so nothing is cached between calls. createDatabase must run
 * first: it sets currentDatabase, which each other public method checks first, and dropping that
 * database clears it again. A malformed statement, a missing table or column, or a value of the
 * wrong type raises SQLException before anything is saved.
 */
package eg.edu.alexu.csd.oop.db.cs03.Model;

import eg.edu.alexu.csd.oop.db.Database;
import eg.edu.alexu.csd.oop.db.cs03.Model.DBObjects.DBContainer;
import eg.edu.alexu.csd.oop.db.cs03.Model.DBObjects.Table;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs each statement on one table of the current database: the table is read from its XML file
 * and, when the statement changes it, written back. Keywords and column names match in any case;
 * table and database names are file names. Text values are in single quotes.
 */
public class MyDatabase implements Database {

	/**
	 * A literal is single-quoted text containing no quote, or an optionally negative run of
	 * digits, such as 'pen' or -12; a quote cannot be escaped.
	 */
	private static final String VALUE = "(?:'[^']*'|-?\\d+)";
	/**
	 * The condition is optional. When it is absent, the column group is null, and where() uses
	 * that to return all rows.
	 */
	private static final String WHERE = "(?:\\s+where\\s+(?<column>\\w+)\\s*(?<operator>[=<>])\\s*(?<value>"
			+ VALUE + "))?\\s*";
	/**
	 * Requires at least one column, each typed int or varchar in any case.
	 */
	private static final Pattern CREATE_TABLE = Pattern.compile("\\s*create\\s+table\\s+(?<table>\\w+)\\s*"
			+ "\\((?<columns>\\s*\\w+\\s+(?:int|varchar)(?:\\s*,\\s*\\w+\\s+(?:int|varchar))*)\\s*\\)\\s*",
			Pattern.CASE_INSENSITIVE);
	private static final Pattern DROP = Pattern.compile("\\s*drop\\s+(?<kind>table|database)\\s+(?<name>\\w+)\\s*",
			Pattern.CASE_INSENSITIVE);
	/**
	 * The column list is optional; without it, indexesOf maps the values onto every column in
	 * table order.
	 */
	private static final Pattern INSERT = Pattern.compile("\\s*insert\\s+into\\s+(?<table>\\w+)\\s*"
			+ "(?:\\((?<columns>\\s*\\w+(?:\\s*,\\s*\\w+)*)\\s*\\)\\s*)?\\bvalues\\s*"
			+ "\\((?<values>\\s*" + VALUE + "(?:\\s*,\\s*" + VALUE + ")*)\\s*\\)\\s*", Pattern.CASE_INSENSITIVE);
	private static final Pattern UPDATE = Pattern.compile("\\s*update\\s+(?<table>\\w+)\\s+set\\s+"
			+ "(?<assignments>\\w+\\s*=\\s*" + VALUE + "(?:\\s*,\\s*\\w+\\s*=\\s*" + VALUE + ")*)" + WHERE,
			Pattern.CASE_INSENSITIVE);
	private static final Pattern DELETE = Pattern.compile("\\s*delete\\s+from\\s+(?<table>\\w+)" + WHERE,
			Pattern.CASE_INSENSITIVE);
	private static final Pattern SELECT = Pattern.compile("\\s*select\\s+(?<columns>\\*|\\w+(?:\\s*,\\s*\\w+)*)"
			+ "\\s+from\\s+(?<table>\\w+)" + WHERE, Pattern.CASE_INSENSITIVE);
	/**
	 * Applied with find to the columns group, which CREATE_TABLE has already checked.
	 */
	private static final Pattern COLUMN_DEFINITION = Pattern.compile("(\\w+)\\s+(int|varchar)",
			Pattern.CASE_INSENSITIVE);
	private static final Pattern ASSIGNMENT = Pattern.compile("(\\w+)\\s*=\\s*(" + VALUE + ")");
	private static final Pattern NAME = Pattern.compile("\\w+");
	/**
	 * Used with find to split a values list. Because a quoted alternative is matched whole, 'a,b'
	 * stays one literal despite its comma.
	 */
	private static final Pattern LITERAL = Pattern.compile(VALUE);

	private DirectoryHandler directoryHandler = new DirectoryHandler();
	private XMLParser xmlParser = new XMLParser();
	// Null until CREATE DATABASE, and again after its database is dropped.
	private String currentDatabase;

	@Override
	public String createDatabase(String databaseName, boolean dropIfExists) throws SQLException {
		// The name becomes a folder under "data", so "..", "." or a path would reach other folders.
		if (!NAME.matcher(databaseName).matches()) {
			throw new SQLException("Malformed database name: " + databaseName);
		}
		if (dropIfExists) {
			directoryHandler.deleteDatabase(databaseName);
		}
		directoryHandler.createDatabase(databaseName);
		currentDatabase = databaseName;
		return directoryHandler.getPathOf(databaseName);
	}

	@Override
	public boolean executeStructureQuery(String query) throws SQLException {
		requireDatabase();
		// The matcher is tested here rather than through match(), because a failed CREATE must
		// fall through to the DROP check.
		Matcher create = CREATE_TABLE.matcher(query);
		if (create.matches()) {
			Table table = new Table(create.group("table"));
			// An existing table file gives false and changes nothing.
			if (new File(pathOf(table.getName())).exists()) {
				return false;
			}
			Matcher column = COLUMN_DEFINITION.matcher(create.group("columns"));
			while (column.find()) {
				table.getColumnNames().add(column.group(1));
				// Types are stored in lower case because valueOf compares them with "int" and
				// "varchar".
				table.getColumnTypes().add(column.group(2).toLowerCase());
			}
			directoryHandler.createTable(table.getName(), currentDatabase);
			// Writes the column definitions with no rows.
			save(table);
			return true;
		}
		// Any structure statement that is neither CREATE TABLE nor DROP fails here as malformed.
		Matcher drop = match(DROP, query);
		if (drop.group("kind").equalsIgnoreCase("table")) {
			requireTable(drop.group("name"));
			directoryHandler.deleteTable(drop.group("name"), currentDatabase);
			return true;
		}
		// A null from loadDB is taken to mean that the folder does not exist.
		DBContainer db = directoryHandler.loadDB(drop.group("name"));
		if (db == null) {
			throw new SQLException("Database " + drop.group("name") + " does not exist");
		}
		directoryHandler.deleteDatabase(db.getName());
		// Only dropping the current database clears currentDatabase, so later statements need a
		// new CREATE DATABASE.
		if (db.getName().equals(currentDatabase)) {
			currentDatabase = null;
		}
		return true;
	}

	@Override
	public Object[][] executeQuery(String query) throws SQLException {
		requireDatabase();
		Matcher select = match(SELECT, query);
		Table table = loadTable(select.group("table"));
		// Indexes follow the order in which columns are listed. For example, SELECT name, id on
		// columns (id, name) gives [1, 0], so each result row is [name, id].
		ArrayList<Integer> columns = indexesOf(table, select.group("columns"));
		ArrayList<Object[]> rows = where(table, select);
		// When no row matches, the result is an array of length zero.
		Object[][] result = new Object[rows.size()][columns.size()];
		for (int i = 0; i < rows.size(); i++) {
			for (int j = 0; j < columns.size(); j++) {
				result[i][j] = rows.get(i)[columns.get(j)];
			}
		}
		return result;
	}

	@Override
	public int executeUpdateQuery(String query) throws SQLException {
		requireDatabase();
		Matcher insert = INSERT.matcher(query);
		if (insert.matches()) {
			Table table = loadTable(insert.group("table"));
			ArrayList<Integer> columns = indexesOf(table, insert.group("columns"));
			ArrayList<String> values = new ArrayList<String>();
			Matcher value = LITERAL.matcher(insert.group("values"));
			while (value.find()) {
				values.add(value.group());
			}
			// For example, INSERT INTO t (id, name) VALUES (1) fails with "2 columns but 1
			// values".
			if (values.size() != columns.size()) {
				throw new SQLException(columns.size() + " columns but " + values.size() + " values: " + query);
			}
			// Columns left out stay null.
			Object[] row = new Object[table.getColumnNames().size()];
			for (int i = 0; i < values.size(); i++) {
				// If a column is named twice, its later value wins.
				row[columns.get(i)] = valueOf(table, columns.get(i), values.get(i));
			}
			table.getRows().add(row);
			save(table);
			return 1;
		}
		Matcher update = UPDATE.matcher(query);
		if (update.matches()) {
			Table table = loadTable(update.group("table"));
			ArrayList<Integer> columns = new ArrayList<Integer>();
			ArrayList<Object> values = new ArrayList<Object>();
			Matcher assignment = ASSIGNMENT.matcher(update.group("assignments"));
			// Every assignment value is converted before any row changes, so a type error leaves
			// the table unsaved.
			while (assignment.find()) {
				columns.add(indexOf(table, assignment.group(1)));
				values.add(valueOf(table, columns.get(columns.size() - 1), assignment.group(2)));
			}
			// where returns the table's own row arrays, so writing into them changes the table
			// that is saved next.
			ArrayList<Object[]> rows = where(table, update);
			for (Object[] row : rows) {
				for (int i = 0; i < columns.size(); i++) {
					row[columns.get(i)] = values.get(i);
				}
			}
			save(table);
			// Counts every row that matched, even one whose values were already the same.
			return rows.size();
		}
		Matcher delete = match(DELETE, query);
		Table table = loadTable(delete.group("table"));
		ArrayList<Object[]> rows = where(table, delete);
		// Arrays use identity equality, so removeAll deletes exactly the rows selected, even when
		// another row holds equal values.
		table.getRows().removeAll(rows);
		save(table);
		return rows.size();
	}

	private void requireDatabase() throws SQLException {
		if (currentDatabase == null) {
			throw new SQLException("No database: run CREATE DATABASE first");
		}
	}

	private Matcher match(Pattern pattern, String query) throws SQLException {
		Matcher matcher = pattern.matcher(query);
		// matches needs the whole text to fit, so trailing words after a statement make it
		// malformed.
		if (!matcher.matches()) {
			throw new SQLException("Malformed statement: " + query);
		}
		return matcher;
	}

	private String pathOf(String tableName) {
		return directoryHandler.getPathOf(tableName, currentDatabase);
	}

	/**
	 * The path of the table's file, or an SQLException when the table does not exist.
	 */
	private String requireTable(String name) throws SQLException {
		String path = pathOf(name);
		if (!new File(path).exists()) {
			throw new SQLException("Table " + name + " does not exist");
		}
		return path;
	}

	private Table loadTable(String name) throws SQLException {
		return xmlParser.loadTableFromXML(requireTable(name));
	}

	private void save(Table table) {
		xmlParser.saveTableToXML(table, pathOf(table.getName()));
	}

	private int indexOf(Table table, String column) throws SQLException {
		for (int i = 0; i < table.getColumnNames().size(); i++) {
			// The first column whose name matches without regard to case is used.
			if (table.getColumnNames().get(i).equalsIgnoreCase(column)) {
				return i;
			}
		}
		throw new SQLException("Column " + column + " does not exist in table " + table.getName());
	}

	/**
	 * The indexes of a comma-separated list of column names; all columns for "*" or no list.
	 */
	private ArrayList<Integer> indexesOf(Table table, String names) throws SQLException {
		ArrayList<Integer> indexes = new ArrayList<Integer>();
		// names is null for an INSERT that has no column list.
		if (names == null || names.equals("*")) {
			for (int i = 0; i < table.getColumnNames().size(); i++) {
				indexes.add(i);
			}
			return indexes;
		}
		Matcher name = NAME.matcher(names);
		while (name.find()) {
			indexes.add(indexOf(table, name.group()));
		}
		return indexes;
	}

	/**
	 * An Integer for an int column, the text between the quotes for a varchar column.
	 */
	private Object valueOf(Table table, int column, String literal) throws SQLException {
		String type = table.getColumnTypes().get(column);
		// A varchar column needs a quoted literal, and the quotes are stripped, so 'pen' becomes
		// pen.
		if (type.equals("varchar") && literal.startsWith("'")) {
			return literal.substring(1, literal.length() - 1);
		}
		// An int column needs an unquoted literal. A value such as 2147483648 overflows Integer
		// and is reported as an SQLException.
		if (type.equals("int") && !literal.startsWith("'")) {
			try {
				return Integer.valueOf(literal);
			} catch (NumberFormatException e) {
				throw new SQLException("Value " + literal + " is out of the int range");
			}
		}
		// A mismatch between literal and column, such as '5' for an int column, reaches this line.
		throw new SQLException("Value " + literal + " does not fit the " + type + " column "
				+ table.getColumnNames().get(column));
	}

	/**
	 * The rows that meet the statement's WHERE condition, or all rows when it has none. Int
	 * columns compare as numbers, varchar columns as text; a null value meets no condition.
	 */
	private ArrayList<Object[]> where(Table table, Matcher statement) throws SQLException {
		if (statement.group("column") == null) {
			// A copy is returned because the caller's removeAll would otherwise empty this same
			// list and DELETE would count 0 rows.
			return new ArrayList<Object[]>(table.getRows());
		}
		int column = indexOf(table, statement.group("column"));
		// The value is converted with the column's type, so the casts below always see two
		// Integers or two Strings.
		Object value = valueOf(table, column, statement.group("value"));
		String operator = statement.group("operator");
		ArrayList<Object[]> rows = new ArrayList<Object[]>();
		for (Object[] row : table.getRows()) {
			if (row[column] != null) {
				// Integers compare by number; Strings compare by char codes, so 'B' < 'a' and '10'
				// < '9'.
				int order = row[column] instanceof Integer ? ((Integer) row[column]).compareTo((Integer) value)
						: ((String) row[column]).compareTo((String) value);
				// The operator can only be =, < or >, as the WHERE pattern allows.
				if (operator.equals("=") ? order == 0 : operator.equals("<") ? order < 0 : order > 0) {
					rows.add(row);
				}
			}
		}
		return rows;
	}
}
