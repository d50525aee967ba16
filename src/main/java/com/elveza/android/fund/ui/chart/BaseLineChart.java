/*
 * Line chart view built on base class f. a() installs ChartRendererBase, two ColoredYAxisRenderer
 * instances and the hint paint, and initChart applies shared styling. The create helpers turn x
 * labels and entry lists into j data, adding fills only where asked. i() recomputes the content
 * offsets, and onDraw paints a centred hint text before the base drawing.
 */
package com.elveza.android.fund.ui.chart;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.util.TextFormatUtil;
import com.github.mikephil.charting.charts.f;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.j;
import com.github.mikephil.charting.data.k;

import java.util.ArrayList;
import java.util.List;

public class BaseLineChart extends f {

    /**
     * Paint for the hint text; it is created in a(), so setHintText and onDraw depend on a()
     * having run.
     */
    private Paint hintPaint;
    /**
     * Measured once in setHintText and reused by onDraw to centre the hint horizontally.
     */
    private float hintWidth;
    private String hintText;

    public BaseLineChart(Context context) {
        super(context);
    }

    public BaseLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void a() {
        // super.a() runs first, so the K, s and t assigned here replace whatever it left in them.
        super.a();
        // drawing of the lineChartRender
        K = new ChartRendererBase(this, N, M);

        // s and t must stay ColoredYAxisRenderer, because setUseTrendYAxis casts them.
        s = new ColoredYAxisRenderer(M, q, u);
        t = new ColoredYAxisRenderer(M, r, v);

        hintPaint = new Paint();
        hintPaint.setTextSize(TextFormatUtil.dpToPx(getContext(), 14f));
        hintPaint.setColor(getResources().getColor(ColorResources.grey_888888));
        hintPaint.setAntiAlias(true);
    }

