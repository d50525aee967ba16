package com.elveza.android.fund.news.content;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Reports no predictive item animations, so a list whose adapter and recycled views are replaced
 * wholesale is laid out again without animating against the old items.
 */
public class NonScrollingLinearLayoutManager extends LinearLayoutManager {

	public NonScrollingLinearLayoutManager(Context context) {
		super(context);
	}

	@Override
	public boolean supportsPredictiveItemAnimations() {
		return false;
	}
}
