// Stand-in for the chart library's view port handler (short name g kept as the code uses it): the
// chart's size and the content rectangle inside it, where the data is drawn.
package com.github.mikephil.charting.f;

import android.graphics.RectF;

public class g {
    private final RectF content = new RectF();
    private float chartWidth;
    private float chartHeight;

    /** Takes the chart's size; the content fills it until offsets are set. */
    public void setChartDimens(float width, float height) {
        float left = content.left;
        float top = content.top;
        float right = chartWidth - content.right;
        float bottom = chartHeight - content.bottom;
        chartWidth = width;
        chartHeight = height;
        a(left, top, right, bottom);
    }

    /** Sets the content rectangle from the offsets of its four sides. */
    public void a(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        content.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom);
    }

    /** Content top. */
    public float e() {
        return content.top;
    }

    /** Content left. */
    public float f() {
        return content.left;
    }

    /** Content right. */
    public float g() {
        return content.right;
    }

    /** Content bottom. */
    public float h() {
        return content.bottom;
    }

    /** The content rectangle. */
    public RectF k() {
        return content;
    }

    /** Chart height. */
    public float m() {
        return chartHeight;
    }

    /** Chart width. */
    public float n() {
        return chartWidth;
    }

    /** Whether y lies within the content's top and bottom. */
    public boolean d(float y) {
        return y >= content.top - 1f && y <= content.bottom + 1f;
    }

    /** Whether x is not right of the content. */
    public boolean e(float x) {
        return x <= content.right + 1f;
    }

    /** Whether x is not left of the content. */
    public boolean f(float x) {
        return x >= content.left - 1f;
    }
}
