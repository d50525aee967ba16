/*
 * Text view that draws a bitmap mark in its top-right corner. setCornerMark loads the bitmap. On
 * the first layout with a mark, onLayout sizes the mark from the view's shorter side and a ratio,
 * places it in the corner and pads the text to leave room for it. onDraw then paints the mark over
 * the text.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 右上角角标的textview
 */
public class TextViewWithCircle extends TextView {
	
	private int markWidth, markHeight;
	/**
	 * Share of the view's shorter side given to the mark's longer side when no positive ratio is
	 * set.
	 */
	private final float defaultRatio = 0.4f;
	private float ratio;
	private Bitmap cornerMark;
	private Rect markRect;
	
	public TextViewWithCircle(Context context) {
		super(context);
	}

	public TextViewWithCircle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public TextViewWithCircle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(cornerMark != null) {
			// Drawn after the text, scaled into markRect, so the mark sits on top.
			canvas.drawBitmap(cornerMark, null, markRect, null);
		}
	}
	
	public void setCornerMark(int resId) {
		// The mark is sized in onLayout, so it needs to be set before that layout runs.
		cornerMark = BitmapFactory.decodeResource(getResources(), resId);
		this.setGravity(Gravity.RIGHT);
	}
	
	
	public void setRatio(float ratio) {
		// Zero or less falls back to defaultRatio; it is only read while the mark size is still
		// unset.
		this.ratio = ratio;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Sizing repeats until a positive size is stored; after that, new ratios or bitmaps keep
		// the first size.
		if(markWidth <= 0 || markHeight <= 0) {
			int actualWidth = this.getMeasuredWidth();
			int actualHeight = this.getMeasuredHeight();
			
			if(cornerMark != null) {
				int w = cornerMark.getWidth();
				int h = cornerMark.getHeight();
				float ratio = (float) w / h;
				int width=0, height=0;
				float scale = this.ratio > 0 ? this.ratio : defaultRatio;
				// The shorter view side is the base for the bitmap's longer side. A 200x50 view
				// with a 40x20 bitmap and ratio 0.4 gives a 20x10 mark.
				if(actualWidth > actualHeight) {
					if(w > h) {
						width = (int) (scale * actualHeight);
						height = (int) (width / ratio);
					} else {
						height = (int) (scale * actualHeight);
						width = (int) (height * ratio);
					}
				} else {
					if(w > h) {
						width = (int) (scale * actualWidth);
						height = (int) (width / ratio);
					} else {
						height = (int) (scale * actualWidth);
						width = (int) (height * ratio);
					}
				}
				
				if(markRect == null || markWidth != width || markHeight != height) {
					markWidth = width;
					markHeight = height;
					// The mark fills the top-right corner. Padding of half its height on top and
					// bottom and half its width on the right leaves room for it, and setPadding
					// requests another layout.
					markRect = new Rect((actualWidth - width), 0, actualWidth, height);
					this.setPadding(0, height / 2, width / 2, height / 2);
				}
			}
		}
	}
}
