/*
 * On the first pre-draw after it is registered, it removes itself so later frames cannot repeat
 * the shift. It then reads the tip's measured height and passes it, with the hide delay, to
 * shiftDown. Returning true lets the frame draw.
 */
package com.elveza.android.fund.ui;

import android.view.ViewTreeObserver;

import com.elveza.android.fund.util.log.DebugLogger;

/**
 * 页面绘制前的监听 用于提示栏的自适应
 */
class TipPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    TipPreDrawListener(FundTopTipView view, long delay) {
        this.view = view;
        this.delay = delay;
    }

    final FundTopTipView view;
    final long delay;

    @Override
    public boolean onPreDraw() {

        view.getViewTreeObserver().removeOnPreDrawListener(this);
        int height = view.getMeasuredHeight();
        DebugLogger.info("FundTopTipView", "height = " + height);
        view.shiftDown(height, delay);
        return true;
    }
}
