/*
 * Binds ad items to cells of a grid menu, with a title and a subtitle for each. Both are rendered
 * from HTML after the item highlights its hot keys in them. Cells are recycled, but their views
 * are looked up on every bind. Each bind installs a GridItemClickListener that reports the
 * position to the listener given to setListener.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.util.AdItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 网格菜单
 */

public class GridMenuAdapter extends BaseAdapter {

    private List<AdItem> items = new ArrayList<AdItem>();

    private Context context;

    OnGridItemSelectListener listener;

    /**
     * @param context Context
     * @param items   List<AdItem>
     */
    public GridMenuAdapter(Context context, List<AdItem> items) {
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
        // Every cell reports id 0. Positions, not ids, identify cells to the click listener.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the grid has no recycled cell to offer.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    FundTradeLayout.f_item_logout_grid, null);
        }
        AdItem item = items.get(position);
        TextView title = (TextView) convertView.findViewById(FundTradeIds.title);
        // The item is asked to highlight its hot key before its title is read. The title is then
        // parsed with Html.fromHtml, so it is handled as markup, not plain text.
        item.highlightTitle(item.getHotKey());
        title.setText(Html.fromHtml(item.getTitle()));

        TextView subTitle = (TextView) convertView.findViewById(FundTradeIds.subtitle);
        // The subtitle goes through the same highlight-then-HTML steps, using the item's sub hot
        // key.
        item.highlightSubTitle(item.getSubHotKey());
        subTitle.setText(Html.fromHtml(item.getSubTitle()));

        // A fresh listener on each bind keeps a recycled cell reporting its current position.
        convertView.findViewById(FundTradeIds.item).setOnClickListener(new GridItemClickListener(this, position));

        return convertView;
    }

    /**
     * @param listener Listener
     */
    public void setListener(OnGridItemSelectListener listener) {
        this.listener = listener;
    }

}
