/*
 * Binds NewsInfo entries to text-only RecyclerView rows. Each row shows the title, coloured by
 * whether ReadNewsRecords marks its id as read, and getCategory() in the time field.
 * onCreateViewHolder inflates one layout per row into a SimpleNewsViewHolder. onBindViewHolder
 * attaches a SimpleNewsClickListener that reports the position to the listener field, so
 * setOnSimpleNewsClickListener must be called before any row is clicked.
 */
package com.elveza.android.fund.news.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.news.AnimationResources;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsColorResources;
import com.elveza.android.fund.news.bean.NewsInfo;
import com.elveza.android.fund.news.content.ReadNewsRecords;
import com.elveza.android.fund.news.ui.FundMoreRecyclerView;
import com.elveza.android.fund.util.PrefsHelper;

import java.util.List;

public class SimpleNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NewsInfo> items;
    private Context context;
    private boolean showAnimation = true;

    private FundMoreRecyclerView recyclerView;
    protected Animation animation;

    private SharedPreferences sharedPreferences;

    public SimpleNewsAdapter(FundMoreRecyclerView recyclerView, Context context, List<NewsInfo> items) {
        this.items = items;
        this.context = context;
        this.recyclerView = recyclerView;

        // Loaded once per adapter from the s_show_gradually2 resource.
        animation =
                AnimationUtils.loadAnimation(context, AnimationResources.s_show_gradually2);
        sharedPreferences = PrefsHelper.getPreferences(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResources.f_item_sub_simple, parent, false);
        return new SimpleNewsViewHolder(this, v);
    }

    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        SimpleNewsViewHolder holder = (SimpleNewsViewHolder) viewHolder;
        // The holder keeps a reference to the NewsInfo it currently shows.
        holder.bean = items.get(position);

        if (ReadNewsRecords.getInstance(context).isNewsRead(sharedPreferences, holder.bean.getId())) {
            holder.nameText.setTextColor(context.getResources()
                    .getColor(NewsColorResources.grey_999999));
        } else {
            holder.nameText.setTextColor(context.getResources()
                    .getColor(NewsColorResources.grey_333333));
        }

        // Titles longer than 28 characters are cut to their first 26 plus "...", 29 characters in
        // all. For example, a 28-character title is shown whole, while a 30-character one becomes
        // 26 characters and the ellipsis.
        if (items.get(position).getTitle().length() > 28) {
            holder.nameText.setText(items.get(position).getTitle().substring(0, 26) + "...");
        } else {
            holder.nameText.setText(items.get(position).getTitle());
        }

        holder.timeText.setText(items.get(position).getCategory());

        // A fresh listener on each bind captures the current position.
        holder.itemLayout.setOnClickListener(
                new SimpleNewsClickListener(this, position));
    }

    OnSimpleNewsClickListener listener;

    public void setOnSimpleNewsClickListener(OnSimpleNewsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so it must not be null.
        return items.size();
    }

}
