/*
 * Draws a horizontal font-size selector: a line with one tick and one label per entry, each label
 * in a larger text size than the one before, and a thumb bitmap on the tick at index progress.
 * setLabels must supply at least two labels before the view is measured, since onMeasure and
 * onDraw divide by the label count minus one. Touches go through onTouchEvent to updateProgress,
 * which snaps the x position to an index and redraws. On move and up, the index is also reported
 * to the FundFontBarCallback set by setResponseOnTouch. setProgress sets the index from code
 * without calling the callback.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;

/**
 * 字号调整控件
 * 
 */
public class FundFontBar extends View {

	private  final String tag = "FundFontBar";
	/**
	 * Paint
	 */
	private Paint linePaint, textPaint;
	/**
	 * 触摸坐标、标签间距与点击范围
	 */
	private int downX = 0, downY = 0, upX = 0, upY = 0, moveX = 0, moveY = 0,
			stepWidth = 0, tapRange = 100;
	/**
	 * 结果返回:当前选中标签的位置
	 */
	private int progress = 2;
	/**
	 * 线条颜色
	 */
	private int[] lineColors = { 0xff666666, 0xff666666 };
	/**
	 * 各标签值
	 */
	private ArrayList<String> labels;
	/**
	 * bar宽
	 */
	private int barWidth, barHeight;
	/**
	 * 图标
	 */
	private Bitmap thumbBitmap;
	private Paint bitmapPaint;
	/**
	 * 图标半径
	 */
	private int thumbRadius = 16;
	/**
	 * 文字与横线的间距、左右边距
	 */
	private int textOffset = 0, padding;
	/**
	 * 回调接口
	 */
	private FundFontBarCallback responseListener;
	/**
	 * Label text size per index, 16 to 22 dp in 2 dp steps; onDraw reads one entry per label, so
	 * these four entries cover at most four labels.
	 */
	private int[] textSizes;
	/**
	 * Initial text size for textPaint only; onDraw replaces it for each label from textSizes.
	 */
	private int textSize;
	private int markGap;

	public FundFontBar(Context context) {
		this(context, null, 0);
		padding = TextFormatUtil.dpToPx(getContext(), 10);
	}

