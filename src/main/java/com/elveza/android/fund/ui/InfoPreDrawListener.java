/*
 * One-shot pre-draw hook. On the first pre-draw after it is registered, it unregisters itself so
 * it never runs again, reads the info view's measured height, logs it and passes it to shiftDown.
 * Returning true lets that frame draw.
 */
package com.elveza.android.fund.ui;

import android.view.ViewTreeObserver;

import com.elveza.android.fund.util.log.DebugLogger;

class InfoPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    InfoPreDrawListener(FundTopInfoView view) {
        this.view = view;
    }

    final FundTopInfoView view;

    @Override
    public boolean onPreDraw() {

        view.getViewTreeObserver().removeOnPreDrawListener(this);
        int height = view.getMeasuredHeight();
        DebugLogger.info("FundTopTipView", "height = " + height);
        view.shiftDown(height);
        return true;
    }
}
