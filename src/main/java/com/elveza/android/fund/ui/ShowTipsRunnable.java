/*
 * Puts the tips into the text view, then registers a pre-draw listener that sizes and shows the
 * bar. With more than one tip, the delay is replaced by 15000 ms. With zero or one tip the given
 * delay is kept, so -1 still means the bar stays.
 */
package com.elveza.android.fund.ui;

import java.util.ArrayList;

class ShowTipsRunnable implements Runnable {

    ShowTipsRunnable(FundTopTipView view, ArrayList tips, long delay) {
        this.view = view;
        this.tips = tips;
        this.delay = delay;
    }

    final FundTopTipView view;
    final ArrayList tips;
    final long delay;

    @Override
    public void run() {

        view.setTipsTextView(tips);
        long actualDelay;
        if (tips.size() > 1) {
            actualDelay = 15 * 1000;
        } else {
            actualDelay = delay;
        }
        view.getViewTreeObserver().addOnPreDrawListener(view.getPreDrawListener(actualDelay));

    }
}
