/*
 * Shows fund valuation estimates in a table with a fixed left column and sortable right-hand
 * columns, filled first from a cached reply and then from paged network requests. selectFundType
 * maps a chosen fund type to sortType, then resetData and setupTableHeader rebuild the list state
 * and the column header. loadData builds a request from the type, sort field and order, and saves
 * it so that acceptResponse admits only that reply. httpCompleted parses a matching reply into
 * typeBeanList, caches the raw text until the first pull-to-refresh, and leaves the display work
 * to messageHandler; network failures post message 2 to the same handler. A DetailLoader built
 * over fundItems polls between onResume and onPause.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.DismissListener;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.bean.FundDetailItem;
import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.DimensionIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.adapter.EstimateListAdapter;
import com.elveza.android.fund.fundmarket.bean.FundTypeBeanList;
import com.elveza.android.fund.fundmarket.ui.FundTypeSelectView;
import com.elveza.android.fund.fundmarket.util.DetailLoader;
import com.elveza.android.fund.fundmarket.util.FundMarketApi;
import com.elveza.android.fund.fundmarket.util.listutil.BaseTypeItem;
import com.elveza.android.fund.fundmarket.util.listutil.BaseTypeItem.FundListType;
import com.elveza.android.fund.ui.LabelSelectListener;
import com.elveza.android.fund.ui.NavigateBarNoAnimRedStyle;
import com.elveza.android.fund.ui.RotateImageView;
import com.elveza.android.fund.ui.bottommenu.BottomHint;
import com.elveza.android.fund.ui.bottommenu.BottomUpdateTime;
import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;
import com.elveza.android.fund.ui.table.TableView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.cache.CacheManager;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;

/**
 * 
 * 基金估值列表
 * 
 */
