// Stand-in for the chart library's Legend: where the legend sits and the space it needs. The
// stand-in draws no legend, so the space it needs (a, b, c) stays 0.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendPosition {
        RIGHT_OF_CHART, RIGHT_OF_CHART_CENTER, RIGHT_OF_CHART_INSIDE,
        LEFT_OF_CHART, LEFT_OF_CHART_CENTER, LEFT_OF_CHART_INSIDE,
        BELOW_CHART_LEFT, BELOW_CHART_RIGHT, BELOW_CHART_CENTER,
        ABOVE_CHART_LEFT, ABOVE_CHART_RIGHT, ABOVE_CHART_CENTER
    }

    /** Width the legend needs. */
    public float a;
    /** Height the legend needs. */
    public float b;
    /** Height of the tallest legend text. */
    public float c;

    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private float maxSizePercent = 0.95f;

    /** Position. */
    public LegendPosition f() {
        return position;
    }

    /** The largest share of the chart the legend may take. */
    public float t() {
        return maxSizePercent;
    }
}
