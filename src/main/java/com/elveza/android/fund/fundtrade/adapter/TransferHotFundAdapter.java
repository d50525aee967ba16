/*
 * Backs the hot-fund list on the transfer flow. Rows are inflated from
 * f_item_fragment_hot_transfer and cached in TransferHotViewHolder. Each bind wires a
 * TransferHotItemClickListener to the row and a TransferHotPurchaseClickListener to the purchase
 * button. Those objects call transferItemListener and transferPurchaseListener with the row
 * position, so both setters must be called before the user can tap. The binding follows
 * HotFundAdapter, including the one-item empty marker.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elveza.android.fund.bean.holding.HoldingItem;
import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 热销基金 适配器
 */

public class TransferHotFundAdapter extends BaseAdapter {
    /**
     * Starts as a private copy from the constructor; setItems later replaces it with the caller's
     * list itself.
     */
    private List<HoldingItem> items = new ArrayList<HoldingItem>();
    private Context context;
    private ListView listView;

    TransferHotItemListener transferItemListener;
    TransferHotPurchaseListener transferPurchaseListener;

    /**
     * Copies each element, so changes the caller makes to its list afterwards do not alter this
     * adapter's rows or count.
     */
    public TransferHotFundAdapter(Context context, List<HoldingItem> items, ListView listView) {
        for (int i = 0; i < items.size(); i++) {
            this.items.add(items.get(i));
        }
        this.context = context;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Hands back the position, not the HoldingItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Stores the reference without copying; nothing here notifies the list view.
     */
    public void setItems(List<HoldingItem> items) {
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransferHotViewHolder holder;
        // A new row is inflated and its views looked up once; a recycled convertView returns its
        // holder from the tag.
        if (convertView == null) {
            holder = new TransferHotViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(FundTradeLayout.f_item_fragment_hot_transfer, null);
            holder.rootLayout = (LinearLayout) convertView.findViewById(FundTradeIds.root);
            holder.nameText = (TextView) convertView.findViewById(FundTradeIds.name);
            holder.sumText = (TextView) convertView.findViewById(FundTradeIds.sum);
            holder.purchaseButton = (Button) convertView.findViewById(FundTradeIds.purchase);
            holder.tag1Text = (TextView) convertView.findViewById(FundTradeIds.tag_1);
            holder.tag2Text = (TextView) convertView.findViewById(FundTradeIds.tag_2);
            holder.value1Text = (TextView) convertView.findViewById(FundTradeIds.value_1);
            holder.value2Text = (TextView) convertView.findViewById(FundTradeIds.value_2);
            convertView.setTag(holder);
        } else {
            holder = (TransferHotViewHolder) convertView.getTag();
        }

        // A single item with a null fund code marks an empty list, and its row is collapsed with
        // GONE. With items of size 1 and fund code null nothing shows. With size 2, even if one
        // code is null, both rows are bound normally.
        if (items.size()==1&&items.get(0).getFundCode() == null) {
            holder.rootLayout.setVisibility(View.GONE);
        } else {
            // Reset on every bind because a recycled view may come from the hidden marker case.
            holder.rootLayout.setVisibility(View.VISIBLE);

            HoldingItem item = items.get(position);
            holder.nameText.setText(item.getFundName());
            // For shares "500" the text reads "500元起购".
            holder.sumText.setText(item.getShares()+"元起购");

            // The two label texts are fixed on every bind, while the two values come from the
            // item's trade type and trade date.
            holder.value2Text.setText(item.getTradeDate());
            holder.value1Text.setText(item.getTradeType());
            holder.tag1Text.setText("基金类型");
            holder.tag2Text.setText("认购截止日");
            holder.value1Text.setTextColor(Color.BLACK);
            holder.value2Text.setTextColor(context.getResources().getColor(ColorResources.fund_bug_unselect));
            // Fresh listener objects per bind keep the reported position in step with the row's
            // current content after recycling.
            holder.rootLayout.setOnClickListener(new TransferHotItemClickListener(this, position));
            holder.purchaseButton.setOnClickListener(new TransferHotPurchaseClickListener(this, position));
        }
        return convertView;
    }

    public void setTransferItemListener(TransferHotItemListener listener) {
        this.transferItemListener = listener;
    }

    public void setTransferPurchaseListener(TransferHotPurchaseListener listener) {
        this.transferPurchaseListener = listener;
    }
}
