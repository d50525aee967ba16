/*
 * Binds a list of ad items to rows of a bottom menu, showing each item's title and subtitle. Rows
 * are inflated once and recycled through a BottomMenuViewHolder stored as the view tag. Every bind
 * attaches a fresh BottomItemClickListener, so taps report the current position to the listener
 * given to setListener.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.util.AdItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部列表适配器
 *
 */
public class BottomMenuAdapter extends BaseAdapter {

    /**
     * The initial empty list is replaced by the constructor argument. That argument is held by
     * reference and must not be null.
     */
    private List<AdItem> items = new ArrayList<AdItem>();

    private boolean hasSelection = false;

    private LayoutInflater inflater;

    private Context context;

    OnBottomItemClickListener listener;

    /**
     * @param context Context
     * @param items   List<AdItem>
     */
    public BottomMenuAdapter(Context context, List<AdItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        BottomMenuViewHolder holder = null;
        // A null convertView means no recycled row is available. The layout is then inflated and
        // its views are cached in a new holder.
        if (convertView == null) {
            convertView = inflater.inflate(
                    FundTradeLayout.f_item_trademain_bottom, null);
            holder = new BottomMenuViewHolder(this);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(FundTradeIds.item);
            holder.nameText = (TextView) convertView.findViewById(FundTradeIds.name);
            holder.valueText = (TextView) convertView.findViewById(FundTradeIds.value);
            holder.tipText = (TextView) convertView.findViewById(FundTradeIds.tip);
            convertView.setTag(holder);
        } else {
            holder = (BottomMenuViewHolder) convertView.getTag();
        }

        AdItem item = items.get(position);

        holder.nameText.setText(item.getTitle());
        // Cleared on every bind so that a recycled row never keeps text from another item.
        holder.valueText.setText("");
        holder.tipText.setText(item.getSubTitle());

        // A new listener is made on each bind, since a recycled row may now stand for a different
        // position.
        holder.itemLayout.setOnClickListener(new BottomItemClickListener(this, position));

        return convertView;
    }

    /**
     * @param listener Listener
     */
    public void setListener(OnBottomItemClickListener listener) {
        this.listener = listener;
    }

}
