/*
 * Each touch on the profit list calls the fragment listener's onScroll2 with zero counts and the
 * page position, and returns false so the list still handles the touch.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import android.view.MotionEvent;
import android.view.View;

class ProfitListTouchListener implements View.OnTouchListener {

    final ProfitStatFragment fragment;

    ProfitListTouchListener(ProfitStatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (fragment.listener != null) {
            fragment.listener.onScroll2(fragment.listView, 0, 0, 0, fragment.position);
        }
        return false;
    }

}
