/*
 * Confirm handler on the sell preview screen: an empty password field only shows a prompt;
 * otherwise the button is disabled and a new cToken is requested. The button stays disabled until
 * something re-enables it, such as DismissHandler.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.view.View;

import com.elveza.android.fund.centralis.CentralisResourceIds;

class PreviewClickListener implements View.OnClickListener {
    final FundFixedFundSellPreviewActivity activity;

    PreviewClickListener(FundFixedFundSellPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == CentralisResourceIds.btn_confirm) {
            if (activity.pwdEdit.getText().toString()
                    .equals("")) {
                activity.dialogUtil.showMessage("请输入交易密码");
            } else {
                // Disabling the button first stops repeated taps from requesting more than one
                // token.
                activity.confirmButton.setEnabled(false);
                //获取交易cToken
                activity.requestNewCToken();
            }
        }
    }
}
