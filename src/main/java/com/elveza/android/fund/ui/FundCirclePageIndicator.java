package com.elveza.android.fund.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round page dots under a pager of faces or pictures; see {@link PointView}.
 */
public class FundCirclePageIndicator extends PointView {

	public FundCirclePageIndicator(Context context) {
		super(context);
	}

	public FundCirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
