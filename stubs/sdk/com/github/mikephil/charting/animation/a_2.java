// Stand-in for the chart library's animator (short name a_2 kept as the code uses it): the x and y
// phases (0..1) that the renderers multiply into what they draw, and the x animation of a chart.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;
import android.view.View;

public class a_2 {
    private final View view;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public a_2(View view) {
        this.view = view;
    }

    /** The y phase. */
    public float a() {
        return phaseY;
    }

    /** The x phase. */
    public float b() {
        return phaseX;
    }

    /** Runs the x phase from 0 to 1 over the given time, redrawing the chart on each step. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseX = (Float) animation.getAnimatedValue();
                view.postInvalidate();
            }
        });
        phaseX = 0f;
        animator.start();
    }
}
