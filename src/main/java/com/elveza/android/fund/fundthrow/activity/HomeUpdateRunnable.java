/*
 * Applies a loaded plan total to the home screen. It stops both refresh indicators and shows the
 * total with thousands grouping and two decimals. It then creates the plan list adapter on first
 * use or refreshes it afterward.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.fund.fundthrow.ViewIds;

import java.text.DecimalFormat;

class HomeUpdateRunnable implements Runnable {

    final FundThrowHomeActivity activity;
    final double amount;

    HomeUpdateRunnable(FundThrowHomeActivity activity, double total) {
        this.activity = activity;
        this.amount = total;
    }

    @Override
    public void run() {
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.refreshView.stopLoading();

        // For example, 1234567.5 displays as 1,234,567.50 and 0 as 0.00.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        activity.totalAmountView.setText(df.format(amount));

        // The first run binds the adapter to the activity's activePlans and pausedPlans lists and
        // sets the empty view. Later runs only notify, so they show changes only if these were
        // made to those same list objects.
        if (activity.planAdapter == null) {
            activity.planAdapter = new PlanListAdapter(activity, activity.activePlans, activity.pausedPlans);
            activity.menuListView.setAdapter(activity.planAdapter);
            View emptyView = activity.findViewById(ViewIds.f_throw_empty);
            activity.menuListView.setEmptyView(emptyView);
        } else {
            activity.planAdapter.notifyDataSetChanged();
        }

    }
}
