// Stand-in for the chart library's line data provider (short name f kept as the code uses it):
// what a line renderer reads from its chart.
package com.github.mikephil.charting.d.a;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.j;

public interface f {
    j getLineData();

    float getYChartMin();

    /** The transformer from values to pixels of the given axis. */
    com.github.mikephil.charting.f.d a(YAxis.AxisDependency axis);
}
