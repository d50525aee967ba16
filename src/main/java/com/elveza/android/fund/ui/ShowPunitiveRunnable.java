/*
 * Shows a two-button dialog with no title and the message rendered from HTML, where the second
 * button opens fee details. The dialog is stored in the tip helper so it can be dismissed later.
 * When the dialog is a FundDialog, its first button is colored blue and its line margin is reset.
 */
package com.elveza.android.fund.ui;

import android.app.Dialog;
import android.text.Html;

class ShowPunitiveRunnable implements Runnable {

    ShowPunitiveRunnable(FundTopTipView view, String message) {
        this.view = view;
        this.message = message;
    }

    final FundTopTipView view;
    final String message;

    @Override
    public void run() {

        Dialog dialog = view.tipHelper.showTwoButtonDialog(null, Html.fromHtml(message), "知道了", "费率详情", null, new TopTipFeeDialogClickListener(this));
        view.tipHelper.setDialog(dialog);
        if (dialog instanceof FundDialog) {
            ((FundDialog) dialog).setFirstButtonTextColor(0xff4284e2);
            ((FundDialog) dialog).resetLineMargin();
        }
    }
}
