// Stand-in for the chart library's XAxis: position, label skipping, label formatter and grid
// lines of the x axis, and the range (j) and label height (u) that the chart computes for it.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED
    }

    /** Range of x indexes shown (the number of x labels minus one). */
    public float j;
    /** Height of the labels in pixels. */
    public int u;

    private XAxisPosition position = XAxisPosition.TOP;
    private boolean drawGridLines = true;
    private int labelsToSkip;
    private com.github.mikephil.charting.b.g formatter;

    public void a(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition s() {
        return position;
    }

    /** Whether grid lines are drawn. */
    public void a(boolean enabled) {
        drawGridLines = enabled;
    }

    /** Number of labels left out between two drawn labels. */
    public void b(int count) {
        labelsToSkip = Math.max(0, count);
    }

    public int getLabelsToSkip() {
        return labelsToSkip;
    }

    public void a(com.github.mikephil.charting.b.g formatter) {
        this.formatter = formatter;
    }

    public com.github.mikephil.charting.b.g getValueFormatter() {
        return formatter;
    }
}
