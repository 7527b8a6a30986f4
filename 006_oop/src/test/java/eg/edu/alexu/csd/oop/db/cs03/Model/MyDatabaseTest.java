/*
 * Tests MyDatabase directly, with every test starting from a junitdb database whose table t holds
 * (2, 'b') and (10, 'a'). The select helper turns the Object[][] result into a comparable string.
 * The assertFails helper requires an SQLException whose message contains the expected reason.
 */
package eg.edu.alexu.csd.oop.db.cs03.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.SQLException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class MyDatabaseTest {

	private MyDatabase db = new MyDatabase();

	@Before
	public void createTable() throws SQLException {
		db.createDatabase("junitdb", true);
		db.executeStructureQuery("CREATE TABLE t (id int, name varchar)");
		db.executeUpdateQuery("INSERT INTO t VALUES (2, 'b')");
		db.executeUpdateQuery("INSERT INTO t VALUES (10, 'a')");
	}

	// DirectoryHandler keeps databases under a relative "data" folder.
	@After
	public void deleteData() {
		new DirectoryHandler().deleteDatabase("junitdb");
		new File("data").delete();
	}

	private String select(String query) throws SQLException {
		return Arrays.deepToString(db.executeQuery(query));
	}

	private static void assertFails(String message, ThrowingRunnable statement) {
		SQLException e = assertThrows(SQLException.class, statement);
		assertTrue(e.getMessage(), e.getMessage().contains(message));
	}

	@Test
	public void whereComparesIntAsNumbersAndVarcharAsText() throws SQLException {
		assertEquals("[[10, a]]", select("SELECT * FROM t WHERE id = 10"));
		// As text "10" sorts before "2", so getting row 2 back proves that int columns compare as
		// numbers.
		assertEquals("[[2, b]]", select("select * from t where id < 10"));
		assertEquals("[[10, a]]", select("Select * From t Where id > 2"));
		assertEquals("[[2, b]]", select("SELECT * FROM t WHERE name = 'b'"));
		// Varchar compares as text: 'a' < 'b' picks only the row with id 10.
		assertEquals("[[10, a]]", select("SELECT * FROM t WHERE name < 'b'"));
		assertEquals("[[2, b]]", select("SELECT * FROM t WHERE name > 'a'"));
		// Only id 10 exceeds 2, so one row is updated; DELETE with no WHERE then removes both rows
		// and returns 2.
		assertEquals(1, db.executeUpdateQuery("UPDATE t SET name = 'c' WHERE id > 2"));
		assertEquals(2, db.executeUpdateQuery("DELETE FROM t"));
	}

	@Test
	public void columnListsChooseAndOrderColumns() throws SQLException {
		db.executeUpdateQuery("INSERT INTO t (name, id) VALUES ('c', 3)");
		db.executeUpdateQuery("INSERT INTO t (name) VALUES ('d')");
		// Rows keep insertion order, a column list may reorder the values, and columns left out
		// stay null.
		assertEquals("[[b, 2], [a, 10], [c, 3], [d, null]]", select("SELECT name, id FROM t"));
	}

	@Test
	public void badStatementsThrowSayingWhy() {
		assertFails("Malformed", () -> db.executeQuery("SELECT * FRM t"));
		// Only int and varchar are accepted column types, so text is rejected.
		assertFails("Malformed", () -> db.executeStructureQuery("CREATE TABLE u (id text)"));
		assertFails("Malformed database name", () -> db.createDatabase("..", true));
		assertFails("Table missing does not exist", () -> db.executeQuery("SELECT * FROM missing"));
		assertFails("Column nope does not exist", () -> db.executeUpdateQuery("DELETE FROM t WHERE nope = 1"));
		// A quoted '1' is a string and cannot go into the int column.
		assertFails("does not fit the int column id", () -> db.executeUpdateQuery("INSERT INTO t VALUES ('1', 'x')"));
		// A fresh MyDatabase has no database selected, and the message points to CREATE DATABASE.
		assertFails("CREATE DATABASE", () -> new MyDatabase().executeQuery("SELECT * FROM t"));
	}
}
