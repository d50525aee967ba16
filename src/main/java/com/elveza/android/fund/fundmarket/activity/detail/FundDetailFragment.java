/*
 * Loads and shows one fund's detail. bindFund builds a typed FundDetail and, once views exist,
 * sends the detail request and, for exchange-listed funds, the venue request. handleResponse
 * parses both replies into that same FundDetail object and then hands it to the UI thread, where
 * setDetail pushes it into every sub-view. The request fields, fundDetail, stateDirty and the ad
 * link items are package-private, so the small listener and runnable classes of this package read
 * and change them directly. Work may arrive before the views are inflated, so most methods check
 * for views first, and onCreateView replays whatever was stored earlier.
 */
package com.elveza.android.fund.fundmarket.activity.detail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.bean.FundHomeMoreLinkItem;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;
import com.elveza.android.fund.fundmarket.ui.detail.FundDetailBottomMenu;
import com.elveza.android.fund.fundmarket.ui.detail.FundDetailChartView;
import com.elveza.android.fund.fundmarket.ui.detail.FundDetailComments;
import com.elveza.android.fund.fundmarket.ui.detail.FundDetailHeader;
import com.elveza.android.fund.fundmarket.ui.detail.FundDetailStageIncoming;
import com.elveza.android.fund.fundmarket.ui.detail.FundDetailTradeInfo;
import com.elveza.android.fund.fundmarket.ui.detail.FundSubjectsContainer;
import com.elveza.android.fund.fundmarket.util.FundDetailUtil;
import com.elveza.android.fund.ui.FundScrollView;
import com.elveza.android.fund.util.FundNavigator;
import com.elveza.android.fund.util.FundTypeUtil;
import com.elveza.android.fund.util.FundWebLauncher;
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 基金详情页，FundDetailActivity 的每一页
 * <p>
 * One page of the detail pager. bindFund starts a fresh load: the fund's figures come from one
 * detail request (flag 1) parsed with FundDetailUtil; exchange-listed funds also get the venue
 * quote (flag 10), polled while the market trades. The chart view loads its own series. A page
 * marked dead (the neighbour slots of the pager) keeps its views but does not poll.
 */
public class FundDetailFragment extends BaseRequestActivity {
    /** 详情请求 */
    public static final int FLAG_DETAIL = 1;
    /** 场内行情请求，与 FundDetailUtil.createVenueInfoRequest 一致 */
    public static final int FLAG_VENUE = 10;

    String logTag = "";

    /**
     * The object the views show; bindFund replaces it, reset clears it, and handleResponse fills
     * it in place field by field.
     */
    FundDetail fundDetail;
    private FundInfo fundInfo;
    private int pageType;
    private int chartScale;

    /**
     * Also given to the related-subjects container in onCreateView, so setCallback has to run
     * before the view is created for that container to get it.
     */
    DetailScrollListener listener;
    private ChartActionListener chartActionListener;
    private ChartGestureListener orientationListener;

    /** 头部是否已移出（标题栏显示行情摘要） */
    boolean stateDirty;
    /**
     * A dead page sends no detail request from bindFund or onCreateView, does not poll, and cannot
     * show the chart guide or reload the series.
     */
    private boolean dead;
    private boolean chartFullscreen;
    /**
     * Where the chart sat before full screen, so toggleChartFullscreen can put it back in the same
     * slot.
     */
    private ViewGroup chartParent;
    private int chartIndex;

    private View rootView;
    SwipeRefreshLayout refreshLayout;
    FundScrollView scrollView;
    FundDetailHeader header;
    FundDetailChartView chartView;
    FundDetailTradeInfo tradeInfo;
    FundDetailStageIncoming stageIncoming;
    FundDetailBottomMenu bottomMenu;
    FundDetailComments comments;
    ViewGroup adContainer;
    ViewGroup hqbAdContainer;
    boolean hqbShown;
    /**
     * Read by AdLinkClickListener at click time, so whatever item is stored when the ad is tapped
     * is opened.
     */
    FundHomeMoreLinkItem adLinkItem;
    FundHomeMoreLinkItem hqbAdLinkItem;
    private TextView managerView, scaleView, investView, dividendsView, companyView, similarView;

