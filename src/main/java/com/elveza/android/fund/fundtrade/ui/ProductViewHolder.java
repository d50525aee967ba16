/*
 * Caches the child views of one product-list row so FundProductAdapter.getView can refill a
 * recycled row without repeating findViewById. One holder is made per inflated row and stored as
 * that row's tag. getView then restyles fields such as assetTip, waitingLayout and
 * totalEarningLayout on every bind, because both item types share them.
 */
package com.elveza.android.fund.fundtrade.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;

class ProductViewHolder {
    final FundProductListView listView;

    TextView nameView;
    TextView codeView;
    TextView netView;
    TextView netDateView;
    TextView rateView;
    TextView assetView;
    TextView totalEarningView;
    TextView waitingView;
    RelativeLayout netInfoLayout;
    RelativeLayout assetInfoLayout;
    RelativeLayout totalEarningLayout;
    RelativeLayout waitingLayout;
    LinearLayout tipsLayout;
    TextView assetLabel;
    TextView assetTip;
    ImageView infoIcon;

    /**
     * Each lookup must match the view type in the row layout, or the cast throws. An id missing
     * from the layout leaves its field null.
     */
    public ProductViewHolder(FundProductListView listView, View root) {
        this.listView = listView;
        nameView = (TextView) root.findViewById(FundTradeIds.tvProductName);
        codeView = (TextView) root.findViewById(FundTradeIds.tvProductCode);
        netView = (TextView) root.findViewById(FundTradeIds.tvNet);
        netDateView = (TextView) root.findViewById(FundTradeIds.tvNetDate);
        rateView = (TextView) root.findViewById(FundTradeIds.tvRate);
        assetView = (TextView) root.findViewById(FundTradeIds.tvAsset);
        totalEarningView = (TextView) root.findViewById(FundTradeIds.tvTotleEarning);
        waitingView = (TextView) root.findViewById(FundTradeIds.tvWaitingToComfirm);
        netInfoLayout = (RelativeLayout) root.findViewById(FundTradeIds.rlNetInfo);
        assetInfoLayout = (RelativeLayout) root.findViewById(FundTradeIds.rlAssetInfo);
        totalEarningLayout = (RelativeLayout) root.findViewById(FundTradeIds.rlTotelEarning);
        waitingLayout = (RelativeLayout) root.findViewById(FundTradeIds.rlWaitingToComfirm);
        tipsLayout = (LinearLayout) root.findViewById(FundTradeIds.llTips);
        assetLabel = (TextView) root.findViewById(FundTradeIds.tvAssetLabel);
        // Shared by both item types: the adapter gives it a red tip for orders and black text for
        // holdings.
        assetTip = (TextView) root.findViewById(FundTradeIds.tv_fundassets_tip1);
        infoIcon = (ImageView) root.findViewById(FundTradeIds.ivInfo);
    }
}
