/*
 * Changes only the shared colour fields the base class reads when it paints its buttons, and adds
 * a second listener type that is told after the base listener on each tap or clickButton call.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * {@link NavigateBarNoAnim} in the market pages' red colours; a tap tells a
 * {@link LabelSelectListener}.
 */
public class NavigateBarNoAnimRedStyle extends NavigateBarNoAnim {
	private LabelSelectListener labelListener;

	public NavigateBarNoAnimRedStyle(Context context) {
		super(context);
		initColors();
	}

	public NavigateBarNoAnimRedStyle(Context context, AttributeSet attrs) {
		super(context, attrs);
		initColors();
	}

	private void initColors() {
		normalTextColor = 0xFF333333;
		selectedTextColor = 0xFFE8413C;
		normalColor = 0xFFFFFFFF;
		selectedColor = 0xFFFFFFFF;
	}

	/**
	 * An overload, not an override: a MenuSelectListener set through the base method is kept and
	 * still told.
	 */
	public void setOnNavigateClickedListener(LabelSelectListener listener) {
		labelListener = listener;
	}

	@Override
	void notifySelected(int index) {
		super.notifySelected(index);
		if (labelListener != null) {
			labelListener.onLabelSelected(index);
		}
	}
}
