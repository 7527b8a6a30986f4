/*
 * Reads a grid maze from a text file and finds a route from its single S cell to its single E
 * cell, either breadth-first with a queue or depth-first by recursion. Both searches share the
 * grid, the visited marks, the size fields and the found counter, and each solve method sets these
 * afresh before it searches. Cells holding '#' are walls and every other character is passable;
 * neighbours are always tried in the order down, up, right, left. Each solver returns the route as
 * {row, column} pairs from S to E, or null when its result stack is left empty.
 */
package eg.edu.alexu.csd.datastructure.maze.cs03;

import eg.edu.alexu.csd.datastructure.maze.IMazeSolver;
import eg.edu.alexu.csd.datastructure.queue.cs03.QueueLinked;
import eg.edu.alexu.csd.datastructure.stack.cs03.Stack;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

/**
 * The Class MazeSolver - The implementation of the maze solver.
 */
public class MazeSolver implements IMazeSolver {
  
  /**
   * Holds coordinates pushed as y then x for each cell while the recursion unwinds from E, so E's
   * pair sits at the bottom and S's pair on top.
   */
  Stack stackDFS = new Stack();
  /**
   * Holds MazeNode objects pushed from E back through the parent links to S, so popping yields S
   * first.
   */
  Stack stackBFS = new Stack();
  QueueLinked queue = new QueueLinked();

  /**
   * '\0' means unvisited and 1 means reached; BFS marks a cell when it is queued, so no cell is
   * queued twice.
   */
  char[][] visited;
  char[][] theMaze;
  
  /**
   * Row and column counts from the file's first line; scanFromFile sets them and both searches use
   * them as bounds.
   */
  public int n;
  public int m;
  /**
   * Nonzero once E has been reached; both searches stop expanding neighbours as soon as it is set.
   */
  public int found;

  private Scanner scanner;

  
  @Override
  public int[][] solveBFS(final File maze) {
    // scanFromFile sets n and m, so it must run before visited is sized from them.
    theMaze = this.scanFromFile(maze);
    // A search stopped at E leaves cells queued; start each maze with an empty queue.
    queue = new QueueLinked();
    visited = new char[this.n][this.m];
    int i = 0;
    int j = 0;

    for (i = 0; i < this.n; i++) {
      for (j = 0; j < this.m; j++) {
        visited[i][j] = '\0';
      }
    }


    // The inner break leaves j on S's column, and the outer test stops the outer loop on that same
    // row; scanFromFile guarantees exactly one S, so i and j end on it.
    for (i = 0; i < this.n; i++) {
      for (j = 0; j < this.m; j++) {
        if (theMaze[i][j] == 'S') {
          break;
        }
      }
      if (j < this.m && theMaze[i][j] == 'S') {
        break;
      }
    }
    
    MazeNode node = new MazeNode();
    node.x = i;
    node.y = j;
    node.parent = null;
    // S is marked before its neighbours are expanded, so none of them queues it again.
    visited[i][j] = 1;
    found = 0;
    // S is expanded directly and the loop then handles cells in FIFO order, so the first time E is
    // reached is by a path with the fewest steps.
    theBFS(i, j, node);
    // Setting found stops both queuing and the search.
    while ((found == 0) && (!queue.isEmpty())) {
      MazeNode theNode = (MazeNode) queue.dequeue();
      theBFS(theNode.x, theNode.y, theNode);
    }
    if (stackBFS.isEmpty()) {
      return null;
    }
    // For S(0,0) to (0,1) to E(0,2), the stack holds E, (0,1), S from the bottom; size 3, and the
    // pops fill {0,0}, {0,1}, {0,2}.
    j = stackBFS.size();
    int[][] result = new int[j][2];
    for (i = 0; i < j; i++) {
      node = (MazeNode) stackBFS.pop();
      result[i][0] = node.x;
      result[i][1] = node.y;
    }
    return result;
    
  }


  /**
   * Solve BFS.
   *
   * @param x the x
   * @param y the y
   * @param node the node
   */
  private void theBFS(final int x, final int y, final MazeNode node) {
    // Handles one cell; solveBFS calls it on each dequeued cell in turn. Once E is hit, the parent
    // chain is pushed onto stackBFS.
    MazeNode myNode = node;
    if (theMaze[x][y] == 'E') {
      visited[x][y] = 1;
      found += 1;
      stackBFS.push(myNode);
      while (myNode.parent != null) {
        myNode = myNode.parent;
        stackBFS.push(myNode);
      }
    } else {
      // A neighbour is queued only if it is inside the grid, not a wall, not yet marked and E
      // hasn't been found; it is marked at once and linked back to this node.
      if ((x + 1 < n) && (theMaze[x + 1][y] != '#') && (visited[x + 1][y] == '\0')
          && (found == 0)) {
        visited[x + 1][y] = 1;
        MazeNode nodeDown = new MazeNode();
        nodeDown.x = x + 1;
        nodeDown.y = y;
        nodeDown.parent = myNode;
        queue.enqueue(nodeDown);
      }
      if ((x - 1 >= 0) && (theMaze[x - 1][y] != '#') && (visited[x - 1][y] == '\0')
          && (found == 0)) {
        visited[x - 1][y] = 1;
        MazeNode nodeUp = new MazeNode();
        nodeUp.x = x - 1;
        nodeUp.y = y;
        nodeUp.parent = myNode;
        queue.enqueue(nodeUp);
      }
      if ((y + 1 < m) && (theMaze[x][y + 1] != '#') && (visited[x][y + 1] == '\0')
          && (found == 0)) {
        visited[x][y + 1] = 1;
        MazeNode nodeRight = new MazeNode();
        nodeRight.x = x;
        nodeRight.y = y + 1;
        nodeRight.parent = myNode;
        queue.enqueue(nodeRight);
      }
      if ((y - 1 >= 0) && (theMaze[x][y - 1] != '#') && (visited[x][y - 1] == '\0')
          && (found == 0)) {
        visited[x][y - 1] = 1;
        MazeNode nodeLeft = new MazeNode();
        nodeLeft.x = x;
        nodeLeft.y = y - 1;
        nodeLeft.parent = myNode;
        queue.enqueue(nodeLeft);
      }
    }
  }

