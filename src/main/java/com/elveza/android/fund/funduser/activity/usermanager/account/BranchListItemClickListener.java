/*
 * Turns a tap on a row of the branch list into the chosen branch, taking the name from the item's
 * title and the id from its content. In add-card mode the choice returns to the calling screen as
 * a BankBranchInfo with bank code, branch, city and province; otherwise requestSetBranch submits
 * it while a progress dialog shows. The requesting flag makes taps do nothing until the current
 * choice ends.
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

final class BranchListItemClickListener
        implements AdapterView.OnItemClickListener {
    final FundBankBranchValidateActivity activity;

    BranchListItemClickListener(FundBankBranchValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Cleared again by NetworkErrorRunnable or ResetFlagAnimationListener, after which taps
        // work once more.
        if (!activity.requesting) {
            // Row positions are one ahead of branchList, so position 1 picks item 0; a row beyond
            // the list, such as position 6 with five items, is ignored.
            int index = position - 1;
            // 选择支行
            if (index < activity.branchList.size()) {
                activity.requesting = true;
                activity.bankName = activity.branchList.get(index).getTitle();
                activity.branchId = activity.branchList.get(index).getContent();
                // A missing title is reported through message 1004 on the activity's handler
                // rather than submitted.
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
                        // Result code 1 hands the branch info to the caller, and the return ends
                        // the tap before any submit.
                        activity.setResult(1,
                                intent);
                        ActivityNavigator.goBack(activity);
                        return;
                    }

                    activity.requestSetBranch();
                    // Created on first submit, it can't be cancelled by the user.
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
