/*
 * Card listing fund portfolios from a JSON string. setData drops the previous rows and parses the
 * string into data. It then builds an optional banner image with a divider, one row per item, and
 * dividers between rows, and passes the list to setContentViews. The title, hint and foot texts
 * come from data through the overridden getters. The foot bar is made clickable so the more link
 * opens from there. Rows are inflated anew on every setData.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.ui.bean.FundCombinationBean;
import com.elveza.android.fund.centralis.ui.bean.FundCombinationItem;
import com.elveza.android.fund.util.JsonUtils;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;

public class FundCombinationView extends BaseHomeCardView {

    /**
     * Read by the click listeners at tap time; null before the first setData and after a string
     * that does not parse.
     */
    FundCombinationBean data;
    private ArrayList<View> contentViews = new ArrayList<>();
    private SingleAdView imageView;
    private ArrayList<CombinationItemHolder> itemHolders = new ArrayList<>();

    public FundCombinationView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {

    }

    @Override
    protected String getTitleName() {
        return data == null ? null : data.getTitle();
    }

    @Override
    protected String getTitleHint() {
        return data == null ? null : data.getSubTitle();
    }

    @Override
    protected String getFootName() {
        return data == null ? null : data.getMoreText();
    }

    @Override
    protected boolean hasMore() {
        // Keeps the title bar's more link hidden; the card's more action sits on the foot bar
        // instead.
        return false;
    }

    public void setData(String json) {
        // Cleared first so repeated setData calls do not add to the rows of the previous call.
        contentViews.clear();
        itemHolders.clear();
        // A null string leaves data as it was and adds no rows, so the card is not rebuilt.
        if (json != null) {
            data = JsonUtils.fromJson(json, FundCombinationBean.class);

            if (data != null) {
                if (data.getImageUrl() != null && data.getImageUrl().length() > 0) {
                    imageView = new SingleAdView(context);
                    contentViews.add(imageView);
                    contentViews.add(getDivider());
                    // getLayoutParams may be null or of another type at this point; any exception
                    // is ignored and the margins stay as they were.
                    try {
                        ((LinearLayout.LayoutParams) imageView.getLayoutParams()).setMargins(0, 0, 0, 0);
                    } catch (Exception e) {

                    }
                    bindImage();
                }


                if (data.getItems() != null && data.getItems().size() > 0) {
                    int size = data.getItems().size();
                    for (int i = 0; i < size; i++) {
                        contentViews.add(createItemView(data.getItems().get(i), i));
                        // For 3 items the list becomes row, 15 dp indented divider, row, indented
                        // divider, row, full-width divider.
                        if (i == size - 1) {
                            contentViews.add(getDivider());
                        } else {
                            contentViews.add(createDivider(15));
                        }
                    }
                }
            }
        }

        // The card is rebuilt and shown only when there is something to display; otherwise it
        // keeps its current state.
        if (contentViews.size() > 0) {
            setContentViews(contentViews);

            //设置整个FootView的点击
            getFootView().setBackgroundResource(DrawableIds.bg_item_9grid_click_grey);
            getFootView().setOnClickListener(new CombinationMoreClickListener(this));
        }


    }

    private void bindImage() {
        if (imageView != null && data.getImageUrl() != null && data.getImageUrl().length() > 0) {
            imageView.setOnClickListener(new CombinationImageClickListener(this));
            // The image URL is passed to SingleAdView with a 200 ms delay argument; taps on the
            // image open the more link.
            imageView.showImageDelayed(data.getImageUrl(), 200L);
        }
    }

    private View createItemView(FundCombinationItem item, int position) {


        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated against the content container for its layout params but not attached;
        // setContentViews adds it later.
        View convertView = layoutInflater.inflate(LayoutIds.f_home_right_two_line_item, getContentView(), false);
        CombinationItemHolder holder = new CombinationItemHolder(this);
        holder.root = convertView;
        holder.leftTop = (TextView) convertView.findViewById(CentralisResourceIds.f_left_top);
        holder.leftBottom = (TextView) convertView.findViewById(CentralisResourceIds.f_left_bottom);
        holder.rightTop = (TextView) convertView.findViewById(CentralisResourceIds.f_right_top);
        holder.rightBottom = (TextView) convertView.findViewById(CentralisResourceIds.f_right_bottom);
        holder.rightBottom1 = (TextView) convertView.findViewById(CentralisResourceIds.f_right_bottom_1);
        holder.rightBottom2 = (TextView) convertView.findViewById(CentralisResourceIds.f_right_bottom_2);
        // The holder is kept both on the row's tag and in itemHolders.
        convertView.setTag(holder);
        itemHolders.add(holder);
        bindItem(holder, item, position);
        return convertView;
    }

    private void bindItem(CombinationItemHolder itemHolder, FundCombinationItem item, int position) {
        TextFormatUtil.setPercentTextColored(context, itemHolder.leftTop, item.getYieldRate());
        String period = TextFormatUtil.emptyIfBlank(item.getPeriodText());
        itemHolder.leftBottom.setText(period);

        // longer period labels get a smaller font
        if (period.length() >= 6) {
            // For example, a label of 6 or more characters drops to 10 dip, while a 5-character
            // label stays at 12 dip.
            itemHolder.leftBottom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.f);
        } else {
            itemHolder.leftBottom.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.f);
        }
        itemHolder.rightTop.setText(TextFormatUtil.emptyIfBlank(item.getPortfoliosName()));
        itemHolder.rightBottom.setText(TextFormatUtil.emptyIfBlank(item.getFundCompany()));
        // The listener captures this row's position and item, so each row logs and opens its own
        // link.
        itemHolder.root.setOnClickListener(new CombinationItemClickListener(this, position, item));
    }

}