    //设置图表通用的属性
    public void initChart() {
        // Per-tap highlighting, dragging and scaling are all switched off here, so the chart does
        // not react to those gestures.
        Resources rs = getResources();
        setDescriptionColor(rs.getColor(ColorResources.grey_999999));
        setDescription("示例站点");
        setDescriptionTextSize(15);
        setNoDataText("暂无相关信息");
        setDrawBorders(false);
        setDrawGridBackground(false);
        setHighlightPerTapEnabled(false);
        setDragEnabled(false);
        setScaleEnabled(false);
        setHardwareAccelerationEnabled(false);
        //legend
        getLegend().c(false);

        //底部坐标轴
        XAxis xAxis = getXAxis();
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.a(rs.getColor(ColorResources.grey_999999));
        xAxis.a(false);

        q.a(5, false);
        q.a(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        q.a(rs.getColor(ColorResources.grey_999999));
        q.c(25f);
        q.b(false);

        r.a(5, false);
        r.a(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        r.a(rs.getColor(ColorResources.grey_999999));
        r.c(25f);
        r.b(false);
        r.d(true);
        r.b(rs.getColor(ColorResources.grey_999999));
        r.c(false);
    }

    /**
     * text must not be null, since Paint.measureText is called on it at once; an empty string is
     * stored, but onDraw then draws nothing.
     */
    public void setHintText(String text) {
        hintText = text;
        hintWidth = hintPaint.measureText(text);
    }

    public void setUseTrendYAxis(boolean use) {
        // true makes positive labels red_f24957 and negative labels green_1bc07c on both
        // renderers. false resets both colours to 0, which ColoredYAxisRenderer reads as falling
        // back to f_3.q() for every label.
        if (use) {
            Resources rs = getResources();
            ((ColoredYAxisRenderer) s).setPositiveColor(rs.getColor(ColorResources.red_f24957));
            ((ColoredYAxisRenderer) s).setNegativeColor(rs.getColor(ColorResources.green_1bc07c));
            ((ColoredYAxisRenderer) t).setPositiveColor(rs.getColor(ColorResources.red_f24957));
            ((ColoredYAxisRenderer) t).setNegativeColor(rs.getColor(ColorResources.green_1bc07c));
        } else {
            ((ColoredYAxisRenderer) s).setPositiveColor(0);
            ((ColoredYAxisRenderer) s).setNegativeColor(0);
            ((ColoredYAxisRenderer) t).setPositiveColor(0);
            ((ColoredYAxisRenderer) t).setNegativeColor(0);
        }
    }

    /**
     * Convenience overload that binds the data set to the LEFT axis dependency.
     */
    protected j createLineData(List<String> xVals, List<Entry> yVals, String label, int color, int... backgroundColors) {
        return createLineData(xVals, yVals, label, YAxis.AxisDependency.LEFT, color, backgroundColors);
    }

    protected j createLineData(List<String> xVals, List<Entry> yVals, String label, YAxis.AxisDependency axisDependency, int color, int... backgroundColors) {
        j lineData;
        // Returns null instead of data when either list is null or there are fewer x labels than
        // entries. For example, 3 labels with 4 entries give null, while 4 labels with 3 entries
        // are accepted.
        if (xVals == null || yVals == null || xVals.size() < yVals.size()) {
            //数据有错，不给数据
            lineData = null;
        } else {
            List<com.github.mikephil.charting.d.b.f> dataSets = new ArrayList<com.github.mikephil.charting.d.b.f>();
            k lineDataSet = createLineDataSet(yVals, label, color, backgroundColors);
            lineDataSet.a(axisDependency);
            dataSets.add(lineDataSet);
            lineData = new j(xVals, dataSets);
        }

        return lineData;
    }

    public j createMultiLineData(List<String> xVals, List<List<Entry>> yValsList,
                                 String[] labels, YAxis.AxisDependency axisDependency, int[] colors,
                                 int... backgroundColors) {
        j lineData;
        // Only null lists are rejected here; x labels are not compared with each line's entry
        // count.
        if (xVals == null || yValsList == null) {
            lineData = null;
        } else {
            List<com.github.mikephil.charting.d.b.f> dataSets = new ArrayList<com.github.mikephil.charting.d.b.f>();
            for (int i = 0; i < yValsList.size(); i++) {
                //多条折线时，只有最后一条线设置背景色
                List<Entry> lineValues = yValsList.get(i);
                // Missing labels default to an empty string and missing colours to red_f56800. For
                // example, with 3 lines and a labels array of length 2, the third line gets the
                // label "".
                String label = "";
                int color = getResources().getColor(ColorResources.red_f56800);
                if (labels != null && i < labels.length) {
                    label = labels[i];
                }
                if (colors != null && i < colors.length) {
                    color = colors[i];
                }
                k lineDataSet;
                // Only the last line receives backgroundColors. The other lines are built without
                // them and then given a(false) and b(1f).
                if (i == yValsList.size() - 1) {
                    lineDataSet = createLineDataSet(lineValues, label, color, backgroundColors);
                } else {
                    //其他线
                    lineDataSet = createLineDataSet(lineValues, label, color);
                    lineDataSet.a(false);
                    lineDataSet.b(1f);
                }
                lineDataSet.a(axisDependency);
                dataSets.add(lineDataSet);
            }
            // An empty yValsList still yields data, just with no data sets.
            lineData = new j(xVals, dataSets);
        }
        return lineData;
    }

    protected k createLineDataSet(List<Entry> yVals, String label, int color, int... backgroundColors) {
        k lineDataSet = new k(yVals, label);
        lineDataSet.c(color);
        lineDataSet.i(color);
        lineDataSet.a(7.5f);
        lineDataSet.b(2f);
        lineDataSet.a(10f, 2f, 0f);
        lineDataSet.a(color);
        lineDataSet.b(false);
        lineDataSet.d(false);
        // A fill is set up only on API 18 (JELLY_BEAN_MR2) or later with at least one colour;
        // otherwise no fill formatter is set and e(true) is not called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && backgroundColors != null && backgroundColors.length > 0) {
            lineDataSet.a(new YAxisMinFillFormatter());
            //背景色数组可能有一个或多个值
            if (backgroundColors.length == 1) {
                lineDataSet.j(backgroundColors[0]);
            } else {
                lineDataSet.a(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, backgroundColors));
            }
            lineDataSet.e(true);
        }
        return lineDataSet;
    }

