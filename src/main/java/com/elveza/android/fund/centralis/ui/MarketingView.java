/*
 * Builds a home-page marketing card from a JSON string: an optional banner image, then one
 * two-line row per item, each followed by a divider. setData parses the JSON into a
 * FundMarketingBean kept in marketing, which the title, hint and footer getters and the click
 * listeners read. Each row gets an ItemHolder as its tag and an ItemClickListener, and the footer
 * gets a MarketingMoreClickListener. The views list is rebuilt on each setData call and passed to
 * setContentViews only when something was added.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.ui.bean.FundMarketingBean;
import com.elveza.android.fund.centralis.ui.bean.FundMarketingItemBean;
import com.elveza.android.fund.util.JsonUtils;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;

public class MarketingView extends BaseHomeCardView {

    /**
     * Fifteen dp converted to pixels once, in initLayout.
     */
    private int itemSpacing;
    private SingleAdView imageView;

    /**
     * Stays null until setData parses a bean. Passing a null data string leaves the previous value
     * in place, while JSON that parses to null resets it to null.
     */
    FundMarketingBean marketing;
    private ArrayList<View> views = new ArrayList<View>();
    private ArrayList<ItemHolder> holders = new ArrayList<ItemHolder>();

    public MarketingView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        itemSpacing = TextFormatUtil.dpToPx(context, 15f);
    }

    @Override
    protected String getTitleName() {
        // These getters return null until setData has produced a bean.
        return marketing == null ? null : marketing.getTitle();
    }

    @Override
    protected String getTitleHint() {
        return marketing == null ? null : marketing.getSubTitle();
    }

    @Override
    protected String getFootName() {
        return marketing == null ? null : marketing.getMoreText();
    }

    @Override
    protected boolean hasMore() {
        return false;
    }

    public void setData(String data) {
        // Clearing first makes a repeated call rebuild the content instead of appending to the
        // rows from the last call.
        views.clear();
        if (data != null) {
            marketing = JsonUtils.fromJson(data, FundMarketingBean.class);
            if (marketing != null) {
                // A banner and its divider are added only for a non-empty image URL; the image
                // itself starts loading later, in updateTitle.
                if (marketing.getImageUrl() != null && marketing.getImageUrl().length() > 0)
                {
                    imageView = new SingleAdView(context);
                    views.add(imageView);
                    views.add(getDivider());
                    try {
                        // Margins are reset only if the new view already carries LinearLayout
                        // params. Any exception, such as null params on a view that is not
                        // attached yet, is ignored, and the view keeps whatever params it has.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams.setMargins(0, 0, 0, 0);
                    }catch (Exception ex){

                    }

                    updateTitle();
                }
                // set items
                if (marketing.getItems() != null && marketing.getItems().size() > 0) {
                    // Rows alternate with dividers. Every row except the last gets
                    // createDivider(15) and the last gets getDivider, so three items add six views
                    // after any banner.
                    int size = marketing.getItems().size();

                    for (int i = 0; i < size; ++i) {
                        views.add(createItemView(marketing.getItems().get(i), i));
                        if (i == size - 1) {
                            views.add(getDivider());
                        } else {
                            views.add(createDivider(15));
                        }
                    }

                }
            }
        }
        // Content and the footer's click handling are set only when at least one banner or row was
        // built, so a null or unparsable string leaves the content views untouched.
        if (views.size() > 0) {
            setContentViews(views);
            getFootView().setBackgroundResource(DrawableIds.bg_item_9grid_click_grey);
            getFootView().setOnClickListener(new MarketingMoreClickListener(this));
        }
    }

    private void updateTitle() {
        // imageView exists only once setData has found an image URL, and the URL is checked again
        // against the current bean.
        if (imageView != null) {
            if (marketing.getImageUrl() != null && marketing.getImageUrl().length() > 0) {
                imageView.setOnClickListener(new ImageClickListener(this));
                // SingleAdView loads the image with a delay argument of 200.
                imageView.showImageDelayed(marketing.getImageUrl(), 200L);
            }
        }

    }

    private View createItemView(FundMarketingItemBean row, int index) {
        // The row is inflated against the content view to get the right layout params, but it is
        // not attached here; setContentViews adds it later.
        View v = getLayoutInflater().inflate(LayoutIds.f_home_right_two_line_item, getContentView(), false);

        ItemHolder h = new ItemHolder(this);
        h.rootView = v;
        h.leftTopView = (TextView) v.findViewById(CentralisResourceIds.f_left_top);
        h.leftBottomView = (TextView) v.findViewById(CentralisResourceIds.f_left_bottom);
        h.rightTopView = (TextView) v.findViewById(CentralisResourceIds.f_right_top);
        h.rightBottomView = (TextView) v.findViewById(CentralisResourceIds.f_right_bottom);
        h.rawRateView = (TextView) v.findViewById(CentralisResourceIds.f_right_bottom_1);
        h.nowRateView = (TextView) v.findViewById(CentralisResourceIds.f_right_bottom_2);
        v.setTag(h);
        bindItem(h, row, index);
        return v;
    }

    /**
     * Fills one row from its bean: the coloured yield rate at top left, the period text below it,
     * the fund name and buy rate text on the right, then the raw and current rates, and finally a
     * click listener that carries the row's index.
     */
    private void bindItem(ItemHolder holder, FundMarketingItemBean row, int index) {

        TextFormatUtil.setPercentTextColored(context, holder.leftTopView, row.getYieldRate());
        String text = TextFormatUtil.emptyIfBlank(row.getPeriodText());
        holder.leftBottomView.setText(text);
        // Period text with six or more characters drops to 10 dip; shorter text uses 12 dip. For
        // example, 7 characters get 10 and 5 characters get 12.
        if (text.length() >= 6) {
            holder.leftBottomView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
        } else {
            holder.leftBottomView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0f);
        }

        holder.rightTopView.setText(TextFormatUtil.emptyIfBlank(row.getFundName()));
        holder.rightBottomView.setText(TextFormatUtil.emptyIfBlank(row.getBuyRateText()));

        String s = TextFormatUtil.emptyIfBlank(row.getRawRate());
        String n = TextFormatUtil.emptyIfBlank(row.getNowRate());
        // If the raw rate is empty the view is hidden, and if it equals the current rate string it
        // is hidden too. Otherwise it shows with a percent sign, so raw 1.50 and current 0.15 show
        // 1.50%.
        if (s != null && s.length() > 0) {
            if (s.equals(n)) {
                holder.rawRateView.setVisibility(View.GONE);
            } else {
                holder.rawRateView.setText(s + "%");
                holder.rawRateView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.rawRateView.setText("");
            holder.rawRateView.setVisibility(View.GONE);
        }
        // Runs on every bind, visible or not. setFlags replaces all paint flags with just
        // strike-through and anti-alias.
        holder.rawRateView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        if (n != null && n.length() > 0) {
            // If the current rate does not parse, rate stays 0, so it counts as zero in the check
            // below.
            Double rate = 0D;
            try {
                rate = Double.parseDouble(n);
            } catch (Exception ex) {
            }
            
            // The zero-fee text appears only when the raw and current strings are equal and the
            // current rate is zero or unparsable. Both 0 give '0费率', while raw 0.60 with current 0
            // gives 0%.
            if (s.equals(n) && rate == 0D)
            {
                holder.nowRateView.setText("0费率");
            } else {
                holder.nowRateView.setText(n + "%");
            }
            holder.nowRateView.setVisibility(View.VISIBLE);
        } else {
            holder.nowRateView.setText("");
            holder.nowRateView.setVisibility(View.GONE);
        }

        // Each listener captures its own index and bean, so the logged position matches the item's
        // place in the list.
        holder.rootView.setOnClickListener(new ItemClickListener(this, index, row));
    }
}
