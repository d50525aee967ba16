// Stand-in for the chart library's x-axis value formatter (short name g kept as the code uses it):
// turns an x label into the text drawn under the chart.
package com.github.mikephil.charting.b;

public interface g {
    String a(String value, int index, com.github.mikephil.charting.f.g viewPortHandler);
}
