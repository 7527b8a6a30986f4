/*
 * Finds each connected group of one team's digit in a grid of strings and reports a centre point
 * for every group whose cell count times four reaches the threshold. findPlayers visits every cell
 * and resets the shared counter and bounding-box fields before each dfs call. dfs floods the cells
 * above, below, left and right and widens the box as it goes. Each point is min plus max plus one
 * on each axis, and the points are bubble-sorted by x, then by y.
 */
package eg.edu.alexu.csd.datastructure.iceHockey.cs03;

import eg.edu.alexu.csd.datastructure.iceHockey.IPlayersFinder;

import java.awt.Point;

public class IceHockey implements IPlayersFinder {

	public int team;
	public int threshold;
	int counter;
	int maxi;
	int maxj;
	int mini;
	int minj;
	final int areaOfElement = 4;
	final int unvisited = 0;
	
	public void dfs(String[] grid, int[][] visited, int i, int j) {
		// team holds a character code here, because findPlayers adds 48 to the digit before
		// scanning. The visited mark makes each cell count once, including the centre cell that
		// the second loop reaches again.
		if (visited[i][j] != unvisited || grid[i].charAt(j) != team) {
			return;
		}
		visited[i][j]++;
		counter++;
		if (mini > i) {
			mini = i;
		}
		else if (maxi < i){
			maxi = i;
		}
		if (minj > j) {
			minj = j;
		}
		else if (maxj < j){
			maxj = j;
		}
		int a = i;
		int b;
		for (b = j-1 ; b <= j+1 ; b++) {
			if ((b <= -1) || (b >= grid[0].length()) || (a <= -1) ||
					(a >= grid.length)) {
				continue;
			}
			dfs(grid,visited,a,b);
		}
		b = j;
		for (a = i-1 ; a <= i+1 ; a++) {
			if ((b <= -1) || (b >= grid[0].length()) || (a <= -1) ||
					(a >= grid.length)) {
				continue;
			}
			dfs(grid,visited,a,b);
		}
	}
	
	@Override
	public Point[] findPlayers(String[] grid, int teamChar,
			int minCells) {
		threshold = minCells;
		team = teamChar;
		int[][] visit = new int[grid.length][grid[0].length()];
		int i;
		for (i = 0; i < grid.length; i++) {
			for (int j = 0; j < grid[0].length(); j++) {
				visit[i][j] = unvisited;
			}
		}
		// turn the team digit into its character code
		team+=48;
		Point[] arrPoint = new Point[grid.length * grid[0].length()];
		int k = 0;
		for (i = 0 ; i < grid.length ; i++) {
			for (int j = 0 ; j < grid[0].length() ; j++) {
				maxi = i;
				mini = i;
				maxj = j;
				minj = j;
				counter = 0;
				dfs(grid,visit,i,j);
				// Each cell counts as area 4; for example, 4 connected cells give 16, which passes
				// a threshold of 16.
				counter = counter * areaOfElement;
				if (counter >= threshold) {
					arrPoint[k] = new Point();
					// Columns 2 to 3 give x = 2 + 3 + 1 = 6, the box centre when each cell is two
					// units wide.
					arrPoint[k].x = minj + maxj + 1;
					arrPoint[k].y = mini + maxi + 1;
					k++;
				}
			}
		}
		for (i = 0 ; i < k ; i++) {
			for (int j = 0 ; j < k-1 ; j++) {
				if (arrPoint[j].x > arrPoint[j+1].x) {
					Point temp = arrPoint[j+1];
					arrPoint[j+1] = arrPoint[j];
					arrPoint[j] = temp;
				}
				else if (arrPoint[j].x == arrPoint[j+1].x) {
					if (arrPoint[j].y > arrPoint[j+1].y) {
						Point temp = arrPoint[j+1];
						arrPoint[j+1] = arrPoint[j];
						arrPoint[j] = temp;
					}
				}
			}
		}
		Point[] target = new Point[k];
		for (i = 0 ; i < k ; i++) {
			target[i] = arrPoint[i];
		}
		return target;
	}

}
