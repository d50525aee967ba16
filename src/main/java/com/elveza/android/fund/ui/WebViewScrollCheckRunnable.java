/*
 * Detects the end of scrolling by comparing positions. If scrollY has not changed since the last
 * check, the direction is reset to -1, scrolling is cleared and the listener is told the scroll
 * stopped. Otherwise the position is saved and the check runs again in 100 ms.
 */
package com.elveza.android.fund.ui;

class WebViewScrollCheckRunnable implements Runnable {

    WebViewScrollCheckRunnable(FundWebView view) {
        this.view = view;
    }

    final FundWebView view;

    @Override
    public void run() {

        if (view.savedScrollY == view.scrollY) {
            view.lastDirection = -1;
            view.scrolling = false;
            view.directionListener.onScrollStop();

        } else {
            view.savedScrollY = view.scrollY;
            view.postDelayed(view.directionRunnable, 100);
        }

    }
}
