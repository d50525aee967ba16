/*
 * Dialog button handler. With a stored intent it opens the fund in the package named by
 * AppConfig.berlinPackage; without one it opens another activity of this app by class name. The
 * dialog is dismissed in both cases.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elveza.android.fund.util.AppConfig;

class MenuIntentDialogListener implements DialogInterface.OnClickListener {
    final FundDetailBottomMenu menu;
    final Intent intent;

    MenuIntentDialogListener(FundDetailBottomMenu menu, Intent intent) {
        this.menu = menu;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The stored intent only selects the branch. A fresh intent is built whose URI joins the
        // market and the fund code with no separator, so market prefix M and code 123456 give
        // stockcode=M123456.
        if (intent != null) {
            Intent intent1 = new Intent();
            intent1.setPackage(AppConfig.berlinPackage);
            Uri uri = Uri.parse(
                    "dfcft://stock?stockcode=" + menu.detail.getMarket() + menu.detail
                            .getFundCode());
            // NEW_TASK lets startActivity work even when the menu's context is not an activity.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.setData(uri);
            menu.getContext().startActivity(intent1);
        } else {
            dialog.dismiss();
            Intent intent2 = new Intent();
            intent2.setClassName(menu.getContext(),
                    "com.elveza.android.fund.fundmore.activity.FundEastMoneyPassActivity");
            menu.getContext().startActivity(intent2);
        }
        dialog.dismiss();
    }
}
