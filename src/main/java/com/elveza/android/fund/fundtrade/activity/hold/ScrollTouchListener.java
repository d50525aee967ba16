/*
 * Touch listener installed only on old SDKs; on every touch it sends the fragment's list and
 * position to the fragment's scroll listener, then returns false so the list still receives the
 * touch.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {

    final HoldProfitFragment fragment;

    ScrollTouchListener(HoldProfitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        if (fragment.listener != null)
            fragment.listener.onScroll2(fragment.listView, 0, 0, 0, fragment.position);
        return false;
    }
}
