/*
 * Backs a ListView of funds to choose from, binding each HoldingItem's name, code and trade type
 * into a recycled row held by SelectedViewHolder. Every bind attaches a SelectedItemClickListener
 * to the row and a SelectedPurchaseClickListener to its button, which call itemListener and
 * purchaseListener with the row position. The purchase button is styled and enabled only for items
 * whose isSelected() is true.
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

public class SelectedFundAdapter extends BaseAdapter {
    /**
     * Filled by copying in the constructor; setItems swaps in the caller's list by reference.
     */
    private List<HoldingItem> items = new ArrayList<HoldingItem>();
    private Context context;
    private SelectedExtraListener extraListener;
    private ListView listView;
    SelectedItemListener itemListener;
    SelectedPurchaseListener purchaseListener;

    /**
     * Copies the elements into a new list, so the caller's later changes to its own list do not
     * reach the adapter.
     */
    public SelectedFundAdapter(Context context, List<HoldingItem> items, ListView listView) {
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
     * Nothing here tells the list view to redraw after the swap.
     */
    public void setItems(List<HoldingItem> items) {
        this.items = items;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectedViewHolder holder = null;
        // Inflation and findViewById run only for a new row; recycled rows reuse the holder stored
        // in their tag.
        if (convertView == null) {
            holder = new SelectedViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(FundTradeLayout.f_item_fragment_selected, null);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(FundTradeIds.root);
            holder.nameText = (TextView) convertView.findViewById(FundTradeIds.name);
            holder.codeText = (TextView) convertView.findViewById(FundTradeIds.code);
            holder.typeText = (TextView) convertView.findViewById(FundTradeIds.type);
            holder.purchaseButton = (Button) convertView.findViewById(FundTradeIds.purchase);
            convertView.setTag(holder);
        } else {
            holder = (SelectedViewHolder) convertView.getTag();
        }
        // There is no empty-marker case here, so every position handed in must be below
        // items.size().
        HoldingItem item = items.get(position);
        holder.rootLayout.setVisibility(View.VISIBLE);
        holder.nameText.setText(item.getFundName());
        holder.codeText.setText(item.getFundCode());

        holder.typeText.setText(item.getTradeType());

        // Listeners are rebuilt per bind so a recycled row reports the position it now shows.
        holder.rootLayout.setOnClickListener(new SelectedItemClickListener(this, position));
        holder.purchaseButton.setOnClickListener(new SelectedPurchaseClickListener(this, position));
        // Both branches set background, text color and enabled state, so a recycled row never
        // keeps the button styling of the item it showed before. A disabled button does not fire
        // its click listener, so onSelectedPurchase is reached only for selected items.
        if (item.isSelected()) {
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


    public void setItemListener(SelectedItemListener listener) {
        this.itemListener = listener;
    }

    public void setPurchaseListener(SelectedPurchaseListener listener) {
        this.purchaseListener = listener;
    }

    public void setExtraListener(SelectedExtraListener listener) {
        this.extraListener = listener;
    }
}
