/*
 * Clips the image to a rectangle the size of the view with rounded corners whose radius is set
 * once at construction; each constructor runs init, so the radius is always set before drawing.
 */
package com.elveza.android.fund.ui.circleportrait;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image with rounded corners, for the home page's cards; the card's picture arrives later
 * through {@link #setNewDrawable(Drawable)}.
 */
public class FundRoundCornerImageView extends ImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public FundRoundCornerImageView(Context context) {
        super(context);
        init(context);
    }

    public FundRoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FundRoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The 6 dp radius in pixels, for example 12 px at a density of 2.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    /** Shows a newly loaded picture; a null one leaves the current picture. */
    public void setNewDrawable(Drawable drawable) {
        if (drawable != null) {
            setImageDrawable(drawable);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds and path are rebuilt from the current size on every draw, so a resize needs no
        // extra call, and both objects are reused rather than allocated in onDraw.
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // The clip applies only to the superclass drawing and is dropped again by restore.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