    /**
     * Recomputes the four content offsets and hands them to M.a. The offsets are built from the
     * legend space taken from G, the label space from q and r, and the x-label height from E, with
     * the extra offsets added last.
     */
    @Override
    public void i() {
        float legendLeft = 0f;
        float legendRight = 0f;
        float legendBottom = 0f;
        float legendTop = 0f;

        // G adds space only when it is non-null and G.r() is true. Left or right space also
        // includes defaultXSpace; space above or below does not.
        if (G != null && G.r()) {
            // this is the space between the legend and the chart
            final float defaultXSpace = G.m() * 2f;

            if (G.f() == Legend.LegendPosition.RIGHT_OF_CHART
                    || G.f() == Legend.LegendPosition.RIGHT_OF_CHART_CENTER) {

                // The smaller of G.a and M.n() times G.t(), plus defaultXSpace; for example, G.a
                // 120, product 100 and G.m() 5 give 100 + 10 = 110.
                legendRight = Math.min(G.a,
                        M.n() * G.t())
                        + defaultXSpace;

            } else if (G.f() == Legend.LegendPosition.LEFT_OF_CHART
                    || G.f() == Legend.LegendPosition.LEFT_OF_CHART_CENTER) {

                legendLeft = Math
                        .min(G.a,
                                M.n() * G.t())
                        + defaultXSpace;

            } else if (G.f() == Legend.LegendPosition.BELOW_CHART_LEFT
                    || G.f() == Legend.LegendPosition.BELOW_CHART_RIGHT
                    || G.f() == Legend.LegendPosition.BELOW_CHART_CENTER) {

                // Same min rule, comparing G.c + G.b against M.m() times G.t(), with no added
                // spacing.
                legendBottom = Math.min(G.c + G.b, M.m()
                        * G.t());

            } else if (G.f() == Legend.LegendPosition.ABOVE_CHART_LEFT
                    || G.f() == Legend.LegendPosition.ABOVE_CHART_RIGHT
                    || G.f() == Legend.LegendPosition.ABOVE_CHART_CENTER) {

                legendTop = Math.min(G.c + G.b,
                        M.m() * G.t());
            }
        }

        // When K() is true, q adds q.a(s.a()) to the left offset; r does the same on the right
        // using t.
        if (q.K()) {
            legendLeft += q.a(s.a());
        }

        if (r.K()) {
            legendRight += r.a(t.a());
        }

        // The x-label height E.u + E.n() counts only when E.r() and E.g() are both true;
        // BOTH_SIDED adds it to the top and the bottom.
        if (E.r() && E.g()) {
            float xLabelHeight = E.u + E.n();
            if (E.s() == XAxis.XAxisPosition.BOTTOM) {
                legendBottom += xLabelHeight;
            } else if (E.s() == XAxis.XAxisPosition.TOP) {
                legendTop += xLabelHeight;
            } else if (E.s() == XAxis.XAxisPosition.BOTH_SIDED) {
                legendBottom += xLabelHeight;
                legendTop += xLabelHeight;
            }
        }

        legendTop += getExtraTopOffset();
        legendRight += getExtraRightOffset();
        legendBottom += getExtraBottomOffset();
        legendLeft += getExtraLeftOffset();

        float minOffset = com.github.mikephil.charting.f.f
                .a(n);

        // Left, right and bottom are raised to at least minOffset, e.g. a left of 4 with minOffset
        // 10 becomes 10. Top is passed as computed.
        M.a(
                Math.max(minOffset, legendLeft),
                legendTop,
                Math.max(minOffset, legendRight),
                Math.max(minOffset, legendBottom));

        // The logged offsets are the values before the minOffset floor is applied.
        if (x) {
            Log.i("MPAndroidChart", "offsetLeft: " + legendLeft + ", offsetTop: "
                    + legendTop + ", offsetRight: " + legendRight
                    + ", offsetBottom: " + legendBottom);
            Log.i("MPAndroidChart", "Content: " + M.k().toString());
        }

        // k() and j() run only after M.a has received the new offsets.
        k();

        j();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (I != null && F) {
            return I.onTouch(this, event);
        } else {
            return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
		/* 绘制提示文字 */
        if (y != null && !TextUtils.isEmpty(hintText)) {
            // Runs only when field y is non-null and hintText is not empty; the local y below
            // shadows that field. For a 300x200 view, text height 20 and width 100 give x = (300 -
            // 100) / 2 = 100 and baseline y = 20 + (200 - 20) / 2 = 110.
            float height = com.github.mikephil.charting.f.f.b(hintPaint, hintText);
            float y = height + (getHeight() - height) / 2;
            canvas.drawText(hintText, (getWidth() - hintWidth) / 2, y, hintPaint);
        }
        // The hint is drawn first, so the chart's own drawing goes over it.
        super.onDraw(canvas);
    }
}
