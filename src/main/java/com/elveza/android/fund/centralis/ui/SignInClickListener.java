/*
 * Sends the user to FundAdActivity with a "jf_gopage" extra of "signIn" and html5type 3, unless
 * WarningDialogHelper shows a warning instead; the tap is logged whenever a context exists.
 */
package com.elveza.android.fund.centralis.ui;

import android.os.Bundle;
import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.WarningDialogHelper;

class SignInClickListener implements View.OnClickListener {
    final FundHomeTitleView titleView;

    SignInClickListener(FundHomeTitleView view) {
        titleView = view;
    }

    @Override
    public void onClick(View v) {
        if (titleView.context != null) {
            // When checkAndShowWarning returns true, no page opens and no go-back target is set,
            // but the log below still runs.
            if(!WarningDialogHelper.checkAndShowWarning(titleView.context)) {
                Bundle bundle = new Bundle();
                bundle.putString("jf_gopage", "signIn");
                bundle.putInt("html5type", 3);
                // The activity is named by a string, so the compiler will not catch a renamed or
                // moved FundAdActivity here.
                FundPurchaseRouter.startPageIfNotCurrent(titleView.context,
                        "com.elveza.android.fund.fundmore.activity.FundAdActivity", bundle);
                titleView.setGoBackToCurrent();
            }
            LogEventUtil.sendLog(titleView.context, "jjsy.sign");
        }
    }
}
