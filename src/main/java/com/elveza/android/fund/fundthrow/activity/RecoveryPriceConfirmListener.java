/*
 * Checks the target index entered on the recovery screen before submitting it. The checks run in
 * order, and the first failure shows an alert: empty or non-digit input, current price not yet
 * loaded, target above the current price, and target below 1000. Only input that passes all four
 * reaches submitTriggerIndex.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;

import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.TextFormatUtil;

class RecoveryPriceConfirmListener implements
        android.view.View.OnClickListener {

    final FundThrowDetailRecoveryActivity activity;

    RecoveryPriceConfirmListener(FundThrowDetailRecoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.etIndex.getText().toString().trim().equals("")
                || !TextFormatUtil.isDigitsOnly(activity.etIndex
                        .getText().toString().trim())) {
            new DialogManager(activity).showAlertDialog("温馨提示",
                    "请输入下跌目标价", "知道了", null).show();
        } else if (activity.recoveryInfo == null
                || activity.recoveryInfo.getCurrentPrice() == null) {
            new DialogManager(activity).showAlertDialog("温馨提示",
                    "沪深300指数获取中,请稍候再试...", "知道了", null).show();
        } else if (Double.parseDouble(activity.recoveryInfo.getCurrentPrice())
                - Double.parseDouble(activity.etIndex.getText().toString()) < 0) {
            new DialogManager(activity).showAlertDialog("温馨提示",
                    "下跌目标价需要小于最新价", "重新输入", null).show();
        } else if (Double.parseDouble(activity.etIndex.getText().toString()) < 1000) {
            new DialogManager(activity).showAlertDialog("温馨提示",
                    "下跌目标价不得低于1000点", "重新输入", null).show();
        } else {
            activity.submitTriggerIndex();
        }
    }
}
