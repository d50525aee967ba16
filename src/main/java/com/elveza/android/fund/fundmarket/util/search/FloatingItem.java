/*
 * Pairs a row view with its top position. The no-argument constructor leaves the view null and
 * sets top to Integer.MAX_VALUE.
 */
package com.elveza.android.fund.fundmarket.util.search;

import android.view.View;

public class FloatingItem {
	View view;
	int top;

	FloatingItem() {
		top = Integer.MAX_VALUE;
	}

	public FloatingItem(View itemView, int top) {

		this.top = top;
		this.view = itemView;
	}

	@Override
	public String toString() {
		return "top:" + top;
	}

}