  @Override
  public int[][] solveDFS(final File maze) {
    theMaze = this.scanFromFile(maze);
    visited = new char[this.n][this.m];
    int i = 0;
    int j = 0;

    for (i = 0; i < this.n; i++) {
      for (j = 0; j < this.m; j++) {
        // Echoes the maze to standard output before searching.
        System.out.print(theMaze[i][j]);
      }
      System.out.println();
    }

    for (i = 0; i < this.n; i++) {
      for (j = 0; j < this.m; j++) {
        visited[i][j] = '\0';
      }
    }

    for (i = 0; i < this.n; i++) {
      for (j = 0; j < this.m; j++) {
        if (theMaze[i][j] == 'S') {
          break;
        }
      }
      if (j < this.m && theMaze[i][j] == 'S') {
        break;
      }
    }
    found = 0;
    theDFS(i, j);
    if (stackDFS.isEmpty()) {
      return null;
    }
    // Each route cell contributes two entries, so the count of cells is half the size; x was
    // pushed last, so it pops first.
    j = stackDFS.size() / 2;
    int[][] result = new int[j][2];
    for (i = 0; i < j; i++) {
      result[i][0] = (int) stackDFS.pop();
      result[i][1] = (int) stackDFS.pop();
    }
    return result;
  }

  /**
   * Solve DFS.
   *
   * @param x the x
   * @param y the y
   */
  private void theDFS(final int x, final int y) {
    // Marking on entry keeps a cycle in the open cells from re-entering this cell.
    visited[x][y] = 1;

    if (theMaze[x][y] == 'E') {
      found += 1;
    } else {
      if ((x + 1 < n) && (theMaze[x + 1][y] != '#') && (visited[x + 1][y] == '\0')
          && (found == 0)) {
        theDFS(x + 1, y);
      }
      if ((x - 1 >= 0) && (theMaze[x - 1][y] != '#') && (visited[x - 1][y] == '\0')
          && (found == 0)) {
        theDFS(x - 1, y);
      }
      if ((y + 1 < m) && (theMaze[x][y + 1] != '#') && (visited[x][y + 1] == '\0')
          && (found == 0)) {
        theDFS(x, y + 1);
      }
      if ((y - 1 >= 0) && (theMaze[x][y - 1] != '#') && (visited[x][y - 1] == '\0')
          && (found == 0)) {
        theDFS(x, y - 1);
      }
    }

    // Frames that returned before E was hit saw found still zero and pushed nothing, so only the
    // chain of frames from S to E pushes its cells.
    if (found != 0) {
      stackDFS.push(y);
      stackDFS.push(x);
    }
  }

  /**
   * Expects two integers n and m, then n lines of at least m characters; a missing file, a zero
   * dimension, or a count of S or E other than one raises NullPointerException through throw null.
   */
  public char[][] scanFromFile(final File maze) throws RuntimeException {
    try {
      this.scanner = new Scanner(maze);
    } catch (FileNotFoundException ex) {
      throw null;
    }
    n = scanner.nextInt();
    m = scanner.nextInt();

    if ((n == 0) || (m == 0)) {
      scanner.close();
      throw null;
    }
    // Consumes the rest of the dimension line so the next nextLine reads the first row.
    String str = scanner.nextLine();
    char[][] arr = new char[n][m];
    int i = 0;
    int j = 0;
    int sCount = 0;
    int eCount = 0;
    for (i = 0; i < n; i++) {
      str = scanner.nextLine();
      for (j = 0; j < m; j++) {
        // A row shorter than m makes charAt throw StringIndexOutOfBoundsException.
        arr[i][j] = str.charAt(j);
        if (arr[i][j] == 'S') {
          sCount += 1;
        } else if (arr[i][j] == 'E') {
          eCount += 1;
        }
      }
    }
    scanner.close();
    if ((sCount != 1) || (eCount != 1)) {
      throw null;
    }

    return arr;
  }
}
