/*
 * Turns a tapped share row in FundSellDialog into an AssetsData and starts the matching sell flow.
 * It copies fund identity from the holding and card and share fields from the tapped
 * FundTradeItem. It stops with a toast when the item's market value is exactly "0". Otherwise a
 * group row adds group fields and goes to one of two RedemptionHelper entries chosen by
 * group.getCount(). A plain row with rank 1 opens a web page in FundAdActivity, and other plain
 * rows use RedemptionHelper with mode 1.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.fundtrade.bean.FundTradeItem;
import com.elveza.android.fund.util.RedemptionHelper;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.backstack.GoBackListener;

class SellItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    SellItemClickListener(FundSellDialog sellDialog) {
        owner = sellDialog;
    }

    final FundSellDialog owner;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AssetsData data = new AssetsData();
        data.setFundCode(owner.holding.getFundCode());
        data.setFundName(owner.holding.getFundName());
        data.setFundType(owner.holding.getFundType());
        FundTradeItem item;
        // The position indexes the same list the adapter was built from in
        // FundSellDialog.initView, so the two must stay in step.
        if (owner.group == null) {
            item = owner.holding.getDetails().get(position);
        }
        else {
            item = owner.group.getItems().get(position);
        }

        String bankNum = item.getUnitPrice();
        // Only the last four characters are kept, so "123456789" gives "6789". A value shorter
        // than four characters leaves the card number unset.
        if (bankNum != null && bankNum.length() >= 4) {
            data.setBankCardNo(bankNum.substring(bankNum.length() - 4));
        }

        // The item fields are copied across under the names they have here: item code to bank
        // name, item name to bank code, and change percent to bank account.
        data.setBankName(item.getItemCode());
        data.setBankCode(item.getItemName());
        data.setBankAccount(item.getChangePercent());

        data.setAvailableShare(item.getCostPrice());

        // The market value serves both as the share id and as the zero test below.
        data.setShareID(item.getMarketValue());
        // Only the exact string "0" is refused; "0.00" or a null value go on to the sell flow.
        if (item != null && item.getMarketValue() != null && item.getMarketValue().equals("0")) {
            Toast.makeText(owner.context, "没有基金份额", Toast.LENGTH_SHORT).show();
        }
        else {
            if (owner.group != null) {
                data.setExpirationDate(owner.group.getCode());
                data.setTotalShare(owner.group.getProfitLoss());
                data.setNavDate(owner.group.getColorTag());
                // Zero count uses startRedemptionNextHold and any other count the Way1 entry, the
                // same split as the adapter label; both pass mode 3.
                if (owner.group.getCount() == 0) {
                    RedemptionHelper.startRedemptionNextHold(owner.context, 3, data, true);
                }
                else {
                    RedemptionHelper.startRedemptionNextWay1Hold(owner.context, 3, data, true);
                }

            }
            else {
                // For plain rows, rank 1 opens a web page whose query carries the display name as
                // pfId and the change percent, the same value stored as bank account, as bkAccNo.
                if (item.getRank() == 1) {
                    Intent intent = new Intent();
                    intent.setClassName(owner.context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                    intent.putExtra("commonurl", UrlConfig.getPropertyUrl() + "?pfId=" + item.getDisplayName() + "&bkAccNo=" + item.getChangePercent());
                    if (owner.context instanceof GoBackListener)
                        ((GoBackListener) owner.context).setGoBack();
                    owner.context.startActivity(intent);
                }
                else {
                    RedemptionHelper.startRedemptionNextHold(owner.context, 1, data, true);
                }
            }
            // Reached only on the non-toast path, so after a "0" toast the sheet stays open for
            // another choice.
            if (owner.dialog.isShowing()) owner.dialog.dismiss();
        }
    }
}