	public FundFontBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FundFontBar(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		padding = TextFormatUtil.dpToPx(getContext(), 10);

		// Selects the first label; this replaces the field initialiser of 2.
		progress = 0;
		this.textSizes = new int[4];
		textSizes[0] = TextFormatUtil.dpToPx(context, 16);
		textSizes[1] = TextFormatUtil.dpToPx(context, 18);
		textSizes[2] = TextFormatUtil.dpToPx(context, 20);
		textSizes[3] = TextFormatUtil.dpToPx(context, 22);

		thumbBitmap = BitmapFactory.decodeResource(this.getResources(),
				DrawableIds.selected_radio_facouce);
		// Half the bitmap height, used to centre the thumb vertically on the line and to inset the
		// line ends.
		thumbRadius = thumbBitmap.getHeight() / 2;

		// Label baselines sit this far above the line so the text clears the thumb by 10 dp.
		textOffset = thumbRadius + TextFormatUtil.dpToPx(context, 10);

		this.textSize = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 12f, getResources()
						.getDisplayMetrics());
		this.markGap = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 3F, getResources()
						.getDisplayMetrics());

		this.linePaint = new Paint(Paint.DITHER_FLAG);
		this.linePaint.setAntiAlias(true);
		this.linePaint.setStrokeWidth(3F);

		this.textPaint = new Paint(Paint.DITHER_FLAG);
		this.textPaint.setAntiAlias(true);
		this.textPaint.setTextSize(this.textSize);
		this.textPaint.setColor(Color.parseColor("#333333"));
		this.textPaint.setTextAlign(Paint.Align.CENTER);

		bitmapPaint = new Paint(Paint.DITHER_FLAG);
		bitmapPaint.setAntiAlias(true);
	}

	/**
	 * Keeps the caller's list itself; null installs three default labels instead. Must run before
	 * the first measure, which reads the label count.
	 */
	public void setLabels(ArrayList<String> labels) {
		if (labels != null) {
			this.labels = labels;
		} else {
			String[] labelStrings = { "低", "中", "高" };
			this.labels = new ArrayList<String>();
			for (int i = 0; i < labelStrings.length; i++) {
				this.labels.add(labelStrings[i]);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int i = MeasureSpec.getMode(widthMeasureSpec);
		int j = MeasureSpec.getSize(widthMeasureSpec);
		int k = MeasureSpec.getMode(heightMeasureSpec);
		int m = MeasureSpec.getSize(heightMeasureSpec);
		this.barWidth = j;
		// Height is fixed at 62 dp whatever the height spec; the width takes the spec size.
		this.barHeight = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 62, getResources()
						.getDisplayMetrics());

		setMeasuredDimension(barWidth, barHeight);
		// Runs after the measured size is recorded, so shrinking by half the thumb radius affects
		// only drawing and touch limits.
		barWidth = barWidth - thumbRadius / 2;
		// Touch snapping step: e.g. width 992 after shrinking, a 32 px wide thumb and three labels
		// give (992 − 16) / 2 = 488 px.
		this.stepWidth = (barWidth - thumbBitmap.getWidth() / 2)
				/ (this.labels.size() - 1);
		this.tapRange = this.stepWidth / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setStrokeWidth(TextFormatUtil.dpToPx(getContext(), 1));

		linePaint.setColor(lineColors[1]);

		// The line sits at two thirds of the height and runs from the first tick to the last,
		// inset by padding plus thumb radius at each end.
		canvas.drawLine(padding + thumbRadius, barHeight * 2 / 3, barWidth
				- (thumbRadius) - padding, barHeight * 2 / 3, linePaint);

		// Drawing step between ticks, separate from the touch stepWidth: e.g. barWidth 992,
		// thumbRadius 16, padding 30 and three labels give (992 − 32 − 60) / 2 = 450, so ticks at
		// x = 46, 496 and 946.
		int step = (barWidth - thumbRadius * 2 -padding * 2) / (labels.size() - 1);

		for (int i = 0; i < this.labels.size(); i++) {
			// Each tick reaches 15 px above and below the line, and its label is centred over it.
			canvas.drawLine(padding + (thumbRadius + i * step), barHeight * 2 / 3 - 15,
					padding + (thumbRadius + i * step), barHeight * 2 / 3 + 15, linePaint);
			textPaint.setTextSize(textSizes[i]);
			canvas.drawText(this.labels.get(i), padding + (thumbRadius + i * step),
					barHeight * 2 / 3 - textOffset, textPaint);

		}
		int tempx = 0;

		// Left edge that centres the bitmap on the selected tick; the top edge passed below
		// centres it on the line.
		tempx = padding + (thumbRadius + progress * step) - thumbBitmap.getWidth() / 2;
		canvas.drawBitmap(thumbBitmap, tempx, barHeight * 2 / 3 - thumbRadius,
				bitmapPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		// DOWN only moves the thumb; MOVE and UP also report the index, so the callback must be
		// set before the user drags or lifts.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// While a finger is down the thumb shows the selected_radio_default image, and UP
			// restores selected_radio_facouce; thumbRadius is not recomputed for the new image.
			thumbBitmap = BitmapFactory.decodeResource(this.getResources(),
					DrawableIds.selected_radio_default);
			downX = (int) event.getX();
			downY = (int) event.getY();
			updateProgress(downX, downY);
			break;
		case MotionEvent.ACTION_MOVE:
			thumbBitmap = BitmapFactory.decodeResource(this.getResources(),
					DrawableIds.selected_radio_default);
			moveX = (int) event.getX();
			moveY = (int) event.getY();
			updateProgress(moveX, moveY);
			this.responseListener.onValue(progress);
			break;
		case MotionEvent.ACTION_UP:
			thumbBitmap = BitmapFactory.decodeResource(this.getResources(),
					DrawableIds.selected_radio_facouce);
			upX = (int) event.getX();
			upY = (int) event.getY();
			updateProgress(upX, upY);
			this.responseListener.onValue(progress);
			break;
		}
		// Consuming every event keeps the rest of the gesture coming to this view.
		return true;
	}

	/**
	 * Snaps x to an index and ignores y: the integer division moves to the next index once x
	 * passes two thirds of a step. E.g. stepWidth 300: x = 190 gives 290 / 300 = 0, x = 250 gives
	 * 350 / 300 = 1. Beyond barWidth − thumbRadius / 2 the last index is chosen.
	 */
	private void updateProgress(int x, int y) {
		if (x <= barWidth - thumbRadius / 2) {
			progress = (x + this.stepWidth / 3) / this.stepWidth;
		} else {
			progress = this.labels.size() - 1;
		}
		invalidate();
	}

	public void setResponseOnTouch(FundFontBarCallback responseOnTouch) {
		responseListener = responseOnTouch;
	}

	/**
	 * The index is not range-checked here, and the callback is not called.
	 */
	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}
}
