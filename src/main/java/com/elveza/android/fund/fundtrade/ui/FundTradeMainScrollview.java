/*
 * A ScrollView whose scroll delta for bringing a child rectangle on screen is always 0, so focus
 * changes and rectangle requests from children leave the scroll position unchanged.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class FundTradeMainScrollview extends ScrollView {

	public FundTradeMainScrollview(Context context) {
		super(context);
	}

	public FundTradeMainScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FundTradeMainScrollview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// 阻止点击后定位
	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		return 0;
	}
}
