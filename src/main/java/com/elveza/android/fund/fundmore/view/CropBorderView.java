/*
 * Draws the crop overlay: four translucent mask rectangles around a centred square, plus a stroked
 * border around that square. The square's sides sit hPadding in from the left and right edges. Its
 * side length and top offset are recomputed on every draw from the current view size and the
 * padding set through setHPadding.
 */
package com.elveza.android.fund.fundmore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Desc: 裁剪边框控件
 */
public class CropBorderView extends View {
    private Paint borderPaint;
    private int hPadding;
    private Paint maskPaint;
    private int cropWidth;
    private int cropTop;

    public CropBorderView(Context context) {
        this(context, null);
    }

    public CropBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropBorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(6);
        borderPaint.setARGB(200, 118, 207, 224);
        maskPaint = new Paint();
        maskPaint.setAlpha(100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            // Example: width 1080, height 1920 and hPadding 40 give cropWidth 1000 and cropTop
            // 460, so the border spans 40 to 1040 across and 460 to 1460 down.
            cropWidth = w - hPadding * 2;
            cropTop = (h - cropWidth) / 2;
            canvas.drawRect(0, 0, hPadding, h, maskPaint);
            canvas.drawRect(w - hPadding, 0, w, h, maskPaint);
            canvas.drawRect(hPadding, 0, w - hPadding, cropTop, maskPaint);
            canvas.drawRect(hPadding, h - cropTop, w - hPadding, h, maskPaint);
            canvas.drawRect(hPadding, cropTop, w - hPadding, h - cropTop, borderPaint);
        }
    }


    public void setHPadding(int hPadding) {
        this.hPadding = hPadding;
    }

    /**
     * Returns 0 until the view has drawn once, because cropWidth is set only in onDraw.
     */
    public int getCropWidth() {
        return cropWidth;
    }

}
