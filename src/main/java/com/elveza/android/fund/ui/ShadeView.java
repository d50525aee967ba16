/*
 * Full-view overlay that dims everything with a translucent fill and cuts a hole around one
 * highlighted area. highlightView turns a target view's screen position into a hole rectangle,
 * enlarged by a margin, and invalidates. onDraw paints the dim layer and then erases the hole as a
 * rectangle, rounded rectangle or circle. The overlay starts hidden.
 */
package com.elveza.android.fund.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.util.AppUtils;

public class ShadeView extends View {

    private Paint paint;
    private RectF hollowRect;
    private PorterDuffXfermode xfermode;

    private int hollowShape = 0;

    public ShadeView(Context context) {
        this(context, null);
    }

    public ShadeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // A software layer gives the view its own bitmap, so the DST_OUT pass erases only the dim
        // fill drawn here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        this.setBackgroundResource(0);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(ColorResources.black_a0000000));   //半透明

        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

        hollowRect = new RectF();

        // Starts GONE, so nothing is dimmed until the visibility is changed.
        this.setVisibility(View.GONE);
    }

    public void setHollowShape(int shape) {
        hollowShape = shape;
    }

    protected void updateHollowRect(int width, int height, int x, int y, int distance) {
        // The hole grows by distance on every side. A 100x40 view at (20, 150) with distance 8
        // gives (12, 142) to (128, 198).
        hollowRect.set(x - distance, y - distance, x + width + distance,
                y + height + distance);
        this.invalidate();
    }

    public void highlightView(View view, int shape, int offsetX, int offsetY, int distance) {
        hollowShape = shape;
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);

        int x = loc[0] + offsetX;
        // Subtracting the status bar height measures y from below the bar; a screen y of 200 with
        // a 50px bar gives 150.
        int y = loc[1] - AppUtils.getStatusBarHeight(this.getContext()) + offsetY;

        this.updateHollowRect(view.getWidth(), view.getHeight(), x, y, distance);
    }

    public RectF getHollowRect() {
        return hollowRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset on every pass because the cut-out step switches the paint to black.
        paint.setColor(getResources().getColor(ColorResources.black_a0000000));   //半透明
        canvas.drawRect(getLeft(), getTop(), getRight(), getBottom(), paint);

        // An empty rectangle, as before any highlight, cuts no hole.
        if (hollowRect.width() > 0) {
            paint.setXfermode(xfermode);
            // DST_OUT removes the dim fill wherever the opaque shape is drawn.
            paint.setColor(Color.BLACK);

            switch (hollowShape) {
                // Any code other than 1 or 2 falls through to the plain rectangle.
                default:
                case 0:
                    canvas.drawRect(hollowRect, paint);
                    break;
                case 1:
                    canvas.drawRoundRect(hollowRect, 10, 10, paint);
                    break;
                case 2:
                    // The circle fits inside the rectangle; a 120x60 hole gets radius 30.
                    float r = Math.min(hollowRect.width(), hollowRect.height()) / 2f;
                    canvas.drawCircle(hollowRect.centerX(), hollowRect.centerY(), r, paint);
                    break;
            }

            // Cleared so the next frame's dim fill is drawn normally.
            paint.setXfermode(null);
        }
    }

}
