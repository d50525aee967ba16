/*
 * Routes clicks on the purchase activity by view id. The cycle and date rows open choice dialogs.
 * The bank button opens the bank list screen or reloads the bank list. The next button hands off
 * to onDownloadCompleteClick, and the next-pay-day text opens the help centre page. All dialogs
 * come from the shared dialogBuilder and dialogClickListener, and each created dialog is stored in
 * an activity field. Every branch except the next-pay-day text logs a click event first.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.view.View;

import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.logevent.ClickEventLogger;

/**
 * 实现功能：处理按钮的点击事件。
 */
class PurchaseClickListener implements View.OnClickListener {
    final FundThrowPurchaseActivity activity;

    PurchaseClickListener(FundThrowPurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int onClickId = v.getId();
        if (onClickId == ViewIds.month_layout) {
            ClickEventLogger.logEventOld(activity, "zsb.regular.set.kkzq");
            // The builder is shared and keeps earlier settings, so the title and items are set
            // again on every click before create().
            activity.cycleDialog = activity.dialogBuilder.setIcon(android.R.drawable.ic_dialog_info).setTitle("选择周期")
                    .setItems(activity.chargeCycles, activity.dialogClickListener).create();
            activity.cycleDialog.show();
        } else if (onClickId == ViewIds.date_layout) {
            ClickEventLogger.logEventOld(activity, "zsb.regular.set.kkrq");
            // selectedMonthIndex 0 uses the month-day list; any other value uses the week-day
            // list.
            if (activity.selectedMonthIndex == 0) {
                activity.monthDayDialog = activity.dialogBuilder.setIcon(android.R.drawable.ic_dialog_info)
                        .setTitle("选择日期").setItems(activity.monthDays, activity.dialogClickListener).create();
                activity.monthDayDialog.show();
            } else {
                activity.weekDayDialog = activity.dialogBuilder.setIcon(android.R.drawable.ic_dialog_info)
                        .setTitle("选择日期").setItems(activity.weekDays, activity.dialogClickListener).create();
                activity.weekDayDialog.show();

            }
        }
        // 选择银行卡
        else if (onClickId == ViewIds.bank_select_btn) {
            ClickEventLogger.logEventOld(activity, "zsb.regular.set.yhk");
            // 如果银行卡已经加载完成
            if (activity.isBankLoaded) {
                // onDownloadComplete runs before the bank list screen opens. That screen receives
                // the card lists, the current selection and payWay as extras.
                activity.onDownloadComplete();
                Intent intent = new Intent();
                intent.setClass(activity, FundThrowSelectBankListActivity.class);
                intent.putExtra("key_bank_list", activity.bankList);
                intent.putExtra("key_hqb_bank_list", activity.hqbBankList);
                intent.putExtra("key_hqb_pay_text", activity.hqbPayText);
                intent.putExtra("item_select", activity.selectedItem);
                intent.putExtra("payWay", activity.payWay);
                // The isthrowhqb extra is whatever containsXjb returns for this fund's code.
                boolean throwhqb = FixedDepositRepository.getInstance(activity).containsXjb(activity.fund.getmFundCode());
                intent.putExtra("isthrowhqb", throwhqb);

                // Started for a result with request code 170, so the result handling must check
                // the same code.
                activity.startActivityForResult(intent, 170);
            }
            else {
                // 否则，再次获取银行卡列表
                activity.requestBankList();
                // The progress dialog is shown after the request call. The bank list screen opens
                // only on a later click, once isBankLoaded is true.
                activity.dialogUtil.showProgressDialog("获取银行卡中...");
            }
        }
        // "下一步"按钮
        else if (onClickId ==ViewIds.button_next) {
            ClickEventLogger.logEventOld(activity, "zsb.regular.set.next");
            // The next button's real work happens in onDownloadCompleteClick; this listener only
            // logs the event.
            activity.onDownloadCompleteClick();
        } else if (onClickId == ViewIds.money_input) {
            // A tap on the amount box only logs an event; the input itself is handled elsewhere.
            ClickEventLogger.logEventOld(activity, "zsb.regular.set.shuru");
        } else if (onClickId == ViewIds.textview_nextPayDay) {
            // This builds the same help centre launch as HelpCenterClickListener, but calls
            // onDownloadComplete first instead of setGoBack, and logs no event.
            activity.onDownloadComplete();
            Intent intent = new Intent();
            intent.setClassName(activity, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 6);
            intent.putExtra("title", "帮助中心");
            intent.putExtra("url", ApiUrls.helpUrl + "m/q_375.html?" + "version=" + AppUtils.getVersionName(activity) + "&os=android&random=" + System.currentTimeMillis());
            intent.putExtra("style", 11);
            activity.startActivity(intent);
        }
    }

}
