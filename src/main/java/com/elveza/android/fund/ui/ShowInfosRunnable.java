/*
 * Fills the info view with the list, then registers the view's listener on the view tree. Because
 * the listener is added after filling, the next pre-draw pass sees the filled content.
 */
package com.elveza.android.fund.ui;

import java.util.ArrayList;

class ShowInfosRunnable implements Runnable {

    ShowInfosRunnable(FundTopInfoView view, ArrayList list, boolean needServe) {
        this.view = view;
        this.list = list;
        this.needServe = needServe;
    }

    final FundTopInfoView view;
    final ArrayList list;
    final boolean needServe;

    @Override
    public void run() {

        view.fillInfos(list, needServe);
        view.getViewTreeObserver().addOnPreDrawListener(view.getListener());
    }
}
