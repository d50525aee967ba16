/*
 * Reacts to a card group picked in SellCardDialog's list. A group with more than one item opens a
 * FundSellDialog. A single-item group is copied into an AssetsData and handed to RedemptionHelper,
 * which picks the redemption flow from the group's count. The selection dialog is then dismissed,
 * except on the early returns for an expired zero-count group or a single item whose market value
 * is "0".
 */
package com.elveza.android.fund.fundtrade.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.fundtrade.bean.FundGroupInfo;
import com.elveza.android.fund.fundtrade.bean.FundTradeItem;
import com.elveza.android.fund.util.RedemptionHelper;

class SellCardItemClickListener implements AdapterView.OnItemClickListener {
    final SellCardDialog owner;

    SellCardItemClickListener(SellCardDialog sellCardDialog) {
        owner = sellCardDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same groups list given to SellCardShareAdapter, so the two must
        // stay in step.
        FundGroupInfo fundGroupInfo = owner.fundHoldInfo.getGroups().get(position);
        // 状态为0且已过到期日15:00时不处理点击
        if (fundGroupInfo.getCount() == 0 && owner.isAfterTradeTime(fundGroupInfo.getCode())) {
            return;
        }
        // Groups with null or empty items fall through both branches and only close the dialog.
        if (fundGroupInfo != null && fundGroupInfo.getItems() != null && fundGroupInfo.getItems().size() > 1) {
            FundSellDialog fundSellDialog = new FundSellDialog(owner.context, owner.fundHoldInfo, fundGroupInfo);
            fundSellDialog.show();
        } else if (fundGroupInfo != null && fundGroupInfo.getItems() != null && fundGroupInfo.getItems().size() == 1) {
            AssetsData assetsData = new AssetsData();
            assetsData.setFundCode(owner.fundHoldInfo.getFundCode());
            assetsData.setFundName(owner.fundHoldInfo.getFundName());
            assetsData.setFundType(owner.fundHoldInfo.getFundType());
            FundTradeItem fundTradeItem = fundGroupInfo.getItems().get(0);
            String cardAccount = fundTradeItem.getUnitPrice();
            // Only the last four characters are kept, so a 16-character value keeps characters 13
            // to 16. Shorter or null values leave the card number unset.
            if (cardAccount != null && cardAccount.length() >= 4) {
                assetsData.setBankCardNo(cardAccount.substring(cardAccount.length() - 4));
            }
            assetsData.setBankName(fundTradeItem.getItemCode());
            assetsData.setBankCode(fundTradeItem.getItemName());
            assetsData.setBankAccount(fundTradeItem.getChangePercent());
            assetsData.setAvailableShare(fundTradeItem.getCostPrice());
            // A market value of exactly "0" stops the flow with a toast and leaves the dialog
            // open.
            if (fundTradeItem != null && fundTradeItem.getMarketValue() != null && fundTradeItem.getMarketValue().equals("0")) {
                Toast.makeText(owner.context, "没有可卖份额", Toast.LENGTH_SHORT).show();
                return;
            }
            assetsData.setShareID(fundTradeItem.getMarketValue());
            assetsData.setTotalShare(fundGroupInfo.getProfitLoss());
            assetsData.setExpirationDate(fundGroupInfo.getCode());
            // Count 0 uses startRedemptionNextHold and any other count uses
            // startRedemptionNextWay1Hold, both called with 3 and true.
            if (fundGroupInfo.getCount() == 0) {
                RedemptionHelper.startRedemptionNextHold(owner.context, 3, assetsData, true);
            } else {
                RedemptionHelper.startRedemptionNextWay1Hold(owner.context, 3, assetsData, true);
            }
        }
        if (owner.dialog.isShowing()) {
            owner.dialog.dismiss();
        }
    }
}
