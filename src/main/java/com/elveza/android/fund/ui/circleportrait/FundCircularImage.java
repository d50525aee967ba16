/*
 * Clips drawing to a circle centred in the view whose diameter is the shorter side, so the image's
 * corners outside it are left undrawn.
 */
package com.elveza.android.fund.ui.circleportrait;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A portrait image cut to a circle.
 */
public class FundCircularImage extends ImageView {
    private final Path clip = new Path();

    public FundCircularImage(Context context) {
        super(context);
    }

    public FundCircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FundCircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The reused path is rebuilt on each draw from the current size; a 100 by 60 view gets a
        // circle centred at (50, 30) with radius 30.
        clip.reset();
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Saving and restoring keeps the clip from affecting anything drawn on this canvas after
        // the image.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
