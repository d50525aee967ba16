/*
 * Turns a tap on a branch row into the chosen branch, read by the same index from the branchNames
 * and branchIds arrays. In add-card mode the choice goes back to the calling screen as a
 * BankBranchInfo; otherwise it is submitted through requestSetBranch behind a progress dialog. The
 * activity's requesting flag keeps further taps from acting while a choice is in progress.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.elveza.android.fund.bean.BankBranchInfo;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.logevent.ClickEventLogger;

final class BranchItemClickListener implements
        AdapterView.OnItemClickListener {

    final FundBankBranchValidateActivity activity;

    BranchItemClickListener(FundBankBranchValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Taps are ignored while requesting is true; NetworkErrorRunnable and
        // ResetFlagAnimationListener are the places that clear it.
        if (!activity.requesting) {
            // Rows sit one ahead of the arrays, so position 3 picks branchNames[2]; a row past the
            // end, such as position 5 with four names, does nothing.
            int index = position - 1;
            // 选择支行
            if (index < activity.branchNames.length) {
                activity.requesting = true;
                activity.bankName = activity.branchNames[index];
                activity.branchId = activity.branchIds[index];
                // A null name sends message 1004 with an error text to the activity's handler
                // instead of going on.
                if (activity.bankName == null) {
                    Message msg = Message.obtain();
                    msg.what = 1004;
                    msg.obj = "出现异常，请返回重试";

                    activity.handler.sendMessage(msg);
                } else {
                    ClickEventLogger.logEventOld(activity, "bk.zhxx.zh");
                    ClickEventLogger.logEventOld(activity, "bk.zhxx.done");
                    if (activity.isAddCard) {
                        if (activity.bankBranchInfo == null) {
                            activity.bankBranchInfo = new BankBranchInfo();
                        }
                        Intent intent = new Intent();
                        activity.bankBranchInfo.setBankCode(activity.bankInfo.getBankCode());
                        activity.bankBranchInfo.setBranchCode(activity.branchId);
                        activity.bankBranchInfo.setBranchName(activity.bankName); // 支行名称
                        activity.bankBranchInfo.setCity(activity.cityName); // 城市
                        activity.bankBranchInfo.setProvince(activity.provinceName); // 省份
                        intent.putExtra("BankBranchInfo", activity.bankBranchInfo);
                        // Result code 1 carries the branch info back to the caller, and the return
                        // skips the submit and the dialog.
                        activity.setResult(1, intent);
                        ActivityNavigator.goBack(activity);
                        return;
                    }

                    activity.requestSetBranch();
                    // The dialog is built once, cannot be cancelled by the user, and is reused on
                    // later submits.
                    if (activity.submitProgressDialog == null) {
                        activity.submitProgressDialog = new ProgressDialog(activity);
                        activity.submitProgressDialog.setCancelable(false);
                        activity.submitProgressDialog.setCanceledOnTouchOutside(false);
                        activity.submitProgressDialog.setMessage("提交中…");

                    }
                    activity.submitProgressDialog.show();
                }
            }
        }
    }
}
