/*
 * Tests drive LockPatternView with touch events on a 300 by 300 layout, then check the listener
 * callbacks it fires, the cells it reports and the text that LockPatternUtils.patternToString
 * makes of them. setUp lays the view out at exact size and records each callback as a short tag in
 * events, and records the reported list in detected. draw turns (row, column) pairs into one down
 * event, some moves and one up event at dot centres. The tests check the tag order, the display
 * mode after clearing, that touches are ignored when the view is not clickable, and the text for
 * no gesture.
 */
package com.elveza.android.fund.util.lockpattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The gesture grid of the gesture-lock screens turns a drawn path into the stored text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LockPatternViewTest {

	/**
	 * Used for both width and height, so each of the three rows and columns is 100 pixels.
	 */
	private static final int SIZE = 300;

	private LockPatternView view;
	/**
	 * Tags are "start", "cleared", "detected" and "cellN", where N is the pattern size when that
	 * cell was added.
	 */
	private final List<String> events = new ArrayList<String>();
	/**
	 * Stays null unless onPatternDetected fires, and the not-clickable test relies on that.
	 */
	private List<Cell> detected;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		view = new LockPatternView(activity);
		// Gives the view its exact size before any touch, so the points from center fall inside
		// its grid.
		view.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, SIZE, SIZE);
		view.setTactileFeedbackEnabled(false);
		view.setOnPatternListener(new OnPatternListener() {
			@Override
			public void onPatternStart() {
				events.add("start");
			}

			@Override
			public void onPatternCleared() {
				events.add("cleared");
			}

			@Override
			public void onPatternCellAdded(List<Cell> pattern) {
				events.add("cell" + pattern.size());
			}

			@Override
			public void onPatternDetected(List<Cell> pattern) {
				events.add("detected");
				detected = pattern;
			}
		});
	}

	/**
	 * Returns the middle of the given third: 300 / 3 * index + 300 / 6, which gives 50, 150 and
	 * 250 for indexes 0, 1 and 2.
	 */
	private static float center(int index) {
		return SIZE / 3f * index + SIZE / 6f;
	}

	/** Draws through the dots given as (row, column) pairs. */
	private void draw(int... rowColumns) {
		long t = SystemClock.uptimeMillis();
		// MotionEvent.obtain takes x before y, so the column (odd position) gives x and the row
		// (even position) gives y.
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, center(rowColumns[1]), center(rowColumns[0]), 0));
		// Starts at 2 because the first pair was used for the down event. The last pair is also
		// sent as a move, so draw(0, 0, 0, 1) sends a down at (50, 50), a move to (150, 50) and an
		// up at (150, 50).
		for (int i = 2; i < rowColumns.length; i += 2) {
			view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, center(rowColumns[i + 1]), center(rowColumns[i]), 0));
		}
		// This is the index of the final row, for example 8 when ten numbers are given.
		int last = rowColumns.length - 2;
		view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, center(rowColumns[last + 1]), center(rowColumns[last]), 0));
	}

	@Test
	public void aDrawnLShapeIsReportedAndStoredAsItsDotNumbers() {
		// Dots are numbered row * 3 + column, so (0,0), (1,0), (2,0), (2,1) and (2,2) become 0, 3,
		// 6, 7 and 8.
		draw(0, 0, 1, 0, 2, 0, 2, 1, 2, 2);
		assertEquals("start", events.get(0));
		assertEquals("detected", events.get(events.size() - 1));
		assertEquals(5, detected.size());
		assertEquals("03678", LockPatternUtils.patternToString(detected));
		assertFalse(view.isInProgress());
		assertFalse(view.isPatternCleared());
	}

	@Test
	public void aDotPassedOverOnTheWayIsAddedOnce() {
		// From the top-left straight to the top-right dot the top-middle dot lies between, and so does
		// the middle-right one on the way down to the bottom-right dot.
		draw(0, 0, 0, 2, 2, 2);
		// Three pairs give five dots: 0, then 1 on the way, then 2, then 5 on the way, then 8.
		assertEquals("01258", LockPatternUtils.patternToString(detected));
	}

	@Test
	public void wrongModeAndClearing() {
		// Draws dots 0, 4 and 8 along the diagonal, then 7.
		draw(0, 0, 1, 1, 2, 2, 2, 1);
		view.setDisplayMode(LockPatternView.DisplayMode.Wrong);
		assertEquals(LockPatternView.DisplayMode.Wrong, view.getDisplayMode());
		// Clearing also sets the display mode back to Correct, as the asserts below show.
		view.clearPattern();
		assertTrue(view.isPatternCleared());
		assertEquals(LockPatternView.DisplayMode.Correct, view.getDisplayMode());
		assertEquals("cleared", events.get(events.size() - 1));
	}

	@Test
	public void aViewThatIsNotClickableIgnoresTouches() {
		// When the view is not clickable, not even the start callback fires, so events stays
		// empty.
		view.setClickable(false);
		draw(0, 0, 0, 1);
		assertNull(detected);
		assertTrue(events.isEmpty());
	}

	@Test
	public void noGestureIsStoredAsEmptyText() {
		// A null list and an empty list give the same empty text.
		assertEquals("", LockPatternUtils.patternToString(null));
		List<Cell> cells = new ArrayList<Cell>();
		assertEquals("", LockPatternUtils.patternToString(cells));
		// Cell.of returns the same instance for the same row and column, and its index is row * 3
		// + column, here 1 * 3 + 2 = 5.
		assertTrue(Cell.of(1, 2) == Cell.of(1, 2));
		assertEquals(5, Cell.of(1, 2).getIndex());
	}
}
