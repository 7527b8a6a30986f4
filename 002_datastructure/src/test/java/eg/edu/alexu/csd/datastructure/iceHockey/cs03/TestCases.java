/*
 * Checks IceHockey.findPlayers with JUnit on nine fixed grids. Each grid comes with a team digit,
 * a threshold and the expected points in order, sorted by x and then by y. Each test builds target
 * Points from parallel x and y arrays and compares them one by one with the first numOfPoints
 * entries of the result. The IceHockey instance is a field, and JUnit creates a fresh test
 * instance for each test method, so the shared fields of findPlayers do not carry over between
 * tests.
 */
package eg.edu.alexu.csd.datastructure.iceHockey.cs03;

import java.awt.Point;

import org.junit.Assert;
import org.junit.Test;

public class TestCases {
	IceHockey test = new IceHockey();
	final int n0 = 0;
	final int n1 = 1;
	final int n2 = 2;
	final int n3 = 3;
	final int n4 = 4;
	final int n5 = 5;
	final int n6 = 6;
	final int n7 = 7;
	final int n8 = 8;
	final int n9 = 9;
	final int n10 = 10;
	final int n11 = 11;
	final int n12 = 12;
	final int n13 = 13;
	final int n14 = 14;
	final int n15 = 15;
	final int n16 = 16;
	final int n17 = 17;
	final int n18 = 18;
	final int n19 = 19;
	final int n20 = 20;
	final int n21 = 21;
	final int n22 = 22;
	final int n23 = 23;
	final int n24 = 24;
	final int n25 = 25;
	final int n26 = 26;
	final int n27 = 27;
	final int n28 = 28;
	final int n29 = 29;
	
	@Test
	public void testCase1() {
		// A threshold of 16 needs at least 4 cells. The '3' group at (1,2),(2,1),(2,2),(3,2) has 4
		// cells and spans rows 1 to 3 and columns 1 to 2, giving x = 1 + 2 + 1 = 4 and y = 1 + 3 +
		// 1 = 5. The corner group (0,0),(0,1),(1,0) scores only 12 and is dropped. The six cells
		// from (3,7) down to (5,5) span rows 3 to 5 and columns 5 to 7, which gives (13,9).
		String[] photo = {"33JUBU33", "3U3O4433", "O33P44NB", "PO3NSDP3", "VNDSD333", "OINFD33X"};
		int numOfPoints = 3;
		Point[] target = new Point[numOfPoints];
		int[] x = new int[numOfPoints];
		int[] y = new int[numOfPoints];
		x[0] = 4; y[0] = 5;
		x[1] = 13; y[1] = 9;
		x[2] = 14; y[2] = 2;
		for (int i = 0 ; i < numOfPoints ; i++) {
			target[i] = new Point(x[i],y[i]);
		}
		int team = 3;
		int threshold = 16;
		Point[] result = test.findPlayers(photo, team, threshold);
		for (int i = 0 ; i < numOfPoints ; i++) {
			Assert.assertEquals(target[i], result[i]);
		}
	}
	
	@Test
	public void testCase2() {
		// Threshold 16 again needs at least 4 cells per group.
		String[] photo = {"44444H44S4", "K444K4L444", "4LJ44T44XH", "444O4VIF44", "44C4D4U444",
				"4V4Y4KB4M4", "G4W4HP4O4W", "4444ZDQ4S4", "4BR4Y4A444", "4G4V4T4444"};
		int numOfPoints = 6;
		Point[] target = new Point[numOfPoints];
		int[] x = new int[numOfPoints];
		int[] y = new int[numOfPoints];
		x[0] = 3; y[0] = 8;
		x[1] = 4; y[1] = 16;
		x[2] = 5; y[2] = 4;
		x[3] = 16; y[3] = 3;
		x[4] = 16; y[4] = 17;
		x[5] = 17; y[5] = 9;
		for (int i = 0 ; i < numOfPoints ; i++) {
			target[i] = new Point(x[i],y[i]);
		}
		int team = 4;
		int threshold = 16;
		Point[] result = test.findPlayers(photo, team, threshold);
		for (int i = 0 ; i < numOfPoints ; i++) {
			Assert.assertEquals(target[i], result[i]);
		}
	}
	
