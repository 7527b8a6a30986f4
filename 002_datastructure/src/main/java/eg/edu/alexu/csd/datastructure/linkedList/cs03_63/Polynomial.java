package eg.edu.alexu.csd.datastructure.linkedList.cs03_63;

/**
 * Polynomial variables A, B, C and the result R, named in either case. Each keeps its terms in a
 * DoublyLinkedList of {coefficient, exponent} arrays, highest exponent first, with no term whose
 * coefficient is 0. A variable that is not set has no terms.
 */
public class Polynomial {

	static final String NAMES = "ABCR";
	static final int R = 3;

	DoublyLinkedList[] terms = new DoublyLinkedList[NAMES.length()];
	boolean[] set = new boolean[NAMES.length()];

	public Polynomial() {
		for (int i = 0; i < terms.length; i++) {
			terms[i] = new DoublyLinkedList();
		}
	}

	/**
	 * Returns the slot of the variable, or throws IllegalArgumentException for another name.
	 */
	private int index(char poly) {
		int i = NAMES.indexOf(Character.toUpperCase(poly));
		if (i < 0) {
			throw new IllegalArgumentException("No polynomial variable " + poly);
		}
		return i;
	}

	/**
	 * Adds coeff x^exp into list, keeping it ordered by falling exponent: a like term takes the
	 * coefficient and is removed if that makes it 0.
	 */
	private static void addTerm(DoublyLinkedList list, int coeff, int exp) {
		ListNode node = list.head.getNext();
		int i = 0;
		while (node != list.tail && ((int[]) node.getElement())[1] > exp) {
			node = node.getNext();
			i++;
		}
		if (node != list.tail && ((int[]) node.getElement())[1] == exp) {
			int[] term = (int[]) node.getElement();
			term[0] += coeff;
			if (term[0] == 0) {
				list.remove(i);
			}
		} else if (coeff != 0) {
			list.add(i, new int[] {coeff, exp});
		}
	}

	/**
	 * Sets the variable to the sum of the {coefficient, exponent} rows.
	 */
	public void setPolynomial(char poly, int[][] rows) {
		int i = index(poly);
		DoublyLinkedList list = new DoublyLinkedList();
		for (int[] row : rows) {
			addTerm(list, row[0], row[1]);
		}
		terms[i] = list;
		set[i] = true;
	}

	/**
	 * Drops the variable's terms; it is no longer set.
	 */
	public void clearPolynomial(char poly) {
		int i = index(poly);
		terms[i].clear();
		set[i] = false;
	}

	/**
	 * Tells whether poly names a variable that holds a polynomial.
	 */
	public boolean isSet(char poly) {
		int i = NAMES.indexOf(Character.toUpperCase(poly));
		return i >= 0 && set[i];
	}

	/**
	 * Writes the terms highest exponent first, such as 3x^2-2x+5; no terms gives 0.
	 */
	public String print(char poly) {
		DoublyLinkedList list = terms[index(poly)];
		if (list.isEmpty()) {
			return "0";
		}
		StringBuilder text = new StringBuilder();
		for (ListNode node = list.head.getNext(); node != list.tail; node = node.getNext()) {
			int[] term = (int[]) node.getElement();
			if (term[0] > 0 && text.length() > 0) {
				text.append('+');
			}
			text.append(term[0]);
			if (term[1] == 1) {
				text.append('x');
			} else if (term[1] != 0) {
				text.append("x^").append(term[1]);
			}
		}
		return text.toString();
	}

	/**
	 * Puts poly1 + sign * poly2 in R and returns R's terms.
	 */
	private int[][] sum(char poly1, char poly2, int sign) {
		DoublyLinkedList result = new DoublyLinkedList();
		DoublyLinkedList first = terms[index(poly1)];
		DoublyLinkedList second = terms[index(poly2)];
		for (ListNode node = first.head.getNext(); node != first.tail; node = node.getNext()) {
			int[] term = (int[]) node.getElement();
			addTerm(result, term[0], term[1]);
		}
		for (ListNode node = second.head.getNext(); node != second.tail; node = node.getNext()) {
			int[] term = (int[]) node.getElement();
			addTerm(result, sign * term[0], term[1]);
		}
		return setResult(result);
	}

	/**
	 * Makes list the value of R and returns its terms as {coefficient, exponent} rows.
	 */
	private int[][] setResult(DoublyLinkedList list) {
		terms[R] = list;
		set[R] = true;
		int[][] rows = new int[list.size()][];
		int i = 0;
		for (ListNode node = list.head.getNext(); node != list.tail; node = node.getNext()) {
			rows[i++] = ((int[]) node.getElement()).clone();
		}
		return rows;
	}

	public int[][] add(char poly1, char poly2) {
		return sum(poly1, poly2, 1);
	}

	public int[][] subtract(char poly1, char poly2) {
		return sum(poly1, poly2, -1);
	}

	public int[][] multiply(char poly1, char poly2) {
		DoublyLinkedList result = new DoublyLinkedList();
		DoublyLinkedList first = terms[index(poly1)];
		DoublyLinkedList second = terms[index(poly2)];
		for (ListNode a = first.head.getNext(); a != first.tail; a = a.getNext()) {
			int[] termA = (int[]) a.getElement();
			for (ListNode b = second.head.getNext(); b != second.tail; b = b.getNext()) {
				int[] termB = (int[]) b.getElement();
				addTerm(result, termA[0] * termB[0], termA[1] + termB[1]);
			}
		}
		return setResult(result);
	}

	/**
	 * Returns the value of the polynomial at x.
	 */
	public float evaluatePolynomial(char poly, float x) {
		DoublyLinkedList list = terms[index(poly)];
		float value = 0;
		for (ListNode node = list.head.getNext(); node != list.tail; node = node.getNext()) {
			int[] term = (int[]) node.getElement();
			value += term[0] * (float) Math.pow(x, term[1]);
		}
		return value;
	}
}
