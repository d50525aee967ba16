/*
 * Abstract view that renders into an off-screen bitmap sized by viewWidth and viewHeight, then
 * copies that bitmap to the screen and adds a watermark near the bottom-right corner. Subclasses
 * supply four layers, which drawAll paints in order: background, content, foreground, overlay.
 * onDraw rebuilds the bitmap and calls drawAll only when the bitmap is missing or recycled, so the
 * cached image is reused otherwise. The bitmap, canvas and paint are shared state; release drops
 * them on detach, and the next onDraw recreates the bitmap and canvas.
 */
package com.elveza.android.fund.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elveza.android.fund.base.Dimen;
import com.elveza.android.fund.util.WatermarkDrawer;

/**
 * 	require 1===错误信息
 *  		2---资源数据<Bitmap>,<Cavas>,<Paint>
 *  		3---通用字段<Width>,<Hight>,<Margin>,<index>,<Type>
 * @see 绘制逻辑顺序：<drawBackground>-><drawContent>-><drawForeground>-><drawOverlay>
 */
public abstract class BasePaintView extends View {

	public BasePaintView(Context context) {
		super(context);
	}

	public BasePaintView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public enum PaintDisplayType {
		Ghost,
		Trendchart,
		Lineaction;

	}

	protected int viewWidth;
	protected int viewHeight;
	protected int index;
	protected float marginLeft;
	protected String emptyTip;
	protected Bitmap bitmap;
	protected Canvas canvas;
	protected Paint paint;
	protected PaintDisplayType displayType;


	public int getViewWidth() {
		return viewWidth;
	}

	public void setViewWidth(int width) {
		this.viewWidth = width;
	}

	public int getViewHeight() {
		return viewHeight;
	}

	public void setViewHeight(int height) {
		this.viewHeight = height;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public float getMarginLeft() {
		return marginLeft;
	}

	public void setMarginLeft(float marginLeft) {
		this.marginLeft = marginLeft;
	}

	public PaintDisplayType getmType() {
		return displayType;
	}

	public void setmType(PaintDisplayType mType) {
		this.displayType = mType;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Canvas getmCanvas() {
		return canvas;
	}

	public void setmCanvas(Canvas canvas) {
		this.canvas = canvas;
	}

	public Paint getmPaint() {
		return paint;
	}

	public void setmPaint(Paint paint) {
		this.paint = paint;
	}

	public String getEmptyTip() {
		return emptyTip;
	}

	public void setEmptyTip(String emptyTip) {
		this.emptyTip = emptyTip;
	}

	/**
	 * 绘制所有内容
	 */
	public void drawAll() {
		// Does nothing until createBitmap has made the off-screen canvas.
		if (null != canvas) {
			drawBackground(canvas);
			drawContent(canvas);
			drawForeground(canvas);
			drawOverlay(canvas);
		}
	}

	public abstract void drawBackground(Canvas canvas);

	public abstract void drawContent(Canvas canvas);

	public abstract void drawForeground(Canvas canvas);

	public abstract void drawOverlay(Canvas canvas);

	@Override
	protected void onMeasure(int width, int height) {
		super.onMeasure(width, height);
		// The parent's measure specs are overridden, so viewWidth and viewHeight must be set
		// before layout; left at 0, the view has no size.
		setMeasuredDimension(viewWidth, viewHeight);
	}

	@Override
	protected void onDetachedFromWindow() {
		release();
		super.onDetachedFromWindow();
	}

	private void createBitmap() {
		if (canvas == null)
			canvas = new Canvas();
		if (null != bitmap) {
			bitmap.recycle();
		}
		try {
			bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError O) {
			// With no bitmap, onDraw skips the copy and tries to allocate again on the next draw.
			bitmap = null;
			System.gc();
			return;
		}
		
		canvas.setBitmap(bitmap);
		drawAll();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The layers are re-rendered only here, when the cached bitmap is absent or has been
		// recycled.
		if (bitmap == null || bitmap.isRecycled()) {
			createBitmap();
		}
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, 0, 0, paint);
		}
		
		Resources res = getResources();
		// The watermark is offset from the bottom-right corner by the pixel sizes of Dimen.dip_40
		// and Dimen.dip_24; for example, if they resolve to 80 and 48 px, a 400x300 view puts it
		// at (320, 252).
		WatermarkDrawer.drawWatermark(res, canvas, viewWidth - res.getDimensionPixelSize(Dimen.dip_40), viewHeight - res.getDimensionPixelSize(Dimen.dip_24));
		
		super.onDraw(canvas);
	}

	/**
	 * Runs on detach. Afterwards paint stays null, so the bitmap is copied with a null paint until
	 * setmPaint is called again.
	 */
	public void release() {
		if (null != bitmap) {
			bitmap.recycle();
			bitmap = null;
		}
		if (null != canvas) {
			canvas = null;
		}
		if (null != paint) {
			paint = null;
		}
	}
}
