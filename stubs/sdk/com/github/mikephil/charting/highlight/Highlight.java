// Stand-in for the chart library's Highlight: the highlight that a touch on a chart resolves to.
package com.github.mikephil.charting.highlight;

public class Highlight extends com.github.mikephil.charting.c.d {
    public Highlight(int xIndex, int dataSetIndex) {
        super(xIndex, dataSetIndex);
    }
}
