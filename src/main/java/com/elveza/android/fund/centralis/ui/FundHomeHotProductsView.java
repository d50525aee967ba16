/*
 * Builds the horizontally scrolling hot-products card on the fund home page and fills it from a
 * JSON string. The constructor wraps a horizontal row in a scroll view and hands it to the base
 * card as its only content. setData parses the bean, updates the title, hint and more text from
 * it, and rebuilds the row with one HotProductItemView per item. The overridden getters expose the
 * stored title fields to the base card, and the header's more area opens the module's more link
 * through ModuleMoreClickListener.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.elveza.android.fund.centralis.DimenResources;
import com.elveza.android.fund.centralis.ui.bean.FundHomeHotProductsBean;
import com.elveza.android.fund.centralis.ui.bean.FundHomeHotProductsItem;
import com.elveza.android.fund.centralis.ui.bean.FundHomeModule;
import com.elveza.android.fund.util.JsonUtils;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.log.DebugLogger;

import java.util.ArrayList;

/**
 * 基金市场首页 热门理财产品展示Layout
 */
public class FundHomeHotProductsView extends BaseHomeCardView {
    /**
     * Horizontal row that holds the product cards; it is emptied and refilled on each setData that
     * parses successfully.
     */
    private LinearLayout contentLayout;
    /**
     * Header values copied from the last parsed bean; they stay null until setData succeeds.
     */
    private String title = null;
    private String moreText = null;
    private String subTitle = null;

    public FundHomeHotProductsView(Context context) {
        super(context);
        initLayout();
    }

    private void initLayout() {
        HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        scrollView.setFadingEdgeLength(0);
        scrollView.setHorizontalFadingEdgeEnabled(false);
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout topLayout = new LinearLayout(getContext());
        topLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(topLayout);
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setBackgroundColor(Color.TRANSPARENT);
        // Left padding is zero, while top, right and bottom use the dip_15 dimension.
        int pad = getResources().getDimensionPixelSize(DimenResources.dip_15);
        contentLayout.setPadding(0, pad, pad, pad);
        topLayout.addView(contentLayout);
        ArrayList<View> list = new ArrayList<View>();
        list.add(scrollView);
        setContentViews(list);
    }

    public void setData(String json) {
        DebugLogger.info("FundHomeHotProductsView", json);
        FundHomeHotProductsBean bean = JsonUtils.fromJson(json, FundHomeHotProductsBean.class);
        // An unparsable string leaves the card showing whatever it held before.
        if (bean != null) {
            setTitleHintFoot(bean);
            // Positions are 1-based and count only non-null items: for items [a, null, b], a gets
            // 1 and b gets 2. These numbers become the suffix of the click log event.
            int index = 1;
            contentLayout.removeAllViews();
            if (bean.getItems() != null) {
                for (FundHomeHotProductsItem item : bean.getItems()) {
                    if (item == null) {
                        continue;
                    }
                    DebugLogger.info("FundHomeHotProductsView", item.toString());
                    HotProductItemView view = new HotProductItemView(this, getContext());
                    view.bind(item, index);
                    // Views are appended in order to contentLayout, which was emptied above.
                    contentLayout.addView(view);
                    index++;
                }
            }
        }
    }

    /**
     * The fields are assigned before refresh() so that any getter it calls sees the new bean's
     * values. Each call also installs a new ModuleMoreClickListener in place of the previous one.
     */
    private void setTitleHintFoot(FundHomeModule bean) {
        this.title = bean.getTitle();
        moreText = bean.getMoreText();
        subTitle = bean.getSubTitle();
        this.getTitleMoreTextView().setText(moreText);
        this.refresh();
        getTitleMoreLayout().setOnClickListener(new ModuleMoreClickListener(this, bean));
    }

    @Override
    protected boolean showFootMore() {
        return true;
    }

    @Override
    protected String getTitleName() {
        return this.title;
    }

    @Override
    protected String getTitleHint() {
        return this.subTitle;
    }

    @Override
    protected String getFootName() {
        return null;
    }

    @Override
    protected boolean hasMore() {
        // The header's more entry counts as present only when moreText is non-empty.
        return !TextFormatUtil.isEmptyValue(moreText);
    }
}
