package com.elveza.android.fund.ui;

import android.view.ViewTreeObserver;

/**
 * One-shot layout hook: on the first global layout it unregisters itself and caches the web view's
 * laid-out width in viewWidth.
 */
class WebViewWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {

    WebViewWidthListener(FundWebView view) {
        this.view = view;
    }

    final FundWebView view;

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {

        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        view.viewWidth = view.getWidth();
    }
}
