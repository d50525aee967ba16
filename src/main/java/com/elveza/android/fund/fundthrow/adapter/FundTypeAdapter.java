/*
 * Shows fund type labels from a string array and highlights one of them. getView sets each label's
 * selected state by comparing its position with selectedIndex. selectedIndex starts at -1, so
 * nothing is highlighted at first. Neither setter notifies observers, so callers must refresh the
 * view after changing the items or the index.
 */
package com.elveza.android.fund.fundthrow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;

/**
 * 定投基金类型列表适配器，支持标记选中项
 */
public class FundTypeAdapter extends BaseAdapter {

    public FundTypeAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null array counts as zero rows.
        return items == null ? 0 : items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FundTypeViewHolder fViewHolder;
        if (convertView == null) {
            fViewHolder = new FundTypeViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(LayoutIds.s_item_fund_type_grid, null);
            fViewHolder.nameView = (TextView) convertView.findViewById(ViewIds.item_name);
            convertView.setTag(fViewHolder);
        } else {
            fViewHolder = (FundTypeViewHolder) convertView.getTag();
        }

        fViewHolder.nameView.setText(items[position]);
        // Selection is set in both branches so a recycled label does not stay highlighted.
        if (position == selectedIndex) {
            fViewHolder.nameView.setSelected(true);
        } else {
            fViewHolder.nameView.setSelected(false);
        }
        return convertView;
    }

    private Context context;
    public String[] items;

    public void setItems(String[] list) {
        items = list;
    }
    
    private int selectedIndex = -1;
    public void setSelectedIndex(int position){
        selectedIndex = position;
    }

    /**
     * Ten type labels in this order, which a caller can pass to the constructor or to setItems.
     */
    public static String[] FUND_TYPES = new String[] {
        "债券",
        "货币",
        "指数",
        "保本",
        "QDII",
        "联接",
        "LOF",
        "理财",
        "分级",
        "ETF"
    };
}
