/*
 * Backs the fund-selection list on the transfer flow, binding each HoldingItem's name, code and
 * trade type into a row from f_item_fragment_selected_transfer cached in
 * TransferSelectedViewHolder. Each bind attaches a TransferSelectedItemClickListener to the row
 * and a TransferSelectedPurchaseClickListener to its button, reporting the position to
 * itemListener and purchaseListener. The purchase button is active only when the item is both
 * selected and enabled.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.bean.holding.HoldingItem;
import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金选择 适配器
 */

public class TransferSelectedFundAdapter extends BaseAdapter {
    /**
     * Filled by copying in the constructor; setItems swaps in the caller's list by reference.
     */
    private List<HoldingItem> items = new ArrayList<HoldingItem>();
    private Context context;
    private TransferSelectedExtraListener extraListener;
    private ListView listView;
    TransferSelectedItemListener itemListener;
    TransferSelectedPurchaseListener purchaseListener;

    /**
     * Copies the elements into a new list, so the caller's later edits to its own list do not
     * reach this adapter.
     */
    public TransferSelectedFundAdapter(Context context, List<HoldingItem> items, ListView listView) {
        for (int i = 0; i < items.size(); i++) {
            this.items.add(items.get(i));
        }
        this.context = context;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return items.size() ;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the HoldingItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * The swapped list is used from the next getView on; nothing here notifies the list view.
     */
    public void setItems(List<HoldingItem> items) {
        this.items = items;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TransferSelectedViewHolder holder = null;
        // Inflation and view lookup happen only for a new row; recycled rows reuse the holder from
        // their tag.
        if (convertView == null) {
            holder = new TransferSelectedViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(FundTradeLayout.f_item_fragment_selected_transfer, null);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(FundTradeIds.root);
            holder.nameText = (TextView) convertView.findViewById(FundTradeIds.name);
            holder.codeText = (TextView) convertView.findViewById(FundTradeIds.code);
            holder.typeText = (TextView) convertView.findViewById(FundTradeIds.type);
            holder.purchaseButton = (Button) convertView.findViewById(FundTradeIds.purchase);
            convertView.setTag(holder);
        } else {
            holder = (TransferSelectedViewHolder) convertView.getTag();
        }
        // No empty-marker case here, so each position must be below items.size().
        HoldingItem item = items.get(position);
        holder.rootLayout.setVisibility(View.VISIBLE);
        holder.nameText.setText(item.getFundName());
        holder.codeText.setText(item.getFundCode());

        holder.typeText.setText(item.getTradeType());

        // Listeners are rebuilt per bind so a recycled row reports the position it now shows.
        holder.rootLayout.setOnClickListener(new TransferSelectedItemClickListener(this, position));
        holder.purchaseButton.setOnClickListener(new TransferSelectedPurchaseClickListener(this, position));
        // Both flags must hold, unlike SelectedFundAdapter, which checks only isSelected. For
        // example, an item selected but not enabled gets the curve_reg_bg background, the disabled
        // text color and a disabled button. Both branches set all three properties, so recycled
        // rows never keep stale styling.
        if (item.isSelected()&&item.isEnabled()) {
            holder.purchaseButton.setBackgroundResource(DrawableIds.rowbtn_apply);
            holder.purchaseButton.setTextColor(context.getResources().getColor(ColorResources.white));
            holder.purchaseButton.setEnabled(true);
        } else {
            holder.purchaseButton.setBackgroundResource(DrawableIds.curve_reg_bg);
            holder.purchaseButton.setTextColor(context.getResources().getColor(ColorResources.fund_list_buy_disable));
            holder.purchaseButton.setEnabled(false);
        }
        return convertView;
    }


    public void setItemListener(TransferSelectedItemListener listener) {
        this.itemListener = listener;
    }

    public void setPurchaseListener(TransferSelectedPurchaseListener listener) {
        this.purchaseListener = listener;
    }

    public void setExtraListener(TransferSelectedExtraListener listener) {
        this.extraListener = listener;
    }
}
