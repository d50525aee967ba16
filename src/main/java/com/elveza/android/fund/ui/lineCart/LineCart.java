/*
 * Draws a horizontally scrollable profit line chart. setFundProfitDatas filters and reverses the
 * items, turns their dates into x labels and column positions, then refreshChart pads the value
 * range and rebuilds one animated point per item. onMeasure sizes the width from the column count
 * and reruns refreshChart, because y positions depend on the measured height. onDraw layers the
 * grid, gradient fill, line and selected-point header from the points' current positions. Touch is
 * a small state machine: a drag scrolls or flings, a press held still for a second shows a
 * crosshair, and a release selects the nearest point.
 */
package com.elveza.android.fund.ui.lineCart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.elveza.android.fund.util.AppInfoUtil;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.util.log.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class LineCart extends View {

    private static String logTag = "LineCart";

    /**
     * Data being drawn; its item list is replaced with the filtered, reversed list, and each
     * item's amount is rewritten as an offset above the padded minimum.
     */
    private ProfitData profitData;

    /**
     * Touch states: IDLE (the default) covers scrolling and flinging, PRESSED is a finger down
     * that has not moved past slop, CROSSHAIR is a long still press showing crosshair lines, and
     * DRAG is a one-shot request set on release so the next draw selects the point under the
     * finger.
     */
    private static int STATE_IDLE = 0;
    private static int STATE_CROSSHAIR = 1;
    private static int STATE_PRESSED = 2;
    private static int STATE_DRAG = 4;
    private ViewPager viewPager;
    private VelocityTracker velocityTracker = null;
    /**
     * Index into profitData's items of the point whose values the header shows; drawTooltip keeps
     * it in step with touchedItem, and new data resets it to the last item.
     */
    private int selectionIndex;

    /**
     * Touch position in view coordinates: the down point while PRESSED, updated on each move in
     * IDLE or CROSSHAIR, and the release point for DRAG.
     */
    private float touchX;
    private float touchY;
    private int state;
    /**
     * Largest allowed horizontal scroll, content width minus screen width, floored at 0;
     * recomputed on every touch event.
     */
    private int maxX;
    /**
     * Time of the last ACTION_DOWN, used to tell a long press from a short one.
     */
    private Long pressStartTime;
    private Scroller scroller;
    private ArrayList<String> bottomTexts;
    /**
     * When true, setBottomTextList widens the column spacing and left padding to fit the widest
     * date label.
     */
    private boolean autoFitLabels = true;
    /**
     * Deepest label descent below the baseline, taken from the bounds' bottom; reserved under the
     * label row.
     */
    private int bottomTextHeight;
    /**
     * Tallest label bounds seen so far; setBottomTextList never resets it, so it only grows.
     * valueToY subtracts it from the plot height.
     */
    private int bottomTextMaxHeight = 0;
    /**
     * Column x positions leftPadding + i * gridSpacing, one per label; buildPoints reads one per
     * item, so there must be at least as many positions as items.
     */
    private ArrayList<Integer> gridXPositions = new ArrayList<>();
    /**
     * Full chart width set by measureWidth; when it exceeds the screen width, maxX becomes
     * positive and the chart can scroll.
     */
    private int contentWidth;
    private int screenWidth;
    /**
     * One animator per item, holding current coordinates in content space (before scrolling) that
     * every drawing step reads.
     */
    ArrayList<CartPointAnimator> points = new ArrayList<>();
    private Paint labelPaint = new Paint();
    private Paint axisPaint = new Paint();
    private Paint tooltipPaint = new Paint();
    /**
     * When true, every x is shifted right by leftAxisOffset, and drawAxisLines also draws a value
     * label at the left.
     */
    private boolean hasLeftOffset = false;
    /**
     * These initializers can call getContext() because they run after the super constructor has
     * stored the context. setBottomTextList may enlarge leftPadding and gridSpacing, and the
     * constructor overwrites gridSpacing.
     */
    private int leftPadding = dpToPx(getContext(),20);
    private int gridSpacing = dpToPx(getContext(),40);
    private final int bottomPadding = dpToPx(getContext(),10);
    private final int smallSpacing = dpToPx(getContext(),2);
    private final int mediumSpacing = dpToPx(getContext(),3);
    private final int lineOffset = dpToPx(getContext(),1);
    /**
     * valueToY maps this value to the top of the plot (y 0); the padded range maps to its bottom.
     */
    private final Double zeroValue = 0.0;
    private final int stubValue = 1;
    private final int gridColor = Color.parseColor("#EEEEEE");
    private final int labelColor = Color.parseColor("#9B9A9B");
    private final int leftAxisOffset = dpToPx(getContext(),10);
    private static int yAxisDivisor = 0;
    /**
     * Padded value range from the last refreshChart (the spread of the values plus 20% of it on
     * each side); valueToY scales by it.
     */
    private Double verticalGridNum;
    /**
     * Measured height saved in onMeasure; valueToY and the label positions depend on it, so it
     * must be set before points are built.
     */
    private int viewHeight;



    /**
     * Optional; when set, every touch event asks the pager not to intercept.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Ignores null data or a null item list. Otherwise it keeps, in reverse order, only items
     * whose getColor() is non-empty and stores that list back into the same ProfitData. It then
     * takes each item's date as an x label, selects the last item and rebuilds the points before
     * asking for a new layout and redraw.
     */
    public void setFundProfitDatas(ProfitData datas) {
        if (datas != null && datas.getItems() != null) {
            profitData = datas;
            List<LineCartItem> cartItems = new ArrayList<>();
            // Walks from the end, so the kept items come out reversed; for example, items A, B, C
            // with B's getColor() empty give C, A.
            for (int i = datas.getItems().size(); i > 0; i--) {
                LineCartItem lineCartItem = datas.getItems().get(i-1);
                if(!TextFormatUtil.isEmptyValue(lineCartItem.getColor())){
                    cartItems.add(lineCartItem);
                }
            }
            profitData.setItems(cartItems);
            bottomTexts = new ArrayList<String>();
            for (int i = 0; i < profitData.getItems().size(); i++) {
                bottomTexts.add(profitData.getItems().get(i).getDate());
            }

            // Must run before refreshChart: it fixes gridSpacing, leftPadding and gridXPositions,
            // which buildPoints reads.
            setBottomTextList(bottomTexts);

            if (profitData.getItems().size() > bottomTexts.size())
                throw new RuntimeException("dacer.LineView error: dataList.size() > bottomTextList.size() !!!");
            // 将点击索引重置为最后一个，并刷新
            selectionIndex = profitData.getItems().size()-1;
            refreshChart();
            // 控件大小可能被调整，所以要通知父容器重新layout，导致重新调用OnMeasure，OnLayout等
            setMinimumWidth(0);
            postInvalidate();

        }
    }

    /**
     * Measures each label with labelPaint to record the tallest height, the deepest descent and,
     * with autoFitLabels, the widest label, then rebuilds the column positions. An empty list
     * leaves the widest width at 0, so spacing and padding stay unchanged.
     */
    private void setBottomTextList(ArrayList<String> bottomTextlist) {
        bottomTexts = bottomTextlist;

        Rect bounds = new Rect();
        String longestLabel = "";
        bottomTextHeight = 0;
        int longestLabelWidth = 0;

        for (String label : bottomTextlist) {
            labelPaint.getTextBounds(label, 0, label.length(), bounds);
            if(bottomTextMaxHeight<bounds.height()) {
                bottomTextMaxHeight = bounds.height();
            }
            if (autoFitLabels && longestLabelWidth < bounds.width()) {
                longestLabelWidth = bounds.width();
                longestLabel = label;
            }

            if (bottomTextHeight < Math.abs(bounds.bottom)) {
                bottomTextHeight = Math.abs(bounds.bottom);
            }
        }
        // if autoFitLabels, then the space between gridlines must be as big as
        // the longest label
        if (autoFitLabels) {
            // Example: a widest label of 120 px over a 100 px spacing gives spacing = the width of
            // its first character (say 10) + 120 = 130, leaving about one character of gap between
            // neighbouring labels.
            if (gridSpacing < longestLabelWidth)
                gridSpacing = (int) labelPaint.measureText(longestLabel, 0, 1)+ longestLabelWidth;
            // Labels are centered on their column, so half the widest label must fit left of the
            // first column or it is cut at the view's edge.
            if (leftPadding < longestLabelWidth / 2)
                leftPadding = longestLabelWidth / 2;
        }

        // getHorizontalGridNum gives labels - 1 (at least 1) and buildGridPositions adds one more
        // position, giving one x per label.
        buildGridPositions(getHorizontalGridNum());
    }

    /**
     * Sets up the runnable that buildPoints posts, the three text paints, the fling scroller and
     * the system touch slop. Column spacing is then set so that six columns span the screen minus
     * 20 dp on each side: on a 1080 px screen at density 3, (1080 - 60 * 2) / 6 = 160 px.
     */
    public LineCart(Context context, AttributeSet attrs) {
        super(context, attrs);
        showExtremes = true;
        selecRunnable = new LineCartRedrawTask(LineCart.this);
        touchedItem = null;
        tooltipPaint.setAntiAlias(true);
        tooltipPaint.setColor(Color.WHITE);
        tooltipPaint.setTextSize(spToPx(getContext(),13));
        tooltipPaint.setStrokeWidth(5);
        tooltipPaint.setTextAlign(Align.CENTER);

        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(spToPx(getContext(),12));
        labelPaint.setTextAlign(Align.CENTER);
        labelPaint.setStyle(Style.FILL);
        labelPaint.setColor(labelColor);

        axisPaint.setAntiAlias(true);
        axisPaint.setTextSize(spToPx(getContext(),12));
        axisPaint.setTextAlign(Align.LEFT);
        axisPaint.setStyle(Style.FILL);
        axisPaint.setColor(labelColor);

        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        screenWidth = (int) AppInfoUtil.getScreenWidth(context);
        gridSpacing = (screenWidth - dpToPx(getContext(), 20) * 2) / 6;
    }

    public LineCart(Context context) {
        this(context, null);
    }

    boolean showExtremes;

    /**
     * Recomputes the padded range, which also rewrites each item's amount, and rebuilds the points
     * from it; runs on every measure pass as well as on new data.
     */
    private void refreshChart() {
        verticalGridNum = getVerticalGridlNum();
        buildPoints(verticalGridNum);
    }

    /**
     * Maps a value from 0 to verticalGridNum linearly onto 0 to the plot height, which is the view
     * height minus the label row (tallest label, bottom padding and descent). buildPoints passes
     * range - amount, so larger amounts land nearer the top: with range 70 and a 600 px plot,
     * amount 60 gives (70 - 60) / 70 * 600 = 85 px.
     */
    private int valueToY(double value) {

        return (int) (value / verticalGridNum
                * (viewHeight - bottomTextMaxHeight - bottomPadding - bottomTextHeight));

    }

    /**
     * The argument is the padded range. For each item it builds a CartPointAnimator from the
     * item's column x, 0 and the valueToY position of range - amount, then makes the last point
     * the selected one. Any pending selecRunnable is removed before it is posted again, so only
     * one copy is queued.
     */
    private void buildPoints(double yOffset) {
        if (profitData != null) {
            points.clear();
            if (profitData != null && profitData.getItems().size() > 0 && gridXPositions != null
                    && gridXPositions.size() > 0) {
                for (int i = 0; i < profitData.getItems().size(); i++) {
                    int currXpos = gridXPositions.get(i);
                    int targetYpos = valueToY((yOffset - profitData.getItems().get(i).getAmount()));
                    CartPointAnimator point = new CartPointAnimator(this, currXpos, 0, currXpos, targetYpos, profitData.getItems().get(i).getAmount(), 0);
                    points.add(point);
                }
                touchedItem = points.get(points.size() - 1);
            }
        }
        removeCallbacks(selecRunnable);
        post(selecRunnable);
    }

    /**
     * Finds the min and max of the items' getColor() values parsed as doubles, counting
     * unparseable ones as 0. It pads both ends by 20% of the spread, or by 10 when all values are
     * equal, and returns the padded spread. It also sets each item's amount to its value minus the
     * padded minimum. Example: values 100 and 150 give spread 50, padding 10, min 90, max 160,
     * result 70, and amounts 10 and 60. With no data it returns 0.
     */
    private Double getVerticalGridlNum() {
        double verticalGridNum = 0.0;
        double minNum = 0.0;
        double maxNum = 0.0;
        double tempNum = 0.0;
        double pingyi = 0.0;

        if (profitData != null) {

            for (int i = 0; i < profitData.getItems().size(); i++) {
                double amount = 0.0;
                try {
                    amount = Double.valueOf(profitData.getItems().get(i).getColor());
                } catch (Exception e) {

                }
                // The first item seeds both bounds, so all-positive or all-negative data are not
                // pulled toward the starting 0.
                if (i == 0) {
                    minNum = amount;
                    maxNum = amount;
                }
                if (amount >= maxNum) {
                    maxNum = amount;
                }
                if (amount <= minNum) {
                    minNum = amount;
                }

            }

            double dis = maxNum - minNum;
            DebugLog.log(logTag, "minNum:"+minNum+"    maxNum:"+maxNum+"     dis:"+dis);
            // A flat series would give a zero range and a division by zero in valueToY; the fixed
            // padding of 10 keeps the range nonzero.
            if (dis == 0) {
                tempNum = 10;
            } else {
                Double temp = Double.valueOf(((maxNum - minNum) * 0.2));

                tempNum = temp;
            }
            minNum = minNum - tempNum;
            maxNum = maxNum + tempNum;
            DebugLog.log(logTag, "minNum:"+minNum+"    maxNum:"+maxNum+"     temp:"+tempNum);
            verticalGridNum = maxNum - minNum;
            DebugLog.log(logTag, "verticalGridNum:"+verticalGridNum+"    pingyi:"+pingyi);

            // Second pass with parseDouble and the same 0 fallback, so each amount comes from the
            // same value the bounds were computed from.
            for (int i = 0; i < profitData.getItems().size(); i++) {
                double amount = 0.0;
                try {
                    amount = Double.parseDouble(profitData.getItems().get(i).getColor());
                } catch (Exception e) {

                }
                profitData.getItems().get(i).setAmount(amount - minNum);
            }
            DebugLog.log(logTag, "verticalGridNum:"+verticalGridNum+"    pingyi:"+pingyi);

        }
        return verticalGridNum;
    }

    /**
     * Returns the number of gaps between labels, labels - 1, never below 1. With no labels yet, it
     * fills in twelve placeholder labels "1" to "12" but still returns 1 on that call; later calls
     * see 12 labels and return 11.
     */
    private int getHorizontalGridNum() {
        int horizontalGridNum = 0;

        if (bottomTexts != null) {
            horizontalGridNum = bottomTexts.size()-1;
        } else {
            bottomTexts = new ArrayList<String>();
            for (int i = 0; i < 12;) {
                bottomTexts.add((i + 1) + "");
                i++;
            }
        }
        if (horizontalGridNum < 1) {
            horizontalGridNum = 1;
        }
        return horizontalGridNum;
    }

    /**
     * Produces gridNum + 1 x positions starting at leftPadding; for example, padding 60, spacing
     * 160 and gridNum 2 give 60, 220 and 380.
     */
    private void buildGridPositions(int gridNum) {
        gridXPositions.clear();

        for (int i = 0; i < gridNum + 1; i++) {
            gridXPositions.add(leftPadding + i * gridSpacing);
        }

    }

    // ----------Show START----------


    private void drawGradientFill(Canvas canvas) {
        // Fills under the line with one four-sided shape per segment: the baseline under point i,
        // point i, point i + 1, and the baseline under point i + 1. The shader fades vertically
        // from the gradient color at the first point's height to white at the plot bottom, clamped
        // beyond, and the paint alpha is 80 of 255. A single point draws no shape.
        Paint gradientFillPaint = new Paint();
        gradientFillPaint.setColor(Color.parseColor(profitData.getGradientColor()));

        gradientFillPaint.setStyle(Style.FILL);
        gradientFillPaint.setStrokeWidth(4);
        int gradientFillAlpha = 80;

        int xOffset = hasLeftOffset ? leftAxisOffset : 0;
        int basey = leftPadding + lineOffset + xOffset;
        // valueToY of the full range is the bottom of the plot, which serves as the fill's
        // baseline.
        int endy = valueToY(verticalGridNum);
        gradientFillPaint.setAlpha(gradientFillAlpha);

        Shader shader = new LinearGradient(points.get(0).currentX + lineOffset + xOffset, points.get(0).currentY,  points.get(0).currentX + lineOffset + xOffset, endy,  Color.parseColor(profitData.getGradientColor()), Color.parseColor("#FFFFFF"), TileMode.CLAMP);
        gradientFillPaint.setShader(shader);
        if (points !=null && points.size() > 0) {
            for (int i = 0; i < points.size()-1; i++) {
                int fx =  points.get(i).currentX + lineOffset + xOffset;
                int fy =  points.get(i).currentY;
                Path fillPath = new Path();
                if(i == 0){
                    fillPath.moveTo(basey, endy);
                }else{
                    fillPath.moveTo(fx, endy);
                }
                fillPath.lineTo(fx,  fy);

                int tx =  points.get(i+1).currentX + lineOffset + xOffset;

                fillPath.lineTo(tx,  points.get(i+1).currentY);

                fillPath.lineTo(tx, endy);


                canvas.drawPath(fillPath, gradientFillPaint);
            }
        }
    }


    private CartPointAnimator touchedItem;//point animator 通过point的Xy坐标 和left维护每个点，包括手指按下的点
    /**
     * LineCartRedrawTask built in the constructor; buildPoints reposts it after each rebuild.
     */
    private Runnable selecRunnable;

    @Override
    protected void onDraw(final Canvas canvas) {
        // Layers are drawn back to front, so the line covers the fill, and the dot and header go
        // on top.
        if(profitData != null && profitData.getItems().size() != 0){
            //draw GridLine
            drawGridLines(canvas);
            drawGradientFill(canvas);
            drawProfitLine(canvas);
            drawTooltip(canvas);//画点
            drawEmptyState(canvas);
        }else{
            drawEmptyState(canvas);

        }

    }

    /**
     * In CROSSHAIR it picks the point under the finger and draws crosshair lines through it. In
     * DRAG it only picks the point and drops back to PRESSED, so a release selects once. The
     * selected point then gets a dot and a header row with title, value, signed change and date.
     */
    private void drawTooltip(Canvas canvas) {
        if (state == STATE_CROSSHAIR) {
            Point p = new Point();
            p.x = (int) touchX;
            p.y = (int) touchY;
            for (int i = 0; i < points.size(); i++) {
                CartPointAnimator point = points.get(i);
                // Touch x is in view coordinates, so getScrollX() converts it to content space.
                // Points sit one column apart, so this half-column window matches at most one
                // point; when none matches, the previous selection stays.
                if (Math.abs(point.currentX - (getScrollX() + touchX)) < gridSpacing /2) {
                    touchedItem = point;
                    selectionIndex = i;
                    break;
                }
            }
            Paint crosshairPaint = new Paint();
            crosshairPaint.setAntiAlias(true);
            crosshairPaint.setStrokeWidth(1);
            crosshairPaint.setColor(Color.parseColor("#FF4400"));
            if (touchedItem != null) {
                // The horizontal line spans the wider of screen and content, so it reaches across
                // the whole scrollable area.
                if(screenWidth > contentWidth) {
                    canvas.drawLine(0, touchedItem.currentY , screenWidth, touchedItem.currentY, crosshairPaint);
                }else{
                    canvas.drawLine(0, touchedItem.currentY , contentWidth, touchedItem.currentY, crosshairPaint);
                }

                int xOffset = hasLeftOffset? leftAxisOffset: 0;


                // The vertical line stops above the date label row.
                canvas.drawLine(touchedItem.currentX + lineOffset + xOffset, 0, touchedItem.currentX + lineOffset + xOffset, viewHeight -  bottomTextHeight - lineOffset - bottomPadding, crosshairPaint);
            }
        } else if (state == STATE_DRAG) {
            Point p = new Point();
            p.x = (int) touchX;
            p.y = (int) touchY;
            for (int i = 0; i < points.size(); i++) {
                CartPointAnimator point = points.get(i);
                if (Math.abs(point.currentX - (getScrollX() + touchX)) < gridSpacing /2) {
                    touchedItem = point;
                    selectionIndex = i;
                    break;
                }
            }
            state = STATE_PRESSED;
        }

        if (touchedItem != null) {
            Paint tpaint = new Paint();
            tpaint.setAntiAlias(true);
            tpaint.setColor(Color.parseColor("#ff4400"));

            int xOffset = hasLeftOffset? leftAxisOffset: 0;
            canvas.drawCircle( xOffset + touchedItem.currentX + lineOffset, (float) touchedItem.currentY, dpToPx(getContext(),4), tpaint);

            LineCartItem item = profitData.getItems().get(selectionIndex);

            // The header x starts at the scroll offset, so the row stays at the visible left edge
            // while the chart is scrolled.
            int leftBase = getScrollX();

            Paint ttPaint = new Paint();
            ttPaint.setAntiAlias(true);
            ttPaint.setColor(Color.parseColor("#666666"));
            ttPaint.setTextSize(dpToPx(getContext(),11));
            String profitTitle = "盈亏统计";
            canvas.drawText( profitTitle + "：", leftBase + lineOffset + + dpToPx(getContext(),10), dpToPx(getContext(),15), ttPaint);
            //计算起始ｘ
            int nLeft = (int)(leftBase + lineOffset + + dpToPx(getContext(),10) + ttPaint.measureText(profitTitle));
            // Each following piece starts at the previous piece's x plus its measured width plus
            // 10 dp.
            nLeft += dpToPx(getContext(),10);
            ttPaint.setColor(Color.parseColor("#000000"));
            ttPaint.setTextSize(dpToPx(getContext(),13));
            // The value shown is the item's getColor() string, formatted to two decimals.
            String price = TextFormatUtil.formatTwoDecimalsFloor(item.getColor());
            canvas.drawText(price, nLeft, dpToPx(getContext(),15), ttPaint);

            nLeft = (int)(nLeft + ttPaint.measureText(price));
            nLeft += dpToPx(getContext(),10);
            String markup;
            // getName() is shown as a two-decimal figure with a "+" added unless it already
            // contains "-"; its color comes from TextFormatUtil by trend.
            if(item.getName().contains("-")) {
                markup = TextFormatUtil.formatTwoDecimalsFloor(item.getName());
            }else{
                markup = "+" + TextFormatUtil.formatTwoDecimalsFloor(item.getName());
            }
            ttPaint.setColor(getResources().getColor(TextFormatUtil.getTrendColorRes(TextFormatUtil.formatTwoDecimalsFloor(item.getName()))));
            ttPaint.setTextSize(dpToPx(getContext(),13));
            canvas.drawText(markup, nLeft, dpToPx(getContext(),15), ttPaint);

            nLeft = (int)(nLeft + ttPaint.measureText(markup));
            nLeft += dpToPx(getContext(),10);
            ttPaint.setColor(Color.parseColor("#666666"));
            ttPaint.setTextSize(dpToPx(getContext(),12));

            canvas.drawText("（" + item.getDate() + "）", nLeft, dpToPx(getContext(),15), ttPaint);
        }
    }

    /**
     * Centers the placeholder text horizontally by subtracting half its measured width; the
     * baseline sits at mid-height.
     */
    private void drawEmptyState(Canvas canvas) {
        if(profitData == null || profitData.getItems() == null || profitData.getItems().size() == 0){
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setTextSize(dpToPx(getContext(),16));
            paint.setColor(Color.parseColor("#666666"));
            float width = paint.measureText("暂无数据");
            canvas.drawText("暂无数据", getWidth()/2-width/2, getHeight()/2, paint);
        }
    }

    /**
     * Joins consecutive points at their current, possibly mid-animation, positions with 2 dp
     * segments in the data's line color; fewer than two points draw nothing.
     */
    private void drawProfitLine(Canvas canvas){


        // 画折线
        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dpToPx(getContext(),2));


        int xOffset = hasLeftOffset ? leftAxisOffset : 0;
        linePaint.setColor(Color.parseColor(profitData.getLineColor()));
        for (int i = 0; i < points.size()-1; i++) {
            canvas.drawLine(points.get(i).currentX + lineOffset + xOffset,  points.get(i).currentY, points.get(i+1).currentX + lineOffset + xOffset,  points.get(i+1).currentY, linePaint);
        }

    }
    // ----------Show END----------

    // ----------Draw START----------
    private Paint getDotLinePaint() {
        // A new paint on each call: a 1 px light-gray stroke shared by the grid and axis lines.
        Paint dotLinePaint = new Paint();
        dotLinePaint.setColor(Color.parseColor("#C8C7CC"));
        dotLinePaint.setStyle(Style.STROKE);
        dotLinePaint.setStrokeWidth(1.0f);
        return dotLinePaint;
    }

    /**
     * Draws the axis lines, then for each label a vertical line spanning the plot (from valueToY
     * of the range at the bottom to 0 at the top) with the label centered under it. With fewer
     * than seven labels, extra lines run through index 6 so the grid always shows seven columns;
     * for example, three labels draw lines at 0, 1 and 2, then at 2 through 6.
     */
    private void drawGridLines(Canvas canvas) {

        Paint gridLinesPaint = new Paint();
        gridLinesPaint.setStyle(Style.STROKE);
        gridLinesPaint.setStrokeWidth(dpToPx(getContext(),1));
        gridLinesPaint.setColor(gridColor);

        int startx = leftPadding + lineOffset;
        int endx = leftPadding + lineOffset + gridSpacing*(bottomTexts.size()-1);


        if(hasLeftOffset) {
            startx += leftAxisOffset;
            endx += leftAxisOffset;
        }


        drawAxisLines(canvas);

        if (bottomTexts != null) {
            for (int i = 0; i < bottomTexts.size(); i++) {
                int currentXPos = leftPadding + i * gridSpacing + lineOffset;
                currentXPos = hasLeftOffset ? currentXPos + leftAxisOffset : currentXPos;

                Path mPath = new Path();
                mPath.moveTo(currentXPos, valueToY(verticalGridNum));
                mPath.lineTo(currentXPos, valueToY(zeroValue));

                canvas.drawPath(mPath, getDotLinePaint());
                // The label baseline sits above the descent allowance, the line offset and a fixed
                // 10 px.
                canvas.drawText(bottomTexts.get(i), currentXPos, viewHeight
                        - bottomTextHeight - lineOffset -10, labelPaint);
            }
            if (bottomTexts.size() < 7) {
                for (int i = bottomTexts.size()-1; i< 7; i++) {
                    int currentXPos = leftPadding + i * gridSpacing + lineOffset;
                    currentXPos = hasLeftOffset ? currentXPos + leftAxisOffset : currentXPos;

                    Path mPath = new Path();
                    mPath.moveTo(currentXPos, valueToY(verticalGridNum));
                    mPath.lineTo(currentXPos, valueToY(zeroValue));
                    canvas.drawPath(mPath, getDotLinePaint());
                }
            }
        }




    }

    /**
     * Draws three horizontal lines: the plot top (valueToY(0)), the middle value at half the
     * range, and the view's bottom edge across its full width. The first two end at the last
     * label's column, or at column 6 when there are fewer than seven labels, matching the padded
     * grid.
     */
    private void drawAxisLines(Canvas canvas) {

        int leftOff = leftPadding;
        int lineStartX = leftOff + lineOffset;
        int lineScalableEnd = leftOff + lineOffset + gridSpacing * (bottomTexts.size()-1);
        int lineExtremeEnd = leftOff + lineOffset + gridSpacing* 6;
        int lineEnd = bottomTexts.size() < 7 ? lineExtremeEnd : lineScalableEnd;


        int y1 = valueToY(zeroValue);

        double mod = Double.valueOf(verticalGridNum) / Double.valueOf(2);

        int y2 = valueToY(mod);

        int y3 = viewHeight;

        if (hasLeftOffset) {
            lineStartX += leftAxisOffset;
            lineEnd += leftAxisOffset;
        }

        canvas.drawLine(lineStartX, y1, lineEnd, y1, getDotLinePaint());//start
        canvas.drawLine(lineStartX, y2, lineEnd, y2, getDotLinePaint());//middle
        canvas.drawLine(0, y3, getWidth(), y3, getDotLinePaint());//end

        if (hasLeftOffset) {
            String tv = Math.rint((int) (this.verticalGridNum * 2 / yAxisDivisor)) + "";
            canvas.drawText(tv.substring(0, tv.length() - 2), 10, y2, axisPaint);
        }

    }
    // ----------Draw END----------

    // ----------Initialization START----------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the column count. viewHeight must be stored before refreshChart because
        // valueToY scales by it, so fresh points are created on every measure pass.
        int measuredWidth = measureWidth(widthMeasureSpec);

        int measuredHeight = measureHeight(heightMeasureSpec);
        viewHeight = measuredHeight;
        refreshChart();
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Content width is both side paddings, plus one spacing per gap, plus twice the line offset,
     * plus leftAxisOffset when shifted; padding 60, spacing 160, six gaps and offset 3 give 120 +
     * 960 + 6 = 1086. It is stored for the scroll limit and crosshair width before the spec
     * resolves it.
     */
    private int measureWidth(int widthMeasureSpec) {
        int contentWidth;

        int gridNums = getHorizontalGridNum();

        if(hasLeftOffset) {
            contentWidth = leftPadding * 2 + gridNums*gridSpacing + 2*lineOffset +leftAxisOffset;
        }else{
            contentWidth = leftPadding * 2 + gridNums*gridSpacing + 2*lineOffset;
        }


        this.contentWidth = contentWidth;
        return resolveMeasuredSize(widthMeasureSpec, contentWidth);
    }

    /**
     * Content height is 0, so the view gets a nonzero height only from an EXACTLY spec; AT_MOST
     * and UNSPECIFIED both resolve to 0.
     */
    private int measureHeight(int heightMeasureSpec) {
        int contentHeight = 0;


        return resolveMeasuredSize(heightMeasureSpec, contentHeight);
    }

    /**
     * Handles both width and height specs. UNSPECIFIED returns the content size.
     */
    private int resolveMeasuredSize(int measureSpec, int contentSize) {
        // Example: content 1086 under AT_MOST 1080 gives 1080, and EXACTLY 720 gives 720 whatever
        // the content.
        int specSize = MeasureSpec.getSize(measureSpec);
        int measuredSize = contentSize;
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.AT_MOST:
                measuredSize = Math.min(measuredSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                measuredSize = specSize;
                break;
            default:
                break;
        }
        return measuredSize;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every event before normal dispatch, so the pager does not take the horizontal
        // drags this chart uses for scrolling and the crosshair.
        if(viewPager != null){
            viewPager.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        float ex = event.getX();
        float ey = event.getY();

        // The tracker is created lazily and recycled on ACTION_UP, so one gesture's movements feed
        // one fling velocity.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);
        // The scroll limit uses the screen width, not this view's width; it is 0 when the content
        // fits.
        maxX = contentWidth - screenWidth;
        if (maxX < 0) maxX = 0;

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling, so the chart stays where the finger lands.
                if (scroller != null && !scroller.isFinished()) {
                    scroller.abortAnimation();
                }

                touchX = ex;
                touchY = ey;

                pressStartTime = System.currentTimeMillis();

                state = STATE_PRESSED;

                break;

            case MotionEvent.ACTION_UP:
                final VelocityTracker tracker = velocityTracker;

                tracker.computeCurrentVelocity(1000);

                // IDLE on release means the finger was scrolling, so the chart flings; otherwise
                // it was a tap or long press, and the point under the finger is selected.
                if(state == STATE_IDLE) {

                    int xSpeed = (int) tracker.getXVelocity();//当手指抬起的时候获取到获取到手指当前移动水平速度
                    int vx = 0;

                    // Velocity is in px per second, and under 600 either way there is no fling. A
                    // rightward flick scrolls toward 0 by the speed in pixels, capped at the
                    // current scroll; a leftward one scrolls toward maxX, capped at the room left.
                    // Example: speed 1500 with scrollX 400 gives -400.
                    if (xSpeed >= 600) {
                        vx = 0 - xSpeed;
                        if (xSpeed > getScrollX()) {
                            vx = 0 - getScrollX();
                        }
                    }
                    else if (xSpeed <= -600) {
                        vx = 0 - xSpeed;
                        if (vx > maxX - getScrollX()) {
                            vx = maxX - getScrollX();
                        }
                    }

                    // The speed also sets the duration in ms, capped at 1000, so 700 px/s scrolls
                    // for 700 ms.
                    int scrollSpeed = Math.abs(xSpeed);
                    if(scrollSpeed > 1000){

                        scrollSpeed = 1000;
                    }
                    scroller.startScroll(getScrollX(), 0, vx, 0, scrollSpeed);
                } else {
                    state = STATE_DRAG;

                    touchX = ex;
                    touchY = ey;

                }

                invalidate();

                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Distance from the stored touch: the down point while PRESSED, or the previous
                // move while IDLE; a positive dx means the finger moved left.
                int dx = (int) (touchX - ex);

                int dy = (int) (touchY - ey);

                // A long press is only detected when a move event arrives within slop at least
                // 1000 ms after down. Any larger move turns a press into scrolling, while
                // CROSSHAIR is kept even past slop, so the crosshair follows the finger.
                if( Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop && state == STATE_PRESSED){
                    long delay = System.currentTimeMillis() - pressStartTime;

                    if (delay >= 1000){
                        state = STATE_CROSSHAIR;
                    }

                }else{
                    if(state == STATE_PRESSED){
                        state = STATE_IDLE;
                    }
                }

                if (state == STATE_CROSSHAIR) {
                    touchX = ex;
                    touchY = ey;

                    getParent().requestDisallowInterceptTouchEvent(true);

                    invalidate();
                } else if (state == STATE_IDLE) {
                    touchX = ex;
                    touchY = ey;

                    // Only mostly horizontal moves scroll, clamped to keep the scroll within 0 to
                    // maxX; mostly vertical moves neither scroll nor block the parent.
                    if (Math.abs(dx) > Math.abs(dy)) {

                        if (dx >= 0) {
                            if ((getScrollX() + dx) > maxX) {
                                dx = maxX - getScrollX();
                            }

                            scrollBy(dx, 0);
                        } else if(dx < 0 ){
                            if ((getScrollX() + dx) < 0) {
                                dx = 0 - getScrollX();
                            }

                            scrollBy(dx, 0);
                        }
                        getParent().requestDisallowInterceptTouchEvent(true);

                    }
                }

                break;

            default:
                break;
        }
        // Always consumes the event, so the whole gesture is delivered here.
        return true;
    }


    private int touchSlop;


    @Override
    public void computeScroll() {

        // While the scroller runs, each call moves to its current position and schedules another
        // frame until the fling ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * Rounds to the nearest pixel: 4 dp at density 2.625 gives 10.5 + 0.5 = 11.
     */
    int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5f);
    }

    /**
     * Same rounding with scaledDensity, which also follows the user's font size setting.
     */
    int spToPx(Context context, float spValue){
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int)(spValue * scale + 0.5f);
    }
}
