/*
 * RecyclerView holder for a SubNewsAdapter row; it looks up every child view once in its
 * constructor and exposes them as final fields for onBindViewHolder.
 */
package com.elveza.android.fund.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elveza.android.fund.news.NewsResourceIds;

public class SubNewsViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the same view that was passed to super.
     */
    public final View itemView;
    public final TextView nameView;
    public final TextView shareView;
    public final TextView commentView;
    public final ImageView imageView;
    public final TextView loadedView;
    public final View itemContainer;

    public final TextView labelView;
    final SubNewsAdapter adapter;

    public SubNewsViewHolder(SubNewsAdapter subNewsAdapter, View view) {
        super(view);
        adapter = subNewsAdapter;
        itemView = view;

        itemContainer = itemView.findViewById(NewsResourceIds.item);
        // The adapter tags this view title+"loaded" on each bind that shows an image.
        loadedView = (TextView) itemView.findViewById(NewsResourceIds.hasLoaded);

        nameView = (TextView) itemView.findViewById(NewsResourceIds.name);

        labelView = (TextView) itemView.findViewById(NewsResourceIds.label);

        commentView = (TextView) itemView.findViewById(NewsResourceIds.comment);
        shareView = (TextView) itemView.findViewById(NewsResourceIds.share);
        imageView = (ImageView) itemView.findViewById(NewsResourceIds.img);
    }

    @Override
    public String toString() {
        // Only delegates to the superclass's string form.
        return super.toString();
    }
}
