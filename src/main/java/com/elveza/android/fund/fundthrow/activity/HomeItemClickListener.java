/*
 * Opens the plan detail screen when a plan row of the home menu list is tapped. Taps are ignored
 * when AppUtils reports a rapid click or the row is a header view. Other rows are mapped to
 * adapter positions, and only rows of view type 1 log an event and start the detail activity with
 * the plan as an extra.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.AppUtils;

class HomeItemClickListener implements AdapterView.OnItemClickListener {

    final FundThrowHomeActivity activity;

    HomeItemClickListener(FundThrowHomeActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view,
            int position, long id) {
        if (!AppUtils.isRapidClick()) {
            if (position >= activity.menuListView
                    .getHeaderViewsCount()) {
                // List positions count header views first. For example, with one header, list
                // position 3 becomes adapter position 2.
                position -= activity.menuListView
                        .getHeaderViewsCount();
                boolean isPlan = activity.planAdapter.getItemViewType(position) == 1;
                if (isPlan) {
                    LogEventUtil
                            .sendLog(activity,
                                    "jjdt.middle.plan");
                    Intent intent = new Intent(
                            activity,
                            FundThrowDetailProductActivity.class);
                    intent.putExtra(
                            "plan",
                            activity.planAdapter
                                    .getPlan(position));

                    activity.setGoBack();
                    activity.startActivity(intent);

                }
            }
        }
    }
}
