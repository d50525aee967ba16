// Stand-in for the chart library's axis renderer base: the label paint and the transformer of an
// axis renderer.
package com.github.mikephil.charting.e;

import android.graphics.Paint;

public abstract class AxisRenderer extends Renderer {
    /** Label paint. */
    protected Paint c;
    private final com.github.mikephil.charting.f.d transformer;

    protected AxisRenderer(com.github.mikephil.charting.f.g viewPortHandler,
                           com.github.mikephil.charting.f.d transformer) {
        super(viewPortHandler);
        this.transformer = transformer;
        c = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** The label paint. */
    public Paint a() {
        return c;
    }

    /** The transformer. */
    public com.github.mikephil.charting.f.d b() {
        return transformer;
    }
}
