/*
 * Dismisses the hold-products newbie guide: the clicked view is hidden and the current app version
 * name is saved under NEWBIE_GUIDE_HOLD in the activity's preferences.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.view.View;

import com.elveza.android.fund.util.AppUtils;

/**
 * @Title: NewbieGuideDismissListener
 * @Package com.elveza.android.fund.fundtrade.activity
 */
class NewbieGuideDismissListener implements View.OnClickListener {

    final FundMyHoldProductsActivity activity;

    NewbieGuideDismissListener(FundMyHoldProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
        // commit writes the preference synchronously on the calling thread.
        activity.preferences.edit()
         .putString("NEWBIE_GUIDE_HOLD", AppUtils.getVersionName(activity))
         .commit();
    }
}
