/*
 * Result page for a fund conversion. It shows two steps: step 0 with the apply time from the
 * intent, and step 1 labelled with the expected confirm time. Going on returns to
 * FundTransferFromActivity when that screen is on GoBackStack, and otherwise goes back to
 * FundRedemptionActivity.
 */
package com.elveza.android.fund.fundtrade.activity.transfer;

import android.content.Intent;

import com.elveza.android.fund.base.FundResultActivity;
import com.elveza.android.fund.util.backstack.GoBackStack;

public class FundTransferResultActivity extends FundResultActivity {
    @Override
    protected void initViews() {
        super.initViews();
        Intent intent = getIntent();
        // The apply time is passed as the third argument of step 0. The expected confirm time is
        // the first argument of step 1.
        addStep("\u7533\u8bf7\u53d7\u7406\u6210\u529f", "", intent.getStringExtra("ApplyTime"), 0);
        addStep(intent.getStringExtra("ExceptConfirmTime"), "\u57fa\u91d1\u516c\u53f8\u786e\u8ba4", "", 1);
        nextPage = "com.elveza.android.fund.fundtrade.activity.transfer.FundTransferFromActivity";
    }
    
    @Override
    public void openNextActivity() {
        // The base openNextActivity, which uses nextPage, is only used when the list screen has a
        // back entry.
        if (GoBackStack.containsBundle("com.elveza.android.fund.fundtrade.activity.transfer.FundTransferFromActivity")) {
            super.openNextActivity();
        } else {
            GoBackStack.goBackToClassName(this, "com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionActivity");
        }
    }
}
