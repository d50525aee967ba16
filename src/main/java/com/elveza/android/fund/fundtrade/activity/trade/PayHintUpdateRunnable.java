/*
 * Builds the purchase amount hint as HTML and sets it on the pay activity's minimum value view.
 * The hint always shows the minimum amount in red, and adds a daily maximum only when that maximum
 * is below 50000000.
 */
package com.elveza.android.fund.fundtrade.activity.trade;

import android.text.Html;

import com.elveza.android.fund.util.TextFormatUtil;

import java.text.DecimalFormat;

/**
 * Updates the min/max purchase amount hint.
 */
class PayHintUpdateRunnable implements Runnable {
    final FundPurchasePayActivity activity;

    PayHintUpdateRunnable(FundPurchasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DecimalFormat hintFormat = new DecimalFormat("购买金额不能低于<font color='#dc0000'>#0.00</font>元");
        String minStr = TextFormatUtil.normalizePunctuation(hintFormat.format(activity.minBusinLimit));
        String maxStr = "";
        // A maximum of 10000 or more is shown in units of ten thousand with no decimals, so 250000
        // becomes 25. A smaller maximum such as 8000 is shown as it is.
        if (activity.maxBusinLimit >= 50000000) {
            maxStr = "";
        } else if (activity.maxBusinLimit >= 10000) {
            hintFormat = new DecimalFormat("，日累计最高购买上限<font color='#dc0000'>#0</font>万元");
            maxStr = TextFormatUtil.normalizePunctuation(hintFormat.format(activity.maxBusinLimit / 10000.0));
        } else {
            hintFormat = new DecimalFormat("，日累计最高购买上限<font color='#dc0000'>#0</font>元");
            maxStr = TextFormatUtil.normalizePunctuation(hintFormat.format(activity.maxBusinLimit));
        }
        activity.minValueView.setText(Html.fromHtml(minStr + maxStr));
    }
}