public class FundMarketEstimateActivity extends FundBaseActivity implements
        LeftButtonListener, DismissListener, RightSecondButtonListener,
        SwipeRefreshCallback, GoBackListener {
    /** 净值估算 涨幅 操作 */
    static String[] sortTitles = {
        "净值估算", "估算涨幅", "操作"
    };
    /** 净值估算 涨幅 */
    private static final String[] sortTitlesTwo = {
            "净值估算", "估算涨幅"
    };
    /** 净值估算 涨幅 操作 */
    private static final String[] sortTitlesAll = {
            "净值估算", "估算涨幅", "操作"
    };
    /** 估算净值 涨幅 操作 */
    private static final String[] sortFieldsAll = {
            "GSZ", "GSZZL", ""
    };
    /** 估算净值 涨幅 */
    private static final String[] sortFieldsTwo = {
            "GSZ", "GSZZL"
    };
    /** 全部 偏股 股票 混合 债券 */
    private static String[] navTitles = {
            "全部", "偏股", "股票", "混合", "债券"
    };
    /** 债券 指数 QDII 联接 LOF 分级 场内分级 ETF */
    static String[] typeNames = {
            "债券", "指数", "QDII", "联接", "LOF", "分级",
            "场内分级", "ETF"
    };
    /** 债券 指数 QDII ETF联接 LOF 分级基金 场内分级 ETF */
    private static String[] typeNamesSelect = {
            "债券", "指数", "QDII", "ETF联接", "LOF", "分级基金",
            "场内分级", "ETF"
    };

    /** 缓存键 */
    public final static String sharedTitle = FundMarketEstimateActivity.class
            .getName() + "cash";
    /** 估算净值 涨幅 */
    String[] sortFields = sortFieldsAll;
    /** 排序 */
    byte sortOrder;
    private BottomHint bottomHint;
    /** 导航栏 */
    NavigateBarNoAnimRedStyle navBar;
    /** 标签切换 */
    FundTypeSelectView fundTypeSelect;
    /** 展开动画 */
    Animation rotateIn;
    /** 收缩动画 */
    Animation rotateOut;
    /** 导航描述 */
    TextView navDescText;
    /** 空界面 */
    LinearLayout emptyLayout;
    ImageView emptyImage;
    TextView emptyText;

    /** 刷新操作 */
    RotateImageView refreshButton;
    /** 上次刷新时间 */
    BottomUpdateTime refreshComplete;

    /**
     * Obtained in initView just before loadCache reads the list stored under sharedTitle;
     * httpCompleted writes that key.
     */
    private CacheManager cacheManager;

    /**
     * Red dot on the title bar; onResume shows it only while AppConfig.pendingMessage has
     * non-blank text.
     */
    private ImageView rightHotDot;
    /** 展开基金标签 */
    public ImageView moreImage;
    /**
     * Created in onCreate after initView, so it receives the fundItems list and adapter left by
     * setupTableHeader and loadCache; it polls only between onResume and onPause.
     */
    DetailLoader loader;
    /**
     * Width weight for the right-hand columns: BaseTypeItem.scale for the three-column header, 2.0
     * for the two-column one.
     */
    double columnWeight;

    /** 标题 */
    private GTitleBar titleBar;
    TableView tableView;

    /** 估值列表 */
    EstimateListAdapter adapter;

    /** 基金列表数据 */
    FundTypeBeanList typeBeanList = new FundTypeBeanList();
    /** 基金列表 */
    List<FundDetailItem> fundItems = new ArrayList<FundDetailItem>();

    /**
     * Header arrays have three slots; the two-column header fills only the first two and leaves
     * the third slot as it was.
     */
    LinearLayout[] headerLayouts = new LinearLayout[sortTitlesAll.length];
    /** 涨幅 */
    String sortField = sortFields[1];
    boolean firstRun = true;

    TextView[] headerViews = new TextView[sortTitlesAll.length];
    ImageView[] sortArrows = new ImageView[sortTitlesAll.length];
    /**
     * Per-column active-sort flags; setupTableHeader marks column 1 as active.
     */
    boolean[] sortActive = new boolean[sortTitlesAll.length];
    private EstimateColumnListener columnListener = new EstimateColumnListener(
            this);
    /**
     * Fund type used for requests and for the header layout; it starts at 0, so initTableView
     * builds the three-column header, while 10 and 11 select two columns.
     */
    byte sortType = 0;
    /**
     * When nonzero, selectFundType replaces any type above 3 with noValueIndex + 4.
     */
    public byte noValueIndex = 0;
    byte lastIndex = -1;
    /**
     * Stays true until the first pull-to-refresh; while true, replies are cached instead of
     * closing the edge refresh. Nothing in this class sets it back to true.
     */
    boolean initialLoad = true;
    boolean readyFlag = true;
    boolean hasMore = true;
    /**
     * Records whether the last loadData call was a pull refresh rather than a plain load.
     */
    boolean refreshOnly = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listens before the list request below goes out: FundBaseActivity attaches only on resume,
        // and a reply that comes back before then is dropped.
        setHttpListener(this);

        setContentView(LayoutResIds.f_activity_fundestimate);
        // Set on the shared BaseTypeItem before initView creates any adapter.
        BaseTypeItem.setViewType(FundListType.TYPE_ESTIMATE);
        initView();
        // Built after initView because setupTableHeader and then loadCache replace adapter and
        // fundItems; a loader built earlier could hold objects the table no longer shows.
        loader = new DetailLoader(this, fundItems, adapter);
        // 详情加载回调
        loader.setListener(new FundEstimateCallback(this));
    }

    @Override
    protected void initView() {

        // initTableView runs setupTableHeader, which looks up the header views and posts to
        // handler, before the nav bar and filter panel are wired; loadCache runs last so it can
        // replace the adapter that the header set.
        initTitleBar();
        initTableView();
        initNavBar();

        initFundTypeSelect();

        refreshButton = (RotateImageView) findViewById(FundMarketIds.refresh_button);
        refreshButton.setOnClickListener(refreshClickListener);
        refreshComplete = (BottomUpdateTime) findViewById(FundMarketIds.refresh_complete_layout);
        bottomHint = (BottomHint) findViewById(FundMarketIds.view_bottomhint);
        cacheManager = CacheManager.getInstance(this);
        // 读取缓存
        loadCache();
    }

    private void initTitleBar() {
        titleBar = (GTitleBar) findViewById(FundMarketIds.TitleBar);
        // 消息提示红点
        rightHotDot = (ImageView) titleBar.findViewById(FundMarketIds.rigth_hot_dot);

        TitleBarConfigurator.setupTitleBar(this, titleBar, 30, "基金估值");

        // 设置按钮背景图片
        titleBar.getRightButton().setBackgroundResource(
                DrawableResources.fund_selected);
        // The right button opens the fund-type filter panel, and the second right button opens
        // search.
        titleBar.getRightButton().setText("筛选");
        // 标签展开点击事件
        titleBar.getRightButton().setOnClickListener(
                new EstimateSelectNavListener(this));

        titleBar.getRightSecondButton().setVisibility(View.VISIBLE);
        titleBar.getRightSecondButton().setBackgroundResource(
                DrawableResources.searchbutton);
        titleBar.getRightSecondButton().setText("搜索");
        titleBar.setSecondToRightButtonRightMargin(0);
        titleBar.getRightSecondButton().setOnClickListener(
                new EstimateSearchClickListener(this));
    }

    private void initNavBar() {
        // 标签展开图标
        moreImage = (ImageView) findViewById(FundMarketIds.navbar_more_img);
        navDescText = (TextView) findViewById(FundMarketIds.navbar_descre_text);
        navBar = (NavigateBarNoAnimRedStyle) findViewById(FundMarketIds.navbar);
        // One weighted button for each entry in navTitles; clicks go to labelListener.
        navBar.setButtonCountWeighted(navTitles.length, true);
        navBar.setButtonText(navTitles);
        navBar.setOnNavigateClickedListener(labelListener);

        // 初始化旋转动画类
        rotateIn = AnimationUtils.loadAnimation(this, AnimResIds.rotate_anim_180);
        rotateOut = AnimationUtils.loadAnimation(this, AnimResIds.rotate_anim_ni_180);
        moreImage.setOnClickListener(new EstimateMoreToggleListener(this));
    }

    private void initFundTypeSelect() {
        fundTypeSelect = (FundTypeSelectView) findViewById(FundMarketIds.fund_selected_type);
        // The filter panel shows the longer labels from typeNamesSelect and reports choices to
        // EstimateMoreMenuListener.
        fundTypeSelect.setQTTEXT(typeNamesSelect);
        fundTypeSelect.setCheckResultListener(new EstimateMoreMenuListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-shows the bottom hint after returning, but only when it was left visible.
        if (bottomHint != null && bottomHint.getVisibility() == View.VISIBLE) {
            bottomHint.show();
        }

        if (rightHotDot != null) {
            if (AppConfig.pendingMessage.trim().length() > 0) {
                rightHotDot.setVisibility(View.VISIBLE);
            } else {
                rightHotDot.setVisibility(View.GONE);
            }
        }

        // Clears every mark first, so a fund removed from the watchlist elsewhere loses its mark;
        // markSelectedFunds then marks again those still listed.
        for (int i = 0; i< fundItems.size(); i++) {
            fundItems.get(i).selected = false;
        }
        markSelectedFunds();
        // Redraws the table with the updated marks, then resumes detail polling, which onPause
        // stops.
        tableView.updateTableData(false, null, fundItems);
        loader.startPolling();
    }

    @Override
    public void onPause() {
        super.onPause();
        loader.stopPolling();
    }

    /** 请求数据 */
    protected void loadData(boolean isRefresh, int requestIndex) {
        // Stored so later handling can tell a pull refresh from a plain load.
        this.refreshOnly = isRefresh;
        // 请求网络时，如果不是下拉刷新，头部需要显示progressBar
        if (!tableView.isEdgeRefreshing() && !isRefresh) {
            showProgressBar(0);
        }

        // 需要隐藏空页面
        if (emptyLayout != null && emptyLayout.getVisibility() == View.VISIBLE) {
            emptyLayout.setVisibility(View.GONE);
            tableView.setVisibility(View.VISIBLE);
        }

        // Asks for getRequestCount rows starting at requestIndex; sortOrder 0 sends desc and any
        // other value sends asc. Example: after setupTableHeader, sortOrder 1 with field GSZZL
        // requests GSZZL ascending.
        int pageCount = typeBeanList.getRequestCount();
        estimateRequest = FundMarketApi.getValuationListRequest(this, typeBeanList.getSortType(),
                sortField, sortOrder == 0 ? "desc" : "asc", requestIndex, pageCount);
        // Saved before sending, so acceptResponse admits this reply and rejects replies to any
        // earlier request.
        saveRequest(estimateRequest);
        addRequest(estimateRequest);
    }

    /***
     * 网络回调接口
     */
    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {

        // Only string replies whose requestId is 10003 are handled; others are ignored.
        if(response instanceof StringResponse){
            String result = ((StringResponse) response).content;
            int actionFlag = ((StringResponse) response).requestId;

            if (actionFlag == 10003) {
                // After a pull refresh the edge indicator is closed; before the first one, the raw
                // reply text is cached under sharedTitle for loadCache on the next start.
                if (!initialLoad) {
                    tableView.finishRefresh();
                } else {
                    if (response != null) {
                        cacheManager.put(sharedTitle, result);
                    }
                }
                // Parsing fills typeBeanList; updating the table is left to messageHandler through
                // message 0.
                FundMarketApi.parseFundListResponse(response, typeBeanList);
                messageHandler.sendEmptyMessage(0);
            }
        }
    }

    final void stopRefreshAnimation() {

        // Acts only while the button is spinning, and makes it clickable again.
        if (refreshButton.isRotating()) {
            refreshButton.setClickable(true);
            refreshButton.stopRotation(true);
        }
    }

    final void scheduleRefresh() {
        // Runs EstimateRefreshRunnable once, 2150 ms later, on the base handler.
        handler.postDelayed(new EstimateRefreshRunnable(this), 2150);
    }

    final void resetFundStates() {
        // Sets each fund's status to 0 and then redraws every row; an empty or null list only
        // triggers the redraw.
        if (fundItems != null && fundItems.size() > 0) {
            for (int i = 0; i < fundItems.size(); i++) {
                fundItems.get(i).setStatus(0);
            }
        }
        adapter.notifyAllChanged();
    }

    protected void markSelectedFunds() {
        // For each watchlist entry, the first fund whose code equals entry[0] is marked; the break
        // ends that search, so with a duplicate code in fundItems only its first row is marked.
        // Marks are only set here, so callers clear them first.
        Vector<String[]> watchlist = WatchlistManager.getInstance().getEntries();
        for (int i = 0; i < watchlist.size(); i++) {
            for (int j = 0; j < fundItems.size(); j++) {
                if (fundItems.get(j).getCode().equals(watchlist.get(i)[0])) {
                    fundItems.get(j).selected = true;
                    break;
                }
            }
        }
    }

    final void updateProgressBars() {
        // Top bar shows when requestIndex is above 2, and the bottom bar hides once requestIndex
        // times requestCount reaches totalCount. Example: index 3, count 20, total 50 gives 3 > 2,
        // so the top bar shows, and 60 >= 50, so the bottom bar hides.
        int topProgressBarVisibility = typeBeanList.getRequestIndex() > 2 ? View.VISIBLE : View.GONE;
        int bottomProgressBarVisibility = typeBeanList.getRequestIndex() * typeBeanList.getRequestCount() >= typeBeanList.getTotalCount() ? View.GONE
                : View.VISIBLE;

        tableView.setTopProgressBarVisibility(topProgressBarVisibility);
        tableView.setBottomProgressBarVisibility(bottomProgressBarVisibility);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the pair 100/100 reloads the list, the same way onRightSecondButtonClick does.
        if (requestCode == 100 && resultCode == 100) {
            onRightSecondButtonClick();
        }
    }

    /** 切换基金类型 */
    void selectFundType(byte type) {
        // With noValueIndex 0 the type is used as given; otherwise types up to 3 pass through and
        // larger ones become noValueIndex + 4. Example: noValueIndex 2 and type 7 give sortType 6,
        // while type 3 stays 3.
        if (noValueIndex == 0) {
            sortType = type;
        } else if (type <= 3) {
            sortType = type;
        } else {
            sortType = (byte) (noValueIndex + 4);
        }
        // setupTableHeader, called below, sets sortField again and sets sortOrder back to 1.
        sortField = sortFields[1];
        sortOrder = 0;
        resetData();
        setupTableHeader(sortType);
    }

    /** 根据类型设置表头 */
    final void setupTableHeader(int type) {
        // Each header change sets a fresh adapter over the same fundItems list.
        adapter = new EstimateListAdapter(this, null, fundItems);
        tableView.setTableAdapter(adapter);
        // Only types 10 and 11 get the two-column header without the action column. Every other
        // type uses three columns and BaseTypeItem.scale.
        if (type != 10 && type != 11) {
            tableView.setRightHeader(LayoutResIds.right_sortheader_type3items);
            sortTitles = sortTitlesAll;
            sortFields = sortFieldsAll;
            columnWeight = BaseTypeItem.scale;
        } else {
            tableView.setRightHeader(LayoutResIds.right_sortheader_type2items);
            sortTitles = sortTitlesTwo;
            sortFields = sortFieldsTwo;
            columnWeight = 2.0;
        }
        // Posted so it runs after the table has laid out the new header.
        tableView.post(new EstimateLayoutRunnable(this));
        int[] layoutIds = {FundMarketIds.headerlayout1,
                FundMarketIds.headerlayout2,
                FundMarketIds.headerlayout3};
        int[] textIds = {FundMarketIds.headview1,
                FundMarketIds.headview2, FundMarketIds.headview3};
        int[] arrowIds = {FundMarketIds.sortarrow1,
                FundMarketIds.sortarrow2, FundMarketIds.sortarrow3};
        // Runs over 2 or 3 columns, following sortTitles chosen above.
        int length = sortTitles.length;
        for (int i = 0; i < length; i++) {
            headerLayouts[i] = (LinearLayout) findViewById(layoutIds[i]);
            headerViews[i] = (TextView) findViewById(textIds[i]);
            sortArrows[i] = (ImageView) findViewById(arrowIds[i]);
            headerViews[i].setTextColor(getResources().getColor(ColorResIds.textsort));
            // 无排序字段的列不可点击
            if (!sortFields[i].equals("")) {
                headerLayouts[i].setOnClickListener(sortClickListener);
                sortArrows[i].setVisibility(View.VISIBLE);
            } else {
                sortArrows[i].setVisibility(View.INVISIBLE);
            }
            sortArrows[i].setImageResource(DrawableResources.fund_market_pai_tag);
            // 80 is Gravity.BOTTOM, so idle arrows sit at the bottom; the active arrow below is
            // centred with 17, Gravity.CENTER.
            setArrowGravity(sortArrows[i], 80);
            headerViews[i].setText(sortTitles[i]);
        }
        // 默认按涨幅排序
        sortField = sortFields[1];
        // Column 1 starts as the active sort, with the up arrow, the highlight colour and
        // sortOrder 1, which loadData sends as asc.
        sortActive[1] = true;
        sortArrows[1].setImageResource(DrawableResources.sortuparrow);
        setArrowGravity(sortArrows[1], 17);
        sortArrows[1].setVisibility(View.VISIBLE);
        headerViews[1].setTextColor(Color.parseColor("#ff4400"));
        sortOrder = 1;
        // EstimateSortRunnable runs 200 ms later on the base handler.
        handler.postDelayed(new EstimateSortRunnable(this), 200L);
    }

    void setArrowGravity(ImageView view, int gravity) {
        // The cast requires the arrow's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = gravity;
        view.setLayoutParams(layoutParams);
    }

    private void initTableView() {
        tableView = (TableView) findViewById(FundMarketIds.tableview);
        emptyLayout = (LinearLayout) findViewById(FundMarketIds.empty_layout);
        emptyImage = (ImageView) findViewById(FundMarketIds.empty_img);
        emptyText = (TextView) findViewById(FundMarketIds.empty_text);
        // The table reports pull-to-refresh to this activity's onRefresh.
        tableView.setDragRefresh(true);
        tableView.setScrollRefreshListener(this);
        // 左侧列宽：十个字的宽度加边距
        Paint paint = new Paint();
        paint.setTextSize(getResources()
                .getDimensionPixelSize(DimensionIds.rankinglistrow_text_size_middle));
        // The left column is as wide as ten full-width characters at the row text size, plus 35 dp
        // of padding converted to pixels.
        tableView.setLeftPartWidth((int) paint.measureText("国国国国国国国国国国")
                + DeviceUtils.dpToPx(this, 35.0F));
        tableView.setLeftHeader(LayoutResIds.left_sortheader_type_other);
        tableView.setRightHeader(LayoutResIds.right_sortheader_type3items);
        // Cache size matches the page size that loadData requests.
        tableView.setCacheDataCount(typeBeanList.getRequestCount());
        // One pixel is added to the sort bar height from the dimension resource.
        tableView.setSortBarHeight(getResources()
                .getDimensionPixelSize(DimensionIds.sortheader_height_2) + 1);
        tableView.setOnPositionChangeListener(columnListener);
        tableView.setOnTableItemClickListener(new EstimateItemClickListener(this));
        tableView.setOnReachEndListener(new EstimateLoadMoreListener(this));
        // Posted so column work waits for the first layout; setupTableHeader then builds the
        // default header for sortType 0.
        tableView.post(new EstimateColumnRefreshRunnable(this));
        setupTableHeader(sortType);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        // The class name under key back2 lets GoBackStack return here from the search page.
        bundle.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public void onRightSecondButtonClick() {
        // Clears the list and reloads from the first page index, showing the header progress bar.
        resetData();
        loadData(false, typeBeanList.getInitialRequestIndex());
    }

    @Override
    public void onDismiss() {
        ClickEventLogger.logEventOld(this, "estimate.nav.search");
        // Pushes the back entry before starting the search page by class name.
        setGoBack();

        Intent intent = new Intent();
        intent.setClassName(this, "com.elveza.android.fund.fundmarket.activity.FundSearchActivity");
        startActivity(intent);
    }

    public void saveRequest(Request request) {
        // Holds a single slot under key "0", so each new request replaces the previous one.
        requests.put("0", request);
    }

    /** 判断是否请求返回的数据 */
    @Override
    public boolean acceptResponse(Request request) {
        // Compares with the stored request using equals, so a reply to an older request returns
        // false.
        return requests.get("0").equals(request);// 数据请求的返回
    }

    final void resetData() {
        // Cleared in place, so anything holding this list object sees it empty; the new
        // FundTypeBeanList keeps the current sortType and restarts paging, and updateProgressBars
        // reads its fresh counts.
        fundItems.clear();
        typeBeanList = new FundTypeBeanList();
        typeBeanList.setSortType(sortType);
        updateProgressBars();
        adapter = new EstimateListAdapter(this, null, fundItems);
        tableView.setTableAdapter(adapter);
    }

    @Override
    protected GTitleBar getTitleBar() {
        return titleBar;
    }

    /** 手机物理返回按键 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        final boolean ret;
        // Back is consumed here and leaves through exitPage instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /***
     * 滑动表格的列头
     */
    View.OnClickListener sortClickListener = new EstimateSortClickListener(this);

    /**
     * Receives message 0 after a parsed reply and message 2 after a network failure.
     */
    private Handler messageHandler = new EstimateHandler(this);

    /**
     * 离开界面
     */
    @Override
    public void onLeftButtonClick() {
        ClickEventLogger.logEventOld(this, "estimate.nav.return");
        exitPage();
    }

    /** 返回上页 */
    private void exitPage() {
        // Clears the shared pending message and retry count before going back.
        AppConfig.pendingMessage = "";
        AppConfig.retryCount = 0;
        GoBackStack.goBack(this);
    }

    /**
     * 刷新
     */
    View.OnClickListener refreshClickListener = new EstimateRefreshClickListener(this);
    private HttpRequest estimateRequest;
    @Override
    public void onRefresh() {
        // From now on, replies close the pull-refresh indicator and are no longer cached.
        initialLoad = false;
        // Passing true makes loadData skip the header progress bar.
        loadData(true, typeBeanList.getInitialRequestIndex());
    }

    @Override
    public void exception(Exception networkException, RequestError errorInfo) {
        super.exception(networkException, errorInfo);
        // Base handling runs first, then message 2 goes to messageHandler.
        messageHandler.sendEmptyMessage(2);
    }

    private LabelSelectListener labelListener = new EstimateLabelListener(this);

    /**
     * Holds the request saved by saveRequest under key "0"; acceptResponse reads that entry.
     */
    private Hashtable<String, Request> requests = new Hashtable<String, Request>();

    public FundTypeBeanList getTypeBeanList() {
        return typeBeanList;
    }

    /** 读取缓存的基金数据 */
    private void loadCache() {
        // Reads the reply text that httpCompleted saved under sharedTitle.
        String responseString = cacheManager.get(sharedTitle);

        try {
            // 解析缓存数据
            FundMarketApi.parseFundListJson(responseString, typeBeanList);
            // The old list is emptied, and fundItems then becomes the list object held by
            // typeBeanList.
            fundItems.clear();
            fundItems = typeBeanList.getItems();
            markSelectedFunds();
            adapter = new EstimateListAdapter(this, null, fundItems);
            tableView.setTableAdapter(adapter);
            adapter.notifyAllChanged();
            // The empty view is hidden only when the cache yielded at least one fund.
            if(fundItems.size() > 0) {
            	emptyLayout.setVisibility(View.GONE);
                tableView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // A parse failure skips the steps above, leaving the adapter that setupTableHeader
            // set.
            e.printStackTrace();
        }
    }
}
