/*
 * Turns a Table into a DOM document and writes it out with a Transformer, and parses such a file
 * back into a new Table. Columns are read first, and their count fixes the length of every row,
 * whose child elements are then read by position. Parser, transformer and I/O failures are
 * rethrown as IllegalStateException carrying the path, so callers receive an unchecked exception
 * rather than an SQLException.
 */
package eg.edu.alexu.csd.oop.db.cs03.Model;

import eg.edu.alexu.csd.oop.db.cs03.Model.DBObjects.Table;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Reads and writes one table per file:
 * <table name="items"><column name="id" type="int"/>...<row><value>1</value><null/>...</row></table>
 * where each row holds one element per column, in column order, and <null/> stands for no value.
 */
public class XMLParser {

	public Table loadTableFromXML(String _path) {
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new File(_path)).getDocumentElement();
			Table table = new Table(root.getAttribute("name"));
			// Searches all descendants in document order, and saved files keep column elements
			// directly under the root.
			NodeList columns = root.getElementsByTagName("column");
			for (int i = 0; i < columns.getLength(); i++) {
				Element column = (Element) columns.item(i);
				table.getColumnNames().add(column.getAttribute("name"));
				table.getColumnTypes().add(column.getAttribute("type"));
			}
			NodeList rows = root.getElementsByTagName("row");
			for (int i = 0; i < rows.getLength(); i++) {
				// "*" gives every element inside the row, value and null alike, in order, so the
				// j-th one belongs to column j.
				NodeList values = ((Element) rows.item(i)).getElementsByTagName("*");
				// The row length comes from the column count, not from how many elements the row
				// has.
				Object[] row = new Object[columns.getLength()];
				for (int j = 0; j < row.length; j++) {
					Element value = (Element) values.item(j);
					// A <null/> element leaves the entry null.
					if (value.getTagName().equals("value")) {
						String text = value.getTextContent();
						// Only int columns are parsed with Integer.valueOf; varchar text is kept
						// exactly as read.
						row[j] = table.getColumnTypes().get(j).equals("int") ? Integer.valueOf(text) : text;
					}
				}
				table.getRows().add(row);
			}
			return table;
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new IllegalStateException("Cannot read table file " + _path, e);
		}
	}

	public void saveTableToXML(Table _table, String _path) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement("table");
			root.setAttribute("name", _table.getName());
			doc.appendChild(root);
			for (int i = 0; i < _table.getColumnNames().size(); i++) {
				Element column = doc.createElement("column");
				column.setAttribute("name", _table.getColumnNames().get(i));
				column.setAttribute("type", _table.getColumnTypes().get(i));
				root.appendChild(column);
			}
			for (Object[] row : _table.getRows()) {
				Element rowElement = doc.createElement("row");
				for (Object value : row) {
					// A null is written as an empty <null/> element so that later values keep
					// their positions. Any other value is written with toString, so Integer 5
					// becomes "5".
					Element valueElement = doc.createElement(value == null ? "null" : "value");
					if (value != null) {
						valueElement.setTextContent(value.toString());
					}
					rowElement.appendChild(valueElement);
				}
				root.appendChild(rowElement);
			}
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// Indentation adds whitespace text nodes only, and loading ignores those because it
			// looks only at elements.
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			// Writing to the file replaces its previous content with the whole table.
			transformer.transform(new DOMSource(doc), new StreamResult(new File(_path)));
		} catch (ParserConfigurationException | TransformerException e) {
			throw new IllegalStateException("Cannot write table file " + _path, e);
		}
	}
}
