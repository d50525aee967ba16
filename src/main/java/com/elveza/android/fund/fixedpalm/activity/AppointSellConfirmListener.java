/*
 * Handles taps on the confirm button of the appoint-sell preview activity, checking the password
 * field before submitting.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.view.View;

import com.elveza.android.fund.centralis.CentralisResourceIds;

class AppointSellConfirmListener implements View.OnClickListener{
    final FundFixedFundAppointSellPreviewActivity activity;
    
    AppointSellConfirmListener(FundFixedFundAppointSellPreviewActivity activity){
    	this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == CentralisResourceIds.btn_confirm) {
            if (activity.pwdEdit.getText().toString().equals("")) {
                activity.dialogUtil.postToast("请输入交易密码");
            } else {
                // Disabled before submitting so repeated taps cannot send twice;
                // AppointSellHandler turns it back on when it dismisses the progress dialog.
                activity.confirmButton.setEnabled(false);
                activity.submitAppoint();
            }
        }
    }
}
