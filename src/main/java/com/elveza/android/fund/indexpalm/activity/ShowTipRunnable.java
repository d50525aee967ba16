/*
 * Runnable that puts text into the home screen's hint view and slides the hint layout down from
 * above.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 显示提示文字，并从顶部滑入
 */
class ShowTipRunnable implements Runnable {
    final FundIndexPalmHomeActivity activity;
    final String text;

    ShowTipRunnable(FundIndexPalmHomeActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        // Does nothing if the hint view is not available or no text was given.
        if (activity.hintText == null || text == null) {
            return;
        }

        activity.hintText.setText(text);
        activity.hintLayout.setVisibility(View.VISIBLE);

        // The Y offset starts at -1 of the layout's own height, a full height above, and ends at
        // 0, its normal place.
        Animation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, -1.f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        // 200 ms slide.
        anim.setDuration(200);
        activity.hintLayout.startAnimation(anim);
    }
}
