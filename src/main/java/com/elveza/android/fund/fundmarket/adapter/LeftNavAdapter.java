/*
 * Shows a string array as a left navigation list with one highlighted row. setSelectedIndex only
 * stores the index and getView applies it, marking the text selected and showing the tag view on
 * that row while hiding the tag on the others. Because setSelectedIndex does not refresh the list,
 * callers need to trigger a redraw afterwards for the change to appear.
 */
package com.elveza.android.fund.fundmarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;

public class LeftNavAdapter extends BaseAdapter {

    private Context context;
    public String[] items;
    /**
     * Starts at 0, so the first row is highlighted until another index is set.
     */
    private int selectedIndex=0;
    public void setSelectedIndex(int index){
    	selectedIndex=index;
    }
    public LeftNavAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        // A null array counts as an empty list instead of failing.
        return null == items ? 0 : items.length;
    }


    @Override
    public Object getItem(int position) {
        // The position is used directly as the array index, so it must lie within the array.
        return items[position];
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LeftNavViewHolder holder;
        // The holder is created only for newly inflated rows and is kept in the view tag for
        // reuse.
        if (null == convertView) {
        	holder=new LeftNavViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(LayoutResIds.f_item_fund_left_nave, null);
            holder.itemLayout = (LinearLayout) convertView.findViewById(FundMarketIds.item_layout);
            holder.navName = (TextView) convertView.findViewById(FundMarketIds.nave_name);
            holder.tagView = convertView.findViewById(FundMarketIds.left_tag);
            convertView.setTag(holder);
        } else {
            holder = (LeftNavViewHolder) convertView.getTag();
        }
        // Labels are trimmed so surrounding spaces in the array do not show.
        holder.navName.setText(items[position].trim());

        if (position == selectedIndex) {
        	holder.navName.setSelected(true);
        	holder.tagView.setVisibility(View.VISIBLE);
        } else {
        	holder.navName.setSelected(false);
        	// INVISIBLE keeps the tag's space in the layout, so unselected labels stay aligned
        	// with the selected one.
        	holder.tagView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
