/*
 * Writes small maze files (a "rows columns" line, then rows of S, E, . and #) to a temporary
 * folder and checks the cell paths solveBFS and solveDFS return, the null for no path, and the
 * exception for a maze with no E.
 */
package eg.edu.alexu.csd.datastructure.maze.cs03;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MazeSolverTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Each call makes a new file, so one test can hold several mazes.
   */
  private File maze(String text) throws IOException {
    File file = tmp.newFile();
    Files.write(file.toPath(), text.getBytes());
    return file;
  }

  @Test
  public void pathFromStartToEnd() throws IOException {
    MazeSolver solver = new MazeSolver();
    File file = maze("3 3\nS.E\n.#.\n...\n");
    // BFS finds the shortest path; DFS (down first) takes the long way round.
    assertArrayEquals(new int[][] {{0, 0}, {0, 1}, {0, 2}}, solver.solveBFS(file));
    assertArrayEquals(new int[][] {{0, 0}, {1, 0}, {2, 0}, {2, 1}, {2, 2}, {1, 2}, {0, 2}},
        solver.solveDFS(file));
    // the same solver solves a second maze
    assertArrayEquals(new int[][] {{0, 1}, {0, 0}}, solver.solveBFS(maze("1 2\nES\n")));
  }

  @Test
  public void bfsSolvesLargeOpenMaze() throws IOException {
    // A 300 by 300 open grid with S at the top-left and E at the bottom-right: the shortest path
    // takes 299 steps down and 299 right, 599 cells counting both ends.
    String row = ".".repeat(300);
    String text = "300 300\nS" + row.substring(1) + "\n" + (row + "\n").repeat(298)
        + row.substring(1) + "E\n";
    assertEquals(599, new MazeSolver().solveBFS(maze(text)).length);
  }

  @Test
  public void noPathGivesNull() throws IOException {
    MazeSolver solver = new MazeSolver();
    File file = maze("2 3\nS#E\n.#.\n");
    assertNull(solver.solveBFS(file));
    assertNull(solver.solveDFS(file));
  }

  @Test(expected = NullPointerException.class)
  public void mazeWithoutEndIsRejected() throws IOException {
    new MazeSolver().solveBFS(maze("1 2\nS.\n"));
  }
}