	@Test
	public void testCase3() {
		// Threshold 9 needs 3 cells, since 2 cells give only 8. The widest x, 29, is column 14 on
		// both sides: 14 + 14 + 1.
		String[] photo = {"8D88888J8L8E888", "88NKMG8N8E8JI88", "888NS8EU88HN8EO",
				"LUQ888A8TH8OIH8", "888QJ88R8SG88TY", "88ZQV88B88OUZ8O",
				"FQ88WF8Q8GG88B8", "8S888HGSB8FT8S8", "8MX88D88888T8K8",
				"8S8A88MGVDG8XK8", "M88S8B8I8M88J8N", "8W88X88ZT8KA8I8",
				"88SQGB8I8J88W88", "U88H8NI8CZB88B8", "8PK8H8T8888TQR8"};
		int numOfPoints = 19;
		Point[] target = new Point[numOfPoints];
		int[] x = new int[numOfPoints];
		int[] y = new int[numOfPoints];
		x[0] = 1; y[0] = 17;
		x[1] = 3; y[1] = 3;
		x[2] = 3; y[2] = 10;
		x[3] = 3; y[3] = 25;
		x[4] = 5; y[4] = 21;
		x[5] = 8; y[5] = 17;
		x[6] = 9; y[6] = 2;
		x[7] = 10; y[7] = 9;
		x[8] = 12; y[8] = 23;
		x[9] = 17; y[9] = 16;
		x[10] = 18; y[10] = 3;
		x[11] = 18; y[11] = 11;
		x[12] = 18; y[12] = 28;
		x[13] = 22; y[13] = 20;
		x[14] = 23; y[14] = 26;
		x[15] = 24; y[15] = 15;
		x[16] = 27; y[16] = 2;
		x[17] = 28; y[17] = 26;
		x[18] = 29; y[18] = 16;
		for (int i = 0 ; i < numOfPoints ; i++) {
			target[i] = new Point(x[i],y[i]);
		}
		int team = 8;
		int threshold = 9;
		Point[] result = test.findPlayers(photo, team, threshold);
		for (int i = 0 ; i < numOfPoints ; i++) {
			Assert.assertEquals(target[i], result[i]);
		}
	}
	
	@Test
	public void testCase4() {
		// The outer ring of 16 cells spans rows and columns 0 to 4, giving (5,5). The lone centre
		// cell (2,2) scores 4, which is at least 3, and also gives 2 + 2 + 1 = 5 on each axis. The
		// result is therefore two equal points.
		String[] photo = {"11111", "1AAA1", "1A1A1", "1AAA1", "11111"};
		int numOfPoints = 2;
		Point[] target = new Point[numOfPoints];
		int[] x = new int[numOfPoints];
		int[] y = new int[numOfPoints];
		x[0] = 5; y[0] = 5;
		x[1] = 5; y[1] = 5;
		for (int i = 0 ; i < numOfPoints ; i++) {
			target[i] = new Point(x[i],y[i]);
		}
		int team = 1;
		int threshold = 3;
		Point[] result = test.findPlayers(photo, team, threshold);
		for (int i = 0 ; i < numOfPoints ; i++) {
			Assert.assertEquals(target[i], result[i]);
		}
	}
	
	@Test
	public void testCase5() {
		// Threshold 13 needs 4 cells, since 3 give only 12.
		String[] photo = {"UQ66ATH666OIH6", "QRW6JRS6G6TY66", "Z666QV6BO666UO", "QWFQQ66GG6B666",
				"6SHG66SB66QTS6", "MW6666XD6T66KQ", "SAMGV6GX666SDK", "SB66IQ6QJAE66W",
				"WC66666IJDWC6F", "WF6R4Q666LKE66"};
		int numOfPoints = 5;
		Point[] target = new Point[numOfPoints];
		int[] x = new int[numOfPoints];
		int[] y = new int[numOfPoints];
		x[0] = 5; y[0] = 3;
		x[1] = 9; y[1] = 9;
		x[2] = 11; y[2] = 17;
		x[3] = 21; y[3] = 7;
		x[4] = 25; y[4] = 17;
		for (int i = 0 ; i < numOfPoints ; i++) {
			target[i] = new Point(x[i],y[i]);
		}
		int team = 6;
		int threshold = 13;
		Point[] result = test.findPlayers(photo, team, threshold);
		for (int i = 0 ; i < numOfPoints ; i++) {
			Assert.assertEquals(target[i], result[i]);
		}
	}
	
