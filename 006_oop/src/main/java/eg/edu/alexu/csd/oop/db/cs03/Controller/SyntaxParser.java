/*
 * Declares an empty class with no fields, constructors or methods.
 */
package eg.edu.alexu.csd.oop.db.cs03.Controller;

public class SyntaxParser {
}
