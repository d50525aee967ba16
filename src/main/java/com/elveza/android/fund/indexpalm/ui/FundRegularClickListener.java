/*
 * Handles the regular-investment tap on a fund row. After logging the click, a false Dt flag shows
 * a warning alert, which RegularWarningDialogListener dismisses. Otherwise it builds a Fund with
 * the row's code and name and starts the fund-throw creation activity, named by class string.
 */
package com.elveza.android.fund.indexpalm.ui;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.palmbeans.FundIndexPalmFundBean;
import com.elveza.android.logevent.ClickEventLogger;

import java.util.ArrayList;

class FundRegularClickListener implements View.OnClickListener {
    final FundIndexPalmRedeemChooseScrollView scrollView;

    final ArrayList fundList;
    final int position;

    FundRegularClickListener(FundIndexPalmRedeemChooseScrollView scrollView,
            ArrayList fundList,
            int position) {
        this.scrollView = scrollView;
        this.fundList = fundList;
        this.position = position;
    }

    public void onClick(View v) {
        ClickEventLogger.logEventOld(scrollView.context, "zsb.sell.regular");
        // Only the Dt flag is checked here; the buy and sell listeners check other flags on the
        // same bean.
        if (!((FundIndexPalmFundBean) fundList.get(position)).isEnableDt()) {
            scrollView.dialog = scrollView.dialogHelper.showAlertDialog(
                    "温馨提示",
                    "该基金暂停定投",
                    "确定", new RegularWarningDialogListener(this));
            scrollView.dialogHelper.showDialog(scrollView.dialog);
        }
        else {
            Fund fund = new Fund();
            fund.setmFundCode(((FundIndexPalmFundBean) fundList.get(position)).getFundCode());
            fund.setmFundName(((FundIndexPalmFundBean) fundList.get(position)).getFundName());
            Intent intent = new Intent();
            // Because the target is named by a string, a missing activity shows up only at
            // runtime, when startActivity throws ActivityNotFoundException.
            intent.setClassName(scrollView.context,
                    "com.elveza.android.fund.fundthrow.activity.FundThrowCreateActivity");
            intent.putExtra("fund", fund);
            scrollView.saveBackPage();
            scrollView.context.startActivity(intent);
        }
    }
}
