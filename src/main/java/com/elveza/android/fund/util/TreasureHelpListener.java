/*
 * Handles the help button of the purchase dialog. It closes the dialog, then reads a JSON link
 * stored in preferences under a key chosen by dialogType and opens it with LinkRouter.
 */
package com.elveza.android.fund.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;

final class TreasureHelpListener  implements DialogInterface.OnClickListener {
    final String dialogType;
    final Context context;

    TreasureHelpListener(String type, Context context){
        dialogType = type;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // 跳转到帮助页面
        Intent intent = new Intent();
        // The branches test by substring in a fixed order, so a dialogType such as "了解活期宝" would
        // still match. Only the three product names used by FundPurchaseRouter select a link; any
        // other type just closes the dialog.
        if (dialogType.contains("活期宝")) {
            // A missing key yields an empty string. When JsonUtils returns null for it, no page is
            // opened.
            String link = PrefsHelper.getPreferences(context).getString("help-hqb", "");
            FundHomeMoreLinkItem linkItem = JsonUtils.fromJson(link, FundHomeMoreLinkItem.class);
            if (linkItem != null) {
                LinkRouter.openLink(context, linkItem);
            }
        }
        else if (dialogType.contains("定期宝")) {
            String link = PrefsHelper.getPreferences(context).getString("help-dqb", "");
            FundHomeMoreLinkItem linkItem = JsonUtils.fromJson(link, FundHomeMoreLinkItem.class);
            if (linkItem != null) {
                LinkRouter.openLink(context, linkItem);
            }
        } else if (dialogType.contains("指数宝")) {
            String link = PrefsHelper.getPreferences(context).getString("help-zsb", "");
            FundHomeMoreLinkItem linkItem = JsonUtils.fromJson(link, FundHomeMoreLinkItem.class);
            if (linkItem != null) {
                LinkRouter.openLink(context, linkItem);
            }
        }
    }
}
