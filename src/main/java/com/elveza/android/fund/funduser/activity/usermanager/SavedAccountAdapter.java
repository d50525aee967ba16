/*
 * Feeds the login screen's saved-account dropdown. The row count comes from the activity's
 * presenter, capped at four, and each name comes from the activity by position. Each row shows the
 * name with its middle masked. Both the row and its delete icon carry the position as a tag and
 * send clicks to the activity, so one click handler receives the clicked position.
 */
package com.elveza.android.fund.funduser.activity.usermanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.util.TextFormatUtil;

class SavedAccountAdapter extends BaseAdapter {
    final FundLoginActivity activity;

    SavedAccountAdapter(FundLoginActivity fundLoginActivity) {
        activity = fundLoginActivity;
    }

    public Object getItem(int position) {
        return getAccountName(position);
    }

    public int getCount() {
        int count = getAccountCount();
        return count <= 4 ? count : 4;
    }

    private int getAccountCount() {
        return activity.presenter.getAccountCount();
    }

    public String getAccountName(int position) {
        return activity.getAccountName(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row view keeps its old tags and listeners, so they are set again on every call,
        // not only when the view is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_save_account, null);
        }
        View item = convertView.findViewById(IdRes.item);
        item.setOnClickListener(activity);
        item.setTag(position);
        ((TextView) convertView.findViewById(IdRes.textview_account)).setText(TextFormatUtil.maskMiddle(getAccountName(position)));
        ImageView deleteImageView = (ImageView) convertView.findViewById(IdRes.button_deleteAccount);
        deleteImageView.setTag(position);
        deleteImageView.setOnClickListener(activity);
        return convertView;
    }
}
