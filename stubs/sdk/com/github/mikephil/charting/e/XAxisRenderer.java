// Stand-in for the chart library's x-axis renderer: measures the x labels and draws them under
// (or over) the content, leaving out the labels to skip.
package com.github.mikephil.charting.e;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;

import java.util.List;

/**
 * Draws the x labels every (skip + 1) indexes, above or below the content.
 */
public class XAxisRenderer extends AxisRenderer {
    private final XAxis xAxis;

    public XAxisRenderer(com.github.mikephil.charting.f.g viewPortHandler, XAxis xAxis,
                         com.github.mikephil.charting.f.d transformer) {
        super(viewPortHandler, transformer);
        this.xAxis = xAxis;
    }

    /** Takes the x labels: the axis range and the label height. */
    public void computeAxis(List<String> xVals) {
        c.setTextSize(xAxis.getTextSize());
        xAxis.j = Math.max(0, xVals.size() - 1);
        xAxis.u = com.github.mikephil.charting.f.f.b(c, "Q");
    }

    public void renderAxisLabels(Canvas canvas, List<String> xVals) {
        if (!xAxis.r() || !xAxis.g() || xVals.isEmpty()) {
            return;
        }
        c.setTextSize(xAxis.getTextSize());
        c.setColor(xAxis.q());
        c.setTextAlign(Paint.Align.CENTER);
        XAxis.XAxisPosition position = xAxis.s();
        if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
            drawLabels(canvas, xVals, m.e() - xAxis.n());
        }
        if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
            drawLabels(canvas, xVals, m.h() + xAxis.n() + xAxis.u);
        }
    }

    private void drawLabels(Canvas canvas, List<String> xVals, float y) {
        int step = xAxis.getLabelsToSkip() + 1;
        float[] pt = new float[2];
        for (int i = 0; i < xVals.size(); i += step) {
            String label = xVals.get(i);
            if (xAxis.getValueFormatter() != null) {
                label = xAxis.getValueFormatter().a(label, i, m);
            }
            if (label == null) {
                continue;
            }
            pt[0] = i;
            pt[1] = 0;
            b().a(pt);
            float half = c.measureText(label) / 2f;
            // This stub clamps and draws every label; the library leaves out labels whose position
            // falls outside the view port.
            float x = Math.max(half, Math.min(m.n() - half, pt[0]));
            canvas.drawText(label, x, y, c);
        }
    }
}
