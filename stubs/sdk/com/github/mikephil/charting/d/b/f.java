// Stand-in for the chart library's line data set interface (short name f kept as the code uses
// it): the entries, label, axis and look of one line.
package com.github.mikephil.charting.d.b;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface f extends h {
    /** The label. */
    String e();

    /** The entry at the given x index, or the nearest one; null when the set is empty. */
    Entry e(int xIndex);

    /** The entry at the given position in the set. */
    Entry f(int index);

    /** The number of entries. */
    int m();

    /** Circle radius in pixels. */
    float r();

    /** Whether circles get a hole. */
    boolean z();

    /** Circle colour for the given position. */
    int h(int index);

    /** Whether the area under the line is filled. */
    boolean F();

    /** The largest y value. */
    float p();

    /** Whether the set is drawn. */
    boolean k();

    /** The y axis the set is drawn against. */
    YAxis.AxisDependency l();

    // Used by the stand-in's own renderer.
    float getYMin();

    int getColor();

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    boolean isHighlightEnabled();

    int getFillColor();

    Drawable getFillDrawable();

    com.github.mikephil.charting.b.e getFillFormatter();
}
