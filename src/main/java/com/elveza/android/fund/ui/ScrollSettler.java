/*
 * Polls a FundScrollView until its scroll position stops changing, then resets its direction state
 * and calls directionListener.onClose.
 */
package com.elveza.android.fund.ui;

class ScrollSettler implements Runnable {
    final FundScrollView scrollView;

    ScrollSettler(FundScrollView fundScrollView) {
        scrollView = fundScrollView;
    }
    @Override
    public void run() {
        if (scrollView.releaseY == scrollView.scrollY) {
            scrollView.lastDirection = -1;
            scrollView.settling = false;
            scrollView.directionListener.onClose();
        }
        else
        {
            scrollView.releaseY = scrollView.scrollY;
            // The position is still moving, so it records the position and checks again 100 ms
            // later.
            scrollView.postDelayed(scrollView.directionCheck, 100);
        }
    }
}
