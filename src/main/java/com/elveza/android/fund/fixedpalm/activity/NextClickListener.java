/*
 * Handles every click on the sell-amount screen, dispatching on the view id. The next button
 * checks the typed amount against the selected bank's available volume and the minimums from
 * bankList, and for the cash method also against minVolume; any failure shows a message and
 * returns. On success it packs fund, amount, mode, payout method and bank into an Intent for
 * FundFixedSellPwdActivity and calls setGoBack. The other ids fill the field with the full
 * available volume, open a fund picker for a result, or only log the tap.
 */
package com.elveza.android.fund.fixedpalm.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.util.ChineseAmountFormatter;
import com.elveza.android.logevent.ClickEventLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;

class NextClickListener implements View.OnClickListener {
    final FundFixedFundSellNextActivity activity;

    NextClickListener(FundFixedFundSellNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == CentralisResourceIds.btn_next) {
            ClickEventLogger.logEventOld(activity, "dqb.sell.jine.next");
            // A redemptionMethod of "0" means no payout destination has been picked;
            // PayTypeListener replaces it with "cash" or "card".
            if
            (activity.redemptionMethod.equals("0")
                    ) {
                activity.dialogUtil.showMessage("请选择卖出资金到活期宝或关联银行卡!");
            } else if (activity.selectedBank == null) {
                activity.dialogUtil.showMessage("未获取到银行信息");
            } else {
                //判断输入价格
                try {

                    BigDecimal availableVolume = new BigDecimal(activity.selectedBank.getDqbAvaVol());
                    // Normalises the text before parsing: an empty field becomes "0" and a leading
                    // dot gets a "0" prefix, so ".5" becomes "0.5".
                    String string = activity.shareEdit.getText().toString().equals("") ? "0" : activity.shareEdit.getText().toString().startsWith(".") ? "0" + activity.shareEdit.getText().toString() : activity.shareEdit.getText().toString();

                    BigDecimal inputVolume = new BigDecimal(string);

                    // holdShares is what remains after the sale: an available 1000 minus 300
                    // entered gives 700, and a negative result is rejected further down.
                    activity.holdShares = availableVolume.subtract(inputVolume).doubleValue();
                    if (activity.redemptionMethod.equals("cash")) {
                        // If the cash-fund data has not loaded, the tap is dropped silently,
                        // before any message is shown.
                        if (!activity.hqbLoaded) {
                            return;
                        }
                        //活期宝金额 需要减去volume(份数)
                        BigDecimal cashInputVolume = new BigDecimal(activity.shareEdit.getText().toString().equals("") ? "0" : activity.shareEdit.getText().toString().startsWith(".") ? "0" + activity.shareEdit.getText().toString() : activity.shareEdit.getText().toString());
                        BigDecimal minVolumeValue = new BigDecimal(activity.minVolume);
                        // holdAmount is the input minus minVolume: 50 entered with a minVolume of
                        // 100 gives -50, which fails the minimum-share check further down.
                        activity.holdAmount = cashInputVolume.subtract(minVolumeValue).doubleValue();

                    }

                    // Parsed raw, without the normalisation above, so an empty field throws
                    // NumberFormatException here and leads to the enter-amount prompt.
                    BigDecimal enteredAmount = new BigDecimal(activity.shareEdit.getText().toString());
                    BigDecimal one = new BigDecimal(1);
                    // 金额为0时抛出ArithmeticException
                    BigDecimal reciprocal = one.divide(enteredAmount, 2, RoundingMode.HALF_UP);

                    //判断费用和最低份额
                    BigDecimal inputAmount = new BigDecimal(activity.shareEdit.getText()
                            .toString());
                    BigDecimal availableAmount = new BigDecimal(activity.selectedBank.getDqbAvaVol());

                    // An amount below getMinSh passes only when it equals the full available
                    // amount, so selling everything skips the minimum: with a minimum of 100 and
                    // 80 available, entering 80 passes and entering 50 fails.
                    if (inputAmount.compareTo(new BigDecimal(activity.bankList.getMinSh()))
                            < 0 && inputAmount.compareTo(availableAmount) != 0) {
                        activity.dialogUtil.showMessage("取款金额不能低于"
                                + activity.bankList.getMinSh() + "元");

                        return;
                    }
                    // This runs after the minimum test, so an amount that is both below the
                    // minimum and above the available amount gets the minimum message.
                    if (activity.holdShares < 0) {
                        activity.dialogUtil.showMessage("超出可用金额，请修改卖出金额");
                        return;
                    }
                    if (activity.redemptionMethod.equals("cash")) {
                        // The cash path needs both loads finished; otherwise a two-button dialog
                        // offers to close or to retry, and the retry reloads whichever data is
                        // missing.
                        if (activity.bankListLoaded && activity.hqbLoaded) {
                            if (activity.holdAmount < 0) {
                                activity.dialogUtil.showMessage("卖出份额不能低于"
                                        + activity.minVolume + "份");
                                return;
                            }
                        } else {
                            activity.dialogUtil.showTwoButtonDialog(null, "相关信息获取失败", "关闭", "重试", new CancelDialogListener(this), new RetryCancelListener(this)).show();
                            return;

                        }
                    }
                } catch (ArithmeticException ae) {
                    // Reached when the division by the entered amount meets a zero amount.
                    activity.dialogUtil.showMessage("取款金额必须大于0元");
                    return;
                } catch (NumberFormatException nfe) {
                    // Also catches non-numeric values from getDqbAvaVol, getMinSh or minVolume;
                    // all of them are reported as a missing amount.
                    nfe.printStackTrace();
                    activity.dialogUtil.showMessage("请输入取款金额");
                    return;
                }
                // Checked outside the try: a partial sale must leave at least getMinHoldDouble,
                // while selling everything (remainder 0) passes; with a minimum hold of 10, a
                // remainder of 5 fails.
                if (activity.holdShares > 0
                        && activity.holdShares < activity.bankList.getMinHoldDouble()) {
                    activity.dialogUtil.showMessage("剩余金额不能低于"
                            + activity.bankList.getMinHold() + "元");
                    return;
                }
                // This runs only after all the amount checks, so amount errors are reported before
                // this one.
                if (!activity.cashBagFundCanInFlag && activity.redemptionMethod.equals("cash")) {
                    activity.dialogUtil.showMessage("活期宝默认充值基金暂停申购,请更换设置");
                    return;
                }
                Intent intent = new Intent(activity,
                        FundFixedSellPwdActivity.class);
                // 基金代码
                intent.putExtra("fundCode", activity.fundCode);
                // 基金名称
                intent.putExtra("fundName", activity.fundName);
                // 卖出份额
                intent.putExtra("redempShare", activity.shareEdit.getText()
                        .toString());
                // 卖出份额大写
                intent.putExtra(
                        "upperShare",
                        ChineseAmountFormatter
                                .formatAmount(activity.shareEdit.getText().toString(),
                                        "元"));
                // 模式
                intent.putExtra("method", activity.mode);
                // 支付方式
                intent.putExtra("payType", activity.redemptionMethod);
                // 收款银行卡
                intent.putExtra("payBank", activity.selectedBank.getAccountNo());

                // For a cash payout the bank name is wrapped in a label naming the linked account
                // and the target fund code is added; a card payout passes the bank name as it is.
                if (activity.redemptionMethod.equals("cash")) {
                    intent.putExtra("bankName",
                            "活期宝(关联账户:"
                                    + activity.selectedBank.getBankNameAndCode() + ")");
                    //充值的现金宝基金代码
                    intent.putExtra("RechargeCashBagFund", activity.cashBagFundCode);
                } else {
                    intent.putExtra("bankName",
                            activity.selectedBank.getBankNameAndCode());
                }
                activity.startActivity(intent);
                activity.setGoBack();
            }
        } else if (v.getId() == CentralisResourceIds.btn_all_share) {
            ClickEventLogger.logEventOld(activity, "dqb.sell.jine.allbtn");
            if (activity.selectedBank != null) {

                // The full available volume equals the available amount, so this value always
                // passes the minimum-withdrawal check.
                activity.shareEdit.setText(activity.selectedBank.getDqbAvaVol());
            }
        } else if (v.getId() == CentralisResourceIds.select_hqb_fund) {
            ClickEventLogger.logEventOld(activity, "dqb.sell.jine.czjj");
            activity.setGoBack();
            Intent intentFund = new Intent();
            intentFund.setClassName(activity,
                    "com.elveza.android.fund.fundtrade.activity.trade.FundRedemptionHqbSelectActivity");
            // Request code 43690 identifies this picker's result in onActivityResult.
            activity.startActivityForResult(intentFund, 43690);
        } else if (v.getId() == CentralisResourceIds.edt_redemp_share) {
            // Taps on the amount field are only logged; the field keeps its normal behaviour.
            ClickEventLogger.logEventOld(activity, "dqb.sell.jine.shuru");
        }
    }
}
