package com.elveza.android.fund.ui;

/**
 * Hides the web view's progress bar by setting progressHidden and posting a redraw. It is queued
 * 500 ms after progress reaches 100.
 */
class WebViewProgressResetRunnable implements Runnable {

    WebViewProgressResetRunnable(WebChromeClientWrapper webChromeClientWrapper) {
        parent = webChromeClientWrapper;
    }

    final WebChromeClientWrapper parent;

    @Override
    public void run() {

        parent.view.progressHidden = true;
        parent.view.postInvalidate();
    }
}
