/*
 * Handles a tap on a fund row's action button, using the fund state and open flag captured when
 * the row was bound. A state of "5" only shows a message dialog. Otherwise, an open fund either
 * goes back to the caller as the chosen fund or opens the purchase screen, depending on the
 * activity's isFundThrowV2 flag. A closed fund does nothing.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundHqb;

class FundBuyClickListener implements android.view.View.OnClickListener {

    final FundSelectAdapter adapter;
    final String fundState;
    final boolean canThrow;
    final FundHqb fund;

    FundBuyClickListener(FundSelectAdapter adapter, String fundState, boolean canThrow, FundHqb fund) {
        this.adapter = adapter;
        this.fundState = fundState;
        this.canThrow = canThrow;
        this.fund = fund;
    }

    @Override
    public void onClick(View v) {
        // The state check runs before canThrow, so a state-"5" fund shows the dialog even when it
        // is marked open.
        if (fundState.equals("5")) {
            adapter.activity.dialogUtil.postMessageDialog("停止交易");
        } else if (canThrow) {
            if(adapter.activity.isFundThrowV2){
                Fund fundCode = new Fund();
                fundCode.setmFundCode(fund.getFundCode());
                fundCode.setmFundName(fund.getFundName());
                // Result code 1001 carries only the code and name back to the caller, under the
                // extra "fund".
                adapter.activity.setResult(1001, new Intent().putExtra("fund", fundCode));
                adapter.activity.finish();
            }else {
                adapter.activity.onDownloadComplete();

                Intent intent = new Intent(adapter.activity, FundThrowPurchaseActivity.class);
                Fund fundCode = new Fund();
                fundCode.setmFundCode(fund.getFundCode());
                fundCode.setmFundName(fund.getFundName());
                intent.putExtra("fund", fundCode);
                intent.putExtra(FundThrowFundSelectActivity.CLASS_NAME, true);
                adapter.activity.startActivity(intent);
            }
        }
    }
}
