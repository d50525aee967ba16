/*
 * Draws a header that floats over a scrolled list and copies the look of the header already
 * scrolled past. updatePosition finds the first item whose top lies below the scroll offset, then
 * lays this view out over the header just before it. When that header changes, it copies the
 * header's drawing cache into this view's background. setItems appends a sentinel with top
 * Integer.MAX_VALUE so the search always stops, and the search expects items in ascending top
 * order.
 */
package com.elveza.android.fund.fundmarket.util.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FloatingView extends View {

	private ArrayList<FloatingItem> items = new ArrayList<FloatingItem>();
	private int offset;
	private FloatingItem currentItem;
	private Bitmap cachedBitmap;

	public FloatingView(Context context) {
		super(context);
	}

	public FloatingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FloatingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {

		// A parent layout at top 0 would undo the floating position, so the stored offset is
		// reapplied instead.
		if (top == 0) {
			updatePosition(offset);
		} else {
			super.onLayout(changed, left, top, right, bottom);
		}

	}

	public void updatePosition(int offset) {
		this.offset = offset;

		if (offset > 0 && items.size() > 0) {

			// 1.计算悬浮窗出现位置

			int index = -1;
			for (int i = 0; i < items.size(); ++i) {
				FloatingItem item = items.get(i);
				// 找到第一个顶部还在偏移量下方的图元
				if (offset < item.top) {
					index = i;
					break;
				}

			}

			// 2. 然后，进行内容显示
			if (index == 0) {
				// 目标句头还未滚入视野，则本View也不需要显示。
				this.setVisibility(GONE);
			} else {
				this.setVisibility(VISIBLE);
				FloatingItem bottom = items.get(index);
				FloatingItem top = items.get(index - 1);

				// Example: next top 300 and header height 80 give bottomStop 220. Offset 250 lays
				// out 220 to 300, so the next header pushes this one up; offset 120 lays out 120
				// to 200.
				int bottomStop = bottom.top - top.view.getHeight();// 用于绘制底部句头层叠
																	// 效果
				// 根据放在该区间的时刻使用相应函数
				if (offset > bottomStop) {
					layout(0, bottomStop, getWidth(), bottom.top);
				} else {
					layout(0, offset, getWidth(), top.view.getHeight() + offset);
				}
				View v = top.view;

				if (top.equals(currentItem)) {
					// 当follow的对象改变时，才需要刷新
					return;
				} else {
					currentItem = top;
				}
				if (v != null) {

					// 设置该view跟从标题view的大小
					ViewGroup.LayoutParams params = getLayoutParams();
					params.height = v.getHeight();
					setLayoutParams(params);
					// The bitmap is kept so that recycleBitmap can free it later.
					cachedBitmap = v.getDrawingCache();
					setBackgroundBitmap(cachedBitmap);
				} else {
					this.setVisibility(GONE);
				}
			}

		} else {
			this.setVisibility(GONE);
		}

	}

	public void setBackgroundBitmap(Bitmap bitmap) {
		BitmapDrawable background = new BitmapDrawable(getResources(), bitmap);

		if (Build.VERSION.SDK_INT > 16) {
			setBackground(background);
		} else {
			setBackgroundDrawable(background);
		}
	}

	public void recycleBitmap() {
		if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
			cachedBitmap.recycle();
		}
	}

	public void setItems(ArrayList<FloatingItem> items) {
		this.items.clear();
		this.items.addAll(items);
		// The sentinel matches any offset below Integer.MAX_VALUE, so the last real item can float
		// once it has been scrolled past.
		this.items.add(new FloatingItem());
		updatePosition(offset);
	}

	public void clearItems() {
		this.items.clear();
	}

}