    /**
     * Compared by identity in acceptResponse; replacing or nulling it makes replies to the earlier
     * request be refused.
     */
    HttpRequest detailRequest;
    HttpRequest basicInfoRequest;

    /**
     * Created on the first start of polling and shut down in onDestroy; estimateTask is the single
     * repeating job scheduled on it.
     */
    private ScheduledExecutorService estimateExecutor;
    ScheduledFuture<?> estimateTask;

    /**
     * Sets up the first page before it is attached; onCreateView then binds the views to it.
     */
    public void initFundDetail(FundDetailActivity activity, FundInfo fund, int pageType, int scale) {
        // The activity argument is not used. Before attach rootView is null, so bindFund only
        // prepares the detail and onCreateView sends the request later.
        bindFund(fund, pageType, scale);
    }

    /**
     * Call before onCreateView: the listener is handed to the subjects container only there.
     */
    public void setCallback(DetailScrollListener listener) {
        this.listener = listener;
    }

    public void setChartActionListener(ChartActionListener listener) {
        // Stored so onCreateView can attach it, and attached at once when the chart already
        // exists.
        this.chartActionListener = listener;
        if (chartView != null) {
            chartView.setOnChartActionListener(listener);
        }
    }

    public void setOrientationListener(ChartGestureListener listener) {
        this.orientationListener = listener;
    }

    public void setDead(boolean dead) {
        this.dead = dead;
        if (chartView != null) {
            chartView.setDead(dead);
        }
        // Marking a page dead stops polling, but clearing the flag does not restart it; that
        // happens on the next onResume.
        if (dead) {
            stopChartUpdate();
        }
    }

    public FundDetail getFundDetail() {
        return fundDetail;
    }

