/*
 * Handles the confirm button of the two-button dialog that FundManagerItemPresenter shows. It
 * starts an activity in the fundmore package by class name, then dismisses the dialog.
 */
package com.elveza.android.fund.fundmarket.util.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

class EastMoneyPassDialogListener implements DialogInterface.OnClickListener {
    final Context context;
    final FundManagerItemPresenter presenter;

    EastMoneyPassDialogListener(FundManagerItemPresenter fundManagerItemPresenter, Context context) {
        presenter = fundManagerItemPresenter;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundEastMoneyPassActivity");
        context.startActivity(intent);
        // The presenter creates dialogHelper before it builds this listener, so the field is set
        // here.
        presenter.dialogHelper.dismissDialog();
    }
}
