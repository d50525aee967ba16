/*
 * Opens FundSearchActivity from the title bar after logging the tap and recording the current
 * screen as the go-back target.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.fundmarket.activity.FundSearchActivity;
import com.elveza.android.fund.util.AppUtils;

class SearchClickListener implements View.OnClickListener {
    final FundHomeTitleView titleView;

    SearchClickListener(FundHomeTitleView view) {
        titleView = view;
    }

    @Override
    public void onClick(View v) {
        // A missing context, or AppUtils.isRapidClick() returning true, skips both the log and the
        // navigation.
        if (titleView.context == null||AppUtils.isRapidClick()) {
            return;
        }
        LogEventUtil.sendLog(titleView.context, "app.search");
        titleView.setGoBackToCurrent();
        Intent intent = new Intent(titleView.context, FundSearchActivity.class);
        titleView.context.startActivity(intent);
    }
}
