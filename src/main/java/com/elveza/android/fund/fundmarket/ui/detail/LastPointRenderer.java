/*
 * Chart renderer that draws an extra marker on the final entry of each line data set after the
 * base rendering. drawEnabled starts false, so nothing extra is drawn until setDrawEnabled(true).
 * The marker radius is fixed at 8, and the ring opacity is scaled by alphaScale, which starts at
 * 1.0.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.graphics.Canvas;

import com.elveza.android.fund.ui.chart.ChartRendererBase;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public class LastPointRenderer extends ChartRendererBase {
    private float alphaScale;
    private boolean drawEnabled;
    private float radius;

    public LastPointRenderer(com.github.mikephil.charting.d.a.f chart, com.github.mikephil.charting.animation.a_2 animator, com.github.mikephil.charting.f.g viewPortHandler) {
        super(chart, animator, viewPortHandler);
        this.radius = 8.0f;
        this.alphaScale = 1.0f;
    }

    public void setDrawEnabled(boolean enabled) {
        this.drawEnabled = enabled;
    }

    public float getAlphaScale() {
        return this.alphaScale;
    }

    public void setAlphaScale(float alphaScale) {
        this.alphaScale = alphaScale;
    }

    @Override
    public void a(Canvas canvas) {
        // The base pass runs first, so the markers are painted on top of everything it draws.
        super.a(canvas);
        drawLastPoints(canvas);
    }

    // Marks the last entry of each data set with a translucent ring and a solid dot.
    protected void drawLastPoints(Canvas canvas) {
        if (this.drawEnabled) {
            e.b();
            float yScale = e.a();
            float[] points = new float[2];
            List<com.github.mikephil.charting.d.b.f> dataSets = this.a.getLineData().k();
            for (int i = 0; i < dataSets.size(); i++) {
                com.github.mikephil.charting.d.b.f dataSet = dataSets.get(i);
                // Data sets with k() false or m() equal to 0 are skipped. m() - 1 then selects the
                // index used for both the entry and its color.
                if (dataSet.k() && dataSet.m() != 0) {
                    com.github.mikephil.charting.f.d trans = this.a.a(dataSet.l());
                    Entry entry = dataSet.f(dataSet.m() - 1);
                    if (entry != null) {
                        points[0] = entry.getXIndex();
                        // The y value is multiplied by yScale before trans.a, and the marker is
                        // drawn wherever trans.a leaves the values in points.
                        points[1] = entry.getVal() * yScale;
                        trans.a(points);
                        // The marker is drawn only when all three checks on m pass for the
                        // resulting x and y; otherwise this data set gets no marker.
                        if (this.m.f(points[0]) && this.m.e(points[0]) && this.m.d(points[1])) {
                            int color = dataSet.h(dataSet.m() - 1);
                            this.f_3.setColor(color);
                            // With alphaScale 1.0 the ring alpha is 125; with 0.5 it is (int) 62.5
                            // = 62. Alpha returns to 255 so the inner dot is opaque over the wider
                            // ring.
                            this.f_3.setAlpha((int) (125.0f * this.alphaScale));
                            canvas.drawCircle(points[0], points[1], this.radius + com.github.mikephil.charting.f.f.a(2.0f), this.f_3);
                            this.f_3.setAlpha(255);
                            canvas.drawCircle(points[0], points[1], this.radius, this.f_3);
                        }
                    }
                }
            }
        }
    }
}
