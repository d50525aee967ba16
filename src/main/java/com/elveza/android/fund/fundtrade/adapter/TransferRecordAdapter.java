/*
 * Feeds a list that shows either the trade-record rows or a single placeholder row, chosen by a
 * mode set through setMode and setRecords. Each record row shows an icon picked from the request
 * type, several record texts and optional nav and charge lines for urgent records. The last record
 * row adds a load-more footer and a spacer whose height comes from adjustFooterHeight. The
 * placeholder shows a no-data layout, a loading view, or an error view whose retry calls back into
 * the HoldProfitFragment. Row taps that open a FundAdActivity page call recordBackTarget first.
 */
package com.elveza.android.fund.fundtrade.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.fundtrade.DrawableIds;
import com.elveza.android.fund.fundtrade.FundTradeIds;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.fundtrade.activity.hold.HoldProfitFragment;
import com.elveza.android.fund.fundtrade.bean.TradeRequestInfo;
import com.elveza.android.fund.ui.loading.FundLoadFooterView;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.url.ApiUrls;

import java.util.List;

public class TransferRecordAdapter extends BaseAdapter {
    /**
     * Must be an Activity, because getView casts it to inflate rows and the listeners start
     * activities from it.
     */
    Context context;
    private List<TradeRequestInfo> records;
    /**
     * Set by setLoadMoreListener and invoked by LoadMoreListener when the footer is tapped. It
     * must be set before the footer becomes clickable, which happens whenever noMore is false.
     */
    View.OnClickListener loadMoreListener;

    /**
     * Starts true, so the footer shows the end label and is not clickable until setNoMore(false)
     * is called.
     */
    private boolean noMore = true;

    /**
     * Values for mode: MODE_LIST shows records, and the other three share the placeholder row.
     */
    public static int MODE_LIST = 0;
    public static int MODE_EMPTY = 1;
    public static int MODE_LOADING = 2;
    public static int MODE_ERROR = 3;

    /**
     * When true, the first row, whether record or placeholder, shows the tips layout.
     */
    private boolean showTips = false;
    /**
     * getItemViewType depends only on mode, so all rows share one of these two types at a time,
     * and a recycled view always carries the matching holder class in its tag.
     */
    private final int VIEW_TYPE_RECORD = 0;
    private final int VIEW_TYPE_EMPTY = 1;
    private final int VIEW_TYPE_COUNT = 2;

    // 0：有数据；1=空，2=加载中，3=加载失败有刷新按钮
    private int mode = MODE_LOADING;

    /**
     * Content height measured by adjustFooterHeight. A value of 0 means not measured yet and makes
     * the last row's spacer 0 tall.
     */
    private int footerHeight = 0;

    /**
     * Zero shows the tag layout on the first row, and any other value hides it.
     */
    private int tagState;

    // 交易类型代码，决定记录图标
    private final String TYPE5_CODES = "825,820,20,22,39,839,801,821,804,823";
    /**
     * getView searches these lists with String.contains on the request type's decimal text, in the
     * order TYPE5, TYPE1, TYPE4, TYPE2, TYPE3. Code 804 appears in both TYPE5 and TYPE2, so
     * getView settles it separately before these checks.
     */
    private final String TYPE1_CODES = "802,803";
    private final String TYPE4_CODES = "24,809,805,812,142";
    private final String TYPE2_CODES = "36,804,811";
    private final String TYPE3_CODES = "143";

