// Stand-in for the chart library's transformer (short name d kept as the code uses it): maps
// values (x index, y) to pixels in the content rectangle of its chart, and back.
package com.github.mikephil.charting.f;

import android.graphics.RectF;

public class d {
    private final g viewPortHandler;
    private final RectF content = new RectF();
    private float xMin;
    private float deltaX = 1f;
    private float yMin;
    private float deltaY = 1f;

    public d(g viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Takes the view port's current content rectangle. */
    public void prepareOffsets() {
        content.set(viewPortHandler.k());
    }

    /** Takes the value ranges shown in the content rectangle. */
    public void prepareValues(float xMin, float deltaX, float yMin, float deltaY) {
        this.xMin = xMin;
        this.deltaX = deltaX == 0f ? 1f : deltaX;
        this.yMin = yMin;
        this.deltaY = deltaY == 0f ? 1f : deltaY;
    }

    /** Turns (x, y) value pairs into pixel pairs, in place. */
    public void a(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = content.left + (pts[i] - xMin) / deltaX * content.width();
            pts[i + 1] = content.bottom - (pts[i + 1] - yMin) / deltaY * content.height();
        }
    }

    /** Turns pixel pairs into (x, y) value pairs, in place. */
    public void pixelsToValues(float[] pts) {
        float width = content.width() == 0f ? 1f : content.width();
        float height = content.height() == 0f ? 1f : content.height();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xMin + (pts[i] - content.left) / width * deltaX;
            pts[i + 1] = yMin + (content.bottom - pts[i + 1]) / height * deltaY;
        }
    }
}
