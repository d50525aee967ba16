// Stand-in for the chart library's line chart (short name f kept as the code uses it): a real
// android View holding the chart's data (y), axes (E, q, r), legend (G), view port (M), animator
// (N), renderers (K, s, t, w), transformers (u, v), highlights (P) and marker view (R), which the
// code sets and reads back. It computes the axis ranges and the content rectangle from the data,
// draws the lines, fills, axis labels, highlight lines and marker simply, and turns touches into
// the gestures reported to its OnChartGestureListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.a_2;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.j;
import com.github.mikephil.charting.e.XAxisRenderer;
import com.github.mikephil.charting.e.t;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.LineChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.util.List;

public class f extends View implements com.github.mikephil.charting.d.a.f {
    private static final String LOG_TAG = "MPAndroidChart";

    /** The data. */
    protected j y;
    /** Whether offsets are logged. */
    protected boolean x;
    /** Whether touches are handled. */
    protected boolean F = true;
    /** Touch handling. */
    protected ChartTouchListener I;
    protected Legend G;
    protected XAxis E;
    /** Left axis. */
    protected YAxis q;
    /** Right axis. */
    protected YAxis r;
    /** Left axis renderer. */
    protected t s;
    /** Right axis renderer. */
    protected t t;
    /** Left axis transformer. */
    protected com.github.mikephil.charting.f.d u;
    /** Right axis transformer. */
    protected com.github.mikephil.charting.f.d v;
    /** X axis renderer. */
    protected XAxisRenderer w;
    /** Data renderer. */
    protected com.github.mikephil.charting.e.k K;
    protected com.github.mikephil.charting.f.g M;
    protected a_2 N;
    /** Smallest offset of the content from the left, right and bottom edges, in dp. */
    protected float n = 15f;
    /** Highlighted values, or null. */
    protected com.github.mikephil.charting.c.d[] P;
    /** Whether the marker view is drawn. */
    protected boolean Q = true;
    /** Marker view, or null. */
    protected com.github.mikephil.charting.components.c R;

    private String description = "";
    private Paint descPaint;
    private String noDataText = "";
    private Paint infoPaint;
    private boolean drawBorders;
    private boolean drawGridBackground;
    private boolean highlightPerTapEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private float extraTopOffset;
    private float extraRightOffset;
    private float extraBottomOffset;
    private float extraLeftOffset;
    private OnChartGestureListener gestureListener;

    public f(Context context) {
        super(context);
        a();
    }

    public f(Context context, AttributeSet attrs) {
        super(context, attrs);
        a();
    }

    public f(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        a();
    }

    /** Sets up axes, view port, animator, renderers and paints. */
    protected void a() {
        setWillNotDraw(false);
        N = new a_2(this);
        M = new com.github.mikephil.charting.f.g();
        G = new Legend();
        E = new XAxis();
        q = new YAxis(YAxis.AxisDependency.LEFT);
        r = new YAxis(YAxis.AxisDependency.RIGHT);
        u = new com.github.mikephil.charting.f.d(M);
        v = new com.github.mikephil.charting.f.d(M);
        s = new t(M, q, u);
        t = new t(M, r, v);
        w = new XAxisRenderer(M, E, u);
        K = new com.github.mikephil.charting.e.k(this, N, M);
        I = new LineChartTouchListener(this);
        descPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        descPaint.setTextAlign(Paint.Align.RIGHT);
        descPaint.setTextSize(com.github.mikephil.charting.f.f.a(9f));
        infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(com.github.mikephil.charting.f.f.a(12f));
    }

    // ---- data ----

    public void setData(j data) {
        y = data;
        P = null;
        l();
        invalidate();
    }

    public j getData() {
        return y;
    }

    @Override
    public j getLineData() {
        return y;
    }

    /** Number of x labels. */
    public int getXValCount() {
        return y == null ? 0 : y.getXVals().size();
    }

    /** The x label at the given index. */
    public String b(int index) {
        return y.getXVals().get(index);
    }

    /** Drops the data and the highlights. */
    public void e() {
        h();
    }

    /** Drops the data values and the highlights. */
    public void h() {
        y = null;
        P = null;
        invalidate();
    }

    /** Recomputes the axis ranges and the content rectangle after the data or axes changed. */
    public void l() {
        if (y == null) {
            if (x) {
                Log.i(LOG_TAG, "No data to compute.");
            }
            return;
        }
        calcMinMax();
        i();
    }

