/*
 * Binds NewsInfo entries to RecyclerView rows that show a title, optional comment and share lines,
 * an optional label and an optional image. onCreateViewHolder inflates a SubNewsViewHolder per
 * row. onBindViewHolder fills it on each bind: it colours the title by ReadNewsRecords, starts
 * image loads through ImageLoader and attaches a SubNewsClickListener. Loaded images come back
 * through SubNewsImageCallback, which finds the image view by tag inside recyclerView, so that
 * field must be the list that holds these rows. setOnSubNewsClickListener must be called before
 * rows are clicked.
 */
package com.elveza.android.fund.news.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elveza.android.fund.news.AnimationResources;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsColorResources;
import com.elveza.android.fund.news.NewsDrawable;
import com.elveza.android.fund.news.bean.NewsInfo;
import com.elveza.android.fund.news.content.ReadNewsRecords;
import com.elveza.android.fund.news.ui.FundMoreRecyclerView;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.PrefsHelper;

import java.util.List;

public class SubNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NewsInfo> items;
    private Context context;
    private boolean showAnimation = true;

    /**
     * Package-private so SubNewsImageCallback can search it for tagged image views.
     */
    FundMoreRecyclerView recyclerView;

    private ImageLoader imageLoader;
    private SharedPreferences sharedPreferences;
    private Animation animation;

    public SubNewsAdapter(FundMoreRecyclerView recyclerView, Context context, List<NewsInfo> items) {
        this.items = items;
        this.context = context;
        this.recyclerView = recyclerView;

        imageLoader = new ImageLoader("news");
        sharedPreferences = PrefsHelper.getPreferences(context);

        // A failure while loading the animation is ignored and leaves the field null.
        try {
            animation =
                    AnimationUtils.loadAnimation(context, AnimationResources.s_show_gradually);
        } catch (Exception e) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResources.f_item_sub_news, parent, false);
        return new SubNewsViewHolder(this, v);
    }

    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    // Intentionally does nothing.
    public void onItemMove(int fromPosition, int toPosition) {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, final int position) {
        SubNewsViewHolder holder = (SubNewsViewHolder) rawHolder;
        final NewsInfo bean = items.get(position);

        holder.nameView.setText(bean.getTitle());
        // A getAuthor() value that trims to "0" hides and blanks the comment line. Otherwise the
        // line shows a fixed prefix followed by getImageUrl().
        if (bean.getAuthor().trim().equals("0")) {
            holder.commentView.setVisibility(View.GONE);
            holder.commentView.setText("");
        } else {
            holder.commentView.setVisibility(View.VISIBLE);
            holder.commentView.setText(" 评论 " + bean.getImageUrl());
        }

           // A getPublishTime() value that trims to "0" blanks the share line but leaves it
           // visible. Otherwise the line shows a fixed prefix followed by that value.
           if (bean.getPublishTime().trim().equals("0")){
               holder.shareView.setText("");
           }else {
               holder.shareView.setText("分享 " + bean.getPublishTime());
           }

        // Read state is looked up by getId(): read titles use grey_999999 and unread titles
        // grey_333333.
        if (ReadNewsRecords.getInstance(context).isNewsRead(sharedPreferences, bean.getId())) {
            holder.nameView.setTextColor(context.getResources().getColor(NewsColorResources.grey_999999));
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(NewsColorResources.grey_333333));
        }

        // An empty extra value or "[]" hides the label. Otherwise the outer characters are
        // dropped, the first comma-separated entry is kept, and that entry's outer characters are
        // dropped too. For example, ["A","B"] becomes "A","B", then "A", then A, while ["A"]
        // becomes "A" and then A.
        String sortOrder = items.get(position).getExtra();
        if (sortOrder.equals("") || sortOrder.equals("[]")) {
            holder.labelView.setVisibility(View.GONE);
        } else {
            sortOrder = sortOrder.substring(1, sortOrder.length() - 1);

            if (sortOrder.contains(",")) {
                sortOrder = sortOrder.split(",")[0];
                sortOrder.substring(1, sortOrder.length() - 1);
            }

            sortOrder = sortOrder.substring(1, sortOrder.length() - 1);

            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setText(sortOrder);
        }

        // An empty summary, or one containing "null", hides the image view.
        if (bean.getSummary().equals("") || bean.getSummary().contains("null")) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.VISIBLE);
            // The default background is set before loading, so a recycled row does not show the
            // previous item's image while this one loads.
            holder.imageView.setBackgroundResource(NewsDrawable.f_news_default);

            // The key title+summary equals the prefix+postfix passed to the loader, which is what
            // SubNewsImageCallback searches for.
            holder.imageView.setTag(bean.getTitle() + bean.getSummary());
            holder.loadedView.setTag(bean.getTitle() + "loaded");

            // A non-null result is shown at once; otherwise the default stays until a callback
            // finds the view by its tag.
            Drawable drawable =
                    imageLoader.loadDrawableWithSource(context, bean.getTitle(), bean.getSummary(), true, true, new SubNewsImageCallback(this));
            if (drawable != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    holder.imageView.setBackgroundDrawable(drawable);
                } else {
                    holder.imageView.setBackground(drawable);
                }
            }
        }

        // A fresh listener on each bind captures the current position.
        holder.itemContainer.setOnClickListener(
                new SubNewsClickListener(this, position));

    }

    OnSubNewsClickListener listener;

    public void setOnSubNewsClickListener(OnSubNewsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
