// Stand-in for the chart library's y-axis renderer (short name t kept as the code uses it):
// computes the label values of a y axis for its range and draws the labels beside the content.
package com.github.mikephil.charting.e;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;

/**
 * Turns a y axis's min and max into label values, then draws them at their transformed heights
 * beside the content, on the side and position the axis asks for. The labels are spaced by a
 * rounded step of 1, 2, 5 or 10 times a power of ten, or evenly when labels are forced. An empty
 * or invalid range gives the single min.
 */
public class t extends AxisRenderer {
    protected YAxis f_3;

    public t(com.github.mikephil.charting.f.g viewPortHandler, YAxis yAxis,
             com.github.mikephil.charting.f.d transformer) {
        super(viewPortHandler, transformer);
        this.f_3 = yAxis;
    }

    /** Computes the label values for the range min..max into the axis (r, s). */
    public void computeAxis(float min, float max) {
        int count = f_3.getLabelCount();
        double range = Math.abs(max - min);
        if (count <= 0 || range == 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            f_3.r = new float[] {min};
            f_3.s = 1;
            return;
        }
        if (f_3.isForceLabelsEnabled()) {
            float step = (float) range / (count - 1);
            f_3.r = new float[count];
            for (int i = 0; i < count; i++) {
                f_3.r[i] = min + step * i;
            }
            f_3.s = count;
            return;
        }
        double step = niceStep(range / count);
        double first = Math.ceil(min / step) * step;
        double last = Math.floor(max / step) * step;
        int n = 0;
        for (double v = first; v <= last + step / 1e6; v += step) {
            n++;
        }
        f_3.r = new float[n];
        double v = first;
        for (int i = 0; i < n; i++, v += step) {
            f_3.r[i] = Math.abs(v) < step / 1e6 ? 0f : (float) v;
        }
        f_3.s = n;
    }

    private static double niceStep(double rough) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(rough)));
        double residual = rough / magnitude;
        if (residual > 5) {
            return 10 * magnitude;
        } else if (residual > 2) {
            return 5 * magnitude;
        } else if (residual > 1) {
            return 2 * magnitude;
        }
        return magnitude;
    }

    /** Draws the labels beside the content, on the axis's side. */
    public void renderAxisLabels(Canvas canvas) {
        if (!f_3.r() || !f_3.g() || f_3.s == 0) {
            return;
        }
        float[] positions = new float[f_3.s * 2];
        for (int i = 0; i < f_3.s; i++) {
            positions[i * 2 + 1] = f_3.r[i];
        }
        b().a(positions);
        c.setTextSize(f_3.getTextSize());
        c.setColor(f_3.q());
        float offset = com.github.mikephil.charting.f.f.b(c, "A") / 2.5f;
        boolean left = f_3.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = f_3.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float x;
        if (left == outside) {
            c.setTextAlign(Paint.Align.RIGHT);
            x = left ? m.f() - f_3.m() : m.g() - f_3.m();
        } else {
            c.setTextAlign(Paint.Align.LEFT);
            x = left ? m.f() + f_3.m() : m.g() + f_3.m();
        }
        a(canvas, x, positions, offset);
    }

    /** Draws each label at its y position. */
    protected void a(Canvas canvas, float fixedPosition, float[] positions, float offset) {
        for (int i = 0; i < f_3.s; i++) {
            if (!f_3.y() && i >= f_3.s - 1) {
                return;
            }
            canvas.drawText(f_3.c(i), fixedPosition, positions[i * 2 + 1] + offset, c);
        }
    }
}
