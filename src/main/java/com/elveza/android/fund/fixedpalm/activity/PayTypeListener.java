/*
 * Reacts to the payout-type choice on the sell-amount screen. The cash option sets
 * redemptionMethod to "cash", shows the fund-picker row, and starts whichever of the bank-list and
 * cash-fund loads has not finished, or refreshes the minimum tip when both are done. Any other
 * name sets "card", hides that row, and either loads the bank list or writes an HTML tip built
 * from its minimums.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.text.Html;
import android.view.View;

import com.elveza.android.fund.ui.OnPayTypeSelectedListener;
import com.elveza.android.logevent.ClickEventLogger;

class PayTypeListener implements OnPayTypeSelectedListener {
    final FundFixedFundSellNextActivity activity;

    PayTypeListener(FundFixedFundSellNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemAction(int payTypeIndex, String payTypeName) {
        // Matching uses the exact display name, so payTypeIndex plays no part.
        if (payTypeName.equals("活期宝")) {
            ClickEventLogger.logEventOld(activity, "dqb.sell.jine.hqb");


            activity.redemptionMethod = "cash";
            activity.hqbSelectLayout.setVisibility(View.VISIBLE);
            if (!activity.bankListLoaded || !activity.hqbLoaded) {
                if (!activity.bankListLoaded) {
                    activity.showProgress();
                    activity.requestNewCToken();
                }
                if (!activity.hqbLoaded) {
                    activity.showProgress();
                    activity.onDownloadComplete();
                }
            } else {
                activity.updateMinTip();
            }
        } else {
            ClickEventLogger.logEventOld(activity, "dqb.sell.jine.yhk");
            if (!activity.bankListLoaded) {
                activity.showProgress();
                activity.requestNewCToken();
            } else {

                String minHold = "部分取款时最低取款金额不能低于<font color='#ff0000'>" + activity.bankList.getMinSh()
                        + "</font>元, 且剩余份额不得低于<font color='#ff0000'>" + activity.bankList.getMinHold() + "</font>份";
                // A minimum hold of zero drops the remaining-share clause, so getMinHold "0"
                // leaves only the withdrawal minimum; a non-numeric value throws
                // NumberFormatException here.
                if (Double.valueOf(activity.bankList.getMinHold()) == 0) {
                    minHold = "部分取款时最低取款金额不能低于<font color='#ff0000'>" + activity.bankList.getMinSh()
                            + "</font>元 ";
                }

                activity.tipView.setText(Html.fromHtml(minHold));
            }

            // Set whether or not the bank list has loaded yet.
            activity.redemptionMethod = "card";

            activity.hqbSelectLayout.setVisibility(View.GONE);
        }
    }
}