    /**
     * The fragment is kept as holdCallback for RefreshListener's reload. The adapter starts in
     * MODE_LOADING with no records, so it first shows one loading placeholder.
     */
    public TransferRecordAdapter(Context context, HoldProfitFragment callback) {
        this.context = context;
        holdCallback = callback;
    }

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }

    public void setTagState(int tagState) {
        this.tagState = tagState;
    }

    public void setLoadMoreListener(View.OnClickListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Switches to MODE_LIST only for a non-empty list. A null or empty list leaves the current
     * mode, so showing the empty placeholder needs setMode(MODE_EMPTY).
     */
    public void setRecords(List<TradeRequestInfo> records) {
        this.records = records;
        if (this.records != null && this.records.size() > 0) {
            mode = MODE_LIST;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (mode == MODE_LIST) {
            return VIEW_TYPE_RECORD;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    /**
     * Redraws at once. Setting MODE_LIST while records is null or empty yields zero rows.
     */
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * Outside MODE_LIST there is exactly one row, the placeholder.
     */
    @Override
    public int getCount() {
        if (mode == MODE_LIST) {
            return records == null ? 0 : records.size();
        }
        return 1;
    }

    /**
     * Returns the position itself rather than a record, because getView reads records directly.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Receives loadData(false) when the error placeholder's retry is tapped.
     */
    HoldProfitFragment holdCallback;

    /**
     * Works in three steps: inflate a row and cache a holder for its type, or else take the holder
     * from the recycled view's tag, then bind by type. Every visibility and height is set on each
     * bind so a recycled row drops the state of its previous position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cv = null;
        EmptyHolder emptyHolder = null;
        RecordHolder recordHolder = null;
        int type = getItemViewType(position);
        if (convertView == null) {
            switch (type) {
                case VIEW_TYPE_RECORD:
                    recordHolder = new RecordHolder(this);
                    cv = ((Activity) context).getLayoutInflater().inflate(
                            FundTradeLayout.f_item_myfund_deatil_transfer_record, null);
                    recordHolder.tagLayout = (LinearLayout) cv.findViewById(FundTradeIds.tag_layout);
                    recordHolder.tipsLayout = (LinearLayout) cv.findViewById(FundTradeIds.tips_layout);
                    recordHolder.posContainer = (LinearLayout) cv.findViewById(FundTradeIds.fund_transfer_pos_container);
                    recordHolder.typeImage = (ImageView) cv.findViewById(FundTradeIds.f_transfer_type_img);
                    recordHolder.typeName = (TextView) cv.findViewById(FundTradeIds.fund_transfer_type_name);
                    recordHolder.shares = (TextView) cv.findViewById(FundTradeIds.fund_transfer_shares);
                    recordHolder.fundName = (TextView) cv.findViewById(FundTradeIds.fund_name);
                    recordHolder.navLayout = (RelativeLayout) cv.findViewById(FundTradeIds.nav_layout);
                    recordHolder.navText = (TextView) cv.findViewById(FundTradeIds.fund_detai_transfer_nav);
                    recordHolder.chargeLayout = (RelativeLayout) cv.findViewById(FundTradeIds.charge_layout);
                    recordHolder.chargeText = (TextView) cv.findViewById(FundTradeIds.fund_detai_transfer_charge);
                    recordHolder.date = (TextView) cv.findViewById(FundTradeIds.fund_detai_transfer_date);
                    recordHolder.state = (TextView) cv.findViewById(FundTradeIds.fund_detai_transfer_state);
                    recordHolder.loadMoreLayout = (RelativeLayout) cv.findViewById(FundTradeIds.load_more_layout);
                    recordHolder.loadMoreText = (TextView) cv.findViewById(FundTradeIds.load_more);
                    recordHolder.footerProgress = (FundLoadFooterView) cv.findViewById(FundTradeIds.pull_to_refresh_progress);
                    recordHolder.bottomView = cv.findViewById(FundTradeIds.bottom_view);
                    cv.setTag(recordHolder);
                    break;
                case VIEW_TYPE_EMPTY:
                    emptyHolder = new EmptyHolder(this);
                    cv = ((Activity) context).getLayoutInflater().inflate(
                            FundTradeLayout.f_hold_detail_empty_view, null);
                    emptyHolder.tagLayout = (LinearLayout) cv.findViewById(FundTradeIds.tag_layout);
                    emptyHolder.tipsLayout = (LinearLayout) cv.findViewById(FundTradeIds.tips_layout);
                    emptyHolder.noDataLayout = (LinearLayout) cv.findViewById(FundTradeIds.no_data_layout1);
                    emptyHolder.progress = (FundRefreshView) cv.findViewById(FundTradeIds.detail_progress1);
                    emptyHolder.bottomView = cv.findViewById(FundTradeIds.bottom);
                    cv.setTag(emptyHolder);
                    break;
            }
        } else {
            switch (type) {
                case VIEW_TYPE_RECORD:
                    recordHolder = (RecordHolder) convertView.getTag();
                    break;
                case VIEW_TYPE_EMPTY:
                    emptyHolder = (EmptyHolder) convertView.getTag();
                    break;
            }
            cv = convertView;
        }
        switch (type) {
            case VIEW_TYPE_RECORD:
                // The tag and tips layouts appear only on the first row, controlled by tagState
                // and showTips.
                if (position == 0 && tagState == 0) {
                    recordHolder.tagLayout.setVisibility(View.VISIBLE);
                } else {
                    recordHolder.tagLayout.setVisibility(View.GONE);
                }
                if (position == 0 && showTips) {
                    recordHolder.tipsLayout.setVisibility(View.VISIBLE);
                } else {
                    recordHolder.tipsLayout.setVisibility(View.GONE);
                }
                // A fresh listener is attached on every bind, even while the tips layout is
                // hidden.
                recordHolder.tipsLayout.setOnClickListener(new HelpClickListener(this));
                // The last record carries the footer. With noMore it shows a static end label and
                // has no listener. Otherwise it shows the load-more label and a LoadMoreListener,
                // which hides that label and starts the progress view on tap.
                if (position == records.size() - 1) {
                    recordHolder.loadMoreLayout.setVisibility(View.VISIBLE);
                    if (noMore) {
                        recordHolder.loadMoreText.setText("没有更多了");
                        recordHolder.loadMoreLayout.setClickable(false);
                        recordHolder.loadMoreText.setVisibility(View.VISIBLE);
                        recordHolder.footerProgress.setVisibility(View.GONE);
                        recordHolder.loadMoreLayout.setOnClickListener(null);
                    } else {
                        recordHolder.loadMoreLayout.setClickable(true);
                        recordHolder.loadMoreText.setText("更多记录");
                        recordHolder.loadMoreText.setVisibility(View.VISIBLE);
                        recordHolder.footerProgress.setVisibility(View.GONE);
                        recordHolder.loadMoreLayout.setOnClickListener(new LoadMoreListener(this, recordHolder));
                    }
                    // The spacer fills whatever part of HoldProfitFragment.lastLayoutHeight the
                    // measured content leaves. With lastLayoutHeight 1000 and footerHeight 580 it
                    // becomes 420 px, and a zero footerHeight or a non-positive difference gives
                    // 0.
                    recordHolder.bottomView.setVisibility(View.VISIBLE);
                    if (footerHeight != 0 && HoldProfitFragment.lastLayoutHeight - footerHeight > 0) {
                        recordHolder.bottomView.getLayoutParams().height = HoldProfitFragment.lastLayoutHeight
                                - footerHeight;
                    } else {
                        recordHolder.bottomView.getLayoutParams().height = 0;
                    }
                } else {
                    // Other rows hide the footer and spacer, which a recycled last row may still
                    // show.
                    recordHolder.loadMoreLayout.setVisibility(View.GONE);
                    recordHolder.bottomView.setVisibility(View.GONE);
                }
                TradeRequestInfo data = records.get(position);
                if (data != null) {
                    // Code 804 picks the type 5 or type 2 drawable from its getFeeAmount text.
                    // Other codes fall through the lists, so 143 matches none of TYPE5, TYPE1,
                    // TYPE4 or TYPE2 and gets type 3, and a code found in no list gets type 6.
                    if (data.getRequestType() == 804) {
                        if (data.getFeeAmount().contains("买")) {
                            recordHolder.typeImage.setImageResource(DrawableIds.f_transfer_record_type_5);
                        } else {
                            recordHolder.typeImage.setImageResource(DrawableIds.f_transfer_record_type_2);
                        }
                    } else if (TYPE5_CODES.contains(data.getRequestType() + "")) {
                        recordHolder.typeImage.setImageResource(DrawableIds.f_transfer_record_type_5);
                    } else if (TYPE1_CODES.contains(data.getRequestType() + "")) {
                        recordHolder.typeImage.setImageResource(DrawableIds.f_transfer_record_type_1);
                    } else if (TYPE4_CODES.contains(data.getRequestType() + "")) {
                        recordHolder.typeImage.setImageResource(DrawableIds.f_transfer_record_type_4);
                    } else if (TYPE2_CODES.contains(data.getRequestType() + "")) {
                        recordHolder.typeImage.setImageResource(DrawableIds.f_transfer_record_type_2);
                    } else if (TYPE3_CODES.contains(data.getRequestType() + "")) {
                        recordHolder.typeImage.setImageResource(DrawableIds.f_transfer_record_type_3);
                    } else {
                        recordHolder.typeImage.setImageResource(DrawableIds.f_transfer_record_type_6);
                    }
                    // The visible texts are copied straight from the record's getters as they
                    // stand.
                    recordHolder.typeName.setText(data.getFeeAmount());
                    recordHolder.shares.setText(data.getRemark());
                    recordHolder.fundName.setText(data.getAccountId());
                    // The nav and charge lines show only for urgent records whose value is
                    // non-null. Each is hidden otherwise so a recycled row does not keep old text.
                    if (data.getReference() != null && data.isUrgent()) {
                        recordHolder.navLayout.setVisibility(View.VISIBLE);
                        recordHolder.navText.setText(data.getReference());
                    } else {
                        recordHolder.navLayout.setVisibility(View.GONE);
                    }
                    if (data.getNotifyUrl() != null && data.isUrgent()) {
                        recordHolder.chargeLayout.setVisibility(View.VISIBLE);
                        recordHolder.chargeText.setText(data.getNotifyUrl());
                    } else {
                        recordHolder.chargeLayout.setVisibility(View.GONE);
                    }
                    recordHolder.date.setText(data.getBankAccount());
                    recordHolder.state.setText(data.getChannelCode());
                    // A non-empty token is parsed as the state text's colour. Color.parseColor
                    // throws IllegalArgumentException for text it cannot read, which is caught
                    // here and leaves the current colour.
                    if (data.getToken() != null && data.getToken().length() > 0) {
                        try {
                            recordHolder.state.setTextColor(Color.parseColor(data.getToken()));
                        } catch (Exception e) {

                        }
                    }
                    // The listener holds this record, so the tap opens the page for the record
                    // bound here.
                    recordHolder.posContainer.setOnClickListener(new RecordClickListener(this, data));
                }
                break;
            case VIEW_TYPE_EMPTY:
                // The placeholder is always position 0, so the first-row tag and tips rules always
                // apply to it.
                if (position == 0 && tagState == 0) {
                    emptyHolder.tagLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyHolder.tagLayout.setVisibility(View.GONE);
                }
                if (position == 0 && showTips) {
                    emptyHolder.tipsLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyHolder.tipsLayout.setVisibility(View.GONE);
                }
                emptyHolder.tipsLayout.setOnClickListener(new HelpLinkListener(this));
                // Heights derive from HoldProfitFragment.lastLayoutHeight. The empty layout takes
                // it minus 40 dp, and loading or error leave a spacer of it minus 240 dp, so at
                // 1200 px and density 2 these are 1120 px and 720 px.
                if (mode == MODE_EMPTY) {
                    emptyHolder.noDataLayout.setVisibility(View.VISIBLE);
                    emptyHolder.progress.setVisibility(View.GONE);
                    emptyHolder.noDataLayout.getLayoutParams().height = HoldProfitFragment.lastLayoutHeight
                            - TextFormatUtil.dpToPx(context, 40.0F);
                    emptyHolder.bottomView.getLayoutParams().height = 0;
                } else if (mode == MODE_LOADING) {
                    emptyHolder.noDataLayout.setVisibility(View.GONE);
                    emptyHolder.progress.setVisibility(View.VISIBLE);
                    emptyHolder.progress.startLoading();
                    emptyHolder.bottomView.getLayoutParams().height = HoldProfitFragment.lastLayoutHeight
                            - TextFormatUtil.dpToPx(context, 240.0F);
                } else if (mode == MODE_ERROR) {
                    emptyHolder.noDataLayout.setVisibility(View.GONE);
                    emptyHolder.progress.setVisibility(View.VISIBLE);
                    emptyHolder.progress.showError();
                    emptyHolder.bottomView.getLayoutParams().height = HoldProfitFragment.lastLayoutHeight
                            - TextFormatUtil.dpToPx(context, 240.0F);
                    emptyHolder.progress.setOnRefreshClick(new RefreshListener(this, emptyHolder));
                }
                break;
        }
        return cv;
    }

    /**
     * Pushes the back target, then launches FundAdActivity with the help-center extras and a URL
     * built on ApiUrls.helpUrl. Both tips listeners share this method.
     */
    final void openHelpCenter() {
        recordBackTarget();
        Intent intent = new Intent();
        intent.setClassName(context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
        intent.putExtra("html5type", 6);
        intent.putExtra("title", "帮助中心");
        intent.putExtra("url", ApiUrls.helpUrl + "m/q_915.html");
        intent.putExtra("style", 17);
        context.startActivity(intent);
    }

    // 测量全部条目高度，算出底部留白所需的高度
    public void adjustFooterHeight(ListView listView, int otherHeight) {
        // Without an adapter nothing is measured and footerHeight keeps its value.
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        // Each row is inflated anew through getView with a null convertView and measured with
        // unspecified specs, so the sum is the natural height of all rows.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
            totalHeight += listItem.getMeasuredHeight();
        }
        // Worked case: rows measuring 3 × 200 px, otherHeight 100 and 40 dp at density 2 give 600
        // - 100 + 80 = 580, which getView then subtracts from lastLayoutHeight to size the spacer.
        totalHeight = totalHeight - otherHeight + TextFormatUtil.dpToPx(context, 40.0F);
        footerHeight = totalHeight;
        // The redraw applies the new spacer height to the last record row.
        notifyDataSetChanged();
    }

    // 记录入口位置
    public void recordBackTarget() {
        // Stores the context's class name under "back2" and pushes it onto GoBackStack.
        // RecordClickListener and openHelpCenter call this just before starting an activity.
        Bundle backBundle = new Bundle();
        backBundle.putString("back2", context.getClass().getName());
        GoBackStack.pushBundle(backBundle);
    }
}
