/*
 * Merges one page of appointment results into appointPlans, then refreshes the adapter and shows
 * the list instead of the empty view.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.view.View;

import java.util.ArrayList;

class UpdateListRunnable implements Runnable {
    final ArrayList list;
    final FundFixedFundSellAndAppointActivity activity;

    UpdateListRunnable(FundFixedFundSellAndAppointActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run() {
        // A pageIndex of 1 clears the old rows first. For page 2 and later, the new rows are
        // appended after the existing ones.
        if (activity.pageIndex == 1) {
            activity.appointPlans.clear();
        }
        activity.appointPlans.addAll(list);

        activity.adapter.notifyDataSetChanged();
        activity.pullableList.setVisibility(View.VISIBLE);
        activity.noFundLayout.setVisibility(View.GONE);
    }
}
