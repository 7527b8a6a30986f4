/*
 * Routes a query string to a Database method by its first one or two words, matched without regard
 * to case. "create database" passes the third word as the name, with true as the second argument.
 * "create table" and "drop" go to executeStructureQuery, and "select" goes to executeQuery.
 * "update", "delete" and "insert into" go to executeUpdateQuery. A match returns true and anything
 * else returns false.
 */
package eg.edu.alexu.csd.oop.db.cs03.Controller;

import eg.edu.alexu.csd.oop.db.Database;
import eg.edu.alexu.csd.oop.db.cs03.Model.DirectoryHandler;

import java.sql.SQLException;

public class QueriesParser {
	Database database;
	DirectoryHandler directoryHandler;
	
	public QueriesParser(Database database) {
		this.database = database;
		this.directoryHandler = new DirectoryHandler();
	}

	public boolean parseQuery(String query) throws SQLException {
		// The split is on single spaces, so "create  table t" yields "create", "", "table" and
		// matches no branch. Each token is printed in quotes.
		String[] splittedQuery = query.trim().split(" ");
		
		for(String s : splittedQuery)
			System.out.println("\"" + s + "\"");
		
		// The length check guards index 2. The name is the raw third token, so "create database
		// shop;" passes "shop;".
		if (splittedQuery.length > 2 && splittedQuery[0].equalsIgnoreCase("create") && splittedQuery[1].equalsIgnoreCase("database")) {
			this.database.createDatabase(splittedQuery[2], true);
			return true;
		} 
		else if (splittedQuery.length > 1 && splittedQuery[0].equalsIgnoreCase("create") && splittedQuery[1].equalsIgnoreCase("table")){
			// The whole original query is passed on, not the tokens.
			this.database.executeStructureQuery(query);
			return true;
		} 
		else if ( splittedQuery[0].equalsIgnoreCase("select")) {
			database.executeQuery(query);
			return true;
		} 
		else if (splittedQuery[0].equalsIgnoreCase("update")) {
			database.executeUpdateQuery(query);
			return true;
		} 
		else if (splittedQuery[0].equalsIgnoreCase("delete")) {
			database.executeUpdateQuery(query);
			return true;
		}
		else if (splittedQuery.length > 1 && splittedQuery[0].equalsIgnoreCase("insert") && splittedQuery[1].equalsIgnoreCase("into")) {
			database.executeUpdateQuery(query);
			return true;
		}
		else if (splittedQuery[0].equalsIgnoreCase("drop")) {
			database.executeStructureQuery(query);
			return true;
		}
		
		// An empty or blank query splits into one empty token and ends up here.
		return false;
	}

	public DirectoryHandler getDirectoryHandler() {
		return this.directoryHandler;
	}

}
