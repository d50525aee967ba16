// Stand-in for the chart library's default y-axis value formatter (short name d kept as the code
// uses it): formats a value with grouping and a fixed number of decimals.
package com.github.mikephil.charting.b;

import com.github.mikephil.charting.components.YAxis;

import java.text.DecimalFormat;

public class d implements h {
    private final DecimalFormat format;

    public d(int digits) {
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        if (digits > 0) {
            pattern.append('.');
            for (int i = 0; i < digits; i++) {
                pattern.append('0');
            }
        }
        format = new DecimalFormat(pattern.toString());
    }

    @Override
    public String a(float value, YAxis yAxis) {
        return format.format(value);
    }
}
