/*
 * Holds one row of the simple news list: the root view, plus the item layout and the name and time
 * text views, each looked up once in the constructor. The bean field starts null; it is public and
 * not set here. The owner keeps the adapter that created the holder.
 */
package com.elveza.android.fund.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.news.bean.NewsInfo;

public class SimpleNewsViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final View itemLayout;
    public final TextView nameText;
    public final TextView timeText;
    public NewsInfo bean;
    final SimpleNewsAdapter owner;

    public SimpleNewsViewHolder(SimpleNewsAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        this.rootView = itemView;
        this.itemLayout = rootView.findViewById(NewsResourceIds.item);
        this.nameText = (TextView) rootView.findViewById(NewsResourceIds.name);
        this.timeText = (TextView) rootView.findViewById(NewsResourceIds.time);
    }


    @Override
    public String toString() {
        return super.toString();
    }
}
