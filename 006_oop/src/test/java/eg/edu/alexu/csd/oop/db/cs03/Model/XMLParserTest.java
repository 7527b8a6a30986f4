/*
 * Saves a two-column table to a JUnit temporary file and loads it back, checking that the name,
 * column names, types and every row come back unchanged.
 */
package eg.edu.alexu.csd.oop.db.cs03.Model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import eg.edu.alexu.csd.oop.db.cs03.Model.DBObjects.Table;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XMLParserTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void tableSurvivesSaveAndLoad() throws Exception {
		Table table = new Table("items");
		table.getColumnNames().add("id");
		table.getColumnTypes().add("int");
		table.getColumnNames().add("name");
		table.getColumnTypes().add("varchar");
		// Characters that are special in XML must be escaped on save and restored on load.
		table.getRows().add(new Object[] {1, "a <b> & 'c'"});
		// A null cell and a whitespace-only string must each come back as they were, not as an
		// empty string.
		table.getRows().add(new Object[] {null, " "});
		String path = folder.newFile("items.xml").getPath();
		XMLParser parser = new XMLParser();
		parser.saveTableToXML(table, path);
		Table loaded = parser.loadTableFromXML(path);
		assertEquals("items", loaded.getName());
		assertEquals(table.getColumnNames(), loaded.getColumnNames());
		assertEquals(table.getColumnTypes(), loaded.getColumnTypes());
		// assertArrayEquals compares the nested row arrays cell by cell, so each loaded value must
		// equal the saved one, for example an Integer 1.
		assertArrayEquals(table.getRows().toArray(), loaded.getRows().toArray());
	}
}
