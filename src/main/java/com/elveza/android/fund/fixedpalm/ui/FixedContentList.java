/*
 * Scrolling home panel for the fixed-term product, showing total, available and unavailable
 * assets, an estimated sum, a list of held products plus unconfirmed orders, and action buttons.
 * Construction inflates the layout, binds the views and creates the two backing lists. The host
 * then calls showLoading, setValue and updateFundList as data arrives, and notifyRefresh or
 * updateHeaderState on network failure to turn text into retry links. Each click that starts an
 * activity first pushes the current context's class name onto GoBackStack. Withdrawal clicks are
 * handed to the listener from setOrderwithdrawlClick, and the package-private fields are read by
 * the row click and retry listeners.
 */
package com.elveza.android.fund.fixedpalm.ui;

import android.util.TypedValue;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.bean.fundtrade.AssetsData;
import com.elveza.android.fund.bean.fundtrade.FixedHomeBean;
import com.elveza.android.fund.fixedpalm.R;
import com.elveza.android.fund.fixedpalm.activity.FundFixedFundPurchaseChooseActivity;
import com.elveza.android.fund.fixedpalm.activity.FundFixedFundSellAndAppointActivity;
import com.elveza.android.fund.ui.ElasticScrollView;
import com.elveza.android.fund.ui.trade.FundProductList;
import com.elveza.android.fund.ui.trade.ItemViewFactory;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.logevent.ClickEventLogger;

import java.util.ArrayList;
import java.util.List;

public class FixedContentList extends ElasticScrollView implements View.OnClickListener {
    Context context;
    LayoutInflater inflater;
    private LinearLayout contentLayout;
    private FundProductList<FixedHomeBean> productList;
    private ItemViewFactory itemViewFactory;
    private List<AssetsData> unconfirmedList;
    /**
     * Shared with FixedContentItemClickListener, which indexes it by row position; only
     * updateFundList refills it.
     */
    List<FixedHomeBean> homeBeanList;
    private LinearLayout listContentLayout;
    private LinearLayout dataUpLayout;
    private RelativeLayout noFundLayout;
    private LinearLayout noDataUpdateLayout;
    private TextView searchInfoText;
    private TextView alerterText;
    TextView noDataUpdateText;
    private TextView yuanText;
    TextView totalAssetsText;
    ProgressBar progressBar;
    /**
     * Must be set through setOrderwithdrawlClick before either withdrawal button is tapped,
     * because onClick calls it directly.
     */
    private FixedListDataListener orderWithdrawlListener;
    FixedListCallback refreshListener;
    /**
     * Filled by bindButtons in the same order as buttonIds, so both arrays must keep the same
     * length.
     */
    private Button[] buttons;
    private int[] buttonIds;
    int redColor;
    private int sumRedColor;

    public FixedContentList(Context context) {
        this(context, null);
    }

