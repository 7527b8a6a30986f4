package eg.edu.alexu.csd.datastructure.maze.cs03;

/**
 * The Class MazeNode - The node of the maze.
 */
public class MazeNode {

/**
 * Link back to the cell this one was reached from; it is null only for the start cell.
 */
int x;
int y;
MazeNode parent;
}
