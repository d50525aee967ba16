/*
 * Opens FundAdActivity with html5type 3 from the title bar, taking a different route depending on
 * login state, and records the current screen as the go-back target. A true result from
 * WarningDialogHelper.checkAndShowWarning skips navigation. The tap is logged in every case except
 * the logged-out path, which returns early.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.WarningDialogHelper;

class ToolClickListener implements View.OnClickListener {
    final FundHomeTitleView titleView;

    ToolClickListener(FundHomeTitleView view) {
        titleView = view;
    }

    @Override
    public void onClick(View v) {
        if (titleView.context != null) {
            if (!WarningDialogHelper.checkAndShowWarning(titleView.context)) {
                // Logged-out users get a plain startActivity by class name and return before the
                // log at the end, so their taps are never logged.
                if (!titleView.isLoggedIn) {
                    Intent intent = new Intent();
                    intent.setClassName(titleView.context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                    intent.putExtra("html5type", 3);
                    titleView.context.startActivity(intent);
                    titleView.setGoBackToCurrent();
                    return;
                }
                // Logged-in users go through FundPurchaseRouter.startPageIfNotCurrent, with
                // html5type passed in a bundle instead of an intent extra.
                Bundle bundle = new Bundle();
                bundle.putInt("html5type", 3);
                FundPurchaseRouter.startPageIfNotCurrent(titleView.context,
                        "com.elveza.android.fund.fundmore.activity.FundAdActivity", bundle);
                titleView.setGoBackToCurrent();
            }
            LogEventUtil.sendLog(titleView.context, "jjsy.tool.cfb");
        }
    }
}
