/*
 * Draws a line chart of a fund's profit values, with a gradient fill under the line, five
 * horizontal grid lines with value labels, and the first and last dates along the bottom.
 * setFundProfitDatas filters and reverses the items and measures label text. It then computes x
 * positions, and updateLayout pads the value range, maps each value to a y pixel and posts the
 * point animation. onMeasure runs updateLayout again once the height is known, and onDraw renders
 * from the shared fields points, xPositions, yLabelY and yLabels. A touch-down posts a long-press
 * runnable. While state is STATE_DRAGGING, moves select the nearest point and show a crosshair
 * with value and date tags; up or cancel returns to idle.
 */
package com.elveza.android.fund.ui.lineCart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.elveza.android.fund.util.AppInfoUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.util.log.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class FundLineCart extends View {

	private static String tag = "LineCart";
	/**
	 * Only these two states are compared; a release or cancel always resets state to STATE_IDLE.
	 */
	static int STATE_IDLE = 0;// 0 初始状态
	static int STATE_DRAGGING = 1;// 1 正在滑动
	int state = STATE_IDLE;
	/**
	 * While false, the staggered width measured in setBottomTextList is never raised above zero.
	 */
	private boolean labelsStaggered = false;
	private int labelTextHeight = 0;
	private int maxBottomTextWidth;
	/**
	 * One pixel x per item, filled by computeXPositions; computePoints reads index i for item i,
	 * so it must be rebuilt before computePoints runs.
	 */
	private ArrayList<Integer> xPositions = new ArrayList<>();//计算圆点的x坐标集合
	ArrayList<AnimatedPoint> points = new ArrayList<>();
	private ArrayList<String> bottomTextList;// 横坐标列表
	private int bottomTextHeight;// bottom label的高度 (extra)
	private Paint bottomTextPaint = new Paint();// 画bottom侧label的paint
	private Paint yLabelPaint = new Paint();
	/**
	 * Instance initializers run after the super constructor returns, so getContext() is already
	 * set here; the width only grows in prepareItem, or is replaced in onDraw's fallback branch.
	 */
	private int yLabelWidth = dip2px(getContext(),10);
	private int maxTopTextHeight;// top侧label的最大高度
	private Paint textPaint;
	private boolean showYAxis = true;// Y轴最大值以及分隔线
	private int paddingLeft = dip2px(getContext(),15) ;// 左侧padding
	private int paddingRight = dip2px(getContext(),7) ;// 右侧padding
	/**
	 * Horizontal distance per item in pixels; updateSelectedIndex uses half of it as the hit
	 * radius.
	 */
	private double stepX = 0;
	private final int paddingBottom = dip2px(getContext(),20);
	private final int paddingTop = dip2px(getContext(),20);
	private final int pointInnerRadius = dip2px(getContext(),6) ;// 内圆半径
	private final int pointOuterRadius = dip2px(getContext(),8) ;// 外圆半径
	private final int topMargin = dip2px(getContext(),30);
	private int tipOffset = dip2px(getContext(),10);
	private int tipCornerRadius = dip2px(getContext(),3);
	private int tipPadding = dip2px(getContext(),3);
	private int bottomLabelOffset = dip2px(getContext(),5);
	private int labelMargin = dip2px(getContext(),5);
	/**
	 * maxIndex and minIndex are positions in the stored, reversed item list, set by
	 * getVerticalGridlNum.
	 */
	private int maxIndex;
	private int minIndex;
	private ViewPager viewPager;

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	private final Double zeroValue = 0.0;
	private final int defaultStep = 1;
	private final int gridColor = Color.parseColor("#EEEEEE");
	private final int axisTextColor = Color.parseColor("#9B9A9B");
	/**
	 * Both grid line ends: the start is set in buildYLabels, and the end is viewWidth minus
	 * paddingLeft, set once in initPaints.
	 */
	private int yLineStartX, yLineEndX;
	private Context context;
	private int labelGap = dip2px(getContext(),3);
	private ProfitData profitData;
	/**
	 * Span of the padded value range (maxValue - minValue); toPixelY divides by it.
	 */
	private Double verticalGridNum;
	private Paint gradientPaint = new Paint();
	private Paint linePaint = new Paint();
	/**
	 * Pixel y of the five grid lines, from top (index 0) to bottom (index 4).
	 */
	private int[] yLabelY;
	/**
	 * Label text for the five grid values, from the lowest value (index 0) to the highest, so
	 * drawing reverses the index.
	 */
	private String[] yLabels;
	private Rect textBoundsRect = new Rect();
	/**
	 * viewWidth comes from the screen width rather than the measure spec, and viewHeight comes
	 * from onMeasure.
	 */
	private int viewHeight, viewWidth, chartWidth;// 绘制区域宽
	/**
	 * When true, the idle state also draws tip boxes over the highest and lowest points.
	 */
	boolean showExtremes = false;// 给最大最小值增加tip标签
	/**
	 * It is removed before being posted in computePoints, so at most one copy is pending.
	 */
	private Runnable updateRunnable = new AnimateRunnable(this);
	private double maxValue = 0;// 最大值
	private double minValue = 0;// 最小值
	/**
	 * Unpadded max minus min; after padding, verticalGridNum holds the padded span instead.
	 */
	private double valueRange = 0;// 差值
	private LinearGradient fillGradient;// 渐变
	private Path fillPath = new Path();
	private AnimatedPoint selectedPoint = null;// 选中的点
	/**
	 * Starts at the last item; while dragging, updateSelectedIndex moves it and drawSelection
	 * reads the matching item.
	 */
	private int selectedIndex;// 被选中点的索引 同时绘制中也用
	/**
	 * Zero means no drag position has been recorded yet, so the next search scans all points from
	 * the start.
	 */
	private int lastDragX;// 上次的位置
	float touchX, touchY;// 实时拖动坐标
	float rawX, rawY;
	private Long downTime;// 点击时间
	/**
	 * Read from ViewConfiguration in initPaints.
	 */
	int touchSlop;// 触摸判定阈值
	/**
	 * Positions of the extreme-value tip text, written by drawExtremeLabel on every call.
	 */
	int tipTextX = 0, tipTextY = 0, dateTextX = 0, dateTextY = 0;
	private Paint profitTextPaint;
	private Paint dotPaint;
	private Paint highlightPaint = new Paint();// tip背景
	private Paint dateTextPaint = new Paint();
	private Paint dashPaint;
	private Paint pointPaint;
	private Paint innerPointPaint;
	private Paint fillPaint;

	public FundLineCart(Context context) {
		this(context, null);
	}

	/**
	 * The inflation constructor; the one-argument constructor also ends here with null attributes.
	 */
	public FundLineCart(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initPaints();
	}

	private void initPaints() {

		// Layout is based on the full screen width, and onMeasure reports this same width.
		viewWidth = (int) AppInfoUtil.getScreenWidth(context);
		// Integer division gives a provisional step for 30 slots; setBottomTextList replaces it
		// once data arrives.
		stepX = (viewWidth - paddingLeft * 2) / 30;// 宽度填满
		yLineEndX = viewWidth - paddingLeft;// 分割线终点
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

		profitTextPaint = new Paint();
		profitTextPaint.setAntiAlias(true);
		profitTextPaint.setColor(Color.WHITE);
		profitTextPaint.setTextSize(dip2px(getContext(),10));
		profitTextPaint.setTextAlign(Paint.Align.CENTER);

		highlightPaint = new Paint();
		highlightPaint.setAntiAlias(true);
		highlightPaint.setColor(Color.parseColor("#ff4400"));

		dateTextPaint = new Paint();
		dateTextPaint.setAntiAlias(true);
		dateTextPaint.setColor(Color.WHITE);
		dateTextPaint.setTextSize(dip2px(getContext(),7));
		dateTextPaint.setTextAlign(Paint.Align.CENTER);

		dashPaint = new Paint();
		dashPaint.setStyle(Paint.Style.STROKE);
		dashPaint.setStrokeWidth(dip2px(context,1));
		dashPaint.setColor(Color.parseColor("#FF4400"));
		// Dashes and gaps of 5 pixels each, with phase 1; used for the crosshair lines.
		DashPathEffect effect = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
		dashPaint.setPathEffect(effect);

		pointPaint = new Paint();
		pointPaint.setAntiAlias(true);
		pointPaint.setColor(Color.parseColor("#ff4400"));

		innerPointPaint = new Paint(pointPaint);
		innerPointPaint.setColor(Color.parseColor("#FFFFFF"));

		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(Color.parseColor("#f56800"));
		// A fill alpha of 127 draws at about half opacity.
		fillPaint.setAlpha(127);// 0-255 0是透明 255是不透明

		dotPaint = new Paint();
		dotPaint.setAntiAlias(true);
		dotPaint.setColor(Color.parseColor("#ff4400"));

		bottomTextPaint.setAntiAlias(true);
		bottomTextPaint.setTextSize(sp2px(getContext(),10));
		bottomTextPaint.setTextAlign(Paint.Align.CENTER);
		bottomTextPaint.setStyle(Paint.Style.FILL);
		bottomTextPaint.setColor(axisTextColor);

		// Y轴刻度数字
		yLabelPaint.setAntiAlias(true);
		yLabelPaint.setTextSize(sp2px(getContext(),10));
		yLabelPaint.setTextAlign(Paint.Align.LEFT);
		yLabelPaint.setStyle(Paint.Style.FILL);
		yLabelPaint.setColor(axisTextColor);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.parseColor("#ffffff"));
		textPaint.setTextSize(dip2px(getContext(),10));

		gradientPaint = new Paint();
		gradientPaint.setColor(Color.parseColor("#FF8F66"));
		gradientPaint.setStyle(Paint.Style.FILL);
		gradientPaint.setStrokeWidth(4);

		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(dip2px(getContext(),2));
		linePaint.setColor(Color.parseColor("#FF8F66"));

		// Long presses go to CartLongClickListener, which is given this view.
		setOnLongClickListener(new CartLongClickListener(this));
	}


	/**
	 * 基金单条持仓数据,设置数据对象,然后更新一次显示
	 *
	 */
	public void setFundProfitDatas(ProfitData profitData) {
		// Null input leaves the current chart unchanged.
		if (profitData == null || profitData.getItems() == null) {
			return;
		}

		this.profitData = profitData;
		List<LineCartItem> items = new ArrayList<>();
		// dataList is taken from getItems() before setItems replaces the items; onDraw falls back
		// to its first entry when filtering leaves nothing.
		dataList = profitData.getItems();
		// Walks from the last item to the first, so the stored list is reversed; items whose value
		// string is empty per isEmptyValue are dropped.
		for (int i = profitData.getItems().size(); i > 0; i--) {
			LineCartItem item = profitData.getItems().get(i - 1);
			if (!TextFormatUtil.isEmptyValue(item.getColor())) {
				items.add(prepareItem(item));
			}
		}
		// From here on, getItems() returns the filtered, reversed list that every other method
		// indexes.
		this.profitData.setItems(items);
		bottomTextList = new ArrayList<>();
		for (int i = 0; i < this.profitData.getItems().size(); i++) {
			bottomTextList.add(this.profitData.getItems().get(i).getDate());
		}
		// Must run before updateLayout, because it fills xPositions and computePoints reads them.
		setBottomTextList(bottomTextList);
		if (this.profitData.getItems().size() > bottomTextList.size()) {
			throw new RuntimeException("dacer.LineView error: dataList.size() > bottomTextList.size() !!!");
		}
		// The selection starts at the last stored item, which was the first item in the list
		// passed in.
		selectedIndex = this.profitData.getItems().size() - 1;

		// Recomputes the value range, point coordinates and grid labels from the new items.
		updateLayout();// 重新设置数据还是要重新计算点的坐标
		setMinimumWidth(0);
		postInvalidate();
	}

	private List<LineCartItem> dataList;
	/**
	 * Rounds the value string down to two decimals via formatTwoDecimalsFloor and writes it back
	 * into the item. It also grows yLabelWidth and maxTopTextHeight to fit the widest and tallest
	 * value text.
	 */
	private LineCartItem prepareItem(LineCartItem item) {
		if (item == null)
			return null;
		// format
		String valStr = TextFormatUtil.formatTwoDecimalsFloor(item.getColor());
		item.setColor(valStr);
		if (textBoundsRect == null) {
			textBoundsRect = new Rect();
		}
		textPaint.getTextBounds(valStr, 0, valStr.length(), textBoundsRect);
		// Both sizes only grow, so values from earlier data sets keep them large.
		if (yLabelWidth < textBoundsRect.width())
			yLabelWidth = textBoundsRect.width();
		if (maxTopTextHeight < textBoundsRect.height())
			maxTopTextHeight = textBoundsRect.height();
		return item;
	}

	/**
	 * Measures every bottom label to set the text height, width and descent, then derives the
	 * chart width, stepX and the x positions.
	 */
	private void setBottomTextList(ArrayList<String> bottomTextList) {
		this.bottomTextList = bottomTextList;
		bottomTextHeight = 0;// reset
		Rect rect = new Rect();
		int staggeredLabelWidth = 0;
		for (String s : bottomTextList) {
			bottomTextPaint.getTextBounds(s, 0, s.length(), rect);
			if (labelTextHeight < rect.height()) {
				labelTextHeight = rect.height();
			}
			if (maxBottomTextWidth < rect.width()) {
				maxBottomTextWidth = rect.width();
			}
			if (labelsStaggered && staggeredLabelWidth < rect.width()) {
				staggeredLabelWidth = rect.width();
			}
			// rect.bottom is how far the glyphs reach below the baseline, so this keeps the
			// largest descent.
			if (bottomTextHeight < Math.abs(rect.bottom)) {
				bottomTextHeight = Math.abs(rect.bottom);
			}
		}
		// With the y axis shown, the value labels and their gap take space on the left. For
		// example, a 1080-pixel width with paddingLeft 45, labelGap 9 and yLabelWidth 60 gives
		// 1080 - 90 - 9 - 60 = 921.
		if (showYAxis)
			chartWidth = viewWidth - paddingLeft * 2 - labelGap - yLabelWidth;
		else
			chartWidth = viewWidth - paddingLeft * 2;
		// Divides by the label count rather than by the count minus one; for example, 921 / 30
		// gives stepX 30.7.
		stepX = (Double)((double) chartWidth / (double) bottomTextList.size());
		computeXPositions(getHorizontalGridNum());
	}

	/**
	 * Posts a NoopRunnable after 200 ms; the no-argument Handler uses the looper of the calling
	 * thread.
	 */
	public void scheduleRedraw() {
		Handler handler = new Handler();
		handler.postDelayed(new NoopRunnable(this), 200);
	}

	/**
	 * Finds the min and max values with their indices, treating values that cannot be parsed as 0.
	 * It then pads the range and stores each item's amount as its value minus the padded minimum.
	 * It returns the padded span, or 0 without data, and re-reads the value strings on every call,
	 * so repeated calls do not compound the padding.
	 */
	private Double getVerticalGridlNum() {
		Double verticalGridNum = zeroValue;
		double tmp = (double) 0;
		if (profitData != null) {
			for (int i = 0; i < profitData.getItems().size(); i++) {
				double matchedItem = 0D;
				try {
					matchedItem = Double.valueOf(profitData.getItems().get(i).getColor());
				}
				catch (Exception e) {
					matchedItem = 0D;
				}
				// The first item seeds min and max, so the extremes need not be near zero.
				if (i == 0) {
					minValue = matchedItem;// 初始化
					maxValue = matchedItem;
					maxIndex = 0;
					minIndex = 0;
				}

				if (matchedItem > maxValue) {
					maxValue = matchedItem;
					maxIndex = i;
				}
				if (matchedItem < minValue) {
					minValue = matchedItem;
					minIndex = i;
				}
			}
			valueRange = maxValue - minValue;
			DebugLog.log(tag, "minNum:" + minValue + "    maxNum:" + maxValue + "     dis:" + valueRange);
			// Small ranges are widened to a multiple of 0.04, so each of the four grid steps is a
			// whole number of hundredths.
			if (valueRange < 0.4) {
				// tmp1 is the range in hundredths, k1 is the number of whole 0.04 steps, and k2 is
				// the leftover hundredths modulo 4.
				long tmp1 = Math.round((maxValue - minValue) * 100);
				int k1 = (int) (valueRange / 0.04);
				int k2 = (int) (tmp1 % 4);
				if (k2 != 0) {
					// With a remainder of 3, the range grows to (k1 + 2) steps. For example, a
					// range of 0.07 gives k1 = 1 and k2 = 3; min drops by 0.02 and max rises by
					// 0.03, so the span is 0.12.
					if (k2 > 2) {
						minValue = minValue - 0.02D;
						maxValue = (k1 + 2) * 0.04D - valueRange - 0.02D + maxValue;

					} else {
						// With a remainder of 1 or 2, the range grows to (k1 + 1) steps. For
						// example, a range of 0.13 gives k1 = 3 and k2 = 1; min drops by 0.01 and
						// max rises by 0.02, so the span is 0.16.
						minValue = minValue - 0.01D;
						maxValue = (k1 + 1) * 0.04D - valueRange - 0.01D + maxValue;

					}
				} else {
					// An exact multiple still gains 0.02 on each side; for example, 0.08 becomes
					// 0.12.
					minValue = minValue - 0.02D;
					maxValue = maxValue + 0.02D;
				}
			} else {
				// Wider ranges get 10% padding on each side; for example, 1 to 3 becomes 0.8 to
				// 3.2.
				tmp = (maxValue - minValue) * 0.1;
				minValue = minValue - tmp;
				maxValue = maxValue + tmp;
			}
			DebugLog.log(tag, "minNum:" + minValue + "    maxNum:" + maxValue + "     temp:" + tmp);
			verticalGridNum = maxValue - minValue;
			DebugLog.log(tag, "verticalGridNum:" + verticalGridNum + "    pingyi:" + 0.0);
			for (int i = 0; i < profitData.getItems().size(); i++) {
				double a = 0D;
				try {
					a = Double.parseDouble(profitData.getItems().get(i).getColor());
				}
				catch (Exception e) {
					a = 0D;
				}
				// Amount is the height above the padded minimum, from 0 to verticalGridNum, which
				// computePoints turns into pixels.
				profitData.getItems().get(i).setAmount(a - minValue);
			}
			DebugLog.log(tag, "verticalGridNum:" + verticalGridNum + "    pingyi:" + 0.0);
		}
		return verticalGridNum;
	}

	/**
	 * Order matters here: the range must be computed before the points and labels that depend on
	 * it.
	 */
	private void updateLayout() {
		verticalGridNum = getVerticalGridlNum();
		computePoints(verticalGridNum);
		buildYLabels();
	}

	/**
	 * Builds five evenly spaced grid lines, with four intervals dividing the padded range.
	 */
	private void buildYLabels() {
		int size = 5;

		// build
		yLabels = new String[size];
		yLabelY = new int[size];
		for (int i = 0; i < size; i++) {
			// Index 0 maps to the top of the plot and index 4 to the bottom.
			yLabelY[i] = toPixelY((Double.valueOf(verticalGridNum * i) / Double.valueOf(4)));
			// The values run from minValue at index 0 up to maxValue at index 4; string
			// concatenation turns the double into the text being formatted.
			String s = TextFormatUtil.formatTwoDecimals(minValue + (maxValue - minValue) * i / 4 + "");
			// Rounding a tiny negative value gives "-0.00", which is shown as "0.00".
			if (s.equals("-0.00")){
				s = "0.00";
			}
			yLabels[i] = s;
		}
		// calc positions
		yLineStartX = paddingLeft;
		// Grid lines start right of the value labels when the axis is shown.
		if (showYAxis)
			yLineStartX += labelGap + yLabelWidth;
	}

	/**
	 * Maps a value from 0 to verticalGridNum onto the plot. A value of 0 lands at topMargin +
	 * paddingTop, and the full span lands at the bottom of the plot, which excludes the bottom
	 * label space. Callers pass (span - amount), so larger values sit higher.
	 */
	private int toPixelY(double value) {
		return (int) (value / verticalGridNum
				* (viewHeight - labelTextHeight -  paddingBottom - bottomTextHeight-topMargin-paddingTop))
				+ topMargin +paddingTop;
	}

	/**
	 * 计算坐标点
	 * 
	 * @param verticalGridNum
	 */
	private void computePoints(double verticalGridNum) {
		// Builds one AnimatedPoint per stored item from xPositions and the mapped y, then restarts
		// the animation runnable.
		if (profitData != null) {
			points.clear();
			if (profitData != null && profitData.getItems().size() > 0 && xPositions != null
					&& xPositions.size() > 0) {
				// Indexes the filtered list, which matches xPositions in length because both come
				// from the same item count.
				for (int i = 0; i < profitData.getItems().size(); i++) {// 不是dataList.size()
					int xVal = xPositions.get(i);
					int yVal = toPixelY((verticalGridNum) - profitData.getItems().get(i).getAmount());
					AnimatedPoint point =
							new AnimatedPoint(this, xVal, viewHeight, xVal, yVal, profitData.getItems().get(i).getAmount(), 0);// view底下开始y
					points.add(point);
				}

				// Resets the selection to the last point whenever the points are rebuilt.
				selectedPoint = points.get(points.size() - 1);
			}
		}
		// Removing first keeps repeated layouts from queuing several animation runs.
		removeCallbacks(updateRunnable);
		post(updateRunnable);
	}

	/**
	 * Returns the number of gaps between labels, never below 1; with no list yet, it installs
	 * twelve placeholder labels and returns the default step.
	 */
	private int getHorizontalGridNum() {
		int horizontalGridNum = defaultStep;
		if (bottomTextList != null) {
			horizontalGridNum = bottomTextList.size() - 1;
		} else {
			bottomTextList = new ArrayList<>();
			for (int i = 0; i < 12; i++) {
				bottomTextList.add((i + 1) + "");
			}
		}

		// A single label gives 0 gaps, which is clamped to 1 so computeXPositions never divides by
		// zero.
		if (horizontalGridNum < 1) {
			horizontalGridNum = 1;
		}
		return horizontalGridNum;
	}

	/**
	 * Builds horizontalGridNum + 1 positions, so with n labels there are n positions.
	 */
	private void computeXPositions(int horizontalGridNum) {
		xPositions.clear();
		for (int i = 0; i <horizontalGridNum+1; i++) {
			int xPosition;
			// The term stepX * i / gridNum adds up to one extra stepX at the last point,
			// stretching n points across the full chart width. For example, with n = 30, stepX
			// 30.7 and a left edge of 114, the last point is 114 + 890 + 30.7, which is 1034, next
			// to the grid end at 1035.
			if (showYAxis)
				xPosition = (int) (labelGap + yLabelWidth + paddingLeft
						+ (int) (stepX * Double.valueOf(i)) + stepX * Double.valueOf(i) / Double.valueOf(horizontalGridNum));
			else
				xPosition = paddingLeft + (int) (stepX * Double.valueOf(i));
			xPositions.add(xPosition);
		}
	}
	/**
	 * 折线覆盖区域
	 * 
	 * @param canvas
	 */
	private void drawGradientArea(Canvas canvas) {
		// The bottom of the plot, where the fill closes.
		int area_height = toPixelY((verticalGridNum));
		int area_left =   paddingLeft + yLabelWidth + labelGap;

		// Alpha 80 makes the fill mostly transparent; it is drawn after the line, so it sits over
		// it.
		gradientPaint.setAlpha(80);
		// Vertical gradient from the highest point down to the plot bottom, going from the data's
		// gradient color to white; it needs a point at maxIndex.
		fillGradient =
				new LinearGradient(points.get(maxIndex).currentX, points.get(maxIndex).currentY,
						points.get(maxIndex).currentX, area_height, Color.parseColor(profitData.getGradientColor()),
						Color.parseColor("#FFFFFF"), Shader.TileMode.CLAMP);
		gradientPaint.setShader(fillGradient);

		//画渐变区域
		if (points != null && points.size() > 0) {
			// fillPath
			fillPath.reset();
			//左下角起始点
			fillPath.moveTo(area_left, area_height);
			// The path starts at the left edge, which is also the first point's x, so its left
			// side is vertical; filling the path closes it along the bottom.
			for (int i = 0; i < points.size(); i++) {//连线
				fillPath.lineTo(points.get(i).currentX, points.get(i).currentY);
			}
			//最后一个点下方的垂线
			fillPath.lineTo(points.get(points.size() - 1).currentX, area_height);
			canvas.drawPath(fillPath, gradientPaint);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Draw order is grid and labels, then the line, then the fill, then the selection;
		// drawEmptyState does nothing in this branch because items exist.
		if (profitData != null && profitData.getItems().size() != 0) {
			// 网格线和底部坐标
			drawBottomLabels(canvas);
			// 绘制折线
			drawLine(canvas);
			// 绘制渐变区域
			drawGradientArea(canvas);
			// draw points，绘制最后一个点以及点击之后的效果
			drawSelection(canvas);
			drawEmptyState(canvas);
		}
		else if (dataList != null && dataList.size() > 0) {
			// Reached when every item was filtered out: the first entry of the unfiltered list is
			// summarized over a flat grid.
			drawProfitSummary(canvas, dataList.get(0));
			// A fixed range of -0.02 to 0.02 gives labels from -0.02 to 0.02 in steps of 0.01.
			maxValue = 0.02D;
			minValue = -0.02D;
			verticalGridNum = maxValue - minValue;
			// The label column is resized to the width of "0.00", replacing any wider width
			// measured earlier.
			yLabelWidth = (int) yLabelPaint.measureText("0.00");
			Rect rect = new Rect();
			bottomTextPaint.getTextBounds("0.00", 0, "0.00".length(), rect);
			labelTextHeight = rect.height();
			buildYLabels();
			drawYGridAndLabels(canvas);

		} else {
			// With no data at all, only the centered hint text is drawn.
			drawEmptyState(canvas);
		}
	}

	/**
	 * Dragging shows the crosshair, the ring marker, the summary box and both tags for the
	 * selected item; idle shows the plain summary for the last item and, optionally, the extreme
	 * tips.
	 */
	private void drawSelection(Canvas canvas) {
		updateSelectedIndex();
		// The inner circle is drawn over the outer one, leaving a ring of pointOuterRadius minus
		// pointInnerRadius.
		if (selectedPoint != null && state == STATE_DRAGGING) {
			drawCrosshair(canvas, selectedPoint);
			LineCartItem item = profitData.getItems().get(selectedIndex);
			// 指示点
			canvas.drawCircle(selectedPoint.currentX, selectedPoint.currentY, pointOuterRadius,pointPaint);
			canvas.drawCircle(selectedPoint.currentX, selectedPoint.currentY, pointInnerRadius,innerPointPaint);
			//实时展示收益
			drawProfitSummaryBox(canvas, item);
			drawBottomDateTag(canvas, selectedPoint, item);
			drawSideValueTag(canvas, selectedPoint, item);
		}
		//最后一个点常态
		else if(selectedPoint!=null && state == STATE_IDLE){
			// Idle always summarizes the last stored item, whichever point was selected during the
			// drag.
			LineCartItem item = profitData.getItems().get(profitData.getItems().size()-1);
			drawProfitSummary(canvas,item);
			//最高点和最低点
			if (showExtremes) {
				drawExtremeLabel(canvas, maxIndex, true);
				drawExtremeLabel(canvas, minIndex, false);
			}
		}
	}

	/**
	 * Searches from the current index in the direction of the drag for a point within stepX / 2 of
	 * touchX. If no point is that close, the previous selection stays. For example, with stepX
	 * 30.7, a touch at 500 selects a point at 490, because 10 < 15.35.
	 */
	private void updateSelectedIndex() {
		if (state == STATE_DRAGGING) {
			// With no recorded position, every point is scanned from the left.
			if (lastDragX == 0) {
				lastDragX = (int) touchX;
				for (int i = 0; i < points.size(); i++) {
					AnimatedPoint point = points.get(i);
					if (Math.abs(point.currentX - touchX) < stepX / 2) {
						selectedPoint = point;
						selectedIndex = i;
						break;
					}
				}
			} else if (touchX > lastDragX) {
				// Moving right only checks points from the current index upward.
				lastDragX = (int) touchX;
				for (int i = selectedIndex; i < points.size(); i++) {
					AnimatedPoint point = points.get(i);
					if (Math.abs(point.currentX - touchX) < stepX / 2) {
						selectedPoint = point;
						selectedIndex = i;
						break;
					}
				}
			} else if (touchX < lastDragX) {
				lastDragX = (int) touchX;
				for (int i = selectedIndex; i >= 0 ; i--) {
					AnimatedPoint point = points.get(i);
					if (Math.abs(point.currentX - touchX) < stepX / 2) {
						selectedPoint = point;
						selectedIndex = i;
						break;
					}
				}
			}else{
				// An unchanged x re-scans downward, stopping before index 0.
				lastDragX = (int) touchX;
				for (int i = selectedIndex; i > 0 ; i--) {
					AnimatedPoint point = points.get(i);
					if (Math.abs(point.currentX - touchX) < stepX / 2) {
						selectedPoint = point;
						selectedIndex = i;
						break;
					}
				}
			}

		}
	}
	/**
	 * Draws a dashed horizontal line across the chart at the point's y, and a dashed vertical line
	 * from 5 dp down to the bottom label area at its x.
	 */
	private void drawCrosshair(Canvas canvas, AnimatedPoint point) {

		if (point != null) {
			// 水平线
			linePath.reset();
			// linePath is shared with drawLine; reusing it here is safe because onDraw draws the
			// line before the selection.
			linePath.moveTo(paddingLeft + yLabelWidth + labelGap, point.currentY);
			linePath.lineTo(viewWidth - paddingLeft, point.currentY);
			canvas.drawPath(linePath, dashPaint);
			// 垂直线
			linePath.reset();
			linePath.moveTo(point.currentX , dip2px(context,5));
			linePath.lineTo(point.currentX ,  viewHeight - bottomTextHeight - paddingBottom);
			canvas.drawPath(linePath, dashPaint);
		}
	}

	private void drawPointHighlight(Canvas canvas, AnimatedPoint point) {
			canvas.drawCircle(point.currentX , point.currentY, dip2px(context,3), dotPaint);
		}

	/**
	 * Draws a one-line header at baseline 20 dp. The left half shows the item's getColor value,
	 * and the right half, starting at half the view width, shows the date with the getName value.
	 * Each value is rounded down to two decimals and colored by TextFormatUtil.getTrendColorRes.
	 */
	private void drawProfitSummary(Canvas canvas,LineCartItem item) {

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(dip2px(getContext(),10));

		// The text starts aligned with the start of the grid lines.
		int totalWidth = yLabelWidth+paddingLeft + labelGap;
		int startX = totalWidth;
		String normalProfit = "持仓盈亏：";
		canvas.drawText(normalProfit, startX, dip2px(getContext(),20), paint);
		startX = (int) (startX + paint.measureText(normalProfit));
		startX = startX + dip2px(getContext(),5);

		paint.setColor(Color.parseColor("#333333"));
		String text = item.getColor();
		if (item.getColor() != null) {
			if(item.getColor().contains("-")){
				text = TextFormatUtil.formatTwoDecimalsFloor(item.getColor());
			}
			else {
				text = "" + TextFormatUtil.formatTwoDecimalsFloor(item.getColor());
			}
			// The color resource is chosen from the formatted value, with the lookup done by
			// TextFormatUtil.
			paint.setColor(getResources().getColor(TextFormatUtil.getTrendColorRes(TextFormatUtil.formatTwoDecimalsFloor(item.getColor()))));
			canvas.drawText(text, startX, dip2px(getContext(),20), paint);
		}



		startX = viewWidth / 2;
		paint.setColor(Color.parseColor("#333333"));
		text = "日盈亏（"+ item.getDate() + "）：";
		canvas.drawText(text, startX, dip2px(getContext(),20), paint);

		startX = (int) (startX + paint.measureText(text));
		startX = startX + dip2px(getContext(),5);

		// getName() is used without a null check, unlike getColor() above.
		if(item.getName().contains("-")){
			text = TextFormatUtil.formatTwoDecimalsFloor(item.getName());
		}
		else {
			text = "" + TextFormatUtil.formatTwoDecimalsFloor(item.getName());
		}
		paint.setColor(getResources().getColor(TextFormatUtil.getTrendColorRes(TextFormatUtil.formatTwoDecimalsFloor(item.getName()))));
		canvas.drawText(text, startX, dip2px(getContext(),20), paint);

	}
	private void drawProfitSummaryBox(Canvas canvas,LineCartItem item) {

		// Same layout as drawProfitSummary, but in the white textPaint over a highlight box from
		// 15 dp to 25 dp from the top, spanning the width minus 15 dp on each side.
		RectF box = new RectF();
		box.left = dip2px(getContext(),15);
		box.top = dip2px(getContext(),5);
		box.right = viewWidth - dip2px(getContext(),15);
		box.bottom = dip2px(getContext(),25);
		// The radius of 6 is in raw pixels, not dp.
		canvas.drawRoundRect(box, 6, 6, highlightPaint);
		int totalWidth = yLabelWidth+paddingLeft + labelGap;
		int startX = totalWidth;
		String normalProfit = "持仓盈亏：";
		canvas.drawText(normalProfit, startX, dip2px(getContext(),20), textPaint);
		startX = (int) (startX + textPaint.measureText(normalProfit));
		startX = startX + dip2px(getContext(),5);
		String profit = item.getColor();
		if(item.getColor().contains("-")){
			profit = TextFormatUtil.formatTwoDecimalsFloor(item.getColor());
		}
		else {
			profit = "" + TextFormatUtil.formatTwoDecimalsFloor(item.getColor());
		}
		canvas.drawText(profit, startX, dip2px(getContext(),20), textPaint);


		startX = viewWidth / 2;
		profit = "日盈亏（"+ item.getDate() + "）：";
		canvas.drawText(profit, startX, dip2px(getContext(),20), textPaint);

		startX = (int) (startX + textPaint.measureText(profit));
		startX = startX + dip2px(getContext(),5);

		if(item.getName().contains("-")){
			profit = TextFormatUtil.formatTwoDecimalsFloor(item.getName());
		}
		else {
			profit = "" + TextFormatUtil.formatTwoDecimalsFloor(item.getName());
		}
		canvas.drawText(profit, startX, dip2px(getContext(),20), textPaint);

	}

	/**
	 * Draws a highlight box centered under the selected x, just above the bottom margin, holding
	 * the short date of the item.
	 */
	private void drawBottomDateTag(Canvas canvas, AnimatedPoint point, LineCartItem item) {

		// The box width is that of a five-character sample text in textPaint.
		int offset = (int) textPaint.measureText("10-15");

		RectF date = new RectF();
		date.left = point.currentX - offset / 2 - tipPadding;
		// The box is 2 * tipPadding + labelTextHeight tall and sits labelMargin above the bottom
		// edge.
		date.top = viewHeight - (labelMargin + tipPadding * 2 + labelTextHeight);
		date.right = point.currentX + offset / 2 + tipPadding;
		date.bottom = viewHeight - labelMargin;
		canvas.drawRoundRect(date, tipCornerRadius, tipCornerRadius, highlightPaint);

		// textPaint is left-aligned, so the text starts half the sample width left of the point to
		// appear centered.
		int text_x = selectedPoint.currentX - offset / 2;
		int text_y = viewHeight - bottomTextHeight - paddingBottom + dip2px(getContext(),5);

		//底部day显示
		int textY = viewHeight - (labelMargin + tipPadding);
		// Only dates of at least ten characters get text, and the text is characters 5 to 9;
		// shorter dates leave an empty box.
		if (item.getDate() != null && item.getDate().length() >= 10) {
			canvas.drawText(item.getDate().substring(5, 10), text_x, textY, textPaint);
		}
	}

	/**
	 * Draws a highlight box in the left label column, vertically centered on the selected point,
	 * with the item's value string over the axis labels.
	 */
	private void drawSideValueTag(Canvas canvas, AnimatedPoint point, LineCartItem item) {

		RectF date = new RectF();
		date.left = labelMargin;
		// The box height is maxTopTextHeight plus tipPadding above and below, centered on the
		// point's y.
		date.top = point.currentY - maxTopTextHeight / 2 - tipPadding;
		date.right = labelMargin + tipPadding * 2 + yLabelWidth;
		date.bottom = point.currentY + maxTopTextHeight / 2 + tipPadding;
		canvas.drawRoundRect(date, tipCornerRadius, tipCornerRadius, highlightPaint);

		//最侧边value显示
		int text_Y = point.currentY + maxTopTextHeight / 2;
		int text_X = labelMargin + tipPadding;
		canvas.drawText(item.getColor(), text_X, text_Y, textPaint);
	}

	/**
	 * Draws the grid first, then only the first and last date labels; onDraw calls it only when
	 * items exist, so the label list has an entry.
	 */
	private void drawBottomLabels(Canvas canvas) {
		drawYGridAndLabels(canvas);
		if (bottomTextList != null){

			int text_X = paddingLeft
					+ (int) (stepX * Double.valueOf(0))
					+ (showYAxis == true ? labelGap + yLabelWidth : 0);
			// bottomTextPaint is center-aligned, so the first label is moved right by half the
			// widest label minus tipOffset, keeping it near the left edge.
			canvas.drawText(bottomTextList.get(0), text_X+maxBottomTextWidth/2-tipOffset, viewHeight - bottomTextHeight -  paddingBottom

					+bottomLabelOffset, bottomTextPaint);

			text_X = paddingLeft + (int) (stepX * Double.valueOf(bottomTextList.size() - 1))
					+ (showYAxis == true ? labelGap + yLabelWidth : 0);// 终点

			// The last label is anchored to the last point's x, which is already stretched to the
			// grid end.
			text_X = xPositions.get(xPositions.size() - 1);
			// The last label is moved left by half the widest label plus tipOffset, keeping it
			// inside the right edge.
			canvas.drawText(bottomTextList.get(bottomTextList.size() - 1), text_X-maxBottomTextWidth/2+tipOffset,viewHeight - bottomTextHeight -  paddingBottom

					+bottomLabelOffset, bottomTextPaint);
		}
	}

	/**
	 * Draws a value-and-date tip above (isTopSide) or below a point, with a small triangle toward
	 * it and a dot on the point.
	 */
	private void drawExtremeLabel(Canvas canvas, int index, boolean isTopSide) {
		LineCartItem item = profitData.getItems().get(index);
		AnimatedPoint point = points.get(index);
		if (item == null) {
			return;
		}
		// The tip is skipped for zero, for a maximum that is not positive, for a minimum that is
		// not negative, and for text that cannot be parsed.
		if(item.getColor()!=null){
			try {
				double v = Double.parseDouble(item.getColor());
				if(v == 0){
					return;
				}
				// 正负过滤
				if ((isTopSide && v <= 0) || (!isTopSide && v >= 0)) {
					return;
				}
			}
			catch (Exception e){
				return;
			}
		}
		// leftMove is positive and rightMove is negative; each records how far the tip had to
		// shift to stay on screen.
		int leftMove = 0, rightMove = 0;

		// The tip is wide enough for either the value column or a ten-character date sample in
		// dateTextPaint.
		int maxValueTextWidth = (int) dateTextPaint.measureText("2016-10-18");
		tipWidth = yLabelWidth;
		if (yLabelWidth < maxValueTextWidth)
			tipWidth = maxValueTextWidth;

		// The box is centered on the point, then clamped between paddingLeft and viewWidth -
		// paddingRight.
		tipRect.left = point.currentX - tipWidth / 2 - tipPadding;
		tipRect.right = point.currentX + tipWidth / 2 + tipPadding;
		if (tipRect.left < paddingLeft) {
			leftMove = (int) (paddingLeft - tipRect.left);
			tipRect.left = paddingLeft;
		}
		if (tipRect.right > viewWidth  - paddingRight) {
			rightMove = (int) (viewWidth -  paddingRight - tipRect.right);
			tipRect.right = viewWidth - paddingRight;
		}
		// The clamped side's shift is applied to the other side to keep the width. For example, a
		// point at x 40 with tipWidth 60 and tipPadding 9 gives a left of 1; it shifts by 44 to
		// 45..123.
		if (leftMove != 0) {
			tipRect.right += leftMove;
		}
		if (rightMove != 0) {
			tipRect.left += rightMove;
		}
		// The text moves by the same shift, so it stays centered in the shifted box; in the
		// example above, 84 is the center of 45..123.
		tipTextX = point.currentX + leftMove + rightMove;
		dateTextX = tipTextX;
		if (isTopSide) {
			// Above the point, the box holds both text lines, each with tipPadding space, and ends
			// tipOffset above the point.
			tipRect.top = point.currentY - tipOffset - (tipPadding * 2 + labelTextHeight + maxTopTextHeight);
			tipRect.bottom = point.currentY - tipOffset;
			Path path = new Path();
			// The triangle hangs 4 dp below the box edge, pointing down at the point.
			path.moveTo(point.currentX, point.currentY - tipOffset + dip2px(getContext(),4));
			path.lineTo(point.currentX - dip2px(getContext(),3), point.currentY - tipOffset);
			path.lineTo(point.currentX + dip2px(getContext(),3), point.currentY - tipOffset);
			path.close();
			canvas.drawPath(path, highlightPaint); // 小三角形

			tipTextY = point.currentY - (tipOffset + tipPadding + labelTextHeight);
			dateTextY = point.currentY - tipOffset - tipPadding;


		} else {
			// Below the point, the box mirrors the top case, with the triangle pointing up.
			tipRect.top = point.currentY + tipOffset;
			tipRect.bottom = point.currentY + tipOffset + (tipPadding * 2 + labelTextHeight + maxTopTextHeight);
			Path path = new Path();
			path.moveTo(point.currentX, point.currentY + tipOffset - dip2px(getContext(),4));
			path.lineTo(point.currentX - dip2px(getContext(),3), point.currentY + tipOffset);
			path.lineTo(point.currentX + dip2px(getContext(),3), point.currentY + tipOffset);
			path.close();
			canvas.drawPath(path, highlightPaint); // 小三角形

			// Below the point, the value line comes first and the date line comes under it.
			tipTextY = point.currentY + tipOffset + tipPadding + maxTopTextHeight;
			dateTextY = point.currentY + tipOffset + tipPadding + maxTopTextHeight + labelTextHeight;
		}
		//长方形tag
		canvas.drawRoundRect(tipRect, tipCornerRadius, tipCornerRadius, highlightPaint);
		// Both paints are center-aligned, so tipTextX is the middle of the box.
		canvas.drawText(item.getColor(), tipTextX, tipTextY, profitTextPaint);
		canvas.drawText(item.getDate(), dateTextX, dateTextY, dateTextPaint);

		// The dot is drawn last, so it sits over the line and fill.
		drawPointHighlight(canvas, point);
	}

	/**
	 * Reused by every drawExtremeLabel call, so its bounds come only from the latest call.
	 */
	private RectF tipRect = new RectF();// 文字背景（tip）
	int tipWidth = 0;

	/**
	 * Draws the hint only when there are no stored items; it is centered using the actual view
	 * size, not viewWidth.
	 */
	private void drawEmptyState(Canvas canvas) {
		if (profitData == null || profitData.getItems() == null || profitData.getItems().size() == 0) {
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setTextSize(dip2px(getContext(),16));
			paint.setColor(Color.parseColor("#666666"));

			String itemHint = "暂无数据";
			float textWidth = paint.measureText(itemHint);
			canvas.drawText(itemHint, getWidth() / 2 - textWidth / 2f, getHeight() / 2, paint);
		}
	}

	/**
	 * 折线路径，绘制折线和十字线共用
	 */
	private Path linePath = new Path();
	/**
	 * Connects the points in list order; it reads points.get(0), so callers must have at least one
	 * point.
	 */
	private void drawLine(Canvas canvas) {
		linePath.reset();
		linePath.moveTo(points.get(0).currentX, points.get(0).currentY);
		for (int i = 1; i < points.size(); i++) {
			linePath.lineTo(points.get(i).currentX, points.get(i).currentY);
		}
		canvas.drawPath(linePath, linePaint);
	}

	/**
	 * 分割线画笔
	 */
	private Paint getDotLinePaint() {
		// A new paint is created for each call, which drawYGridAndLabels makes once per grid line.
		Paint paint = new Paint();
		paint.setColor(Color.parseColor("#C8C7CC"));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		return  paint;
	}

	/**
	 * 画五条水平分割线以及上面的数字
	 * 
	 * @param canvas
	 */
	private void drawYGridAndLabels(Canvas canvas) {
		// Needs buildYLabels to have run, since both arrays come from it.
		for (int i = 0; i < yLabelY.length; i++) {
			canvas.drawLine(yLineStartX, yLabelY[i], yLineEndX, yLabelY[i], getDotLinePaint());
			if (showYAxis) {
				// Label i holds the i-th value from the bottom, so it is drawn at the mirrored
				// line index, putting minValue on the bottom line; the 3 dp offset lowers the text
				// toward the line.
				canvas.drawText(yLabels[i], paddingLeft, yLabelY[yLabels.length - 1 - i] + dip2px(context,3), yLabelPaint);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height comes from the spec, and viewHeight must be set before updateLayout, since
		// toPixelY depends on it.
		viewHeight = measureHeight(heightMeasureSpec);

		// Points and grid lines are recomputed for the new height.
		updateLayout(); // 此处重新布局

		// The width reported is always the screen-based viewWidth, whatever the width spec says.
		setMeasuredDimension(viewWidth, viewHeight);

	}

	/**
	 * Starts from a desired size of 0, so only an EXACTLY spec gives a non-zero height; AT_MOST
	 * and UNSPECIFIED both give 0.
	 */
	private int measureHeight(int measureSpec) {
		int result = 0;

		result = resolveSpecSize(result, measureSpec);

		return result;
	}

	/**
	 * Resolves the desired size against the spec: UNSPECIFIED keeps it, AT_MOST caps it at the
	 * spec size, and EXACTLY uses the spec size.
	 */
	private int resolveSpecSize(int size, int measureSpec) {
		int result = size;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		switch (specMode) {
			case MeasureSpec.UNSPECIFIED:
				result = size;
				break;
			case MeasureSpec.AT_MOST:
				result = Math.min(size, specSize);
				break;
			case MeasureSpec.EXACTLY:
				result = specSize;
				break;
		}
		return result;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// getAction() is compared without masking, so multi-touch pointer actions fall into the
		// default branch.
		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();

		switch (action) {
			// Lifting the finger ends any drag and cancels a pending long press; the redraw brings
			// back the idle summary.
			case MotionEvent.ACTION_UP:
				state = STATE_IDLE;
				touchX = x;// 初始化坐标
				touchY = y;
				removeCallbacks(longPressRunnable);
				invalidate();//重绘
				break;

			// A press records the position and schedules longPressRunnable after 500 ms; removing
			// it first keeps only one pending.
			case MotionEvent.ACTION_DOWN:
				touchX = x;
				touchY = y;
				rawX = event.getX();
				rawY = event.getY();
				downTime = System.currentTimeMillis();
				removeCallbacks(longPressRunnable);
				postDelayed(longPressRunnable, 500);
				break;

			case MotionEvent.ACTION_MOVE:
				rawX = event.getX();
				rawY = event.getY();
				if (state == STATE_DRAGGING) {
					// During a drag, the parent and its ancestors are asked not to intercept, so a
					// ViewPager does not take the horizontal move.
					getParent().requestDisallowInterceptTouchEvent(true);//ViewPager  不进行拦截
					touchX = x;
					touchY = y;
					invalidate();
				}
				break;

			// Cancel is handled like up, so an interrupted gesture still returns to idle.
			case MotionEvent.ACTION_CANCEL:
				state = STATE_IDLE;
				touchX = x;
				touchY = y;
				removeCallbacks(longPressRunnable);
				invalidate();
				break;

			default:
				break;
		}
		// Every event is consumed, so this view keeps receiving the whole gesture.
		return true;
	}

	/**
	 * Posted on touch-down and removed on up or cancel.
	 */
	private LongPressRunnable longPressRunnable = new LongPressRunnable(this);


	/**
	 * dp转换为px
	 */
	int dip2px(Context context, float f) {
		// Converts dp to pixels with the display density, adding 0.5 before truncating to round.
		// For example, 15 dp at density 2.75 is 41.25, which becomes 41.
		final float scale = context.getResources().getDisplayMetrics().density;
		int dpi = 0;
		dpi = (int) (f * scale + 0.5f);
		return dpi;
	}

	/**
	 * sp转换为px
	 */
	int sp2px(Context context, float f) {
		final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (f * scale + 0.5f);
	}

    /**
     * Same conversion as dip2px.
     */
    int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
