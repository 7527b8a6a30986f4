package eg.edu.alexu.csd.oop.db;

import java.sql.SQLException;

/**
 * One database engine over the current database. Every statement other than CREATE DATABASE
 * needs a current database.
 */
public interface Database {

	/**
	 * Makes the database folder, dropping an existing one first when dropIfExists, and makes it
	 * the current database.
	 * @return the absolute path of its folder
	 */
	String createDatabase(String databaseName, boolean dropIfExists) throws SQLException;

	/**
	 * CREATE TABLE <table name> (<column> int|varchar, ...), DROP TABLE <table name> or
	 * DROP DATABASE <database name>.
	 * @return false when CREATE TABLE names a table that already exists, true otherwise
	 */
	boolean executeStructureQuery(String query) throws SQLException;

	/**
	 * SELECT *|<column>, ... FROM <table name> [WHERE <column> =|<|> <value>]
	 * @return the selected rows
	 */
	Object[][] executeQuery(String query) throws SQLException;

	/**
	 * INSERT INTO, UPDATE or DELETE FROM.
	 * @return the number of rows changed
	 */
	int executeUpdateQuery(String query) throws SQLException;
}
