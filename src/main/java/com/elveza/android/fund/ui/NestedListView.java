package com.elveza.android.fund.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The {@link InnerListView} under the name that the index fund screens use.
 */
public class NestedListView extends InnerListView {

	public NestedListView(Context context) {
		super(context);
	}

	public NestedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
