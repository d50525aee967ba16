// Stand-in for the chart library's fill formatter (short name e kept as the code uses it): gives
// the y value down to which a line data set's fill reaches.
package com.github.mikephil.charting.b;

public interface e {
    float a(com.github.mikephil.charting.d.b.f dataSet, com.github.mikephil.charting.d.a.f dataProvider);
}
