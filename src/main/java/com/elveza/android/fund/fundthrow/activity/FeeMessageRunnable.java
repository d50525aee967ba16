/*
 * Runnable that rewrites the purchase activity's money alert text to a minimum purchase amount
 * notice built from minBuyAmount, followed by a comma and the message given at construction when
 * that message is not empty.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.text.Html;

import com.elveza.android.fund.util.TextFormatUtil;

import java.text.DecimalFormat;

class FeeMessageRunnable implements Runnable {
    final FundThrowPurchaseActivity activity;
    final String message;

    FeeMessageRunnable(FundThrowPurchaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // The pattern wraps #0.00 in literal text and a font tag, so a minBuyAmount of 10 is shown
        // as 10.00 inside the coloured tag once Html.fromHtml renders it.
        DecimalFormat df_minimum = new DecimalFormat("购买金额不能低于<font color='#dc0000'>#0.00</font>元");
        if (!TextFormatUtil.isEmptyValue(message)) {
            // The extra message is joined after normalizePunctuation has run, so only the minimum
            // notice passes through that call.
            activity.moneyAlertText.setText(Html.fromHtml(TextFormatUtil.normalizePunctuation(
                    df_minimum.format(activity.minBuyAmount))
                    + "," + message));
        } else {
            activity.moneyAlertText.setText(Html.fromHtml(TextFormatUtil.normalizePunctuation(df_minimum
                    .format(activity.minBuyAmount))));
        }
    }
}
