package eg.edu.alexu.csd.datastructure.maze;

import java.io.File;

/**
 * Finds a path from S to E in a maze read from a file.
 */
public interface IMazeSolver {
  /** Returns the cells {row, column} of a path found by breadth-first search, or null. */
  int[][] solveBFS(File maze);

  /** Returns the cells {row, column} of a path found by depth-first search, or null. */
  int[][] solveDFS(File maze);
}