	@Test
	public void testCase6() {
		// The staircase (1,2),(1,3),(2,1),(2,2),(3,0),(3,1) links only through side neighbours and
		// has 6 cells, scoring 24. It spans rows 1 to 3 and columns 0 to 3, giving (4,5).
		String[] photo = {"BBBBBBB", "BB77B77", "B77B77B", "77B77BB", "BBBBBBB"};
		int numOfPoints = 2;
		Point[] target = new Point[numOfPoints];
		int[] x = new int[numOfPoints];
		int[] y = new int[numOfPoints];
		x[0] = 4; y[0] = 5;
		x[1] = 10; y[1] = 5;
		for (int i = 0 ; i < numOfPoints ; i++) {
			target[i] = new Point(x[i],y[i]);
		}
		int team = 7;
		int threshold = 20;
		Point[] result = test.findPlayers(photo, team, threshold);
		for (int i = 0 ; i < numOfPoints ; i++) {
			Assert.assertEquals(target[i], result[i]);
		}
	}
	
	@Test
	public void testCase7() {
		// The largest '4' group has 2 cells and scores 8, below 9, so no point is expected.
		String[] photo = {"4ESA4Q", "Q44PLW", "LMCW44", "QWI4EQ", "4CO4EL", "4ECL44"};
		int numOfPoints = 0;
		Point[] target = new Point[numOfPoints];
		int team = 4;
		int threshold = 9;
		Point[] result = test.findPlayers(photo, team, threshold);
		for (int i = 0 ; i < numOfPoints ; i++) {
			Assert.assertEquals(target[i], result[i]);
		}
	}
	
	@Test
	public void testCase8() {
		// The top-left group of row 0 columns 0 to 2 plus (1,0) and (2,0) spans rows 0 to 2 and
		// columns 0 to 2, giving (3,3). The symmetric grid mirrors it into the other corners.
		String[] photo = {"555QQQ555", "5QQ555QQ5", "5QQ5Q5QQ5", "Q55QQQ55Q", "5QQ5Q5QQ5",
				"5QQ555QQ5", "555QQQ555"};
		int numOfPoints = 6;
		Point[] target = new Point[numOfPoints];
		int[] x = new int[numOfPoints];
		int[] y = new int[numOfPoints];
		x[0] = 3; y[0] = 3;
		x[1] = 3; y[1] = 11;
		x[2] = 9; y[2] = 4;
		x[3] = 9; y[3] = 10;
		x[4] = 15; y[4] = 3;
		x[5] = 15; y[5] = 11;
		for (int i = 0 ; i < numOfPoints ; i++) {
			target[i] = new Point(x[i],y[i]);
		}
		int team = 5;
		int threshold = 10;
		Point[] result = test.findPlayers(photo, team, threshold);
		for (int i = 0 ; i < numOfPoints ; i++) {
			Assert.assertEquals(target[i], result[i]);
		}
	}
	
	@Test
	public void testCase9() {
		// Threshold 14 needs 4 cells, since 3 give 12.
		String[] photo = {"EW2F2TCE22", "2VR22EX2V2", "22EVQRW222", "G22RE2WDC2", "EBD2Q2G22S", "22B222F2AS", "R2VD22GR22"};
		int numOfPoints = 3;
		Point[] target = new Point[numOfPoints];
		int[] x = new int[numOfPoints];
		int[] y = new int[numOfPoints];
		x[0] = 3; y[0] = 5;
		x[1] = 9; y[1] = 10;
		x[2] = 17; y[2] = 4;
		for (int i = 0 ; i < numOfPoints ; i++) {
			target[i] = new Point(x[i],y[i]);
		}
		int team = 2;
		int threshold = 14;
		Point[] result = test.findPlayers(photo, team, threshold);
		for (int i = 0 ; i < numOfPoints ; i++) {
			Assert.assertEquals(target[i], result[i]);
		}
	}
}
