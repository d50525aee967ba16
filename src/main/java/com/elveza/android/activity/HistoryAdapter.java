/*
 * Backs a list view of history records, each a JSON string owned by FundRequestHistoryActivity.
 * The activity's filtering flag decides whether count and lookups read filteredRecords or records,
 * so both methods must switch together. Each row is a plain TextView whose text comes from the
 * activity's formatRecord.
 */
package com.elveza.android.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

class HistoryAdapter extends BaseAdapter {
    final FundRequestHistoryActivity activity;

    HistoryAdapter(FundRequestHistoryActivity fundRequestHistoryActivity) {
        activity = fundRequestHistoryActivity;
    }

    @Override
    public Object getItem(int i) {
        return getRecord(i);
    }

    @Override
    public int getCount() {
        // Must pick the same list as getRecord, or the list view would ask for positions past the
        // end of the shorter list.
        return activity.filtering ? activity.filteredRecords.size() : activity.records.size();
    }

    public String getRecord(int i) {
        String s;
        if (activity.filtering)
            s = activity.filteredRecords.get(i);
        else
            s = activity.records.get(i);
        return s;
    }

    @Override
    public long getItemId(int i) {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView textview;
        View row;
        String s;
        // A recycled view is cast straight to TextView, which holds only because every row is
        // built here.
        if (view == null) {
            row = textview = new TextView(activity);
            textview.setPadding(0, 50, 0, 50);
            textview.setTextColor(Color.BLACK);
        } else {
            row = view;
            textview = (TextView)view;
        }
        s = getRecord(i);
        try {
            // Records that carry a url are highlighted with a grey background
            if ((new JSONObject(s)).optString("url", null) != null)
                textview.setBackgroundColor(Color.LTGRAY);
            else
                textview.setBackgroundColor(Color.WHITE);
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
        textview.setText(activity.formatRecord(s));
        return row;
    }
}
