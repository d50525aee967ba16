/*
 * Fades in the detail guide overlay once its stub inflates, and wires a single GuideClickListener
 * to both the overlay and its button.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.view.View;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.FundMarketIds;

class GuideInflateListener implements ViewStub.OnInflateListener {
    final FundDetailActivity activity;

    GuideInflateListener(FundDetailActivity value) {
        activity = value;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        inflated.setAnimation(AnimationUtils.loadAnimation(activity,AnimResIds.abc_fade_in));
        // One listener instance serves both views, so a tap on the overlay or on its button goes
        // through the same handler.
        GuideClickListener guideClickListener = new GuideClickListener(this, inflated);
        inflated.setOnClickListener(guideClickListener);
        inflated.findViewById(FundMarketIds.f_detail_guide_buttom).setOnClickListener(guideClickListener);
    }
}
