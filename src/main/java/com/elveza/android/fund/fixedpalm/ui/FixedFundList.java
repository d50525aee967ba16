/*
 * Stacks one card per fixed-term fund in a scroll view, with each card listing that fund's
 * holdings in a ListView whose container is set to the adapter's full height. setFixedFundInfo
 * reuses existing cards by index, builds new ones for extra funds and removes surplus ones from
 * the end, keeping fundViewsList in step with the cards inside containerLayout. Taps on a view
 * with id button_sell reach onClick, which passes that view's tagged holding to the listener from
 * setOnSellClickListener. Taps on a card's lower area and on its footer go to
 * FixedFundSellClickListener and FixedFundSellStartListener.
 */
package com.elveza.android.fund.fixedpalm.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundData;
import com.elveza.android.fund.bean.fundtrade.FixedFundAssetsFundHoldData;
import com.elveza.android.fund.fixedpalm.R;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.backstack.GoBackStack;

import java.util.ArrayList;

public class FixedFundList extends ScrollView implements View.OnClickListener {
    Context context;
    /**
     * Holds one entry per card, in the same order as the cards in containerLayout.
     */
    private ArrayList<FixedFundListViews> fundViewsList = new ArrayList();
    private final String holdingExpiryTitle = "我持有的理财产品到期一览";
    private final String balanceDetailTitle = "定期宝余额明细";
    private final String fundProductTitle = "基金产品";
    private final String bondProductTitle = "债商理财产品";
    LayoutInflater inflater;
    private FixedFundHoldSelectListener sellClickListener;
    private LinearLayout containerLayout;
    private LinearLayout tipLayout;
    private int redColor = 0;

    public FixedFundList(Context context) {
        super(context);
        initialize(context);
    }

