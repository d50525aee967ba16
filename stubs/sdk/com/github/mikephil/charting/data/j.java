// Stand-in for the chart library's line data (short name j kept as the code uses it): the x labels
// and the line data sets of one chart, kept as given.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.d.b.f;

import java.util.ArrayList;
import java.util.List;

public class j {
    private final List<String> xVals;
    private final List<f> dataSets;

    public j(List<String> xVals, List<f> dataSets) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.dataSets = dataSets == null ? new ArrayList<f>() : dataSets;
    }

    /** The data set at the given index, or null. */
    public f a(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return null;
        }
        return dataSets.get(index);
    }

    /** All data sets. */
    public List<f> k() {
        return dataSets;
    }

    /** The entry a highlight points at, or null. */
    public Entry a(com.github.mikephil.charting.c.d highlight) {
        f set = a(highlight.a());
        if (set == null) {
            return null;
        }
        return set.e(highlight.b());
    }

    public List<String> getXVals() {
        return xVals;
    }

    /** Smallest y of the sets on the given axis; NaN when there is none. */
    public float getYMin(YAxis.AxisDependency axis) {
        float min = Float.NaN;
        for (f set : dataSets) {
            if (set.l() == axis && set.m() > 0) {
                min = Float.isNaN(min) ? set.getYMin() : Math.min(min, set.getYMin());
            }
        }
        return min;
    }

    /** Largest y of the sets on the given axis; NaN when there is none. */
    public float getYMax(YAxis.AxisDependency axis) {
        float max = Float.NaN;
        for (f set : dataSets) {
            if (set.l() == axis && set.m() > 0) {
                max = Float.isNaN(max) ? set.p() : Math.max(max, set.p());
            }
        }
        return max;
    }
}
