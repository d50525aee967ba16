/*
 * Runnable that writes the minimum purchase amount notice into minValueView, showing
 * activity.minLimit in red with two decimals.
 */
package com.elveza.android.fund.indexpalm.activity;

import android.text.Html;

import java.text.DecimalFormat;

// 更新最低购买金额提示
class PurchaseAmountRunnable implements Runnable {
    final FundIndexPurchasePayActivity activity;

    PurchaseAmountRunnable(FundIndexPurchasePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // In a DecimalFormat pattern, quotes make the color text a literal, so its '#' is not read
        // as a digit. Only "#0.00" formats the number: minLimit 10 gives "10.00".
        DecimalFormat pattern = new DecimalFormat(
                "购买金额不能低于<font color='#ff0000'>#0.00</font>元");
        // Html.fromHtml turns the font tag into red styled text after normalizePunctuation has
        // processed the string.
        activity.minValueView.setText(Html.fromHtml(com.elveza.android.fund.util.TextFormatUtil
                .normalizePunctuation(pattern.format(activity.minLimit))));
    }
}