    public FixedFundList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public FixedFundList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * All three constructors run this, so each instance inflates and attaches its container
     * exactly once.
     */
    private void initialize(Context cxt) {
        this.context = cxt;
        this.inflater = ((LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.containerLayout = ((LinearLayout) this.inflater.inflate(R.layout.view_fixedfundlist, null));
        addView(this.containerLayout);
        this.tipLayout = ((LinearLayout) this.containerLayout.findViewById(R.id.lltiptext));
        this.redColor = this.context.getResources().getColor(R.color.myassert_color_red);
    }

    /**
     * Pushes the host context's class name under key back2 onto GoBackStack so a later screen can
     * return here.
     */
    final void saveBackNavigation() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", this.context.getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    /**
     * Equals the size of the last list passed to setFixedFundInfo, and is zero before the first
     * call.
     */
    public int getCount() {
        return this.fundViewsList.size();
    }

    /**
     * Fixes the holdings container to the adapter's total height so every row is laid out at once;
     * the cast requires LinearLayout params, and the card's adapter must be assigned before this
     * is called.
     */
    private void setContainerHeight(FixedFundListViews vs) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vs.contentLayout.getLayoutParams();
        layoutParams.height = vs.adapter.getTotalHeight();
        vs.contentLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // The tag carries the holding for the tapped sell button, and the listener must already be
        // set.
        if (v.getId() == R.id.button_sell) {
            FixedFundAssetsFundHoldData holdData = (FixedFundAssetsFundHoldData) v.getTag();
            this.sellClickListener.onFundSelected(holdData);
        }
    }

    /**
     * fundList must not be null. With 3 cards built and a 2-fund list, cards 0 and 1 are rebound
     * and card 2 is removed; with a 4-fund list, card 3 is built and appended.
     */
    public void setFixedFundInfo(ArrayList<FixedFundAssetsFundData> fundList) {
        for (int i = 0; i < fundList.size(); i++) {
            FixedFundListViews views;
            // New block; a reused block's footer is added or removed below to match the current
            // holding count.
            if (i >= this.fundViewsList.size()) {
                views = new FixedFundListViews(this);
                views.rootView = this.inflater.inflate(R.layout.view_fixedfundinfo, null);
                views.titleView = ((TextView) views.rootView.findViewById(R.id.tv_fixedfund_fundname_fundcode));
                views.contentLayout = ((LinearLayout) views.rootView.findViewById(R.id.listview_container));
                views.listView = ((ListView) views.rootView.findViewById(R.id.listview_myAssets));
                views.headerLayout = ((RelativeLayout) views.rootView.findViewById(R.id.textView_noFund));
                views.footerLayout = ((LinearLayout) views.rootView.findViewById(R.id.data_up_layout));
                views.hintView = ((TextView) views.rootView.findViewById(R.id.myassert_alerter_text));
                views.priceView = ((TextView) views.rootView.findViewById(R.id.tv_fixedfund_wfsy_qrnh));
                views.totalView = ((TextView) views.rootView.findViewById(R.id.view_fixdfund_dqkq_cyzfe));
                views.amountView = ((TextView) views.rootView.findViewById(R.id.tv_fixedfund_date));
                if (DeviceUtils.getScreenInfo(this.context)[0] == 640.0F) {
                    views.amountView.setTextSize(11.0F);
                }
                views.profitView = ((TextView) views.rootView.findViewById(R.id.view_fixedfund_fdsy));
                views.bottomLayout = ((LinearLayout) views.rootView.findViewById(R.id.myassert_head_layout));
                // More than two holdings: add a "show more" footer
                if (fundList.get(i).getHoldFundList().size() > 2) {
                    views.divider = this.inflater.inflate(R.layout.view_fixedfundinfo_footview, null);
                    views.moreView = ((TextView) views.divider.findViewById(R.id.fixedfundinfo_more));
                    views.moreView.setText(Html.fromHtml("<font color='#2D496E'><u>点此查看更多</u></font>"));
                    views.listView.addFooterView(views.divider);
                }
                this.fundViewsList.add(views);
                this.containerLayout.addView(views.rootView);
            } else {
                views = this.fundViewsList.get(i);
                // On a reused card the footer is added only if absent and removed once holdings
                // drop to two or fewer, so a card never carries two footers.
                if (fundList.get(i).getHoldFundList().size() > 2) {
                    if (views.divider == null) {
                        views.divider = this.inflater.inflate(R.layout.view_fixedfundinfo_footview, null);
                        views.moreView = ((TextView) views.divider.findViewById(R.id.fixedfundinfo_more));
                        views.moreView.setText(Html.fromHtml("<font color='#2D496E'><u>点此查看更多</u></font>"));
                        views.listView.addFooterView(views.divider);
                    }
                } else if (views.divider != null) {
                    views.listView.removeFooterView(views.divider);
                    views.divider = null;
                    views.moreView = null;
                }
            }
            // A fresh adapter per call binds the card to the current fund, and the listeners below
            // capture the whole list together with index i.
            views.adapter = new FixedFundHoldAdapter(this, fundList.get(i));
            views.titleView.setText(fundList.get(i).getFundName() + "(" + fundList.get(i).getFundCode() + ")");
            views.priceView.setText("每万份收益:" + fundList.get(i).getUnitAcc() + "  7日年化:" + fundList.get(i).getAnnual7D() + "%");
            // Total volume is parsed as HTML markup, not shown as plain text.
            views.totalView.setText(Html.fromHtml(fundList.get(i).getTotalVol()));
            views.amountView.setText(fundList.get(i).getNavdateFormat());
            views.profitView.setText(fundList.get(i).getSumProfit());
            views.listView.setAdapter(views.adapter);
            views.bottomLayout.setOnClickListener(new FixedFundSellClickListener(this, fundList, i));
            // The footer exists only for funds with more than two holdings, so only those cards
            // get the start listener.
            if (views.divider != null) {
                views.divider.setOnClickListener(new FixedFundSellStartListener(this, fundList, i));
            }
            // Runs after the adapter is created, since the height comes from its getTotalHeight.
            setContainerHeight(views);
            // Only the card at the last index shows the expiry legend, with red for expired and
            // orange for soon expiring.
            if (i == fundList.size() - 1) {
                views.hintView.setVisibility(View.VISIBLE);
                views.hintView.setText(Html.fromHtml("到期日：<font color=#ff0000>红色</font>表示到期, <font color=#ff6600>橙色</font>表示即将到期。"));
            }
        }
        // Drop views left over from a longer previous list
        if (this.fundViewsList.size() > fundList.size()) {
            // Walks backwards from the end so the lower indices stay valid while entries are
            // removed.
            for (int size = this.fundViewsList.size() - 1; size >= fundList.size(); size--) {
                FixedFundListViews views = this.fundViewsList.get(size);
                this.containerLayout.removeView(views.rootView);
                this.fundViewsList.remove(views);
            }
        }
        // The tip area shows only when at least one fund is present.
        if (fundList.size() > 0) {
            this.tipLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.tipLayout.setVisibility(View.GONE);
    }

    public void setOnSellClickListener(FixedFundHoldSelectListener listener) {
        this.sellClickListener = listener;
    }
}
