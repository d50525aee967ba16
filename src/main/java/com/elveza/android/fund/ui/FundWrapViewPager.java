/*
 * ViewPager that, when its height spec is AT_MOST, sets its height to its first child's natural
 * height instead of filling the limit. Other height modes keep the size from the normal ViewPager
 * measure.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class FundWrapViewPager extends ViewPager {

	public FundWrapViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public FundWrapViewPager(Context context)
	{
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int mode = MeasureSpec.getMode(heightMeasureSpec);
		if (mode == MeasureSpec.AT_MOST) {
			// 高度为AT_MOST时，以第一个子View的高度作为自身高度
			View firstChild = getChildAt(0);

			if (null != firstChild)
			{
				// An UNSPECIFIED height lets the child report its natural height. For example, a
				// child needing 300 pixels under an AT_MOST 800 spec makes the pager 300 pixels
				// tall. With no child present, the superclass size stands.
				firstChild.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
						0, MeasureSpec.UNSPECIFIED));
				int childMeasuredHeight = firstChild.getMeasuredHeight();

				heightMeasureSpec = MeasureSpec.makeMeasureSpec(
						childMeasuredHeight, MeasureSpec.EXACTLY);
				setMeasuredDimension(getMeasuredWidth(), childMeasuredHeight);
			}
		}

	}

}
