/*
 * When the fee button is clicked, opens fee details for the tip view's fund, then dismisses the
 * dialog. Codes that FundTypeUtil reports as Hong Kong funds open an in-app web activity, named by
 * class string, with a detail url. All other codes open the fund type url plus buyinfo.html
 * through FundWebLauncher.
 */
package com.elveza.android.fund.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.elveza.android.fund.util.FundTypeUtil;
import com.elveza.android.fund.util.FundWebLauncher;
import com.elveza.android.fund.util.UrlConfig;

class TopTipFeeDialogClickListener implements android.content.DialogInterface.OnClickListener {

    TopTipFeeDialogClickListener(ShowPunitiveRunnable parent) {
        this.parent = parent;
    }

    final ShowPunitiveRunnable parent;

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (FundTypeUtil.getInstance().isHongKongFundCode(parent.view.getContext(), parent.view.fundCode)) {
            Intent intent = new Intent();
            intent.setClassName(parent.view.getContext(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 6);
            intent.putExtra("title", "详情");
            // Example: fund code 000001 gives the Hong Kong info url followed by ?id=000001, with
            // the code appended as is.
            intent.putExtra("url", UrlConfig.getHongkongBuyInfoUrl() + "?id=" + parent.view.fundCode);
            intent.putExtra("style", 17);
            parent.view.getContext().startActivity(intent);
        } else {
            FundWebLauncher.openUrl(parent.view.getContext(), UrlConfig.getFundTypeUrl() + "buyinfo.html?id=" + parent.view.fundCode);
        }
        // Dismissal runs after the launch in both branches. The which argument is ignored, so any
        // button given this listener opens the details.
        parent.view.tipHelper.dismissDialog();
    }
}
