/*
 * Feeds App's stack menu a script of choices and operands on standard input and checks that the
 * expected messages appear in order in what it prints.
 */
package eg.edu.alexu.csd.datastructure.stack.cs03;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class AppTest {

  @Test
  public void scriptedMenuRun() {
    // push a, push b, empty?, peek, pop, size, add c at 5 (refused) then 0, pop, pop, pop on
    // empty, empty?, two bad choices, exit
    String script = "1 a 1 b 4 3 2 5 6 c 5 0 2 2 2 4 9 12 7\n";
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    try {
      System.setIn(new ByteArrayInputStream(script.getBytes()));
      System.setOut(new PrintStream(buf, true));
      App.main(new String[0]);
    } finally {
      System.setIn(in);
      System.setOut(out);
    }
    String nl = System.lineSeparator();
    String text = buf.toString();
    // Each part is searched for from the end of the one before, so the test also fails if messages
    // come out of order.
    int at = 0;
    // Adding c at index 0 puts it below a, so the pops after it give a before c.
    for (String part : new String[] {"The stack isn't empty", "The top element is (b)",
        "removed was (b)", nl + "1" + nl, "Out of bounds", "removed was (a)", "removed was (c)",
        "noting to remove", "The stack is empty" + nl, "Error, Try again", "Error, Try again",
        "Goodbye ^_^"}) {
      at = text.indexOf(part, at);
      assertTrue(part + " in " + text, at >= 0);
      at += part.length();
    }
  }
}
