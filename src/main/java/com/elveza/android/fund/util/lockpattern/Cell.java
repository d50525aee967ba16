package com.elveza.android.fund.util.lockpattern;

/**
 * One dot of the 3x3 gesture grid. There are nine, one per row and column; of(row, column)
 * hands out the same instance each time, so cells can be compared with ==.
 */
public class Cell {
	public static final int SIZE = 3;

	private static final Cell[][] CELLS = new Cell[SIZE][SIZE];

	static {
		for (int row = 0; row < SIZE; row++) {
			for (int column = 0; column < SIZE; column++) {
				CELLS[row][column] = new Cell(row, column);
			}
		}
	}

	final int row;
	final int column;

	private Cell(int row, int column) {
		this.row = row;
		this.column = column;
	}

	public static Cell of(int row, int column) {
		if (row < 0 || row >= SIZE || column < 0 || column >= SIZE) {
			throw new IllegalArgumentException("row and column must be 0.." + (SIZE - 1));
		}
		return CELLS[row][column];
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	/** The dot's number, 0 to 8, reading the grid row by row. */
	public int getIndex() {
		return row * SIZE + column;
	}

	@Override
	public String toString() {
		return "(" + row + "," + column + ")";
	}
}
