package com.elveza.android.fund.news.content;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The overridden b() returns false so that this manager never reports being able to scroll.
 */
public class NonScrollingLinearLayoutManager extends LinearLayoutManager {

	public NonScrollingLinearLayoutManager(Context context) {
		super(context);
	}

	@Override
	public boolean b() {
		return false;
	}
}
