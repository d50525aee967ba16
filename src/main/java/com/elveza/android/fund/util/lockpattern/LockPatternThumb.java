package com.elveza.android.fund.util.lockpattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * The small 3x3 grid above the gesture screen that shows which dots the gesture just drawn
 * uses, so the user can draw it again the same way. setPattern(null) empties it.
 */
public class LockPatternThumb extends View {

	private static final int COLOR_OFF = 0xffc8d2dc;
	private static final int COLOR_ON = 0xff3290ff;

	private final boolean[][] selected = new boolean[Cell.SIZE][Cell.SIZE];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LockPatternThumb(Context context) {
		this(context, null);
	}

	public LockPatternThumb(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPattern(List<Cell> pattern) {
		for (int row = 0; row < Cell.SIZE; row++) {
			for (int column = 0; column < Cell.SIZE; column++) {
				selected[row][column] = false;
			}
		}
		if (pattern != null) {
			for (Cell cell : pattern) {
				selected[cell.row][cell.column] = true;
			}
		}
		invalidate();
	}

	/** Whether the dot is shown as part of the gesture. */
	public boolean isSelected(int row, int column) {
		return selected[row][column];
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cellW = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) Cell.SIZE;
		float cellH = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) Cell.SIZE;
		float radius = Math.min(cellW, cellH) * 0.3f;
		for (int row = 0; row < Cell.SIZE; row++) {
			for (int column = 0; column < Cell.SIZE; column++) {
				paint.setColor(selected[row][column] ? COLOR_ON : COLOR_OFF);
				canvas.drawCircle(getPaddingLeft() + column * cellW + cellW / 2f,
						getPaddingTop() + row * cellH + cellH / 2f, radius, paint);
			}
		}
	}
}
