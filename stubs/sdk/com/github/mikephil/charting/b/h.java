// Stand-in for the chart library's y-axis value formatter (short name h kept as the code uses it):
// turns a y axis value into its label text.
package com.github.mikephil.charting.b;

import com.github.mikephil.charting.components.YAxis;

public interface h {
    String a(float value, YAxis yAxis);
}
