/*
 * Spins the image about its centre, one full turn every 800 ms, with no end. A running flag makes
 * a repeated start do nothing, and detaching from the window stops the spin.
 */
package com.elveza.android.fund.ui.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * An image that spins round its centre while something loads.
 */
public class FundLoadImage extends ImageView {

    /**
     * Milliseconds for one full turn.
     */
    private static final long TURN_DURATION = 800;

    private boolean running;

    public FundLoadImage(Context context) {
        super(context);
    }

    public FundLoadImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FundLoadImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Starts spinning. */
    public void start() {
        // Without this guard, a second start would replace the animation and jump the turn back to
        // 0 degrees.
        if (running) {
            return;
        }
        running = true;
        // A pivot of 0.5 of the view's own width and height is its centre.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(TURN_DURATION);
        rotate.setRepeatCount(Animation.INFINITE);
        // A linear interpolator keeps the speed constant, so the turns join without slowing at
        // each repeat.
        rotate.setInterpolator(new LinearInterpolator());
        startAnimation(rotate);
    }

    /** Stops spinning. */
    public void stop() {
        running = false;
        clearAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the flag on removal, so a start after reattaching begins a fresh animation.
        stop();
        super.onDetachedFromWindow();
    }
}
