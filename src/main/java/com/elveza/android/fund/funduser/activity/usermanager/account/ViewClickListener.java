/*
 * Routes each click on the add-card screen by view id to one action, logging a click event in
 * every branch. Branch selection and the next button both call validateInput() first. The next
 * button then checks branch and protocol before copying the inputs into activity fields and
 * calling submitBankCard(). Other screens are opened only after pushGoBack() is called, and card
 * and phone numbers are stored without their display spaces.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.bean.fundtrade.BankInfo;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.activity.usermanager.FundOpenAccountProtocolActivity;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.logevent.ClickEventLogger;

class ViewClickListener implements View.OnClickListener {
    final FundAddCardRelevanceBankCardActivity parent;

    ViewClickListener(FundAddCardRelevanceBankCardActivity parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == IdRes.bank_select_btn) {
            ClickEventLogger.logEventOld(this.parent, "bk.yhkxx.name");
            // Bank selection goes back to FundBankCardListActivity through GoBackStack and does
            // not start a new activity.
            GoBackStack.goBackToClass(this.parent, FundBankCardListActivity.class);
        } else if (view.getId() == IdRes.bank_location_layout) {
            if (this.parent.validateInput()) {
                ClickEventLogger.logEventOld(this.parent, "bk.yhkxx.khzh");
                // Removes the grouping spaces added by BankCardNumberTextWatcher. For example,
                // "1234 5678 9012" becomes "123456789012".
                this.parent.bankCardNo = this.parent.bankCardEdit.getText().toString().trim().replaceAll(" ", "");
                this.parent.pushGoBack();
                BankInfo bankInfo = new BankInfo();
                bankInfo.setBankCardNo(this.parent.bankCardNo);
                bankInfo.setBankName(this.parent.openAccountBankInfo.getBankName());
                bankInfo.setBankCode(this.parent.openAccountBankInfo.getBankCode());
                Intent branchIntent = new Intent(this.parent, FundBankBranchValidateActivity.class);
                branchIntent.putExtra(BankInfo.CLASSNAME, bankInfo);
                branchIntent.putExtra("isaddcard", true);
                // A branch chosen earlier is passed along only when one exists, so the branch
                // screen can start from it.
                if (this.parent.bankBranchInfo != null) {
                    branchIntent.putExtra("BankBranchInfo", this.parent.bankBranchInfo);
                }

                // Request code 170 lets the activity recognise the branch-selection result.
                this.parent.startActivityForResult(branchIntent, 170);
            }
        } else if (view.getId() == IdRes.protocal_text) {
            ClickEventLogger.logEventOld(this.parent, "bk.yhkxx.zzsq");
            this.parent.pushGoBack();
            Intent protocolIntent = new Intent(this.parent, FundOpenAccountProtocolActivity.class);
            protocolIntent.putExtra("goto_url", "transfer_account");
            protocolIntent.putExtra("protocolBean", this.parent.buildProtocolBean());
            this.parent.startActivity(protocolIntent);
            // The custom transition slides the protocol screen in from the left.
            this.parent.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else if (view.getId() == IdRes.rale_text) {
            ClickEventLogger.logEventOld(this.parent, "bk.yhkxx.tip");
            // The tip dialog's only button uses DismissDialogListener, which closes it through the
            // same dialogUtil.
            this.parent.dialogUtil.showDialog(this.parent.dialogUtil.showSingleButtonDialog("安全提示", "为了保障投资者的资金安全,只允许绑定开户人本人的银行卡", "确定", new DismissDialogListener(this)));
        } else if (view.getId() == IdRes.query) {
            if (this.parent.validateInput()) {
                ClickEventLogger.logEventOld(this.parent, "bk.yhkxx.next");
                // The checks run in order: first a required but missing branch, then an unchecked
                // protocol box. Each failure shows a message and stops, so submitBankCard() runs
                // only when both checks pass.
                if (this.parent.openAccountBankInfo.isNeedBranch() && this.parent.bankBranchInfo == null) {
                    this.parent.dialogUtil.showMessage("请选择支行!");
                } else if (!this.parent.protocolCheckBox.isChecked()) {
                    this.parent.dialogUtil.showMessage("未勾选协议!");
                } else {
                    this.parent.bankCardNo = this.parent.bankCardEdit.getText().toString().trim().replaceAll(" ", "");
                    this.parent.realName = this.parent.usernameEdit.getText().toString().trim();
                    // The phone number is copied only when the selected pay channel needs one.
                    // Otherwise mobilePhone keeps whatever value it held before.
                    if (this.parent.openAccountBankInfo.getSelectedPayChannel().isNeedMobilePhone()) {
                        this.parent.mobilePhone = this.parent.telEdit.getText().toString().trim().replaceAll(" ", "");
                    }

                    // errorTimes restarts at 0 for each new submission.
                    this.parent.errorTimes = 0;
                    this.parent.submitBankCard();
                }
            }
        } else if (view.getId() == this.parent.bankCardEdit.getId()) {
            ClickEventLogger.logEventOld(this.parent, "bk.yhkxx.txyhk");
        } else if (view.getId() == this.parent.telEdit.getId()) {
            ClickEventLogger.logEventOld(this.parent, "bk.yhkxx.ylsjh");
        }

    }
}
