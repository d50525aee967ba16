/*
 * Lists past deduction records for the history screen, reading rows straight from the activity's
 * displayItems rather than keeping its own copy. Each row is a map whose AppTime, AppState and
 * AppAmount values fill the date, status and amount texts.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.fundthrow.LayoutIds;

import java.util.HashMap;

public class HistoryAdapter extends BaseAdapter {

    final FundThrowHistoricalDeductionActivity activity;

    public HistoryAdapter(FundThrowHistoricalDeductionActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        // The count follows displayItems live, so the activity must call notifyDataSetChanged
        // after it changes that list.
        return activity.displayItems.size();
    }

    public Object getItem(int position) {
        return activity.displayItems.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder = null;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(LayoutIds.item_fund_throw_history_list, null);
            // The holder constructor stores itself in the view's tag, which the recycle branch
            // reads back.
            holder = new HistoryViewHolder(activity,convertView);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }
        HashMap<String, String> item = activity.displayItems.get(position);
        holder.dateText.setText(item.get("AppTime"));
        holder.statusText.setText(item.get("AppState"));
        holder.sumText.setText(item.get("AppAmount"));
        return convertView;
    }
}