    private void calcMinMax() {
        w.computeAxis(y.getXVals());
        float leftMin = y.getYMin(YAxis.AxisDependency.LEFT);
        float leftMax = y.getYMax(YAxis.AxisDependency.LEFT);
        float rightMin = y.getYMin(YAxis.AxisDependency.RIGHT);
        float rightMax = y.getYMax(YAxis.AxisDependency.RIGHT);
        if (Float.isNaN(leftMin)) {
            leftMin = rightMin;
            leftMax = rightMax;
        }
        if (Float.isNaN(rightMin)) {
            rightMin = leftMin;
            rightMax = leftMax;
        }
        if (Float.isNaN(leftMin)) {
            leftMin = rightMin = 0f;
            leftMax = rightMax = 0f;
        }
        applyRange(q, leftMin, leftMax);
        applyRange(r, rightMin, rightMax);
        s.computeAxis(q.getAxisMinimum(), q.getAxisMaximum());
        t.computeAxis(r.getAxisMinimum(), r.getAxisMaximum());
    }

    private static void applyRange(YAxis axis, float min, float max) {
        if (axis.isStartAtZero()) {
            min = Math.min(0f, min);
            max = Math.max(0f, max);
        }
        float range = max - min;
        if (range == 0f) {
            range = 1f;
        }
        float axisMin = axis.hasCustomMin() ? axis.getCustomMin()
                : (axis.isStartAtZero() && min == 0f ? 0f : min - range / 100f * axis.getSpaceBottom());
        float axisMax = axis.hasCustomMax() ? axis.getCustomMax()
                : (axis.isStartAtZero() && max == 0f && min < 0f ? 0f : max + range / 100f * axis.getSpaceTop());
        if (axisMax <= axisMin) {
            axisMax = axisMin + range;
        }
        axis.setRange(axisMin, axisMax);
    }

    @Override
    public float getYChartMin() {
        return Math.min(q.getAxisMinimum(), r.getAxisMinimum());
    }

    @Override
    public com.github.mikephil.charting.f.d a(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? v : u;
    }

    // ---- offsets ----

    /** Computes the content rectangle from the space the axes need and the extra offsets. */
    public void i() {
        float left = 0f;
        float top = 0f;
        float right = 0f;
        float bottom = 0f;
        if (q.K()) {
            left += q.a(s.a());
        }
        if (r.K()) {
            right += r.a(t.a());
        }
        if (E.r() && E.g()) {
            float labelHeight = E.u + E.n();
            if (E.s() == XAxis.XAxisPosition.BOTTOM || E.s() == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += labelHeight;
            }
            if (E.s() == XAxis.XAxisPosition.TOP || E.s() == XAxis.XAxisPosition.BOTH_SIDED) {
                top += labelHeight;
            }
        }
        top += getExtraTopOffset();
        right += getExtraRightOffset();
        bottom += getExtraBottomOffset();
        left += getExtraLeftOffset();
        float minOffset = com.github.mikephil.charting.f.f.a(n);
        M.a(Math.max(minOffset, left), Math.max(minOffset, top), Math.max(minOffset, right),
                Math.max(minOffset, bottom));
        if (x) {
            Log.i(LOG_TAG, "Content: " + M.k().toString());
        }
        k();
        j();
    }

    /** Hands the content rectangle to the transformers. */
    protected void k() {
        u.prepareOffsets();
        v.prepareOffsets();
    }

    /** Hands the axis ranges to the transformers. */
    protected void j() {
        u.prepareValues(0f, E.j, q.getAxisMinimum(), q.getAxisMaximum() - q.getAxisMinimum());
        v.prepareValues(0f, E.j, r.getAxisMinimum(), r.getAxisMaximum() - r.getAxisMinimum());
    }

    public float getExtraTopOffset() {
        return extraTopOffset;
    }

