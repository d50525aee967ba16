/*
 * Returns true for every touch, so the view it is attached to never runs its own onTouchEvent,
 * including click handling.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.view.MotionEvent;
import android.view.View;

class TabTouchListener implements View.OnTouchListener {
    TabTouchListener(FundHoldProductsTabLayout fundHoldProductsTabLayout) {
        this.tabLayout = fundHoldProductsTabLayout;
    }

    final FundHoldProductsTabLayout tabLayout;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
