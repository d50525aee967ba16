/*
 * Feeds a PullableList with fund news rows built from FundInfoListBean items. getView inflates or
 * reuses a row, fills in the title and show time, colours them by the bean's clicked flag and
 * attaches a FundInfoClickListener. bindPullableList installs FundInfoScrollListener, which
 * forwards scroll events to the list and updates the scrolling, lastFirstVisible and lastTop
 * fields here. While scrolling is true, each row bound plays the fade-in animation, so
 * bindPullableList must run before that can happen.
 */
package com.elveza.android.fund.news.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.busi.data.bean.FundInfoListBean;
import com.elveza.android.fund.news.AnimationResources;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsColorResources;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.ui.pullableList.PullableList;

import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter {
    /**
     * Replaced by reference in setItems, so later changes to the caller's list show up here.
     */
    private ArrayList<FundInfoListBean> items = new ArrayList();

    public Object getItem(int position) {
        return getBean(position);
    }

    private Animation itemAnimation;
    private LayoutInflater inflater;
    OnItemClickListener itemClickListener;
    /**
     * FundInfoScrollListener writes these three fields. scrolling is true while content moves
     * toward later rows, and the other two hold the previous first visible index and its top
     * offset.
     */
    boolean scrolling;
    int lastFirstVisible;
    int lastTop;
    PullableList pullableList;
    /**
     * Created with the adapter, but only installed on a list by bindPullableList.
     */
    private AbsListView.OnScrollListener scrollListener = new FundInfoScrollListener(this);

    public NewsAdapter (Context context, ArrayList<FundInfoListBean> items) {
        super();
        inflater = LayoutInflater.from(context);
        // Loaded once and shared by every animated row.
        itemAnimation = AnimationUtils.loadAnimation(context, AnimationResources.s_show_gradually);
        setItems(items);
    }
    /**
     * Null clears whichever list is currently held, which may be a list the caller passed earlier.
     * No change notification is sent.
     */
    public void setItems(ArrayList<FundInfoListBean> _items) {
        if (_items == null) {
            items.clear();
        } else {
            items = _items;
        }
    }

    public void bindPullableList(PullableList view) {
        pullableList = view;
        pullableList.setOnScrollListener(scrollListener);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public FundInfoListBean getBean(int position) {
        return items.get(position);
    }

    /**
     * Ids are positions, so they are not stable across data changes.
     */
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FundInfoViewHolder viewHolder;
        // On reuse, the holder stored as the tag avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutResources.f_fund_info_home_list_item, null);
            viewHolder = new FundInfoViewHolder(this);
            viewHolder.titleView = (TextView) convertView.findViewById(NewsResourceIds.listitem_title);
            viewHolder.contentView = (TextView) convertView.findViewById(NewsResourceIds.listitem_content);
            viewHolder.container = (LinearLayout) convertView.findViewById(NewsResourceIds.bg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FundInfoViewHolder) convertView.getTag();
        }
        FundInfoListBean bean = getBean(position);
        String infoTitle = bean.getInfoTitle();
        viewHolder.titleView.setText(infoTitle);
        viewHolder.contentView.setText(bean.getInfoShowTime());
        if (bean.getClicked()) {
            viewHolder.titleView.setTextColor(Color.GRAY);
            viewHolder.contentView.setTextColor(convertView.getResources().getColor(NewsColorResources.blue_clicked));
        } else {
            viewHolder.titleView.setTextColor(Color.BLACK);
            viewHolder.contentView.setTextColor(convertView.getResources().getColor(NewsColorResources.blue_unclicked));
        }
        // A new listener on each bind captures this row's current bean and position, because
        // recycled views move between positions.
        viewHolder.container.setOnClickListener(new FundInfoClickListener(this, bean, position));
        // Example: scrolling down from row 3 to row 4 sets scrolling, so the newly bound row
        // clears the animations on all visible children and then fades in. A bind while idle shows
        // no animation.
        if (scrolling) {
            clearItemAnimations();
            convertView.startAnimation(itemAnimation);
        }
        return convertView;
    }

    /**
     * Reads pullableList, so bindPullableList must have been called first.
     */
    private void clearItemAnimations() {
        int childCount = pullableList.getChildCount();
        for (int loop = 0; loop < childCount; loop++) {
            pullableList.getChildAt(loop).clearAnimation();
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

}
