/*
 * Renders a fund chart by painting an off-screen bitmap once and copying that bitmap to the screen
 * on each draw. displayType picks what drawContent paints: a net-worth line with a filled area,
 * three rate lines, or a growth line with a filled area, each optionally with a cursor marker. The
 * grid step sets the shared layout fields horizontalPadding, leftAxisWidth and plotHeight. The
 * range step sets min and max, the curve step builds the paint, and the marker step reuses that
 * paint, so the four steps must run in that order. Callers set minWidth, minHeight, the data
 * arrays and the cursor index before the first draw.
 */
package com.elveza.android.fund.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.base.Dimen;
import com.elveza.android.fund.util.WatermarkDrawer;

import java.text.DecimalFormat;

/**
 * View whose measured size is fixed to minWidth by minHeight. It keeps its drawing in a cached
 * bitmap that is built lazily on the first draw and freed on detach.
 */
public class MinuteView extends View {

    public MinuteView(Context context) {
        super(context);
    }

    public MinuteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Codes compared in drawContent. 16 draws the grid plus a centred tip, 17 the grid only, 18
     * the net-worth curve, and 19 that curve plus its marker; all four use the grid without the
     * right edge line.
     */
    public static int EMPTY_TIP_TYPE = 1 << 4;

    public static int LINE_TYPE = 1 << 4 | 1;

    public static int LINE_MARKER_TYPE = 1 << 4 | 2;

    public static int LINE_MARKER_RATE_TYPE = 1 << 4 | 2 | 1;

    /**
     * 33 draws only the grid with the right edge line, 34 adds the rate curves, and 35 adds the
     * rate marker as well.
     */
    public static int RATE_ONLY_TYPE = 1 << 5 | 1;

    public static int RATE_CURVE_TYPE = 1 << 5 | 2;

    public static int RATE_CURVE_MARKER_TYPE = 1 << 5 | 2 | 1;

    /**
     * 49 draws the growth curve on the plain grid, and 50 adds the growth marker.
     */
    public static int GROWTH_TYPE = 1 << 5 | 1 << 4 | 1;

    public static int GROWTH_MARKER_TYPE = 1 << 5 | 1 << 4 | 1 << 1;

    private MinuteDisplayType mType;

    /**
     * Off-screen image holding the whole chart. onDraw copies it to the screen, so changed data
     * shows only after it is repainted or recycled.
     */
    private Bitmap bitmap;

    /**
     * Draws into bitmap; initBitmap binds the two. It is null after recycle() until the next
     * onDraw.
     */
    private Canvas canvas;

    /**
     * Shared paint, replaced by each grid and curve step. The marker steps keep using the paint
     * the preceding curve step left, including its text size.
     */
    private Paint paint;

    private Shader shader;

    /**
     * Serves both as the measured view size and as the bitmap size. It must be positive before the
     * first draw, because Bitmap.createBitmap rejects a zero size.
     */
    public int minWidth;

    public int minHeight;

    /**
     * Also read by formatNetWorth, which treats the values 9 to 12 specially.
     */
    public int displayType;// 决定绘制内容的类型

    /**
     * One value per x position. Entries equal to -1 are left out of the range, and the curve step
     * skips them.
     */
    public float[] netWorths;

    public String[] netWorthDates;

    /**
     * Set by computeNetWorthRange. drawNetWorthCurve moves both bounds 0.1 apart when they are
     * equal, and that change stays in the fields.
     */
    private float minNetWorth;

    private float maxNetWorth;

    /**
     * Indexed [point][series]. The curve step reads the first three entries of every row, so each
     * row needs at least three.
     */
    public float[][] rateSeries;

    public String[] rateDates;

    private float minRate;

    private float maxRate;

    public float[] growthRates;

    public String[] growthDates;

    private float minGrowth;

    private float maxGrowth;
	
    /**
     * Width of the text "0.00元" at the mid text size, measured by the grid step. It is the width
     * kept for the y-axis labels and the marker label boxes.
     */
    public float leftAxisWidth;
	
    /**
     * Half the width of "09-29" at the small text size, plus 5, set by the grid step. It is the
     * inset at both horizontal ends of the plot.
     */
    public float horizontalPadding;

    /**
     * Cursor position for the net-worth marker. An index past the end is clamped to the last
     * point, and that clamped value is written back here.
     */
    public int index;

    public int rateIndex;

    public int netWorthIndex;

    public int currencyIndex;

    public MinuteDisplayType getmType() {
        return mType;
    }

    public void setmType(MinuteDisplayType mType) {
        this.mType = mType;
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

    public void setmCanvas(Canvas mCanvas) {
        this.canvas = mCanvas;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getRateIndex() {
        return rateIndex;
    }

    public void setRateIndex(int rateIndex) {
        this.rateIndex = rateIndex;
    }
    public int getNetWorthIndex() {
		return netWorthIndex;
	}

	public void setNetWorthIndex(int netWorthIndex) {
		this.netWorthIndex = netWorthIndex;
	}

	public int getCurrencyIndex() {
        return currencyIndex;
    }

    public void setCurrencyIndex(int currencyIndex) {
        this.currencyIndex = currencyIndex;
    }

    private boolean openFund;

    public void setOpenFund(boolean openFund) {
        this.openFund = openFund;
    }

    public String getEmptyTip() {
        return emptyTip;
    }

    public void setEmptyTip(String emptyTip) {
        this.emptyTip = emptyTip;
    }

    protected String emptyTip;

    public int getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    /**
     * Both stops are the same colour, so every gradient built from this array fills with one flat
     * colour. getResources() is already usable here because field initialisers run after the View
     * constructor.
     */
    private int[] gradientColors = { getResources().getColor(ColorResources.paint_coordinate_bg),
            getResources().getColor(ColorResources.paint_coordinate_bg) };
	
	/**
	 * Height of the data area: minHeight minus one line of mid-size text, which leaves room for
	 * the date row beneath.
	 */
	float plotHeight;

    @Override
    protected void onDraw(Canvas canvas) {
        // The bitmap is built only when missing or recycled. After that, the cached image is
        // copied on every draw without redrawing the content.
        if (bitmap == null || bitmap.isRecycled()) {
            initBitmap();
        }
        // This is still null if the bitmap allocation ran out of memory; the frame then shows only
        // the watermark, and the next draw tries again.
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }

        Resources r = getResources();
        // The watermark is painted on the screen canvas after the bitmap, so it is never part of
        // the cached image. It is placed in from the bottom-right by the dip_20 and dip_24
        // dimensions.
        WatermarkDrawer.drawWatermark(r, canvas, minWidth - r.getDimensionPixelSize(Dimen.dip_20), minHeight
                - r.getDimensionPixelSize(Dimen.dip_24));

        super.onDraw(canvas);
    }

    /**
     * 绘制初始背景:
     *
     * @param canvas
     */
    public void drawGrid(Canvas canvas) {

        // Sets the layout fields that the range, curve and marker steps read, so this method must
        // run first. The background fills all of minWidth by minHeight.
        paint = new Paint();
        paint.setColor(this.getResources().getColor(ColorResources.paintview_frame_bg));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_small));
        // For example, a 30 px wide "09-29" gives a padding of 20, leaving room to centre a date
        // label on the first or last point.
        horizontalPadding = paint.measureText("09-29")/2+5;

