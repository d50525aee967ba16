/*
 * Handles a tap on the account view's ad. Unless a warning dialog is shown, it logs a click event
 * and opens the link from the account bean through the link router.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.View;

import com.elveza.android.fund.util.LinkRouter;
import com.elveza.android.fund.util.WarningDialogHelper;
import com.elveza.android.logevent.ClickEventLogger;

class AdClickListener implements android.view.View.OnClickListener {

    final FundHomeMyAccountView owner;

    AdClickListener(FundHomeMyAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // When checkAndShowWarning returns true, both the logging and the navigation are skipped.
        if (!WarningDialogHelper.checkAndShowWarning(owner.getContext())) {
            ClickEventLogger.logEventOld(owner.getContext(), "jjsy.tool.ad");
            LinkRouter.openLink(owner.context, owner.accountBean.getLink());
        }
    }
}
