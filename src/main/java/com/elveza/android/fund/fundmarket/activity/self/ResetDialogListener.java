/*
 * Dialog button handler: it calls onDownloadComplete on the activity, applies the current tab
 * again through switchTab, sets hasChanged, then dismisses the dialog.
 */
package com.elveza.android.fund.fundmarket.activity.self;

import android.content.DialogInterface;

class ResetDialogListener implements DialogInterface.OnClickListener {

    final FundSelfSelectFundManagerActivity owner;

    ResetDialogListener(FundSelfSelectFundManagerActivity fundSelfSelectFundManagerActivity) {
        owner = fundSelfSelectFundManagerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onDownloadComplete();
        owner.switchTab(owner.currentTab);
        owner.hasChanged = true;
        dialog.dismiss();
    }
}
