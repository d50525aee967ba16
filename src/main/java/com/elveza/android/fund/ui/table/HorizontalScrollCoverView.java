/*
 * Scroll view that moves only when code scrolls it: touches are ignored and overscroll effects are
 * turned off, so HorizontalScrollCoveredView can drive its offset from draw.
 */
package com.elveza.android.fund.ui.table;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import java.lang.reflect.Method;

/**
 * 类似遮罩的效果overScrollMode 属性改成 View.OVER_SCROLL_NEVER,并禁止它的触摸事件
 */
public class HorizontalScrollCoverView extends HorizontalScrollView {

	public HorizontalScrollCoverView(Context context, AttributeSet attrs) {
		super(context, attrs);

		int currentSDK = Integer.parseInt(Build.VERSION.SDK);
		if (currentSDK >= Build.VERSION_CODES.GINGERBREAD) {
			try {
				// Reflection keeps setOverScrollMode out of compile-time calls; the SDK check
				// skips it below Gingerbread, and any failure is only printed.
				Method overScrollMode = HorizontalScrollCoverView.class.getMethod("setOverScrollMode", int.class);
				overScrollMode.invoke(this, new Integer(OVER_SCROLL_NEVER));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning false without calling super means no touch is consumed and none scrolls this
		// view.
		return false;
	}

}