    public float getExtraRightOffset() {
        return extraRightOffset;
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public float getExtraLeftOffset() {
        return extraLeftOffset;
    }

    /** Extra space right of the content, in dp. */
    public void setExtraRightOffset(float offset) {
        extraRightOffset = com.github.mikephil.charting.f.f.a(offset);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        M.setChartDimens(w, h);
        if (y == null) {
            i();
        } else {
            l();
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    // ---- highlights and markers ----

    /** Highlights the given value, or clears the highlight for null. */
    public void b(com.github.mikephil.charting.c.d highlight) {
        if (highlight == null || y == null || y.a(highlight) == null) {
            P = null;
        } else {
            P = new com.github.mikephil.charting.c.d[] {highlight};
        }
        invalidate();
    }

    public com.github.mikephil.charting.c.d[] getHighlighted() {
        return P;
    }

    /** Whether a value is highlighted. */
    public boolean x() {
        return P != null && P.length > 0 && P[0] != null;
    }

    /** The highlight of the value nearest to the given point, or null without data. */
    public Highlight getHighlightAt(float px, float py) {
        if (y == null || getXValCount() == 0) {
            return null;
        }
        float[] pts = new float[] {px, py};
        u.pixelsToValues(pts);
        int xIndex = Math.max(0, Math.min(getXValCount() - 1, Math.round(pts[0])));
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        List<com.github.mikephil.charting.d.b.f> sets = y.k();
        for (int i = 0; i < sets.size(); i++) {
            com.github.mikephil.charting.d.b.f set = sets.get(i);
            if (!set.k() || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.e(xIndex);
            if (e == null || e.getXIndex() != xIndex) {
                continue;
            }
            float[] p = new float[] {xIndex, e.getVal() * N.a()};
            a(set.l()).a(p);
            float distance = Math.abs(p[1] - py);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best < 0 ? null : new Highlight(xIndex, best);
    }

    public void setMarkerView(com.github.mikephil.charting.components.c markerView) {
        R = markerView;
    }

    /** Where the marker of the given entry is drawn, in pixels. */
    protected float[] a(Entry e, com.github.mikephil.charting.c.d highlight) {
        com.github.mikephil.charting.d.b.f set = y.a(highlight.a());
        float[] pts = new float[] {e.getXIndex(), e.getVal() * N.a()};
        a(set == null ? YAxis.AxisDependency.LEFT : set.l()).a(pts);
        return pts;
    }

    /** Draws the marker view at each highlighted value. */
    protected void a(Canvas canvas) {
        if (R == null || !Q || !x()) {
            return;
        }
        for (com.github.mikephil.charting.c.d highlight : P) {
            int xIndex = highlight.b();
            if (xIndex > E.j || xIndex > E.j * N.b()) {
                continue;
            }
            Entry e = y.a(highlight);
            if (e == null || e.getXIndex() != xIndex) {
                continue;
            }
            R.a(e, highlight);
            R.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            R.layout(0, 0, R.getMeasuredWidth(), R.getMeasuredHeight());
            float[] pos = a(e, highlight);
            R.a(canvas, pos[0], pos[1]);
        }
    }

    // ---- drawing ----

    /** Runs the x animation over the given time. */
    public void a(int durationMillis) {
        N.animateX(durationMillis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (y == null) {
            if (!TextUtils.isEmpty(noDataText)) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, infoPaint);
            }
            return;
        }
        if (drawGridBackground || drawBorders) {
            Paint border = new Paint();
            border.setStyle(drawGridBackground ? Paint.Style.FILL : Paint.Style.STROKE);
            border.setColor(drawGridBackground ? Color.rgb(240, 240, 240) : Color.BLACK);
            canvas.drawRect(M.k(), border);
        }
        w.renderAxisLabels(canvas, y.getXVals());
        K.a(canvas);
        if (x()) {
            K.drawHighlighted(canvas, P);
        }
        s.renderAxisLabels(canvas);
        t.renderAxisLabels(canvas);
        a(canvas);
        if (!TextUtils.isEmpty(description)) {
            canvas.drawText(description, getWidth() - com.github.mikephil.charting.f.f.a(10f),
                    getHeight() - com.github.mikephil.charting.f.f.a(10f), descPaint);
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (I == null || y == null || !F) {
            return false;
        }
        return I.onTouch(this, event);
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    // ---- look ----

    public void setDescription(String text) {
        description = text == null ? "" : text;
    }

    public void setDescriptionColor(int color) {
        descPaint.setColor(color);
    }

    /** Description text size in dp (6 to 16). */
    public void setDescriptionTextSize(float size) {
        descPaint.setTextSize(com.github.mikephil.charting.f.f.a(Math.max(6f, Math.min(16f, size))));
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);
    }

    public Legend getLegend() {
        return G;
    }

    public XAxis getXAxis() {
        return E;
    }

    public YAxis getAxisLeft() {
        return q;
    }

    public YAxis getAxisRight() {
        return r;
    }
}
