// Stand-in for the chart library's YAxis: label count and position, range settings (fixed minimum
// and maximum, space on top, start at zero) and label formatter of a y axis, and the label values
// (r, s) computed for it. Every value set is kept and returned as it is.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Paint;

public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    /** Label values, from bottom to top. */
    public float[] r = new float[0];
    /** Number of label values. */
    public int s;

    private final AxisDependency dependency;
    private int labelCount = 6;
    private boolean forceLabels;
    private YAxisLabelPosition labelPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float spaceTopPercent = 10f;
    private float spaceBottomPercent = 10f;
    private boolean customMin;
    private boolean customMax;
    private float customMinValue;
    private float customMaxValue;
    private float axisMinimum;
    private float axisMaximum;
    private boolean startAtZero = true;
    private boolean drawGridLines = true;
    private int gridColor = Color.GRAY;
    private boolean drawTopYLabelEntry = true;
    private com.github.mikephil.charting.b.h formatter;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    /** Number of labels, and whether exactly that many are drawn. */
    public void a(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void a(YAxisLabelPosition position) {
        labelPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return labelPosition;
    }

    /** Space above the largest value, in percent of the range. */
    public void c(float percent) {
        spaceTopPercent = percent;
    }

    public float getSpaceTop() {
        return spaceTopPercent;
    }

    public float getSpaceBottom() {
        return spaceBottomPercent;
    }

    /** Fixed minimum. */
    public void a(float min) {
        customMin = true;
        customMinValue = min;
    }

    /** Fixed maximum. */
    public void b(float max) {
        customMax = true;
        customMaxValue = max;
    }

    /** Drops the fixed maximum. */
    public void k() {
        customMax = false;
    }

    /** Drops the fixed minimum. */
    public void l() {
        customMin = false;
    }

    public boolean hasCustomMin() {
        return customMin;
    }

    public boolean hasCustomMax() {
        return customMax;
    }

    public float getCustomMin() {
        return customMinValue;
    }

    public float getCustomMax() {
        return customMaxValue;
    }

    /** Whether an automatic range always takes in zero. */
    public void d(boolean enabled) {
        startAtZero = enabled;
    }

    public boolean isStartAtZero() {
        return startAtZero;
    }

    /** Whether grid lines are drawn. */
    public void b(boolean enabled) {
        drawGridLines = enabled;
    }

    /** Grid line colour. */
    public void b(int color) {
        gridColor = color;
    }

    /** Whether the top label is drawn. */
    public boolean y() {
        return drawTopYLabelEntry;
    }

    public void a(com.github.mikephil.charting.b.h formatter) {
        this.formatter = formatter;
    }

    /** The range the chart computed: the minimum and maximum shown. */
    public void setRange(float min, float max) {
        axisMinimum = min;
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** The formatted label at the given index, or "" when there is none. */
    public String c(int index) {
        if (index < 0 || index >= s || index >= r.length) {
            return "";
        }
        com.github.mikephil.charting.b.h f = formatter;
        if (f == null) {
            f = new com.github.mikephil.charting.b.d(defaultDigits());
        }
        return f.a(r[index], this);
    }

    private int defaultDigits() {
        if (s < 2) {
            return 1;
        }
        double step = Math.abs(r[1] - r[0]);
        if (step == 0 || step >= 1) {
            return 0;
        }
        return (int) Math.ceil(-Math.log10(step));
    }

    /** Whether the labels take space outside the content. */
    public boolean K() {
        return r() && g() && labelPosition == YAxisLabelPosition.OUTSIDE_CHART;
    }

    /** The width the labels need with the given paint, offsets included. */
    public float a(Paint paint) {
        paint.setTextSize(getTextSize());
        float longest = 0f;
        for (int i = 0; i < s; i++) {
            longest = Math.max(longest, paint.measureText(c(i)));
        }
        return longest + m() * 2f;
    }
}