        // 左侧y轴刻度文字的宽度.
        paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_mid));
        leftAxisWidth = paint.measureText("0.00元");

		FontMetrics fmb = paint.getFontMetrics();
		// The paint is at the mid text size at this point, so the reserved date row is one
		// mid-size line, rounded up to whole pixels.
		float textHeightbottom = (float) Math.ceil(fmb.descent - fmb.top);
		plotHeight = minHeight - textHeightbottom;
        // 绘制底色矩形
        canvas.drawRect(0, 0, minWidth, minHeight, paint);

        // 绘制边框
        paint.setColor(this.getResources().getColor(ColorResources.paint_frame_line));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        // The frame spans from the end of the label column to the right inset, ending 1 px inside
        // plotHeight so the 2 px stroke stays within the plot.
        canvas.drawRect(leftAxisWidth + horizontalPadding, 0, minWidth - 1 - horizontalPadding, plotHeight - 1,
                paint);

        // 绘制虚线:3条平分的横线,6条平分的竖线
        paint.setColor(this.getResources().getColor(ColorResources.paint_frame_line));
        DashPathEffect effects = new DashPathEffect(new float[] { 5, 5, 5, 5 }, 1);
        paint.setPathEffect(effects);

        // Three dashed lines split the plot height into quarters. The y-axis labels are placed at
        // these same quarter steps.
        float[] startYsAndHLines = { plotHeight / 4, plotHeight * 2 / 4, 3 * plotHeight / 4, };
        for (float startYsAndHLine : startYsAndHLines) {
            canvas.drawLine(leftAxisWidth + horizontalPadding, startYsAndHLine, minWidth - horizontalPadding,
                    startYsAndHLine, paint);
        }

        // Six lines split the plot width into sevenths. With minWidth 700, leftAxisWidth 60 and
        // padding 20, the span is 600, so the first line falls at 600/7 + 80, about 165.7.
        float[] startXsAndVLines = {
                ((minWidth - leftAxisWidth - 2 * horizontalPadding) / 7) + leftAxisWidth + horizontalPadding,
                ((minWidth - leftAxisWidth - 2 * horizontalPadding) * 2 / 7) + leftAxisWidth + horizontalPadding,
                (3 * (minWidth - leftAxisWidth - 2 * horizontalPadding) / 7) + leftAxisWidth + horizontalPadding,
                (4 * (minWidth - leftAxisWidth - 2 * horizontalPadding) / 7) + leftAxisWidth + horizontalPadding,
                (5 * (minWidth - leftAxisWidth - 2 * horizontalPadding) / 7) + leftAxisWidth + horizontalPadding,
                (6 * (minWidth - leftAxisWidth - 2 * horizontalPadding) / 7) + leftAxisWidth + horizontalPadding, };
        for (float startXsAndVLine : startXsAndVLines) {
            canvas.drawLine(startXsAndVLine, 0, startXsAndVLine, plotHeight, paint);
        }

    }

    /**
     * Same layout as drawGrid, with two differences: it adds a solid vertical line at the right
     * edge (x = minWidth), and it leaves the stroke width at the paint default instead of 2.
     */
    public void drawGridWithRightAxis(Canvas canvas) {
        paint = new Paint();

        paint.setColor(this.getResources().getColor(ColorResources.paintview_frame_bg));
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_small));
        horizontalPadding = paint.measureText("09-29")/2+5;
        // 左侧y轴刻度文字的宽度.
        paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_mid));
        leftAxisWidth = paint.measureText("0.00元");
		FontMetrics fmb = paint.getFontMetrics();
		float textHeightbottom = (float) Math.ceil(fmb.descent - fmb.top);
		// 可用于显示数据的区域高度
		plotHeight = minHeight - textHeightbottom;
        // 绘制底色矩形
        canvas.drawRect(0, 0, minWidth, minHeight, paint);

        // 绘制边框
        paint.setColor(this.getResources().getColor(ColorResources.paint_frame_line));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(leftAxisWidth + horizontalPadding, 0, minWidth - 1 - horizontalPadding, plotHeight - 1, paint);
        canvas.drawLine(minWidth, 0, minWidth, plotHeight, paint);

        // 绘制虚线:3条平分的横线,6条平分的竖线
        paint.setColor(this.getResources().getColor(ColorResources.paint_frame_line));
        DashPathEffect effects = new DashPathEffect(new float[] { 5, 5, 5, 5 }, 1);
        paint.setPathEffect(effects);

        float[] startYsAndHLines = { plotHeight / 4, plotHeight * 2 / 4, 3 * plotHeight / 4, };

        for (float startYsAndHLine : startYsAndHLines) {
            canvas.drawLine(leftAxisWidth + horizontalPadding, startYsAndHLine, minWidth - horizontalPadding,
                    startYsAndHLine, paint);
        }
		float[] startXsAndVLines = {
                ((minWidth - leftAxisWidth - 2 * horizontalPadding) / 7) + leftAxisWidth + horizontalPadding,
                ((minWidth - leftAxisWidth - 2 * horizontalPadding) * 2 / 7 ) + leftAxisWidth + horizontalPadding,
                (3 * (minWidth - leftAxisWidth - 2 * horizontalPadding) / 7 ) + leftAxisWidth + horizontalPadding,
                (4 * (minWidth - leftAxisWidth - 2 * horizontalPadding) / 7 ) + leftAxisWidth + horizontalPadding,
                (5 * (minWidth - leftAxisWidth - 2 * horizontalPadding) / 7 ) + leftAxisWidth + horizontalPadding,
                (6 * (minWidth - leftAxisWidth - 2 * horizontalPadding) / 7 ) + leftAxisWidth + horizontalPadding, };
		
		 for (float startXsAndVLine : startXsAndVLines) {
	            canvas.drawLine(startXsAndVLine, 0, startXsAndVLine, plotHeight, paint);
	        }
    }

    /**
     * Reuses the existing Canvas and replaces the bitmap, then paints all of the content into it
     * once.
     */
    private void initBitmap() {
        if (canvas == null) {
            canvas = new Canvas();
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
        try {
            // ARGB_8888 uses 4 bytes per pixel. For example, 700 by 400 needs about 1.1 MB.
            bitmap = Bitmap.createBitmap(minWidth, minHeight,
                    Config.ARGB_8888);
        } catch (OutOfMemoryError memory) {
            // On failure, it gives up for this frame without drawing; because bitmap stays null,
            // onDraw retries next time.
            bitmap = null;
            System.gc();
            return;
        }

        canvas.setBitmap(bitmap);// 把画板和Bitmap关联起来

        drawContent();
    }

    /**
     * Each branch starts with a grid call that sets plotHeight and the inset fields, then runs
     * range, curve and marker in that order. A displayType matching no constant leaves the bitmap
     * blank.
     */
    public void drawContent() {
        if (canvas != null) {

            // emptyTip must be set for this type, because it is passed straight to the text
            // drawing calls.
            if (displayType == EMPTY_TIP_TYPE) {
                // 初始化背景和坐标轴
                drawGrid(canvas);
                // 空界面title
                drawEmptyTip(emptyTip);
            } else if (displayType == LINE_TYPE) {
                // 初始化背景和坐标轴
                drawGrid(canvas);
            } else if (displayType == LINE_MARKER_TYPE) {
                drawGrid(canvas);
                computeNetWorthRange(canvas);
                drawNetWorthCurve(canvas);
            } else if (displayType == LINE_MARKER_RATE_TYPE) {
                drawGrid(canvas);
                computeNetWorthRange(canvas);
                drawNetWorthCurve(canvas);
                drawNetWorthMarker(canvas);
            } else if (displayType == RATE_ONLY_TYPE) {
                drawGridWithRightAxis(canvas);
            } else if (displayType == RATE_CURVE_TYPE) {
                drawGridWithRightAxis(canvas);
                computeRateRange(canvas);
                drawRateCurves(canvas);
            } else if (displayType == RATE_CURVE_MARKER_TYPE) {
                drawGridWithRightAxis(canvas);
                computeRateRange(canvas);
                drawRateCurves(canvas);
                drawRateMarker(canvas);
            } else if (displayType == GROWTH_TYPE) {
                drawGrid(canvas);
                computeGrowthRange(canvas);
                drawGrowthCurve(canvas);
            } else if (displayType == GROWTH_MARKER_TYPE) {
                drawGrid(canvas);
                computeGrowthRange(canvas);
                drawGrowthCurve(canvas);
                drawGrowthMarker(canvas);
            }

        }
    }

    /**
     * 空界面title提示
     *
     */
    public void drawEmptyTip(String emptyTip) {
        if (canvas != null)
            drawCenteredText(canvas, emptyTip);
    }

    /**
     * 空界面title绘制
     *
     */
    public void drawCenteredText(Canvas canvas, String text) {
        paint = new Paint();// 创建画笔
        paint.setAntiAlias(true); // 锯齿不显示
        paint.setStrokeWidth(1.8f);
        paint.setColor(Color.GRAY);
        paint.setTextSize(getResources().getDimension(Dimen.minutedeal_textsize));
        // Centres the text horizontally, with its baseline at half the height. minWidth / 2 uses
        // integer division, so a width of 701 centres on 350.
        canvas.drawText(text, minWidth / 2 - paint.measureText(text) / 2, minHeight / 2, paint);

    }

    /**
     * 绘制左轴和下轴, 净值走势曲线
     *
     * @param canvas
     */
    public void drawNetWorthCurve(Canvas canvas) {

        // Returns before any drawing, which also leaves the paint field as the grid step set it.
        if (netWorths == null || netWorths.length == 0) {
            return;
        }

        // Prevents a zero range, which scaleY would divide by. For example, a flat series at 1.0
        // becomes a 0.9 to 1.1 range and is drawn across the middle of the plot.
        if (minNetWorth == maxNetWorth) {
            maxNetWorth += 0.1;
            minNetWorth -= 0.1;
        }

        paint = new Paint(); // 创建画笔
        paint.setAntiAlias(true); // 锯齿不显示
        paint.setStrokeWidth(2.0f);// 设置画笔笔触的粗细
        Path path = new Path();

        paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_mid));
        float yAxisBgWidth = paint.measureText("0.00元");

        paint.setDither(true); // 防抖动

        // 曲线左右两侧均留出1px
        float startX = yAxisBgWidth + 1 + horizontalPadding;
        // The y value grows downward, so larger values sit higher. For example, with plotHeight
        // 300, a range of 1.0 to 1.5 and a value of 1.2, scaleY gives 120, so y = 180.
        float startY = plotHeight - scaleY((netWorths[0] - minNetWorth), (maxNetWorth - minNetWorth));
        // 首个点的y值, 用于闭合填充区域
        float firstY = startY;
        float stopY = startY;

        for (int i = 0; i < netWorths.length; i++) {

            // Points are spaced by span times i over the count, not over count minus 1. With a
            // span of 600, a left edge of 80 and four points, x is 80, 230 and 380, then the last
            // point is pinned to the right inset.
            float stopX = (minWidth - yAxisBgWidth - 2 * horizontalPadding) * i / netWorths.length + yAxisBgWidth
                    + horizontalPadding;

            if (i == netWorths.length - 1) {
                stopX = minWidth - 1 - horizontalPadding;
            }

            // A -1 entry leaves startX and stopY as they were, so the line jumps straight from the
            // last drawn point to the next valid one.
            if (netWorths[i] != -1) {
                startY = stopY;
                stopY = plotHeight - scaleY((netWorths[i] - minNetWorth), (maxNetWorth - minNetWorth));

                paint.setColor(this.getResources().getColor(ColorResources.paint_coordinate_text));
                if (i < 0) {
                    canvas.drawLine(startX, startY, stopX, startY, paint);
                } else {
                    if (i == 0) {
                        path.moveTo(startX, startY);
                    } else {
                        path.lineTo(startX, startY);
                    }
                    canvas.drawLine(startX, startY, stopX, stopY, paint);
                }

                startX = stopX;

            }
        }

        // Closes the fill area: across to the right edge at the last value, down to the plot
        // bottom, back to the left edge, and up to the first value.
        path.lineTo(minWidth - 0 - horizontalPadding, stopY);
        path.lineTo(minWidth - 0 - horizontalPadding, plotHeight);
        path.lineTo(yAxisBgWidth + horizontalPadding, plotHeight);
        path.lineTo(yAxisBgWidth + horizontalPadding, firstY);
        path.close();

        // 255 stops of the same blue, with alpha falling from 255 to 1. Spread from the top to the
        // bottom of the plot, they make the fill fade out downward.
        int colors[] = new int[255];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.argb(255 - i, 61, 138, 220);
        }

        // The shader replaces the paint colour, so the fill is drawn in the gradient; clearing it
        // afterwards returns the labels to plain colours.
        shader = new LinearGradient(0, 0, 0, plotHeight, colors, null, Shader.TileMode.REPEAT);
        paint.setShader(shader);
        canvas.drawPath(path, paint);

        paint.setShader(null);
        paint.setAntiAlias(true); // 抗锯齿显示
        paint.setStrokeWidth(1.3f);// 设置画笔笔触的粗细
        paint.setColor(Color.BLACK);

        // Short labels get the smallest size and long ones an even smaller size. For example, a
        // max of "1.235" (5 characters) with a min of "0.987" keeps the larger of the two sizes.
        if (formatNetWorth(maxNetWorth).length() <= 5 && formatNetWorth(minNetWorth).length() <= 6) {
            paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_smallest));
        }
        else {
            paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_smallestest));
        }

        String[] yAxisValue = {
                formatNetWorth(maxNetWorth),
                formatNetWorth(maxNetWorth - (maxNetWorth - minNetWorth) / 4),
                formatNetWorth(maxNetWorth - (maxNetWorth - minNetWorth) * 2 / 4),
                formatNetWorth(maxNetWorth - (maxNetWorth - minNetWorth) * 3 / 4),
                formatNetWorth(minNetWorth),
        };

        // j is an int, so each += of plotHeight / 4 is truncated. With plotHeight 310, the
        // baselines fall at 0, 77, 154, 231 and 308.
        int j = 0;
        for (int i = 0; i < yAxisValue.length; i++) {
            if (i == yAxisValue.length - 1) {
                // Labels longer than six characters, such as "123.456", start 6 px further left so
                // they stay inside the label column.
                if (yAxisValue[i].length() > 6) {
                    canvas.drawText(yAxisValue[i] + "元", horizontalPadding - 6, (float) j, paint);
                }
                else {
                    canvas.drawText(yAxisValue[i] + "元", horizontalPadding, (float) j, paint);
                }

            } else if (i == 0) {
                // The top label's baseline is pushed down by the width of "元", used as a text
                // height, so it is not clipped at y = 0. The middle labels get half that offset.
                if (yAxisValue[i].length() > 6) {
                    canvas.drawText(yAxisValue[i] + "元", horizontalPadding - 6, (float) (j + ((int) paint.measureText("元"))),
                            paint);
                }
                else {
                    canvas.drawText(yAxisValue[i] + "元", horizontalPadding, (float) (j + ((int) paint.measureText("元"))),
                        paint);
                }

            } else {
                if (yAxisValue[i].length() > 6) {
                    canvas.drawText(yAxisValue[i] + "元", horizontalPadding - 6,
                        (float) (j + ((int) paint.measureText("元") / 2)), paint);
                } else {
                    canvas.drawText(yAxisValue[i] + "元", horizontalPadding,
                            (float) (j + ((int) paint.measureText("元") / 2)), paint);
                }
            }
            j += plotHeight / 4;

        }

        paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_small));
        FontMetrics fmb = paint.getFontMetrics();
        float textHeightbottom = (float) Math.ceil(fmb.descent - fmb.top);

        // Needs netWorthDates to hold at least one entry. Only the first and last dates are shown,
        // the last one right-aligned using the width of "09-29".
        canvas.drawText(netWorthDates[0], yAxisBgWidth + 5, minHeight - textHeightbottom / 4, paint);
        canvas.drawText(netWorthDates[netWorthDates.length - 1], minWidth - paint.measureText("09-29") - 5, minHeight
                - textHeightbottom / 4, paint);
    }

    /**
     * 绘制净值走势曲线时，计算最大、最小净值
     *
     * @param canvas
     */
    public void computeNetWorthRange(Canvas canvas) {
        // Starts from opposite extremes, so the first counted value sets both bounds. -1 entries
        // are skipped, so the gap marker never stretches the range.
        if (netWorths == null) {
            return;
        }

        maxNetWorth = -Integer.MAX_VALUE;
        minNetWorth = Integer.MAX_VALUE;

        for (float value : netWorths) {
            if (value == -1) {
                continue;
            }
            if (value > maxNetWorth) {
                maxNetWorth = value;
            }
            if (value < minNetWorth) {
                minNetWorth = value;
            }
        }
    }

    /**
     * 绘制收益率走势
     *
     * @param canvas
     */
    public void drawRateCurves(Canvas canvas) {

        // Draws three polylines, one per series column, in blue, red and yellow. All share the x
        // spacing used by the net-worth curve.
        if (rateSeries == null || rateSeries.length == 0) {
            return;
        }
        paint = new Paint(); // 创建画笔
        paint.setAntiAlias(true); // 锯齿不显示
        paint.setStrokeWidth(1.3f);// 设置画笔笔触的粗细

        paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_mid));
        float rateLeftBgWidth = paint.measureText("0.00元");

        // 曲线左右两侧均留出1px
        float startX = rateLeftBgWidth + 1 + horizontalPadding;
        float startY, stopY;
        for (int i = 0; i < 3; i++) {
            startX = rateLeftBgWidth + 1 + horizontalPadding;
            float stopX;
            if (i == 0) {
                paint.setColor(this.getResources().getColor(ColorResources.paint_rate_blue));
            } else if (i == 1) {
                paint.setColor(this.getResources().getColor(ColorResources.paint_rate_red));
            } else if (i == 2) {
                paint.setColor(this.getResources().getColor(ColorResources.paint_rate_yellow));
            }

            // Each series starts from its own first value. startX is reset on every pass of the
            // outer loop so all three lines start at the left edge.
            startY = plotHeight - scaleY((rateSeries[0][i] - minRate), (maxRate - minRate));

            for (int j = 0; j < rateSeries.length; j++) {

                stopX = (minWidth - rateLeftBgWidth - 2 * horizontalPadding) * j / rateSeries.length + rateLeftBgWidth
                        + horizontalPadding;

                if (j == rateSeries.length - 1) {
                    stopX = minWidth - 1 - horizontalPadding;
                }

                // Reads column i of row j. Unlike the net-worth curve, this loop has no -1 skip
                // and no widening of a flat range.
                stopY = plotHeight - scaleY((rateSeries[j][i] - minRate), (maxRate - minRate));
                if (j < 0) {
                    canvas.drawLine(startX, startY, stopX, startY, paint);
                } else {
                    canvas.drawLine(startX, startY, stopX, stopY, paint);
                    // 记录上个点的y值
                    startY = stopY;
                }

                startX = stopX;
            }
        }

        paint.setColor(Color.BLACK);
        paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_smallest));

        // Five labels from max to min at quarter steps, formatted to two decimals and followed by
        // "%". They use the same truncated-int baselines as the net-worth labels.
        String[] yAxisValue = {
                formatPercent(maxRate) + "%",
                formatPercent(maxRate - (maxRate - minRate) / 4) + "%",
                formatPercent(maxRate - (maxRate - minRate) * 2 / 4) + "%",
                formatPercent(maxRate - (maxRate - minRate) * 3 / 4) + "%", formatPercent(minRate) + "%",

        };

        int j = 0;
        for (int i = 0; i < yAxisValue.length; i++) {
            if (i == yAxisValue.length - 1) {
                canvas.drawText(yAxisValue[i], horizontalPadding, (float) j, paint);
            } else if (i == 0) {
                canvas.drawText(yAxisValue[i], horizontalPadding,
                        (float) (j + ((int) paint.measureText("元"))), paint);

            } else {
                canvas.drawText(yAxisValue[i], horizontalPadding,
                        (float) (j + ((int) paint.measureText("元") / 2)), paint);

            }
            j += plotHeight / 4;

        }

        paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_small));
        FontMetrics fmb = paint.getFontMetrics();
        float textHeightbottom = (float) Math.ceil(fmb.descent - fmb.top);

        // Needs rateDates to have at least one entry, and an entry at each index the marker may
        // point to.
        canvas.drawText(rateDates[0], rateLeftBgWidth + 5, minHeight - textHeightbottom / 4, paint);
        canvas.drawText(rateDates[rateDates.length - 1], minWidth - paint.measureText("09-29") - 5, minHeight
                - textHeightbottom / 4, paint);

    }

    /**
     * 绘制右侧收益率走势中当前显示的游标
     *
     * @param canvas
     */
    public void drawRateMarker(Canvas canvas) {
        if (rateSeries == null || rateSeries.length == 0) {
            return;
        }
        // The paint here is the one drawRateCurves left, still at the small text size, so the
        // measured text height is a small-text line.
        float rateLeftBgWidth = leftAxisWidth;

        // x is computed before the index is clamped. An index past the end then becomes the last
        // index, and the x is pinned to the right inset, so an overrun still lands on the edge.
        float rateMakerX = (minWidth - rateLeftBgWidth - 2 * horizontalPadding) * rateIndex / rateSeries.length + 1
                + rateLeftBgWidth + horizontalPadding;

        if (rateIndex > rateSeries.length - 1) {
            rateIndex = rateSeries.length - 1;
        }

        if (rateIndex == rateSeries.length - 1) {
            rateMakerX = minWidth - 1 - horizontalPadding;
        }
        paint.setColor(this.getResources().getColor(ColorResources.paint_coordinate_text));

        // The box drawn below is one small-text line tall, sitting on the date row. Its corner
        // radius is an eighth of that height.
        FontMetrics fmb = paint.getFontMetrics();
        float textHeightbottom = (float) Math.ceil(fmb.descent - fmb.top);

        // 绘制游标线
        if (rateMakerX > rateLeftBgWidth) {
            canvas.drawLine(rateMakerX, 1, rateMakerX, plotHeight, paint);
        }

        Paint linePaint = new Paint();
        linePaint.setColor(this.getResources().getColor(ColorResources.paint_coordinate_text));

        paint.setColor(this.getResources().getColor(ColorResources.paint_coordinate_bg));
        // gradientColors is filled with the coordinate background colour when the view is created.
        shader = new LinearGradient(0, minHeight - textHeightbottom, 0, minHeight, gradientColors, null,
                Shader.TileMode.REPEAT);
        paint.setShader(shader);

        // The box is leftAxisWidth wide and centred on the cursor, covering the axis date text
        // behind it.
        RectF rect = new RectF(rateMakerX - rateLeftBgWidth / 2, minHeight - textHeightbottom, rateLeftBgWidth / 2
                + rateMakerX, minHeight);
        canvas.drawRoundRect(rect, textHeightbottom / 8, textHeightbottom / 8, paint);
        paint.setShader(null);

        paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_small));
        paint.setColor(this.getResources().getColor(ColorResources.paint_coordinate_text));
        // The width of "12-12" stands in for any date's width when centring the label under the
        // cursor.
        float w = paint.measureText("12-12");
        canvas.drawText(rateDates[rateIndex], rateMakerX - w / 2, minHeight - textHeightbottom / 4, paint);

        linePaint.setAntiAlias(true); // 锯齿不显示
        paint.setAntiAlias(false);
    }

    /**
     * 绘制净值走势中当前显示的游标
     *
     * @param canvas
     */
    public void drawNetWorthMarker(Canvas canvas) {

        if (netWorths == null || netWorths.length == 0) {
            return;
        }

        // Same position rule as the rate marker: points are spaced by the count, overruns are
        // clamped to the last point, and the last point is pinned to the right inset.
        float netWorthMakerX = (minWidth - leftAxisWidth - 2 * horizontalPadding) * index / netWorths.length + 1
                + leftAxisWidth + horizontalPadding;

        if (index > netWorths.length - 1) {
            index = netWorths.length - 1;
        }
        if (index == netWorths.length - 1) {
            netWorthMakerX = minWidth - 1 - horizontalPadding;
        }
        paint.setColor(this.getResources().getColor(ColorResources.paint_frame_line));

        // The paint here is the one drawNetWorthCurve left, at the small text size, so label boxes
        // are one small-text line tall.
        FontMetrics fmb = paint.getFontMetrics();
        float textHeightbottom = (float) Math.ceil(fmb.descent - fmb.top);

        // 绘制游标线
        if (netWorthMakerX > leftAxisWidth) {
            canvas.drawLine(netWorthMakerX, 1, netWorthMakerX, plotHeight, paint);
        }

        Paint linePaint = new Paint();
        linePaint.setColor(this.getResources().getColor(ColorResources.paint_frame_line));
        // The horizontal guide is drawn at the selected value's height across the full plot width,
        // using a separate paint so the shared paint's state is not touched.
        float netWorthMarkerY = plotHeight - scaleY(netWorths[index] - minNetWorth, maxNetWorth - minNetWorth);

        paint.setAntiAlias(true); // 抗锯齿显示
        if (netWorthMakerX > leftAxisWidth) {
            canvas.drawLine(leftAxisWidth + 1 + horizontalPadding, netWorthMarkerY, minWidth - horizontalPadding, netWorthMarkerY,
        linePaint);
        }
        
        paint.setColor(this.getResources().getColor(ColorResources.paint_coordinate_bg));
        paint.setStrokeWidth(1.3f);// 设置画笔笔触的粗细
        float yAxisMarkerWidth = leftAxisWidth;
        // The label box is widened when the four-decimal value is wider than the label column. For
        // example, "12.3456" may overflow where "1.2345" fits.
        if (leftAxisWidth > paint.measureText(formatFourDecimals(netWorths[index])))
            yAxisMarkerWidth = leftAxisWidth;
        else
            yAxisMarkerWidth = paint.measureText(formatFourDecimals(netWorths[index]));

        // Keeps the label box inside the plot at the top. At the bottom it is lifted only when the
        // cursor lies within half a column width of the plot's left edge.
        if (netWorthMarkerY < textHeightbottom / 2) {
            netWorthMarkerY = textHeightbottom / 2;
        } else if (netWorthMarkerY > plotHeight - textHeightbottom / 2) {
            if ((netWorthMakerX < leftAxisWidth + horizontalPadding + leftAxisWidth / 2)) {
                netWorthMarkerY = plotHeight - textHeightbottom / 2;
            }
        }

        shader = new LinearGradient(0, netWorthMarkerY - textHeightbottom / 2, 0, netWorthMarkerY + textHeightbottom
                / 2, gradientColors, null, Shader.TileMode.REPEAT);
        paint.setShader(shader);

        // A wide label grows leftward from the column's right edge and gets fully rounded ends
        // (radius of half the height). A normal label starts at the left inset with slight
        // rounding.
        if (yAxisMarkerWidth != leftAxisWidth) {
            RectF yRect = new RectF(horizontalPadding + leftAxisWidth - yAxisMarkerWidth - 4, netWorthMarkerY
                    - textHeightbottom / 2,
                    horizontalPadding + leftAxisWidth - 2, netWorthMarkerY + textHeightbottom / 2);
            canvas.drawRoundRect(yRect, textHeightbottom / 2, textHeightbottom / 2, paint);
        } else {
            RectF yRect = new RectF(horizontalPadding - 4, netWorthMarkerY - textHeightbottom / 2, horizontalPadding
                    + yAxisMarkerWidth - 2, netWorthMarkerY
                    + textHeightbottom / 2);
            canvas.drawRoundRect(yRect, textHeightbottom / 8, textHeightbottom / 8, paint);
        }

        // A second box, centred on the cursor along the date row, covers the axis dates before the
        // selected date is written on it.
        shader = new LinearGradient(0, minHeight - textHeightbottom, 0, minHeight, gradientColors, null,
                Shader.TileMode.REPEAT);
        paint.setShader(shader);
        RectF rect = new RectF(netWorthMakerX - leftAxisWidth / 2, minHeight - textHeightbottom, leftAxisWidth / 2
                + netWorthMakerX, minHeight);
        canvas.drawRoundRect(rect, textHeightbottom / 8, textHeightbottom / 8, paint);
        paint.setShader(null);

        paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_small));
        paint.setColor(this.getResources().getColor(ColorResources.paint_coordinate_text));
        if (yAxisMarkerWidth != leftAxisWidth) {
            // The text start mirrors the box chosen above, so the value sits inside whichever box
            // was drawn.
            canvas.drawText(formatFourDecimals(netWorths[index]), 1 + horizontalPadding + leftAxisWidth - yAxisMarkerWidth- 3,
                        netWorthMarkerY + textHeightbottom / 3, paint);

        } else {
            canvas.drawText(formatFourDecimals(netWorths[index]), horizontalPadding - 3, netWorthMarkerY
                    + textHeightbottom
                    / 3, paint);

        }

        paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_small));
        float w = paint.measureText("12-12");
        canvas.drawText(netWorthDates[index], netWorthMakerX - w / 2, minHeight - textHeightbottom / 4, paint);

        linePaint.setAntiAlias(true); // 锯齿不显示
        paint.setAntiAlias(false);

    }

    /**
     * Maps an offset from the minimum to pixels: plotHeight times offset over range. The division
     * is in float, so a zero range gives infinity or NaN instead of an exception. The net-worth
     * and growth curves widen a flat range before calling this.
     */
    private final float scaleY(float y, float maxMinGap) {
        return (plotHeight) * y / maxMinGap;
    }

    /**
     * 绘制收益率走势时，计算收益率最大值最小值
     *
     * @param canvas
     */
    public void computeRateRange(Canvas canvas) {
        if (rateSeries == null || rateSeries.length == 0) {
            return;
        }

        // Scans every entry of every row, not only the three columns that are drawn, so extra
        // columns still affect the scale.
        maxRate = -Integer.MAX_VALUE;
        minRate = Integer.MAX_VALUE;
        for (float[] r : rateSeries) {
            for (int i = 0; i < r.length; i++) {
                if (r[i] > maxRate) {
                    maxRate = r[i];
                }
                if (r[i] < minRate) {
                    minRate = r[i];
                }
            }
        }

    }

    /**
     * 计算增长率时计算最大最小值
     *
     * @param canvas
     */
    public void computeGrowthRange(Canvas canvas) {
        if (growthRates == null || growthRates.length == 0) {
            return;
        }
        // Has no -1 skip: every growth value, including -1, counts toward the range.
        maxGrowth = -Integer.MAX_VALUE;
        minGrowth = Integer.MAX_VALUE;
        for (float value : growthRates) {
            if (value > maxGrowth) {
                maxGrowth = value;
            }
            if (value < minGrowth) {
                minGrowth = value;
            }
        }
    }

    /**
     * 绘制增长率曲线
     *
     * @param canvas
     */
    public void drawGrowthCurve(Canvas canvas) {

        if (growthRates == null || growthRates.length == 0) {
            return;
        }
        // Same ±0.1 widening as the net-worth curve. For example, all values at 2.0 become a 1.9
        // to 2.1 range.
        if (maxGrowth == minGrowth) {
            maxGrowth += 0.1;
            minGrowth -= 0.1;
        }

        paint = new Paint(); // 创建画笔
        paint.setAntiAlias(true); // 抗锯齿显示
        paint.setStrokeWidth(2.0f);// 设置画笔笔触的粗细
        Path path = new Path();

        paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_mid));
        float bgNetWorthWidth = paint.measureText("0.00元");

        paint.setDither(true); // 防抖动

        // 曲线左右两侧均留出1px
        float startX = bgNetWorthWidth + 1 + horizontalPadding;

        // The fill and line are built exactly as in drawNetWorthCurve, except that every point is
        // drawn and none is skipped.
        float startY = plotHeight - scaleY((growthRates[0] - minGrowth), (maxGrowth - minGrowth));
        // 首个点的y值, 用于闭合填充区域
        float firstY = startY;
        float stopY = startY;

        for (int i = 0; i < growthRates.length; i++) {

            float stopX = (minWidth - bgNetWorthWidth - 2 * horizontalPadding) * i / growthRates.length
                    + bgNetWorthWidth + horizontalPadding;

            if (i == growthRates.length - 1) {
                stopX = minWidth - 1 - horizontalPadding;
            }

            // The previous point's y becomes the segment start, so each line runs from point i-1
            // to point i. At i = 0 this makes a point-length segment at the left edge.
            startY = stopY;
            stopY = plotHeight - scaleY((growthRates[i] - minGrowth), (maxGrowth - minGrowth));

            paint.setColor(this.getResources().getColor(ColorResources.paint_coordinate_text));
            if (i < 0) {
                canvas.drawLine(startX, startY, stopX, startY, paint);
            } else {
                if (i == 0) {
                    path.moveTo(startX, startY);
                } else {
                    path.lineTo(startX, startY);
                }
                canvas.drawLine(startX, startY, stopX, stopY, paint);
            }
            startX = stopX;

        }

        path.lineTo(minWidth - 0 - horizontalPadding, stopY);
        path.lineTo(minWidth - 0 - horizontalPadding, plotHeight);
        path.lineTo(bgNetWorthWidth + horizontalPadding, plotHeight);
        path.lineTo(bgNetWorthWidth + horizontalPadding, firstY);
        path.close();

        int colors[] = new int[255];

        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.argb(255 - i, 61, 138, 220);
        }

        shader = new LinearGradient(0, 0, 0, plotHeight, colors, null, Shader.TileMode.REPEAT);
        paint.setShader(shader);
        canvas.drawPath(path, paint);

        paint.setShader(null);
        paint.setAntiAlias(true); // 锯齿不显示
        paint.setStrokeWidth(1.3f);// 设置画笔笔触的粗细
        paint.setColor(Color.BLACK);

        // Two-decimal labels up to four characters, such as "1.25", use the small size; longer
        // ones, such as "12.34", use the smallest.
        if (formatFloat(maxGrowth, 2).length() <= 4 && formatFloat(minGrowth, 2).length() <= 4) {
            paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_small));
        } else {
            paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_smallest));
        }

        String[] growths = {
                formatFloat(maxGrowth, 2),
                formatFloat(maxGrowth - (maxGrowth - minGrowth) / 4, 2),
                formatFloat(maxGrowth - (maxGrowth - minGrowth) * 2 / 4, 2),
                formatFloat(maxGrowth - (maxGrowth - minGrowth) * 3 / 4, 2),
                formatFloat(minGrowth, 2),
        };

        // The same truncated quarter-step baselines as the other y-axes, with each label followed
        // by "%".
        int y = 0;

        for (int i = 0; i < growths.length; i++) {
            if (i == growths.length - 1) {
                canvas.drawText(growths[i] + "%", horizontalPadding, (float) y, paint);

            } else if (i == 0) {
                canvas.drawText(growths[i] + "%", horizontalPadding, (float) (y + ((int) paint.measureText("元"))),
                        paint);

            } else {
                canvas.drawText(growths[i] + "%", horizontalPadding,
                        (float) (y + ((int) paint.measureText("元") / 2)), paint);

            }

            y += plotHeight / 4;
        }

        paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_small));
        FontMetrics fmb = paint.getFontMetrics();
        float textHeightbottom = (float) Math.ceil(fmb.descent - fmb.top);

        canvas.drawText(growthDates[0], bgNetWorthWidth + 5, minHeight - textHeightbottom / 4, paint);
        canvas.drawText(growthDates[growthDates.length - 1], minWidth - paint.measureText("09-29") - 5, minHeight
                - textHeightbottom / 4, paint);
    }

    /**
     * 绘制当前显示的游标
     */
    public void drawGrowthMarker(Canvas canvas) {

        if (growthRates == null || growthRates.length == 0) {
            return;
        }

        // currencyIndex is positioned, clamped and written back using the same rules as the other
        // two markers.
        float growthMakerX = (minWidth - leftAxisWidth - 2 * horizontalPadding) * currencyIndex / growthRates.length
                + 1 + leftAxisWidth + horizontalPadding;

        if (currencyIndex > growthRates.length - 1) {
            currencyIndex = growthRates.length - 1;
        }

        if (currencyIndex == growthRates.length - 1) {
            growthMakerX = minWidth - horizontalPadding - 1;
        }

        paint.setColor(this.getResources().getColor(ColorResources.paint_frame_line));

        FontMetrics fmb = paint.getFontMetrics();
        float textHeightbottom = (float) Math.ceil(fmb.descent - fmb.top);

        if (growthMakerX > leftAxisWidth) {
            canvas.drawLine(growthMakerX, 1, growthMakerX, plotHeight, paint);
        }

        Paint linePaint = new Paint();
        linePaint.setColor(this.getResources().getColor(ColorResources.paint_frame_line));
        // The paint comes from drawGrowthCurve, left at the small text size, which sets the box
        // height used here.
        float growthMarkerY = plotHeight - scaleY(growthRates[currencyIndex] - minGrowth, maxGrowth - minGrowth);

        if (growthMakerX > leftAxisWidth) {
            canvas.drawLine(leftAxisWidth + 1 + horizontalPadding, growthMarkerY, minWidth - horizontalPadding,
                    growthMarkerY, linePaint);
        }

        paint.setColor(this.getResources().getColor(ColorResources.paint_coordinate_bg));
        if (growthMarkerY < textHeightbottom / 2) {
            growthMarkerY = textHeightbottom / 2;
        } else if (growthMarkerY > plotHeight - textHeightbottom / 2) {
            if ((growthMakerX < leftAxisWidth + horizontalPadding + leftAxisWidth / 2)) {
                growthMarkerY = plotHeight - textHeightbottom / 2;
            }
        }

        shader = new LinearGradient(0, growthMarkerY - textHeightbottom / 2, 0, growthMarkerY + textHeightbottom / 2,
                gradientColors, null, Shader.TileMode.REPEAT);
        paint.setShader(shader);
        // Unlike the net-worth marker, this box is always leftAxisWidth wide, whatever the length
        // of the value.
        RectF yRect = new RectF(horizontalPadding - 4, growthMarkerY - textHeightbottom / 2, horizontalPadding
                + leftAxisWidth - 2, growthMarkerY + textHeightbottom / 2);
        canvas.drawRoundRect(yRect, textHeightbottom / 8, textHeightbottom / 8, paint);

        shader = new LinearGradient(0, minHeight - textHeightbottom, 0, minHeight, gradientColors, null,
                Shader.TileMode.REPEAT);
        paint.setShader(shader);
        RectF rect = new RectF(growthMakerX - leftAxisWidth / 2, minHeight - textHeightbottom, leftAxisWidth / 2
                + growthMakerX, minHeight);
        canvas.drawRoundRect(rect, textHeightbottom / 8, textHeightbottom / 8, paint);
        paint.setShader(null);

        paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_smallest));
        paint.setColor(this.getResources().getColor(ColorResources.paint_coordinate_text));
        // The value is formatted by formatNetWorth, so it shows three decimals for most display
        // types, not the two used on the axis.
        canvas.drawText(formatNetWorth(growthRates[currencyIndex]) + "%", horizontalPadding - 2, growthMarkerY
                + textHeightbottom / 3, paint);

        paint.setTextSize(getResources().getDimension(Dimen.minline_textsize_small));
        float w = paint.measureText("12-12");
        canvas.drawText(growthDates[currencyIndex], growthMakerX - w / 2, minHeight - textHeightbottom / 4, paint);

        linePaint.setAntiAlias(true); // 锯齿不显示
        paint.setAntiAlias(false);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's measure specs and always reports minWidth by minHeight, so these
        // must be set before layout.
        setMeasuredDimension(minWidth, minHeight);

    }

    @Override
    protected void onDetachedFromWindow() {
        // 窗口销毁的时候
        recycle();
        super.onDetachedFromWindow();
    }

    /**
     * Releases the bitmap's pixels and drops the canvas and paint. The next onDraw rebuilds
     * everything through initBitmap, which creates a new Canvas because this one was cleared.
     */
    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        if (canvas != null) {
            canvas = null;
        }
        if (paint != null) {
            paint = null;
        }
    }

    /**
     * Returns the value with three decimals, rounded half-even, so 1.23456 becomes "1.235".
     * DecimalFormat uses the default locale's symbols.
     */
    public String formatNetWorth(float value) {
        String rs = Float.toString(value);
        DecimalFormat df = new DecimalFormat("##0.000");
        // For types 9 and 10, the value's Float.toString text is cut at the decimal point, so 12.5
        // gives "12".
        if (displayType == 9 || displayType == 10) {
            rs = rs.substring(0, rs.indexOf("."));
        } else if (displayType == 11 || displayType == 12) {
            df = new DecimalFormat("##0.000");
            rs = df.format(value);
        } else {
            rs = df.format(value);
        }
        return rs;
    }

    /**
     * n from 1 to 5 picks that many fixed decimals; any other n falls back to two. For example,
     * formatFloat(3.14159f, 3) gives "3.142".
     */
    public String formatFloat(float value, int n) {
        DecimalFormat df;
        switch (n) {
            case (3):
                df = new DecimalFormat("##0.000");
                break;
            case (4):
                df = new DecimalFormat("##0.0000");
                break;
            case (5):
                df = new DecimalFormat("##0.00000");
                break;
            case (2):
                df = new DecimalFormat("##0.00");
                break;
            case (1):
                df = new DecimalFormat("##0.0");
                break;
            default:
                df = new DecimalFormat("##0.00");
        }
        return df.format(value);
    }

    /**
     * Always gives two fixed decimals; a float passed in is widened to double first. For example,
     * 5 gives "5.00".
     */
    public String formatPercent(double value) {
        DecimalFormat df = new DecimalFormat("##0.00");
        return df.format(value);
    }

    /**
     * Always gives four fixed decimals, so 1.5 gives "1.5000". The fixed length is what the
     * net-worth marker measures to size its box.
     */
    private String formatFourDecimals(float value) {
        DecimalFormat df = new DecimalFormat("##0.0000");
        return df.format(value);
    }
}
