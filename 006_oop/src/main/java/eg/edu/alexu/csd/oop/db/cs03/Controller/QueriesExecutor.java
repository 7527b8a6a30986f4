package eg.edu.alexu.csd.oop.db.cs03.Controller;

import eg.edu.alexu.csd.oop.db.Database;
import eg.edu.alexu.csd.oop.db.cs03.Model.MyDatabase;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Runs one statement typed in the window and gives the text for its result label.
 */
public class QueriesExecutor {

	private static final Pattern SELECT = Pattern.compile("\\s*select\\b", Pattern.CASE_INSENSITIVE);

	Database database;
	QueriesParser queriesParser;

	public QueriesExecutor() {
		database = new MyDatabase();
		queriesParser = new QueriesParser(database);
	}

	/**
	 * A SELECT gives its rows, e.g. [[1, pen], [2, ink]]; any other statement goes to
	 * QueriesParser and gives a confirmation, or "Invalid query" when it is not recognised.
	 */
	public String executeQuery(String query) throws SQLException {
		if (SELECT.matcher(query).lookingAt()) {
			return Arrays.deepToString(database.executeQuery(query));
		}
		return queriesParser.parseQuery(query) ? "Query executed" : "Invalid query";
	}
}
