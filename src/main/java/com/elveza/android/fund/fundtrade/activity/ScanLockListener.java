/*
 * Tracks touch on the scan view. While it is touched, the listener sets the activity's locked flag
 * and hides the arrow and both side buttons. On release it clears the flag and shows them again.
 * ScanToggleListener ignores its action while locked is true.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.view.View;

import com.elveza.android.fund.fundtrade.ui.ScanScrollListener;

/**
 * @Title: ScanLockListener
 * @Package com.elveza.android.fund.fundtrade.activity
 * @Description: 锁定viewPager状态
 */
class ScanLockListener implements ScanScrollListener {

    final FundMyHoldProductsActivity activity;

    ScanLockListener(FundMyHoldProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanScrollChanged(boolean touched) {
        // Both branches set all four fields, so within this listener the flag and the controls
        // never disagree.
        if (touched) {
            activity.locked = true;
            activity.arrowImage.setVisibility(View.GONE);
            activity.leftButton.setVisibility(View.GONE);
            activity.rightButton.setVisibility(View.GONE);
        } else {
            activity.locked = false;
            activity.arrowImage.setVisibility(View.VISIBLE);
            activity.leftButton.setVisibility(View.VISIBLE);
            activity.rightButton.setVisibility(View.VISIBLE);
        }
    }
}
