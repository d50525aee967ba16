package com.elveza.android.fund.util.lockpattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The 3x3 grid on which the gesture password is drawn. A finger that touches a dot starts a
 * gesture, every dot it passes over is added once (a dot lying halfway between two chosen dots
 * is added on the way), and lifting the finger hands the gesture to the OnPatternListener. The
 * gesture stays on screen until clearPattern(); setDisplayMode(Wrong) paints it red. While the
 * view is not clickable it ignores touches.
 */
public class LockPatternView extends View {

	/** How the drawn gesture is shown. */
	public enum DisplayMode {
		/** As drawn. */
		Correct,
		/** Shown back to the user, for example as a hint. */
		Animate,
		/** Rejected: shown in red. */
		Wrong
	}

	private static final int COLOR_DOT = 0xffc8d2dc;
	private static final int COLOR_SELECTED = 0xff3290ff;
	private static final int COLOR_WRONG = 0xfff24957;

	/** A touch counts as hitting a dot within this share of the cell size from its centre. */
	private static final float HIT_FACTOR = 0.35f;

	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final ArrayList<Cell> pattern = new ArrayList<Cell>(Cell.SIZE * Cell.SIZE);
	private final boolean[][] selected = new boolean[Cell.SIZE][Cell.SIZE];

	private OnPatternListener listener;
	private DisplayMode displayMode = DisplayMode.Correct;
	private boolean inProgress;
	private boolean tactileFeedbackEnabled = true;
	private float touchX = -1;
	private float touchY = -1;

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		float density = context.getResources().getDisplayMetrics().density;
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(2 * density);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(4 * density);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.listener = listener;
	}

	public void setTactileFeedbackEnabled(boolean enabled) {
		tactileFeedbackEnabled = enabled;
	}

	public boolean isTactileFeedbackEnabled() {
		return tactileFeedbackEnabled;
	}

	/** Whether a finger is drawing a gesture right now. */
	public boolean isInProgress() {
		return inProgress;
	}

	/** Whether no gesture is on the grid. */
	public boolean isPatternCleared() {
		return pattern.isEmpty();
	}

	public DisplayMode getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(DisplayMode mode) {
		displayMode = mode;
		invalidate();
	}

	/** The gesture on the grid, in drawing order. */
	public List<Cell> getPattern() {
		return Collections.unmodifiableList(new ArrayList<Cell>(pattern));
	}

	/** Takes the gesture off the grid and shows it as drawn again. */
	public void clearPattern() {
		resetPattern();
		if (listener != null) {
			listener.onPatternCleared();
		}
	}

	private void resetPattern() {
		pattern.clear();
		for (int row = 0; row < Cell.SIZE; row++) {
			for (int column = 0; column < Cell.SIZE; column++) {
				selected[row][column] = false;
			}
		}
		displayMode = DisplayMode.Correct;
		inProgress = false;
		invalidate();
	}

	private float cellWidth() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) Cell.SIZE;
	}

	private float cellHeight() {
		return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) Cell.SIZE;
	}

	private float centerX(int column) {
		return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
	}

	private float centerY(int row) {
		return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
	}

	/** The dot under (x, y), or null. */
	private Cell hitCell(float x, float y) {
		float w = cellWidth();
		float h = cellHeight();
		if (w <= 0 || h <= 0) {
			return null;
		}
		int column = (int) ((x - getPaddingLeft()) / w);
		int row = (int) ((y - getPaddingTop()) / h);
		if (x < getPaddingLeft() || y < getPaddingTop() || column < 0 || column >= Cell.SIZE || row < 0
				|| row >= Cell.SIZE) {
			return null;
		}
		if (Math.abs(x - centerX(column)) > w * HIT_FACTOR || Math.abs(y - centerY(row)) > h * HIT_FACTOR) {
			return null;
		}
		return Cell.of(row, column);
	}

	/** Adds the dot under (x, y), and first the dot halfway to it, if either is new. */
	private Cell detectAndAdd(float x, float y) {
		Cell cell = hitCell(x, y);
		if (cell == null || selected[cell.row][cell.column]) {
			return null;
		}
		if (!pattern.isEmpty()) {
			Cell last = pattern.get(pattern.size() - 1);
			int dRow = cell.row - last.row;
			int dColumn = cell.column - last.column;
			if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1 && (dRow % 2 == 0) && (dColumn % 2 == 0)) {
				Cell middle = Cell.of(last.row + dRow / 2, last.column + dColumn / 2);
				if (!selected[middle.row][middle.column]) {
					addCell(middle);
				}
			}
		}
		addCell(cell);
		if (tactileFeedbackEnabled) {
			performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
		}
		return cell;
	}

	private void addCell(Cell cell) {
		selected[cell.row][cell.column] = true;
		pattern.add(cell);
		if (listener != null) {
			listener.onPatternCellAdded(getPattern());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || !isClickable()) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			resetPattern();
			startIfOnDot(x, y);
			detectAndAdd(x, y);
			touchX = x;
			touchY = y;
			invalidate();
			return true;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getHistorySize(); i++) {
				moveTo(event.getHistoricalX(i), event.getHistoricalY(i));
			}
			moveTo(x, y);
			return true;
		case MotionEvent.ACTION_UP:
			touchX = -1;
			touchY = -1;
			if (!pattern.isEmpty()) {
				inProgress = false;
				if (listener != null) {
					listener.onPatternDetected(getPattern());
				}
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_CANCEL:
			resetPattern();
			if (listener != null) {
				listener.onPatternCleared();
			}
			return true;
		default:
			return false;
		}
	}

	private void moveTo(float x, float y) {
		startIfOnDot(x, y);
		detectAndAdd(x, y);
		touchX = x;
		touchY = y;
		invalidate();
	}

	/** A gesture starts at the first dot the finger reaches. */
	private void startIfOnDot(float x, float y) {
		if (pattern.isEmpty() && hitCell(x, y) != null) {
			inProgress = true;
			if (listener != null) {
				listener.onPatternStart();
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		int size = Math.min(width, height);
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			size = width;
		}
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			size = height;
		}
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = Math.min(cellWidth(), cellHeight()) * HIT_FACTOR;
		int activeColor = displayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_SELECTED;

		linePaint.setColor(activeColor);
		for (int i = 1; i < pattern.size(); i++) {
			Cell a = pattern.get(i - 1);
			Cell b = pattern.get(i);
			canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), linePaint);
		}
		if (inProgress && !pattern.isEmpty() && touchX >= 0) {
			Cell last = pattern.get(pattern.size() - 1);
			canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, linePaint);
		}

		for (int row = 0; row < Cell.SIZE; row++) {
			for (int column = 0; column < Cell.SIZE; column++) {
				float cx = centerX(column);
				float cy = centerY(row);
				boolean on = selected[row][column];
				ringPaint.setColor(on ? activeColor : COLOR_DOT);
				canvas.drawCircle(cx, cy, radius, ringPaint);
				dotPaint.setColor(on ? activeColor : COLOR_DOT);
				canvas.drawCircle(cx, cy, radius / 4f, dotPaint);
			}
		}
	}
}
