package com.elveza.android.fund.util.lockpattern;

import java.util.List;

/**
 * What LockPatternView reports while a gesture is drawn.
 */
public interface OnPatternListener {
	/** A new gesture was started. */
	void onPatternStart();

	/** The gesture was cleared. */
	void onPatternCleared();

	/** A dot was added to the gesture; pattern holds the dots so far. */
	void onPatternCellAdded(List<Cell> pattern);

	/** The finger was lifted: pattern is the whole gesture (at least one dot). */
	void onPatternDetected(List<Cell> pattern);
}
