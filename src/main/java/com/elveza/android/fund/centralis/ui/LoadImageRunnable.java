/*
 * Defers an image load for SingleAdView: run() passes the stored url to the view's loadImage on
 * whichever thread runs it.
 */
package com.elveza.android.fund.centralis.ui;

class LoadImageRunnable implements Runnable {
    final SingleAdView adView;
    final String url;

    LoadImageRunnable(SingleAdView view, String url) {
        this.adView = view;
        this.url = url;
    }

    @Override
    public void run() {
        adView.loadImage(url);
    }
}
