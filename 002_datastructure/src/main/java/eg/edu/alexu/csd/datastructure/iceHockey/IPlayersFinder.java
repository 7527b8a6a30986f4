package eg.edu.alexu.csd.datastructure.iceHockey;

import java.awt.Point;

/**
 * Finds the players of a team in a photo of the rink.
 */
public interface IPlayersFinder {
	/** Returns the centres of the team's players that cover at least threshold area. */
	Point[] findPlayers(String[] photo, int team, int threshold);
}
