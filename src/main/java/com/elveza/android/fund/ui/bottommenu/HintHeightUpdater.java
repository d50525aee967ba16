/*
 * Writes each animated value from BottomHint.collapse into the hint's root layout height, so the
 * bar shrinks frame by frame.
 */
package com.elveza.android.fund.ui.bottommenu;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

class HintHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
    final BottomHint hint;

    HintHeightUpdater(BottomHint hint) {
        this.hint = hint;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is an Integer because collapse builds its animator with ofInt.
        int height = (Integer) animation.getAnimatedValue();
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) hint.rootLayout.getLayoutParams();
        param.height = height;
        hint.rootLayout.setLayoutParams(param);
    }
}
