/*
 * Turns a view's clickable and enabled flags back on when run, whatever state the view had before
 * ViewClickThrottle disabled it.
 */
package com.elveza.android.fund.news.content;

import android.view.View;

final class ViewEnableRunnable implements Runnable {

    final View view;

    ViewEnableRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.setClickable(true);
        view.setEnabled(true);
    }

}
