/*
 * Handles clicks on the fund holding header fragment by comparing the clicked view's id with the
 * fragment's view fields, and ignores the whole click when AppUtils reports a rapid repeat.
 * Depending on the view, it flips the cost display, opens the fixed-investment or reservation
 * page, opens fund detail or help, or shows an explanation dialog with an orange first button.
 * Several branches also send a log event. It reads and writes fragment state directly, including
 * holdInfo, headerHelper and loadingDialog.
 */
package com.elveza.android.fund.fundtrade.activity.hold;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.fundthrow.activity.FundThrowHomeActivity;
import com.elveza.android.fund.fundtrade.FundTradeStringIds;
import com.elveza.android.fund.ui.FundDialog;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.account.AccountManager;

class HeaderClickListener implements View.OnClickListener {

    final FundHoldHeaderFragment fragment;

    HeaderClickListener(FundHoldHeaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (!AppUtils.isRapidClick()) {
            // This check is a separate if and not part of the chain below, so a click on the cost
            // switch image is still compared against the later ids.
            if (id == fragment.costSwitchImg.getId()) { //成本切换按钮
                fragment.animateCostSwitch();

                LogEventUtil.sendLog(fragment.getActivity(),
                        "dp.gn.qh");
            }

            if (id == fragment.rationPlansLayout.getId()) {  //定投计划
                Intent intent = new Intent(fragment.getActivity(),
                        FundThrowHomeActivity.class);
                fragment.setGoBack();
                fragment.startActivity(intent);
                LogEventUtil.sendLog(fragment.getActivity(),
                        "dp.gn.dtjh");
            } else if (id == fragment.goToDetail.getId()) {  //基金详情
                FundInfo fundInfo = new FundInfo();
                fundInfo.setCode(fragment.holdInfo.getFundCode());
                fundInfo.setName(fragment.holdInfo.getFundName());
                // Only the fund code and name are copied into the FundInfo passed to the detail
                // launcher.
                FundDetailLauncher.openFundDetail(fragment.getActivity(), fundInfo);
            } else if (id == fragment.advancedAmount.getId()) {
                fragment.openHelpCenter();
            } else if (id == fragment.appointmentPlansLayout.getId()) {
                // A live activity is required because the intent class name and every URL
                // parameter are resolved against it.
                if (fragment.getActivity() != null) {
                    fragment.setGoBack();
                    Intent intent = new Intent();
                    intent.setClassName(fragment.getActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                    // The reservation URL gets AccountManager's current user customer number,
                    // zone, both tokens and the device id appended as query parameters.
                    intent.putExtra("commonurl", UrlConfig.getCommonReserveQueryUrl() + "?" + "uid=" + AccountManager.getInstance().getUser().getCustomerNo(fragment.getActivity()) +
                            "&zone=" + AccountManager.getInstance().getUser().getZone(fragment.getActivity()) +
                            "&ctoken=" + AccountManager.getInstance().getUser().getcToken(fragment.getActivity()) +
                            "&utoken=" + AccountManager.getInstance().getUser().getuToken(fragment.getActivity()) + "&deviceid=" + DeviceUtils.getFundDeviceId(fragment.getActivity()));
                    fragment.startActivity(intent);

                }
            } else if (id == fragment.fundNopayLayout.getId()) {
                // Without a non-empty product name there is nothing to show, so the click does
                // nothing.
                if (fragment.holdInfo == null || fragment.holdInfo.getProductName() == null
                        || fragment.holdInfo.getProductName().length() <= 0) {
                    return;
                }
                if (fragment.headerHelper == null) {
                    fragment.headerHelper = new DialogManager(
                            fragment.getActivity());
                }
                fragment.loadingDialog = fragment.loadingHelper.showAlertDialog(null,
                        fragment.holdInfo.getProductName(), "知道了", null);
                fragment.loadingDialog.show();
                // Only a FundDialog supports recoloring its first button; any other dialog type is
                // shown with default styling.
                if (fragment.loadingDialog instanceof FundDialog) {

                    FundDialog dialog = (FundDialog) fragment.loadingDialog;
                    dialog.setFirstButtonTextColor(Color.parseColor("#ff4400"));
                    dialog.refreshButtons();
                }
            } else if (id == fragment.totalProfitDate.getId()) {  //持有收益
                if (fragment.headerHelper == null) {
                    fragment.headerHelper = new DialogManager(
                            fragment.getActivity());
                }
                // The profit tip text is loaded from the fund_hode_profit_tip string resource
                // through the activity's resources, so getActivity() must be non-null here.
                fragment.loadingDialog = fragment.loadingHelper.showAlertDialog(null,
                        fragment.getActivity().getResources().getString(FundTradeStringIds.fund_hode_profit_tip), "知道了", null);
                fragment.loadingDialog.show();
                if (fragment.loadingDialog instanceof FundDialog) {

                    FundDialog dialog = (FundDialog) fragment.loadingDialog;
                    dialog.setFirstButtonTextColor(Color.parseColor("#ff4400"));
                    dialog.refreshButtons();
                }

                LogEventUtil.sendLog(fragment.getActivity(),
                        "dp.gn.ccyktip");

            } else if (id == fragment.costName.getId()) {  //摊薄成本
                if (fragment.headerHelper == null) {
                    fragment.headerHelper = new DialogManager(
                            fragment.getActivity());
                }
                String s = getTBCBContent();
                fragment.loadingDialog = fragment.headerHelper.showAlertDialog(
                        null, s, "知道了", null);
                fragment.loadingDialog.show();
                if (fragment.loadingDialog instanceof FundDialog) {

                    FundDialog dialog = (FundDialog) fragment.loadingDialog;
                    dialog.setFirstButtonTextColor(Color.parseColor("#ff4400"));
                    dialog.refreshButtons();
                }
                LogEventUtil.sendLog(fragment.getActivity(),
                        "dp.gn.tbdjtip");
            }
        }
    }

    /**
     * Builds the tooltip for the diluted cost label. It starts with a fixed explanation and a
     * blank line, then adds a formula line. That line inserts holdInfo.getBankLogo() where the
     * text names the unit price, getOrderNo() where it names the held shares, and getPhone() as
     * the amount in yuan. holdInfo must be non-null.
     */
    private String getTBCBContent() {
        String s = "摊薄单价是您当前持有该基金的每份平均成本，如果赎回的净值高于当前摊薄单价，赎回确认后摊薄单价会下降。\n";
        s += "\n摊薄成本=" + fragment.holdInfo.getBankLogo() + "(摊薄单价)×"
                + fragment.holdInfo.getOrderNo() + "(持有份额)="
                + fragment.holdInfo.getPhone() + "元";
        return s;
    }

}
