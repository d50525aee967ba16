/*
 * Opens FundNotificationCenter from the title bar, records the current screen as the go-back
 * target, and logs the tap.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.pm.activity.FundNotificationCenter;

class NotificationClickListener implements View.OnClickListener {
    final FundHomeTitleView titleView;

    NotificationClickListener(FundHomeTitleView view) {
        titleView = view;
    }

    @Override
    public void onClick(View v) {
        // Does nothing when the title view has no context; unlike the search listener, no
        // rapid-click check is made here.
        if (titleView.context != null) {
            // The go-back target is recorded before startActivity is called.
            titleView.setGoBackToCurrent();
            Intent intent = new Intent(titleView.context, FundNotificationCenter.class);
            titleView.context.startActivity(intent);
            LogEventUtil.sendLog(titleView.context, "app.info");
        }
    }
}
