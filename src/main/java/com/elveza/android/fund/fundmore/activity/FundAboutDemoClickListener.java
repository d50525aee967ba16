/*
 * About-screen click handler that offers a two-button demo-mode dialog, but only when
 * AppUtils.isRapidClick returns true. If AppConfig.hasImported is false, the confirm button gets
 * ConfirmDialogListener; otherwise it gets ResetPrivacyListener. The cancel button gets
 * ConfirmDismissListener in both cases.
 */
package com.elveza.android.fund.fundmore.activity;

import android.view.View;

import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.AppUtils;

/** Offers to switch demo mode on or off from the about screen. */
class FundAboutDemoClickListener implements View.OnClickListener {
    final FundAboutActivity activity;
    FundAboutDemoClickListener(FundAboutActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (AppUtils.isRapidClick()) {
            if (!AppConfig.hasImported) {
                activity.dialogUtil.showTwoButtonDialog(null, "开启demon模式？", "打开", "取消", new ConfirmDialogListener(this), new ConfirmDismissListener(this)).show();
            } else if (AppConfig.hasImported) {
                activity.dialogUtil.showTwoButtonDialog(null, "关闭demon模式？", "关闭", "取消", new ResetPrivacyListener(this), new ConfirmDismissListener(this)).show();
            }
        }
    }
}
