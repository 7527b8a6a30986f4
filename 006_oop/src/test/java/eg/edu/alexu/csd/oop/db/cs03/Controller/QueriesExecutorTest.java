/*
 * Runs one QueriesExecutor through a whole create, insert, update, delete and drop sequence on a
 * database named junitshop. It checks the string each statement returns, and it reads the table's
 * XML file to confirm that changes reach disk. The cleanup afterwards removes the database and its
 * folder.
 */
package eg.edu.alexu.csd.oop.db.cs03.Controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import eg.edu.alexu.csd.oop.db.cs03.Model.DirectoryHandler;
import eg.edu.alexu.csd.oop.db.cs03.Model.XMLParser;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class QueriesExecutorTest {

	// DirectoryHandler keeps databases under a relative "data" folder.
	@After
	public void deleteData() {
		new DirectoryHandler().deleteDatabase("junitshop");
		// File.delete removes a directory only when it is empty, so data stays if anything else is
		// left in it.
		new File("data").delete();
	}

	@Test
	public void windowStatementsKeepTheTableOnDisk() throws Exception {
		QueriesExecutor q = new QueriesExecutor();
		File items = new File("data/junitshop/items.xml");
		assertEquals("Query executed", q.executeQuery("CREATE DATABASE junitshop"));
		assertEquals("Query executed", q.executeQuery("CREATE TABLE items (id int, name varchar)"));
		assertEquals("Query executed", q.executeQuery("INSERT INTO items VALUES (1, 'pen')"));
		// Lowercase keywords must parse the same as uppercase ones.
		assertEquals("Query executed", q.executeQuery("insert into items values (2, 'cap')"));
		assertEquals("[[1, pen], [2, cap]]", q.executeQuery("SELECT * FROM items"));
		assertEquals("Query executed", q.executeQuery("UPDATE items SET name = 'ink' WHERE id = 2"));
		// Only id 2 passes id > 1, and only the name column is projected, so the result is one
		// single-cell row.
		assertEquals("[[ink]]", q.executeQuery("SELECT name FROM items WHERE id > 1"));
		assertEquals("Query executed", q.executeQuery("DELETE FROM items WHERE id = 1"));
		assertEquals("[[2, ink]]", q.executeQuery("SELECT * FROM items"));
		// Loading the file directly proves the delete was written to disk and not just kept in
		// memory.
		assertEquals("[[2, ink]]", Arrays.deepToString(
				new XMLParser().loadTableFromXML(items.getPath()).getRows().toArray()));
		// An unsupported statement returns this message instead of throwing.
		assertEquals("Invalid query", q.executeQuery("SHOW TABLES"));
		assertEquals("Query executed", q.executeQuery("DROP TABLE items"));
		// Dropping the table must also delete its file.
		assertFalse(items.exists());
	}
}
