package com.elveza.android.fund.centralis.ui;

class StringTaskRunnable implements Runnable {
    final SingleAdView callback;
    final String value;

    StringTaskRunnable(SingleAdView view, String value) {
        this.callback = view;
        this.value = value;
    }

    @Override
    public void run() {
        // Runs the load on whatever thread this runnable is posted to, using the string captured
        // at construction.
        callback.loadImage(value);
    }
}
