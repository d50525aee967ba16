// Stand-in for the chart library's utilities (short name f kept as the code uses it): dp to pixel
// conversion and text height measuring.
package com.github.mikephil.charting.f;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;

public final class f {
    private f() {
    }

    /** Converts dp to pixels with the display density. */
    public static float a(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The height in pixels of the text drawn with the given paint. */
    public static int b(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
}
