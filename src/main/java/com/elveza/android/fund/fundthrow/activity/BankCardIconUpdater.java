/*
 * Runnable that sets the bank icon on the plan creation screen by reading and writing fields of
 * FundThrowCreateActivity. An existing investmentPlan is checked before fund. With neither set,
 * nothing changes.
 */
package com.elveza.android.fund.fundthrow.activity;

import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.log.DebugLogger;

class BankCardIconUpdater implements Runnable {
    final FundThrowCreateActivity activity;

    BankCardIconUpdater(FundThrowCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.investmentPlan != null) {
            // The special icon takes priority over the selected card whenever the plan's
            // ReletiveBank text contains the marker, even when selectedBank is set.
            if (activity.investmentPlan.ReletiveBank.contains("活期宝"))
            {
                // 活期宝定投显示活期宝图标
                activity.bankIconView.setImageResource(FundThrowDrawables.ic_hqb);
            } else if (activity.selectedBank != null) {
                activity.bankIconView.setImageResource(BankNameUtil.getBankIconRes(activity.selectedBank.getBankCode()));
            }
        } else if (activity.fund != null) {
            boolean ishqb = activity.fund.isHQBFund(activity);
            DebugLogger.info("ishqb:" + ishqb + ",size:" + activity.bankList.size());
            // A card is picked automatically only for a fund where isHQBFund is true and there is
            // exactly one card. With zero cards or several, nothing is chosen. The account text
            // then reads as the short name, " | " and the last four digits.
            if (ishqb && activity.bankList.size() == 1) {
                activity.selectedBank = activity.bankList.get(0);
                activity.accountText.setText(activity.selectedBank.getShortBankName() + " | " + activity.selectedBank.getBankCardNoLast4Digitals());
                activity.bankIconView.setImageResource(BankNameUtil.getBankIconRes(activity.selectedBank.getBankCode()));
            }
        }
    }
}
