// Stand-in for the chart library's axis base: whether an axis draws its labels.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    private boolean drawLabels = true;

    /** Whether the labels are drawn. */
    public boolean g() {
        return drawLabels;
    }
}
