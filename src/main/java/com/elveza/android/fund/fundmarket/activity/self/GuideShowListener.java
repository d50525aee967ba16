/*
 * One-shot layout listener: once the fragment's root view has laid out, it unregisters itself and
 * passes the now measured refresh button to busiCallback.onGuideShow.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.view.ViewTreeObserver;

class GuideShowListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SelfFundFragment owner;

    GuideShowListener(SelfFundFragment selfFundFragment) {
        owner = selfFundFragment;
    }

    @Override
    public void onGlobalLayout() {
        owner.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        owner.busiCallback.onGuideShow(owner.refreshButton);
    }
}
