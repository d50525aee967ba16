/*
 * Caches one NewsListAdapter row's child views and is stored as that row's tag, so getView avoids
 * repeated findViewById calls. It holds both the gallery and the normal section, and getView shows
 * one of them.
 */
package com.elveza.android.fund.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SpecialNewsViewHolder {
    View itemView;
    TextView dateView;
    TextView commentView;
    ImageView imageView;
    TextView contentView;
    TextView subtitleView;
    TextView loadedView;
    TextView labelView;
    View normalView;
    View galleryView;
    ImageView image1View;
    ImageView image2View;
    ImageView image3View;
    View lineView;
    final NewsListAdapter adapter;

    SpecialNewsViewHolder(NewsListAdapter newsListAdapter) {
        adapter = newsListAdapter;
    }
}
