/*
 * Handles clicks on the amount screen for an appointment withdrawal. For the next button it checks
 * the typed amount against the selected bank's maximum and the fund's minimum amount and minimum
 * remaining hold, then starts the password activity. For the all-share button it fills the input
 * with that bank's maximum. The input field click is only logged. All state, including the bank
 * list, the radio group, the input and the hold data, is read from the activity.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.bean.fundtrade.FixedFundAppointBankInfo;
import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundHoldData;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.logevent.ClickEventLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;

class AppointSellNextClickListener implements View.OnClickListener {
    final FundFixedFundAppointSellNextActivity activity;

    AppointSellNextClickListener(FundFixedFundAppointSellNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == CentralisResourceIds.btn_next) {
            ClickEventLogger.logEventOld(this.activity, "dqb.order.jine.next");
            // An empty bank list means nothing can be booked, so the zero-total toast is shown and
            // no checks run.
            if (this.activity.bankInfos.size() == 0) {
                this.activity.dialogUtil.postToast("可预约总金额0.00元");
            } else {
                // The checked radio button id is used directly as the key into bankInfos, so the
                // button ids must line up with the bank entries.
                FixedFundAppointBankInfo bankInfo = this.activity.bankInfos.get(this.activity.rdgBanks.getCheckedRadioButtonId());

                try {
                    // Remaining = maximum minus typed amount. Empty text counts as 0, and a
                    // leading dot gets a 0 prefix, so with maxVol 100 and ".5" the result is 99.5.
                    double remaining = (new BigDecimal(bankInfo.getMaxVol())).subtract(new BigDecimal(this.activity.edtRedempShare.getText().toString().equals("") ? "0" : (this.activity.edtRedempShare.getText().toString().startsWith(".") ? "0" + this.activity.edtRedempShare.getText().toString() : this.activity.edtRedempShare.getText().toString()))).doubleValue();
                    // Unlike the line above, this parses the raw text, so an empty input throws
                    // NumberFormatException and shows the "enter amount" toast.
                    BigDecimal amount = new BigDecimal(this.activity.edtRedempShare.getText().toString());
                    // 金额为0时抛出ArithmeticException
                    new BigDecimal(1).divide(amount, 2, RoundingMode.HALF_UP);
                    BigDecimal maxVol = new BigDecimal(bankInfo.getMaxVol());
                    // An amount below the minimum is rejected unless it equals the full maximum,
                    // so emptying the whole balance is allowed. For example, with minSh 100 and
                    // maxVol 50, an amount of 50 passes.
                    if (amount.compareTo(new BigDecimal(this.activity.fundHoldData.getFixedFundAssetsData().getMinSh())) < 0 && amount.compareTo(maxVol) != 0) {
                        this.activity.dialogUtil.postToast("预约取款金额不能低于" + this.activity.fundHoldData.getFixedFundAssetsData().getMinSh() + "元");
                        return;
                    }
                    // A remainder strictly between 0 and minHold is rejected, while exactly 0 is
                    // allowed. For example, maxVol 1000, minHold 100 and amount 950 leave 50,
                    // which is refused.
                    if (remaining > 0.0D && remaining < Double.parseDouble(this.activity.fundHoldData.getFixedFundAssetsData().getMinHold())) {
                        this.activity.dialogUtil.postToast("剩余金额不能低于" + this.activity.fundHoldData.getFixedFundAssetsData().getMinHold() + "元");
                        return;
                    }
                    // A negative remainder means the amount is over the bank's maximum.
                    if (remaining < 0.0D) {
                        this.activity.dialogUtil.postToast("超出可用金额，请修改预约取款金额");
                        return;
                    }
                } catch (ArithmeticException e) {
                    this.activity.dialogUtil.postToast("预约取款金额必须大于0元");
                    return;
                } catch (NumberFormatException e) {
                    this.activity.dialogUtil.postToast("请输入预约取款金额");
                    return;
                }

                // The password screen gets the hold data, the chosen bank, the amount text exactly
                // as typed, and the activity's appointMethod.
                Intent intent = new Intent(this.activity, FundFixedAppointSellPwdActivity.class);
                intent.putExtra(FixedFundAssetsFundHoldData.CLASSNAME, this.activity.fundHoldData);
                intent.putExtra(FixedFundAppointBankInfo.CLASSNAME, bankInfo);
                intent.putExtra("Vol", this.activity.edtRedempShare.getText().toString());
                intent.putExtra("Method", this.activity.appointMethod);
                this.activity.startActivity(intent);
                this.activity.setGoBack();
            }
        } else if (view.getId() == CentralisResourceIds.btn_all_share) {
            ClickEventLogger.logEventOld(this.activity, "dqb.order.jine.allbtn");

            // Any exception while looking up the selected bank, for example when nothing is
            // loaded, falls through to the zero-total toast.
            try {
                FixedFundAppointBankInfo bankInfo = this.activity.bankInfos.get(this.activity.rdgBanks.getCheckedRadioButtonId());
                if (bankInfo != null) {
                    // The field is filled with the bank's maxVol formatted to two decimals.
                    this.activity.edtRedempShare.setText(TextFormatUtil.formatTwoDecimals(bankInfo.getMaxVol()));
                }
            } catch (Exception e) {
                this.activity.dialogUtil.postToast("可预约总金额0.00元");
            }
        } else if (view.getId() == CentralisResourceIds.edt_redemp_share) {
            ClickEventLogger.logEventOld(this.activity, "dqb.order.jine.shuru");
        }
    }
}
