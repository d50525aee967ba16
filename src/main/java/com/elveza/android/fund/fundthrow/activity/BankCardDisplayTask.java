/*
 * Fills in the bank selection button on the purchase screen, as a Runnable. For a fund that
 * isHQBFund reports on, when exactly one bank is listed, that bank is chosen automatically. The
 * fee rate is requested, and the button shows the bank's name, card digits, icon and an arrow.
 * Otherwise the button shows a prompt to choose a pay way. In both cases bindNextButton runs last.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.TextFormatUtil;

class BankCardDisplayTask implements Runnable {
    final FundThrowPurchaseActivity activity;

    BankCardDisplayTask(FundThrowPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.fund.isHQBFund(activity) && activity.bankList.size() == 1) {
            // The fee rate is requested before selectedBank is assigned.
            activity.requestFeeRate();
            activity.selectedBank = activity.bankList.get(0);
            activity.bankSelectButton.setText(activity.selectedBank.getShortBankName() + " | " + activity.selectedBank.getBankCardNoLast4Digitals());
            activity.bankSelectButton.setTextColor(activity.getResources().getColor(ColorResourceIds.normal_text));
            // The single-argument setTextSize uses sp, while the other branch converts 17 dp to
            // pixels first.
            activity.bankSelectButton.setTextSize(17);
            Drawable bankDrawable = activity.getResources().getDrawable(BankNameUtil.getBankIconRes(activity.selectedBank.getBankCode()));
            activity.cashpalmHintLayout.setVisibility(View.GONE);
            // setCompoundDrawables draws with the drawable's own bounds, so each drawable must be
            // given bounds or it draws with no size.
            bankDrawable.setBounds(0, 0, bankDrawable.getMinimumWidth(), bankDrawable.getMinimumHeight());
            Drawable arrowDrawable = activity.getResources().getDrawable(FundThrowDrawables.arrow_trademain);
            arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
            activity.bankSelectButton.setCompoundDrawables(bankDrawable, null, arrowDrawable, null);
            activity.bankSelectButton.setCompoundDrawablePadding(15);
        } else {
            activity.bankSelectButton.setText("请选择支付方式");
            activity.bankSelectButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextFormatUtil.dpToPx(activity, 17));
        }
        activity.bindNextButton();
    }
}
