/*
 * Leaves the add-card screen for the card verification screen when its dialog button is pressed.
 * It closes the progress dialog, calls pushGoBack(), and then starts
 * FundOpenAccountRelevanceBankCardVerifyActivity for a result.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.DialogInterface;
import android.content.Intent;

class StartVerifyActivityListener implements DialogInterface.OnClickListener {
    final FundAddCardRelevanceBankCardActivity activity;

    StartVerifyActivityListener(FundAddCardRelevanceBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.closeProgressDialog();
        this.activity.pushGoBack();
        Intent intent = new Intent(this.activity, FundOpenAccountRelevanceBankCardVerifyActivity.class);
        // The phone and card numbers are sent without their grouping spaces. branchNo is an empty
        // string when no branch was chosen, and "from" is always "add".
        intent.putExtra("contextID", this.activity.contextId).putExtra("OpenAccountBankInfo", this.activity.openAccountBankInfo).putExtra("phone_number", this.activity.telEdit.getText().toString().trim().replaceAll(" ", "")).putExtra("real_name", this.activity.realName).putExtra("certNo", this.activity.certificateNo).putExtra("bankCardNo", this.activity.bankCardEdit.getText().toString().trim().replaceAll(" ", "")).putExtra("branchNo", this.activity.bankBranchInfo != null ? this.activity.bankBranchInfo.getBranchCode() : "").putExtra("from", "add");
        // Request code 173 lets the activity recognise the verification result.
        this.activity.startActivityForResult(intent, 173);
    }
}
