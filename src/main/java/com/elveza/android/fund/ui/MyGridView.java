/*
 * GridView that always measures with a very large AT_MOST height, so it sizes to all of its items
 * and does not scroll on its own.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridView extends GridView {

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 高度不受限，展开显示全部内容
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// Shifting right by two keeps the size within the bits a MeasureSpec leaves beside its two
		// mode bits. AT_MOST then lets the grid take its full content height.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