    public void setFundInfo(FundInfo fundInfo) {
        // Only replaces the stored info; fundDetail is not rebuilt, which takes bindFund.
        this.fundInfo = fundInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutResIds.f_fragment_fund_detail, container, false);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(FundMarketIds.refresh_layout);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        scrollView = (FundScrollView) rootView.findViewById(FundMarketIds.scroll_view);
        header = (FundDetailHeader) rootView.findViewById(FundMarketIds.f_detail_header);
        header.setOnTickListener(new EmptyDetailListener(this));
        scrollView.setViewCallback(header, new HeaderVisibilityListener(this));
        chartView = (FundDetailChartView) rootView.findViewById(FundMarketIds.f_detail_chart_container);
        // State set before inflation (dead flag, chart action listener) is applied now that the
        // chart exists.
        chartView.setDead(dead);
        chartView.setOnChartActionListener(chartActionListener);
        chartView.setOnEstimateUpdateListener(new ChartTickerListener(this));
        chartView.setOnOrientationChangedListener(new ChartToggleListener(this));
        tradeInfo = (FundDetailTradeInfo) rootView.findViewById(FundMarketIds.f_detail_trade_info_container);
        stageIncoming = (FundDetailStageIncoming) rootView.findViewById(FundMarketIds.f_detail_stage_incoming_container);
        adContainer = (ViewGroup) rootView.findViewById(FundMarketIds.f_detail_ad_container);
        // Both ad listeners read the link items when clicked, so the items can be set after this
        // point.
        adContainer.findViewById(FundMarketIds.f_detail_ad).setOnClickListener(new AdLinkClickListener(this));
        hqbAdContainer = (ViewGroup) rootView.findViewById(FundMarketIds.f_detail_hqb_ad_container);
        hqbAdContainer.findViewById(FundMarketIds.f_detail_ad_hqb).setOnClickListener(new HqbAdLinkClickListener(this));
        managerView = (TextView) rootView.findViewById(FundMarketIds.f_detail_manager);
        scaleView = (TextView) rootView.findViewById(FundMarketIds.f_detail_scale);
        investView = (TextView) rootView.findViewById(FundMarketIds.f_detail_invest);
        dividendsView = (TextView) rootView.findViewById(FundMarketIds.f_detail_dividends);
        companyView = (TextView) rootView.findViewById(FundMarketIds.f_detail_company);
        similarView = (TextView) rootView.findViewById(FundMarketIds.f_detail_similar);
        rootView.findViewById(FundMarketIds.f_detail_announcement_container)
                .setOnClickListener(new FundNoticeClickListener(this));
        rootView.findViewById(FundMarketIds.f_detail_related_subjects_container)
                .setOnClickListener(new ShowDetailClickListener(this, null));
        ((FundSubjectsContainer) rootView.findViewById(FundMarketIds.f_detail_related_subjects)).setListener(listener);
        comments = (FundDetailComments) rootView.findViewById(FundMarketIds.f_detail_comments);
        // A new post in the fund's forum marks the comment button of the bottom menu.
        comments.setOnNewPostListener(new TextSelectListener(this));
        bottomMenu = (FundDetailBottomMenu) rootView.findViewById(FundMarketIds.f_detail_bottom_menu);
        bottomMenu.bindViews();
        // The page, its chart and its posts listen before they send: the requests below go out before
        // onResume, and a reply that comes back before its listener is attached is dropped.
        registerListener(this);
        chartView.unregisterListeners();
        comments.registerCallback();
        // A detail that arrived before the views existed is shown now.
        if (fundDetail != null) {
            chartView.setDetail(fundDetail);
            // A non-null subscribe state means handleResponse already finished parsing, so the
            // whole detail is shown; otherwise a request is sent unless one is already out or the
            // page is dead.
            if (fundDetail.getStateSubscribe() != null) {
                setDetail(fundDetail);
            } else if (detailRequest == null && !dead) {
                requestDetail();
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bottomMenu != null) {
            bottomMenu.onResume();
        }
        if (header != null) {
            header.onResume();
        }
        // The chart sends its own requests with itself as the listener. NetManager.removeListener
        // is the call that attaches a listener to the connections (see NetManager; FundBaseActivity
        // attaches itself the same way on resume), and the chart's unregisterListeners is the method
        // that makes it; without it the chart's replies are dropped.
        if (chartView != null) {
            chartView.unregisterListeners();
        }
        // Polling starts again here after onPause stopped it, but only when startChartUpdate's
        // conditions hold.
        startChartUpdate();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bottomMenu != null) {
            bottomMenu.onPause();
        }
        if (header != null) {
            header.onPause();
        }
        // Polling ends whenever the page leaves the foreground.
        stopChartUpdate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopChartUpdate();
        // resumeListener (the chart's registerListeners) takes the chart off the connections.
        if (chartView != null) {
            chartView.registerListeners();
        }
        if (comments != null) {
            comments.unregisterCallback();
        }
        if (estimateExecutor != null) {
            // shutdownNow also interrupts a poll that is running.
            estimateExecutor.shutdownNow();
        }
    }

    /**
     * 绑定一只新基金：建立详情对象并请求数据
     */
    public void bindFund(FundInfo fund, int pageType, int scale) {
        this.fundInfo = fund;
        this.pageType = pageType;
        this.chartScale = scale;
        // A new detail object for each bind, so nothing of the previous fund carries over.
        fundDetail = createDetail(fund);
        ChartStateHolder state = new ChartStateHolder(this);
        // The holder records the chart scale as its tab index and the page type as its tab, which
        // restoreState later reads back.
        state.setTabIndex(scale);
        state.setTab(pageType);
        fundDetail.setSaveState(state);
        // Clearing both requests makes acceptResponse refuse late replies that still belong to the
        // previous fund.
        detailRequest = null;
        basicInfoRequest = null;
        if (chartView != null) {
            chartView.setCurrentScale(scale);
            chartView.setDetail(fundDetail);
        }
        // Without views the request is deferred to onCreateView, which sends it when the subscribe
        // state is still unset.
        if (rootView != null && !dead) {
            requestDetail();
        }
    }

    /**
     * The page category (fund type) follows the same checks as FundDetailActivity.getPageType:
     * monetary, then new product, then exchange-listed, else common.
     */
    private FundDetail createDetail(FundInfo fund) {
        FundDetail detail = new FundDetail(fund.getCode());
        detail.setFundName(fund.getName());
        String secondType = fund.getFundType();
        FundTypeUtil typeUtil = FundTypeUtil.getInstance();
        // The branches are tried in order, so a type that passes both the currency check and the
        // new-product check becomes monetary and is never marked new.
        if (typeUtil.isFundClassCode(secondType) || typeUtil.isCurrencyCode(secondType)) {
            detail.setFundType(FundDetail.TYPE_MONETARY);
        } else if (FundTypeUtil.isNewProductSegment(secondType)) {
            detail.setFundType(FundDetail.TYPE_NEW);
            detail.setIsNew(true);
        } else if (FundTypeUtil.isQdiiEtfSegment(secondType)) {
            detail.setFundType(FundDetail.TYPE_PIT);
            detail.setIsPit(true);
        } else {
            detail.setFundType(FundDetail.TYPE_COMMON);
        }
        // Set outside the branches, so a Hong Kong segment can be combined with any of the four
        // types.
        detail.setIsHK(FundTypeUtil.isHongKongSegment(secondType));
        return detail;
    }

    final void requestDetail() {
        // Quietly does nothing while the page is detached; detailRequest then stays as it was.
        if (fundDetail == null || getActivity() == null) {
            return;
        }
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("FCODE", fundDetail.getFundCode());
        // A new request object on each call, so after a pull-to-refresh only the latest reply
        // passes acceptResponse.
        detailRequest = new HttpRequest(UrlConfig.getFundApiUrl() + "FundDetailInformation.ashx");
        detailRequest.params = RequestParams.buildBasicParams(getActivity(), params);
        detailRequest.responseCharset = "UTF-8";
        detailRequest.code = FLAG_DETAIL;
        handleRequest(detailRequest);
        // Exchange-listed funds need a second request for the venue quote; its flag lets
        // handleResponse pick the venue parser.
        if (fundDetail.isPit()) {
            basicInfoRequest = FundDetailUtil.createVenueInfoRequest(getActivity(), fundDetail.getFundCode());
            basicInfoRequest.code = FLAG_VENUE;
            handleRequest(basicInfoRequest);
        }
    }

    @Override
    public boolean acceptResponse(com.elveza.android.network.request.Request request) {
        // Only the requests of the fund shown now are taken; replies for a fund swiped away are
        // dropped.
        return request == detailRequest || request == basicInfoRequest;
    }

    /**
     * Both replies come through here; requestId chooses the parser, and any reply other than the
     * venue flag is treated as the detail reply.
     */
    @Override
    public void handleResponse(NetworkResponse response) throws JSONException {
        // Replies that are not text, or that reach a page reset in the meantime, are ignored.
        if (!(response instanceof StringResponse) || fundDetail == null) {
            return;
        }
        StringResponse r = (StringResponse) response;
        // Malformed content throws JSONException to the caller before anything is changed or
        // posted.
        JSONObject json = new JSONObject(r.content);
        if (r.requestId == FLAG_VENUE) {
            // The venue quote may be wrapped in "Datas" or sent at the top level; both shapes are
            // read.
            FundDetailUtil.parseTradeInfo(fundDetail, json.optJSONObject("Datas") == null ? json
                    : json.optJSONObject("Datas"));
        } else {
            // getJSONObject throws when "Datas" is missing, so no section is applied and no
            // refresh is posted.
            JSONObject datas = json.getJSONObject("Datas");
            // Settings come first: they decide the minimums that depend on isNew and set isSale.
            JSONObject settings = datas.optJSONObject("SGXX");
            if (settings != null) {
                FundDetailUtil.parseSubscribeSettings(fundDetail, settings);
            }
            JSONObject trade = datas.optJSONObject("JYXX");
            // Exchange-listed funds take their trade figures from the venue reply instead, so this
            // section is skipped for them to keep it from being overwritten.
            if (trade != null && !fundDetail.isPit()) {
                FundDetailUtil.parseTradeInfo(fundDetail, trade);
            }
            JSONObject basic = datas.optJSONObject("JJXX");
            if (basic != null) {
                // SHORTNAME falls back to the name already held, so a reply without it keeps the
                // name taken from FundInfo.
                fundDetail.setFundName(basic.optString("SHORTNAME", fundDetail.getFundName()));
                fundDetail.setFundTypeName(basic.optString("FTYPE"));
                FundDetailUtil.parseBasicInfo(fundDetail, basic);
            }
            JSONObject subscribe = datas.optJSONObject("RGXX");
            // Subscription dates are read only for funds classed new in createDetail.
            if (subscribe != null && fundDetail.isNew()) {
                FundDetailUtil.parseSubscribeDates(fundDetail, subscribe);
            }
            FundDetailUtil.parseSubjects(fundDetail, datas.optJSONArray("ZT"));
            // The detail counts as loaded once the subscribe state is set.
            if (fundDetail.getStateSubscribe() == null) {
                fundDetail.setStateSubscribe("");
            }
        }
        if (getActivity() != null) {
            // View updates run on the UI thread through DetailRefreshRunnable; when the page is
            // detached the parsed data stays in fundDetail for onCreateView.
            getActivity().runOnUiThread(new DetailRefreshRunnable(this, r));
        }
        if (refreshLayout != null) {
            // Posted to the layout, so the pull-to-refresh spinner stops even when the activity is
            // gone.
            refreshLayout.post(new StopRefreshRunnable(this));
        }
    }

    /**
     * 显示详情：所有子视图随之更新
     */
    public void setDetail(FundDetail detail) {
        // Stored first, so a detail set before inflation is shown by onCreateView.
        this.fundDetail = detail;
        if (rootView == null) {
            return;
        }
        header.setDetail(detail);
        chartView.setDetail(detail);
        tradeInfo.setDetail(detail);
        stageIncoming.setDetail(detail);
        bottomMenu.setDetail(detail);
        comments.setDetail(detail);
        updateFundViews();
    }

    /**
     * 更新基金概况中的文字
     */
    final void updateFundViews() {
        if (rootView == null || fundDetail == null) {
            return;
        }
        setInfoText(managerView, fundDetail.getManagers());
        setInfoText(scaleView, fundDetail.getScale());
        setInfoText(investView, fundDetail.getInvest());
        setInfoText(dividendsView, fundDetail.getDividends());
        setInfoText(companyView, fundDetail.getCompany());
        setInfoText(similarView, fundDetail.getSimilarFunds());
    }

    private static void setInfoText(TextView view, String text) {
        if (view != null) {
            // Null or empty values show as "--".
            view.setText(TextUtils.isEmpty(text) ? "--" : text);
        }
    }

    public void saveState(ChartStateHolder state) {
        // With no holder given, the fund's own state is used.
        if (state == null && fundDetail != null) {
            state = fundDetail.getSaveState();
        }
        if (state == null) {
            return;
        }
        if (scrollView != null) {
            state.position = scrollView.getScrollY();
        }
        // Records whether the header was off screen, so the title bar summary can be restored with
        // it.
        state.selected = stateDirty;
        if (chartView != null) {
            chartView.saveState(state);
        }
        if (header != null) {
            header.saveChartState(state);
        }
    }

    public void restoreState(ChartStateHolder state) {
        if (state == null) {
            return;
        }
        if (chartView != null) {
            chartView.restoreState(state);
            // The tab index doubles as the chart scale, matching how bindFund filled the holder.
            chartView.setCurrentScale(state.getTabIndex());
        }
        if (header != null) {
            header.restoreChartState(state);
        }
        if (scrollView != null) {
            // Posted so the restore runs after the scroll view has laid out its content.
            scrollView.post(new UpdateTabRunnable(this, state));
        }
    }

    /**
     * 清空页面，等待新的基金
     */
    public void reset() {
        // Polling stops before the detail is dropped, so no poll runs for a fund that is gone.
        stopChartUpdate();
        fundDetail = null;
        detailRequest = null;
        basicInfoRequest = null;
        // Cleared so the next fund's header leaving is reported afresh by
        // HeaderVisibilityListener.
        stateDirty = false;
        // The data fields are cleared even without views; only the view clearing needs them.
        if (rootView == null) {
            return;
        }
        header.reset();
        chartView.resetChart();
        tradeInfo.clearValues();
        stageIncoming.clearValues();
        scrollToTop();
    }

    public void scrollToTop() {
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }

    public void setChartScale(int scale) {
        this.chartScale = scale;
        if (chartView != null) {
            chartView.setCurrentScale(scale);
        }
    }

    public void setChartTab(int tab) {
        if (chartView != null) {
            chartView.selectTab(tab, true);
        }
    }

    public void setDisallowIntercept(boolean disallow) {
        if (chartView != null) {
            chartView.requestDisallowInterceptTouchEvent(disallow);
        }
        if (refreshLayout != null) {
            // While the chart holds the gesture, pull-to-refresh is switched off so a vertical
            // drag on the chart does not start a reload.
            refreshLayout.setEnabled(!disallow);
        }
    }

    /**
     * The page guide is done: the chart guide shows until it has been closed once.
     */
    public void notifyTitleBarFinish() {
        // The preference "chart_guide" defaults to false, so the guide keeps showing until
        // something stores true for it.
        if (chartView != null && getActivity() instanceof FundDetailActivity && !dead
                && !((FundDetailActivity) getActivity()).getPreference().getBoolean("chart_guide", false)) {
            chartView.showGuide();
        }
    }

    /**
     * Reloads the chart series, e.g. after the chart guide was closed.
     */
    public void requestNewCToken() {
        if (chartView != null && fundDetail != null && !dead) {
            chartView.requestWorthData();
        }
    }

    public boolean handleBackPressed() {
        // In full screen, back leaves full screen instead of the page.
        if (chartFullscreen) {
            toggleChartFullscreen();
            return true;
        }
        return false;
    }

    public void startRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
        }
    }

    /**
     * 下拉刷新：重新请求详情和图表
     */
    public void reloadAll() {
        // With nothing bound, the spinner the user started is still stopped, through a post like
        // handleResponse uses.
        if (fundDetail == null) {
            if (refreshLayout != null) {
                refreshLayout.post(new StopRefreshRunnable(this));
            }
            return;
        }
        // The detail request and the chart series are reloaded separately; the chart handles its
        // own reply.
        requestDetail();
        if (chartView != null) {
            chartView.requestWorthData();
        }
    }

    final void toggleChartFullscreen() {
        // Entering full screen detaches the chart first, because a view with a parent cannot be
        // added to another container.
        chartFullscreen = !chartFullscreen;
        // The activity moves the chart into its root container for full screen; the chart is
        // taken out of this page first and put back at the same place afterwards.
        if (chartFullscreen) {
            chartParent = (ViewGroup) chartView.getParent();
            // For example, a chart that is the second child of its parent is stored as index 1 and
            // re-added at index 1.
            chartIndex = chartParent.indexOfChild(chartView);
            chartParent.removeView(chartView);
        }
        // Landscape is set before the listener runs, so the activity receives the chart already
        // switched.
        chartView.setLandscape(chartFullscreen);
        if (orientationListener != null) {
            orientationListener.onToggle(chartFullscreen, chartView);
        }
        if (!chartFullscreen && chartParent != null) {
            chartParent.addView(chartView, chartIndex);
        }
    }

    /**
     * The chart leaves full screen before the screen turns back (FundDetailActivity.onToggle asks
     * for portrait), so it is laid out for the page again once the screen is in portrait, which
     * sizes the tabs' strip by the portrait width.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // chartParent is non-null only after at least one trip to full screen, so a page that
        // never went full screen is left alone.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !chartFullscreen && chartParent != null) {
            chartView.setLandscape(false);
        }
    }

    /**
     * 净值估算到达：头部移出时（stateDirty）重写标题栏的行情摘要，头部在屏时副标题保持代码和申购/赎回状态
     */
    final void updateChartTicker(String date, double rate, String time) {
        // Only the null check on date is used; rate and time do not affect the result. The summary
        // is rewritten only while stateDirty shows the header is off screen.
        if (getActivity() instanceof FundDetailActivity && date != null && stateDirty) {
            ((FundDetailActivity) getActivity()).onHeaderGone(fundDetail);
        }
    }

    /**
     * 场内基金交易时段内每分钟刷新行情
     */
    final void startChartUpdate() {
        // Polling runs only for a live, attached, exchange-listed fund while MarketTimeUtil
        // reports extended trading time; the check is made at start only.
        if (dead || fundDetail == null || !fundDetail.isPit() || getActivity() == null
                || !MarketTimeUtil.isExtendedTradingTime(getActivity())) {
            return;
        }
        if (estimateExecutor == null) {
            estimateExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        // At most one task at a time: a new one is scheduled only when none exists or the last has
        // ended.
        if (estimateTask == null || estimateTask.isDone()) {
            // The first poll comes 60 seconds after start, then one every 60 seconds.
            estimateTask = estimateExecutor.scheduleAtFixedRate(new EstimateTaskRunnable(this), 60, 60,
                    TimeUnit.SECONDS);
        }
    }

    final void stopChartUpdate() {
        if (estimateTask != null) {
            estimateTask.cancel(true);
            // Nulled so the next startChartUpdate schedules a fresh task.
            estimateTask = null;
        }
    }

    /**
     * 打开基金的 HTML 详情页
     *
     * @param page   页面文件名
     * @param filter 页面内的筛选项，-1 为不筛选
     */
    public static void openDetailPage(Context context, FundDetail detail, String page, int filter) {
        if (detail == null) {
            return;
        }
        Intent intent = new Intent(context, FundDetailHtmlActivity.class);
        intent.putExtra("fund", detail);
        intent.putExtra("page", page);
        intent.putExtra("filter", filter);
        // The back-navigation notice is sent before the new activity starts.
        FundNavigator.notifyGoBack(context);
        context.startActivity(intent);
    }

    /**
     * 打开主题页：基金所属主题的地址，"|" 处换成主题编号
     */
    public static void openSubjectUrl(Context context, FundDetail detail, String subjectId) {
        // Without a detail or a subject address there is nothing to open.
        if (detail == null || TextUtils.isEmpty(detail.getSubjectURL())) {
            return;
        }
        // An empty or null subjectId falls back to the detail's own subject. For example, address
        // "topic|" with subjectId "12" opens "topic12"; replace swaps every "|", not only the
        // first.
        String id = TextUtils.isEmpty(subjectId) ? detail.getSubjectID() : subjectId;
        FundWebLauncher.openTitledUrl(context, detail.getSubjectName(), detail.getSubjectURL().replace("|", id));
    }
}
