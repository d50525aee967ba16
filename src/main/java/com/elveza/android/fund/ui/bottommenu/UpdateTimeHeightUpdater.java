/*
 * Shared by BottomUpdateTime.collapse and expand. Each setLayoutParams call requests a new layout,
 * so the bar resizes on every animation frame.
 */
package com.elveza.android.fund.ui.bottommenu;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

/**
 * Applies each animated height to the update-time container while collapsing or expanding.
 */
class UpdateTimeHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    final BottomUpdateTime time;

    UpdateTimeHeightUpdater(BottomUpdateTime time) {
        this.time = time;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Both animators are built with ofInt, so the value unboxes from Integer.
        int height = (Integer) animation.getAnimatedValue();
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) time.container.getLayoutParams();
        param.height = height;
        time.container.setLayoutParams(param);
    }
}
