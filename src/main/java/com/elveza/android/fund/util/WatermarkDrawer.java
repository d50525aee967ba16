/*
 * Draws a fixed watermark text in grey at the sp_16 size onto a canvas.
 */
package com.elveza.android.fund.util;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.base.Dimen;

public class WatermarkDrawer {

    public static void drawWatermark(Resources resources, Canvas canvas, float x, float y) {
        Paint paint = new Paint();
        paint.setTextSize(resources.getDimensionPixelSize(Dimen.sp_16));
        paint.setColor( resources.getColor(ColorResources.grey_808080));
        String markStr = "示范理财平台";
        // Subtracting the measured text width makes x the right edge, so the text ends at x; y is
        // the text baseline.
        canvas.drawText(markStr, x - paint.measureText(markStr), y, paint);
    }
}