    public FixedContentList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedContentList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        buttons = new Button[5];
        buttonIds = new int[]{R.id.fixed_content_deposit_btn, R.id.fixed_content_withdrawl_btn, R.id.fixed_content_trade_withdrawl_appointment_btn, R.id.fixed_content_trade_search_btn, R.id.fixed_content_withdrawals_btn};
        this.redColor = 0;
        this.sumRedColor = 0;
        // init runs last so that both arrays exist before bindButtons reads them.
        init(context);
    }

    /**
     * Attaches this panel's onClick to every action button and to the help and title views, and
     * caches the text views that setValue and showLoading later change. contentLayout must already
     * be inflated.
     */
    private void bindButtons() {
        int length = this.buttonIds.length;
        for (int i = 0; i < length; i++) {
            this.buttons[i] = ((Button) this.contentLayout.findViewById(this.buttonIds[i]));
            this.buttons[i].setOnClickListener(this);
        }
        this.contentLayout.findViewById(R.id.fixed_content_unbalance_help).setOnClickListener(this);
        this.searchInfoText = ((TextView) this.contentLayout.findViewById(R.id.textview_title_search_info));
        // Smaller title text on 800px-wide screens
        if (DeviceUtils.getScreenInfo(this.context)[0] == 800.0F) {
            this.searchInfoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.textSize_normal_smallest));
        }
        this.searchInfoText.setOnClickListener(this);
        // Looked up on this view rather than on contentLayout, unlike the neighbouring lookups.
        this.totalAssetsText = ((TextView) findViewById(R.id.fund_all_asserts));
        this.yuanText = ((TextView) this.contentLayout.findViewById(R.id.fund_all_yuan));
    }

    /**
     * The layout is inflated and attached before colors are read and views are bound; the lists
     * are created last, and neither bindButtons nor initViews touches them.
     */
    private void init(Context cxt) {
        this.context = cxt;
        this.inflater = ((LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Inflated with a null parent, so the inflater ignores the layout attributes of the XML
        // root.
        this.contentLayout = ((LinearLayout) this.inflater.inflate(R.layout.fixed_content_layout, null));
        addContentView(this.contentLayout);
        this.redColor = this.context.getResources().getColor(R.color.myassert_color_red);
        this.sumRedColor = this.context.getResources().getColor(R.color.dqb_color_sum_red);
        bindButtons();
        initViews();
        this.homeBeanList = new ArrayList();
        this.unconfirmedList = new ArrayList();
    }

    /**
     * Binds the list, empty-state and footer views, sets the expiry legend, sizes the bottom guide
     * and installs the row click handler.
     */
    private void initViews() {
        this.noDataUpdateLayout = ((LinearLayout) findViewById(R.id.nodata_update_layout));
        this.listContentLayout = ((LinearLayout) this.contentLayout.findViewById(R.id.list_layout_Content));
        this.alerterText = (TextView) this.contentLayout.findViewById(R.id.fixed_content_alerter_text);
        // The legend says red marks an expired term and orange one about to expire, and that money
        // not withdrawn at maturity rolls into the next term together with its earnings.
        this.alerterText.setText(Html.fromHtml("到期日:<font color=#ff0000>红色</font>表示到期, <font color=#ff6600>橙色</font>表示将到期。到期不取，自动滚存到下一存期，收益滚存。"));
        // Width of the bottom guide is measured from sample text
        Paint paint = new Paint();
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.rankinglistrow_text_size_middle));
        // Screens wider than 640px size the guide to nine sample characters plus 8px, otherwise to
        // eight characters, so its width follows the configured text size.
        if (DeviceUtils.getScreenInfo(this.context)[0] > 640.0F) {
            ((TextView) this.contentLayout.findViewById(R.id.fixed_bottom_guide_one)).setWidth((int) paint.measureText("长虹长虹长虹长虹长") + 8);
        } else {
            ((TextView) this.contentLayout.findViewById(R.id.fixed_bottom_guide_one)).setWidth((int) paint.measureText("长虹长虹长虹长虹"));
        }
        this.dataUpLayout = ((LinearLayout) this.contentLayout.findViewById(R.id.data_up_layout));
        this.noFundLayout = ((RelativeLayout) this.contentLayout.findViewById(R.id.textView_noFund));
        this.productList = ((FundProductList) this.contentLayout.findViewById(R.id.listview_myProduct));
        this.productList.setBackgroundColorChange(true);
        this.productList.setUnconfirmedNameWeight(0.58823526F);
        // Row taps go to FixedContentItemClickListener, which reads homeBeanList by position.
        this.productList.setOnItemClickListener(new FixedContentItemClickListener(this));
        this.contentLayout.findViewById(R.id.goto_deposit).setOnClickListener(this);
        this.progressBar = ((ProgressBar) this.contentLayout.findViewById(R.id.low_progress_bar));
        this.noDataUpdateText = ((TextView) this.contentLayout.findViewById(R.id.nodata_update_txt));
    }

    /**
     * Stores the current context's class name under key back2 so the next screen can return here;
     * it is called just before each startActivity here and in the row click listener.
     */
    final void saveBackNavigation() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", this.context.getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    public FixedListCallback getMyRefreshListener() {
        return this.refreshListener;
    }

    public void setMyRefreshListener(FixedListCallback listener) {
        this.refreshListener = listener;
    }

    /**
     * Turns the total-assets text into an underlined "network poor, tap to retry" link; a later
     * showLoading removes this click listener again.
     */
    public void notifyRefresh() {
        this.totalAssetsText.setText(Html.fromHtml("<u>网络不给力,点此重试</u>"));
        this.totalAssetsText.setOnClickListener(new RetryClickListener(this));
    }

    /**
     * Dispatches by view id. The two withdrawal ids do not navigate but only notify
     * orderWithdrawlListener, and only the sell button logs an event first.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fixed_content_deposit_btn) {
            ClickEventLogger.logEventOld(this.context, "dqb.btn.buy");
            saveBackNavigation();
            this.context.startActivity(new Intent(this.context, FundFixedFundPurchaseChooseActivity.class));
            AccountManager.getInstance().setLogined(this.context, true);
            return;
        }
        if (v.getId() == R.id.fixed_content_withdrawl_btn) {
            ClickEventLogger.logEventOld(this.context, "dqb.btn.sell");
            this.orderWithdrawlListener.onDataChanged();
            return;
        }
        if (v.getId() == R.id.fixed_content_trade_withdrawl_appointment_btn) {
            this.orderWithdrawlListener.onDataChanged();
            return;
        }
        if (v.getId() == R.id.fixed_content_trade_search_btn) {
            ClickEventLogger.logEventOld(this.context, "dqb.trade.record");
            saveBackNavigation();
            Intent intent = new Intent();
            // The records screen is named by a class-name string, so a renamed target class fails
            // only at runtime.
            intent.setClassName(this.context, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 4);
            this.context.startActivity(intent);
            return;
        }
        if (v.getId() == R.id.fixed_content_withdrawals_btn) {
            ClickEventLogger.logEventOld(this.context, "dqb.trade.repeal");
            saveBackNavigation();
            Intent intent = new Intent();
            intent.setClassName(this.context, "com.elveza.android.fund.fundtrade.activity.trade.FundWithdrawalsActivity");
            intent.putExtra("business_module", 3);
            this.context.startActivity(intent);
            return;
        }
        if (v.getId() == R.id.textview_title_search_info) {
            ClickEventLogger.logEventOld(this.context, "dqb.bottom.detail");
            saveBackNavigation();
            this.context.startActivity(new Intent(this.context, FundFixedFundSellAndAppointActivity.class));
            return;
        }
        if (v.getId() == R.id.fixed_content_unbalance_help) {
            return;
        }
        if (v.getId() == R.id.goto_deposit) {
            ClickEventLogger.logEventOld(this.context, "dqb.bottom.buy");
            saveBackNavigation();
            this.context.startActivity(new Intent(this.context, FundFixedFundPurchaseChooseActivity.class));
        }
    }

    public void setOrderwithdrawlClick(FixedListDataListener listener) {
        this.orderWithdrawlListener = listener;
    }

    /**
     * values needs at least four entries: [0] is the total, [1] and [2] go to the desirable and
     * unuseable fields, and [3] is the estimated sum; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setValue(double[] values) {
        this.yuanText.setVisibility(View.VISIBLE);
        // Restores the bold large text and the yuan label that showLoading changed.
        this.totalAssetsText.setTypeface(Typeface.defaultFromStyle(1));
        this.totalAssetsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.textSize_largeest));
        // A negative total turns green and zero or more turns yellow; NaN matches neither branch
        // and keeps the previous color.
        if (values[0] < 0.0D) {
            this.totalAssetsText.setTextColor(this.context.getResources().getColor(R.color.green_dark));
        } else if (values[0] >= 0.0D) {
            this.totalAssetsText.setTextColor(this.context.getResources().getColor(R.color.dqb_home_yellow));
        }
        this.totalAssetsText.setText(TextFormatUtil.formatDecimalOrDash(values[0], 2));
        ((TextView) this.contentLayout.findViewById(R.id.fixed_content_current_desirable)).setText(TextFormatUtil.formatDecimalOrDash(values[1], 2) + " 元");
        ((TextView) this.contentLayout.findViewById(R.id.fixed_content_current_unuseable)).setText(TextFormatUtil.formatDecimalOrDash(values[2], 2) + " 元");
        // Only a zero amount sets a color here; other amounts keep the text view's current color.
        if (values[1] == 0.0D) {
            ((TextView) this.contentLayout.findViewById(R.id.fixed_content_current_desirable)).setTextColor(this.context.getResources().getColor(R.color.dqb_home_yellow));
        }
        if (values[2] == 0.0D) {
            ((TextView) this.contentLayout.findViewById(R.id.fixed_content_current_unuseable)).setTextColor(this.context.getResources().getColor(R.color.dqb_home_yellow));
        }
        TextView sumText = (TextView) this.contentLayout.findViewById(R.id.fixed_content_estimates_sum_value);
        // The sign picks the markup: -12.5 renders inside a #009900 font tag and 3.2 inside
        // #FFCC00, while 0 or NaN falls through to plain text with the yellow resource color.
        if (values[3] < 0.0D) {
            sumText.setText(Html.fromHtml("<font color=#009900>" + TextFormatUtil.formatDecimalOrDash(values[3], 2) + "</font> 元"));
            return;
        }
        if (values[3] > 0.0D) {
            sumText.setText(Html.fromHtml("<font color=#FFCC00>" + TextFormatUtil.formatDecimalOrDash(values[3], 2) + "</font> 元"));
            return;
        }
        sumText.setText(TextFormatUtil.formatDecimalOrDash(values[3], 2) + " 元");
        sumText.setTextColor(this.context.getResources().getColor(R.color.dqb_home_yellow));
    }

    /**
     * Switches the total field to a small white loading message, hides the yuan label and drops
     * any retry listener left by notifyRefresh.
     */
    public void showLoading() {
        this.totalAssetsText.setTypeface(Typeface.defaultFromStyle(0));
        this.yuanText.setVisibility(View.INVISIBLE);
        this.totalAssetsText.setTextColor(-1);
        this.totalAssetsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources().getDimensionPixelSize(R.dimen.textSize_smaller));
        this.totalAssetsText.setText(Html.fromHtml("数据加载中..."));
        this.totalAssetsText.setOnClickListener(null);
    }

    /**
     * Clears and refills the panel's own lists instead of replacing them, because productList and
     * the row click listener keep referencing these same instances. Neither argument may be null,
     * or addAll throws.
     */
    public void updateFundList(List<AssetsData> unconfirmed, List<FixedHomeBean> homeBeans) {
        this.homeBeanList.clear();
        this.homeBeanList.addAll(homeBeans);
        this.unconfirmedList.clear();
        this.unconfirmedList.addAll(unconfirmed);
        this.listContentLayout.setVisibility(View.VISIBLE);
        this.noDataUpdateLayout.setVisibility(View.GONE);
        // The item factory is created once, on the first call, and reused afterwards.
        if (this.itemViewFactory == null) {
            this.itemViewFactory = new FixedHomeItemFactory(this);
        }
        this.productList.setUnconfirmedList(this.unconfirmedList);
        this.productList.setProductList(this.homeBeanList, this.itemViewFactory);
        // When both lists are empty the no-fund view replaces the title and footer; alerterText is
        // only ever shown here and is not hidden in the empty case.
        if (this.homeBeanList.size() <= 0 && this.unconfirmedList.size() <= 0) {
            this.noFundLayout.setVisibility(View.VISIBLE);
            this.searchInfoText.setVisibility(View.GONE);
            this.dataUpLayout.setVisibility(View.GONE);
            return;
        }
        this.alerterText.setVisibility(View.VISIBLE);
        this.searchInfoText.setVisibility(View.VISIBLE);
        this.noFundLayout.setVisibility(View.GONE);
        this.dataUpLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called when the list load fails: stops the progress bar and turns the no-data text into a
     * retry link handled by LoadingClickListener.
     */
    public void updateHeaderState() {
        this.progressBar.setVisibility(View.GONE);
        this.noDataUpdateText.setText(Html.fromHtml("<u>网络不给力,点此重试</u>"));
        this.noDataUpdateText.setOnClickListener(new LoadingClickListener(this));
    }
}
