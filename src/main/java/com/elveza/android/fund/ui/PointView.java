/*
 * Draws one dot for each pager page, centred in the view, with the dot at selection in the full
 * colour and the rest half transparent. setViewPager reads the page count and current page once
 * and adds a listener to the pager, and setSelection repaints with a new current dot.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a pager, one for each page; the dot of the shown page is filled.
 */
public class PointView extends View {
	private int count;
	private int selection;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private final float gap;
	private int selectedColor = 0xFFFFFFFF;
	private int normalColor = 0x80FFFFFF;

	public PointView(Context context) {
		this(context, null);
	}

	public PointView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		radius = 3 * density;
		gap = 8 * density;
	}

	/** Shows one dot for each page of the pager, and follows its page changes. */
	public void setViewPager(ViewPager pager) {
		PagerAdapter adapter = pager.getAdapter();
		count = adapter == null ? 0 : adapter.getCount();
		selection = pager.getCurrentItem();
		pager.addOnPageChangeListener(new PointViewPageListener(this));
		requestLayout();
		invalidate();
	}

	public int getCount() {
		return count;
	}

	/** Fills the dot of the page at position. */
	public void setSelection(int position) {
		// Wraps the position into the dot range: with 4 dots, position 6 fills dot 2; with no dots
		// the selection is 0.
		selection = count > 0 ? position % count : 0;
		invalidate();
	}

	public int getSelection() {
		return selection;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Wide enough for count dots and the gaps between them: at density 2, 3 dots need 3*12 +
		// 2*16 = 68 px plus padding.
		int width = (int) (count * radius * 2 + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
		int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With one page or none, nothing is drawn.
		if (count <= 1) {
			return;
		}
		float total = count * radius * 2 + (count - 1) * gap;
		// Starts at the centre of the first dot so the row is centred in whatever width the layout
		// gave.
		float x = (getWidth() - total) / 2 + radius;
		float y = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			paint.setColor(i == selection ? selectedColor : normalColor);
			canvas.drawCircle(x, y, radius, paint);
			x += radius * 2 + gap;
		}
	}
}
