// Stand-in for the chart library's highlight (short name d kept as the code uses it): the x index
// and the data set index of one highlighted value.
package com.github.mikephil.charting.c;

public class d {
    private final int xIndex;
    private final int dataSetIndex;

    public d(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
    }

    /** The data set index. */
    public int a() {
        return dataSetIndex;
    }

    /** The x index. */
    public int b() {
        return xIndex;
    }
}
