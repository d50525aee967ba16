// Stand-in for the chart library's line data set (short name k kept as the code uses it): the
// entries and label of one line, with the look the code sets on it (colours, widths, circles,
// fill, highlight lines). Every value set is kept and returned as it is.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.d.b.f;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one line's entries, their y range and the look set on it, and returns each setting as
 * stored.
 */
public class k implements f {
    private final List<Entry> entries;
    private final String label;
    private float yMin;
    private float yMax;

    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private boolean visible = true;
    private int color = Color.rgb(140, 234, 255);
    private float lineWidth = com.github.mikephil.charting.f.f.a(1f);
    private int circleColor = Color.rgb(140, 234, 255);
    private float circleRadius = com.github.mikephil.charting.f.f.a(4f);
    private boolean drawCircles = true;
    private boolean drawCircleHole = true;
    private boolean drawValues = true;
    private boolean highlightEnabled = true;
    private int highlightColor = Color.rgb(255, 187, 115);
    private float highlightLineWidth = com.github.mikephil.charting.f.f.a(0.5f);
    private boolean drawVerticalHighlight = true;
    private boolean drawHorizontalHighlight = true;
    private DashPathEffect highlightDash;
    private boolean drawFilled;
    private int fillColor = Color.rgb(140, 234, 255);
    private Drawable fillDrawable;
    private com.github.mikephil.charting.b.e fillFormatter;

    public k(List<Entry> yVals, String label) {
        this.entries = yVals == null ? new ArrayList<Entry>() : yVals;
        this.label = label;
        calcMinMax();
    }

    private void calcMinMax() {
        if (entries.isEmpty()) {
            yMin = 0f;
            yMax = 0f;
            return;
        }
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (Entry e : entries) {
            if (e == null) {
                continue;
            }
            yMin = Math.min(yMin, e.getVal());
            yMax = Math.max(yMax, e.getVal());
        }
    }

    // ---- setters the code calls ----

    public void a(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    /** Turns both highlight lines on or off. */
    public void a(boolean enabled) {
        drawVerticalHighlight = enabled;
        drawHorizontalHighlight = enabled;
    }

    /** Line width in dp. */
    public void b(float width) {
        // This stub turns the width straight into pixels, unlike the library's LineDataSet, which
        // first limits it to 0.2 to 10 dp.
        lineWidth = com.github.mikephil.charting.f.f.a(width);
    }

    /** Line colour. */
    public void c(int color) {
        this.color = color;
    }

    /** Whether values can be highlighted. */
    public void c(boolean enabled) {
        highlightEnabled = enabled;
    }

    /** Circle colour. */
    public void i(int color) {
        circleColor = color;
    }

    /** Circle radius in dp. */
    public void a(float radius) {
        circleRadius = com.github.mikephil.charting.f.f.a(radius);
    }

    /** Dashed highlight lines: dash length, gap length and phase. */
    public void a(float lineLength, float spaceLength, float phase) {
        highlightDash = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    /** Highlight line colour. */
    public void a(int color) {
        highlightColor = color;
    }

    /** Whether circles are drawn. */
    public void b(boolean enabled) {
        drawCircles = enabled;
    }

    /** Whether value texts are drawn. */
    public void d(boolean enabled) {
        drawValues = enabled;
    }

    /**
     * A null formatter stays null here and the field starts null; the library's LineDataSet puts
     * its default fill formatter in both places.
     */
    public void a(com.github.mikephil.charting.b.e formatter) {
        fillFormatter = formatter;
    }

    /** Fill colour; replaces a fill drawable. */
    public void j(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    public void a(Drawable drawable) {
        fillDrawable = drawable;
    }

    /** Whether the area under the line is filled. */
    public void e(boolean enabled) {
        drawFilled = enabled;
    }

    // ---- f / h ----

    @Override
    public String e() {
        return label;
    }

    @Override
    public Entry e(int xIndex) {
        Entry nearest = null;
        int bestDistance = Integer.MAX_VALUE;
        for (Entry e : entries) {
            if (e == null) {
                continue;
            }
            int distance = Math.abs(e.getXIndex() - xIndex);
            if (distance < bestDistance) {
                bestDistance = distance;
                nearest = e;
                if (distance == 0) {
                    break;
                }
            }
        }
        return nearest;
    }

    @Override
    public Entry f(int index) {
        return entries.get(index);
    }

    @Override
    public int m() {
        return entries.size();
    }

    @Override
    public float r() {
        return circleRadius;
    }

    @Override
    public boolean z() {
        return drawCircleHole;
    }

    @Override
    public int h(int index) {
        // This stub ignores the index; the library picks from its circle colour list by index
        // modulo list size, which matches only when one colour was set.
        return circleColor;
    }

    @Override
    public boolean F() {
        return drawFilled;
    }

    @Override
    public float p() {
        return yMax;
    }

    @Override
    public boolean k() {
        return visible;
    }

    @Override
    public YAxis.AxisDependency l() {
        return axisDependency;
    }

    @Override
    public int a() {
        return highlightColor;
    }

    @Override
    public float I() {
        return highlightLineWidth;
    }

    @Override
    public DashPathEffect J() {
        return highlightDash;
    }

    @Override
    public boolean G() {
        return drawVerticalHighlight;
    }

    @Override
    public boolean H() {
        return drawHorizontalHighlight;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public int getFillColor() {
        return fillColor;
    }

    @Override
    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    @Override
    public com.github.mikephil.charting.b.e getFillFormatter() {
        return fillFormatter;
    }
}
