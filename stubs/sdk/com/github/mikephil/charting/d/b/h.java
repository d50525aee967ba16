// Stand-in for the chart library's line-type data set interface (short name h kept as the code
// uses it): how the highlight lines of a data set are drawn.
package com.github.mikephil.charting.d.b;

import android.graphics.DashPathEffect;

public interface h {
    /** Highlight line colour. */
    int a();

    /** Highlight line width in pixels. */
    float I();

    /** Dash pattern of the highlight lines, or null for solid lines. */
    DashPathEffect J();

    /** Whether the vertical highlight line is drawn. */
    boolean G();

    /** Whether the horizontal highlight line is drawn. */
    boolean H();
}
