/*
 * Measures a wrap_content GridView at the full height of all its rows rather than a limited
 * height; any other layout height keeps the given spec.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class FundGridView extends GridView {
	public FundGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public FundGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FundGridView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = heightMeasureSpec;
		if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
			// Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec, whose top two
			// bits hold the mode.
			expandSpec = MeasureSpec.makeMeasureSpec(
					Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
