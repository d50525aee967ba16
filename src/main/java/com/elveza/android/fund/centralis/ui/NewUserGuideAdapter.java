/*
 * Feeds the new-user guide list with one row per entry of host.items. Rows are reused through a
 * NewUserGuideItemHolder kept on the row's tag. Every bind sets the title and subtitle from the
 * entry's HTML getters and attaches a new click listener for the current position, because a
 * reused row may last have shown another position. getItemId is always 0.
 */
package com.elveza.android.fund.centralis.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.centralis.LayoutIds;

class NewUserGuideAdapter extends BaseAdapter {
    final FundHomeNewUserGuideView host;

    NewUserGuideAdapter(FundHomeNewUserGuideView host) {
        this.host = host;
    }

    @Override
    public int getCount() {
        // host.items must be non-null whenever the list asks for the count.
        return host.items.length;
    }

    @Override
    public Object getItem(int i) {
        return host.items[i];
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        NewUserGuideItemHolder holder;
        if (view == null) {
            // Inflated with a null parent, so the root layout params from the XML are not applied.
            view = LayoutInflater.from(host.context).inflate(LayoutIds.f_fundhome_newuserguide_item, null);
            holder = new NewUserGuideItemHolder(host, view);
            view.setTag(holder);
        } else {
            holder = (NewUserGuideItemHolder) view.getTag();
        }

        holder.titleView.setText(host.items[position].getTitleFromHtml());

        holder.subTitleView.setText(host.items[position].getSubTitleFromHtml());

        view.setOnClickListener(new GuideItemClickListener(this, position));

        return view;
    }
}
