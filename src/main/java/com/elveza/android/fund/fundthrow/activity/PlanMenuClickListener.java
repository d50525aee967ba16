/*
 * Handles a tap on a plan row's swipe-menu button. Rapid repeat taps are ignored. Otherwise it
 * opens the resume screen for a paused plan or the suspend screen for an active one, passes the
 * plan and waits for a result with request code 32904.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;

import com.elveza.android.fund.ui.swipemenulistview.MenuItemClickListener;
import com.elveza.android.fund.ui.swipemenulistview.SwipeMenuModel;
import com.elveza.android.fund.util.AppUtils;

class PlanMenuClickListener implements MenuItemClickListener {

    final FundThrowHomeActivity activity;

    PlanMenuClickListener(FundThrowHomeActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onMenuItemClick(int position, SwipeMenuModel menu, int index) {
        if (AppUtils.isRapidClick()) return true;
        activity.setGoBack();
        boolean isPaused = activity.planAdapter.isPaused(position);
        Intent intent = new Intent(activity, isPaused ? FundThrowRecoverPwdActivity.class : FundThrowSuspendPwdActivity.class);
        // isPaused and getPlan both use the adapter's row mapping, so position must be a plan row,
        // not a header.
        intent.putExtra("plan", activity.planAdapter.getPlan(position));
        activity.startActivityForResult(intent, 32904);
        return true;
    }
}
