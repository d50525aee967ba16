/*
 * Shows a fund net-worth table that can be switched between fund types, sorted by column and
 * loaded page by page from the server. initTypeItems builds a list of BaseTypeItem entries, and
 * sortIndex picks the one that supplies the header layout, column titles, sort keys, list request
 * and reply parsing. changeSortIndex, the refresh button, onActivityResult and pull-to-refresh all
 * reach requestPage through loadPage. requestPage stores the new request so that acceptResponse
 * takes only its reply, and httpCompleted then parses that reply into netWorthList and signals the
 * handler. fundList is shared with the table adapter, so a new adapter is built whenever the list
 * object is replaced, and onResume re-marks the rows that are in the watchlist.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.DismissListener;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.DimensionIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.adapter.FundPickTableAdapter;
import com.elveza.android.fund.fundmarket.bean.FundNetWorthList;
import com.elveza.android.fund.fundmarket.ui.FundTypeSelectView;
import com.elveza.android.fund.fundmarket.util.listutil.BaseTypeItem;
import com.elveza.android.fund.fundmarket.util.listutil.BaseTypeItem.FundListType;
import com.elveza.android.fund.fundmarket.util.listutil.ClassDistinguishedItem;
import com.elveza.android.fund.fundmarket.util.listutil.CurrencyFundItem;
import com.elveza.android.fund.fundmarket.util.listutil.ClosedEndFundItem;
import com.elveza.android.fund.fundmarket.util.listutil.FinancialServiceItem;
import com.elveza.android.fund.fundmarket.util.listutil.ClassDistinguishedFundItem;
import com.elveza.android.fund.fundmarket.util.listutil.OpenFundTypeItem;
import com.elveza.android.fund.fundmarket.util.listutil.ExchangeTradeItem;
import com.elveza.android.fund.ui.LabelSelectListener;
import com.elveza.android.fund.ui.NavigateBarNoAnimRedStyle;
import com.elveza.android.fund.ui.bottommenu.BottomHint;
import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;
import com.elveza.android.fund.ui.table.TableView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;

/**
 * ClassName:FundMarketNetWorthActivity
 * Function 基金净值列表,支持排序
 */
public class FundMarketNetWorthActivity extends FundBaseActivity implements LeftButtonListener, DismissListener, RightSecondButtonListener, SwipeRefreshCallback,
        GoBackListener {

    /**
     * Indexes into fundTypeNames, used only to pick each type item's category label: 0 gives the
     * first name and 1 gives the second.
     */
    private static final byte TAG_CUR_NAV = 0;
    private static final byte TAG_CUR_NAV_EXDIV = 1;
    /**
     * Sort keys placed in the type items' sort-key arrays; every item puts DE_TAG_CUR_NAV in
     * column 0.
     */
    private static final String DE_TAG_CUR_NAV = "DWJZ";
    private static final String DE_TAG_CUR_NAV_EXDIV = "LJJZ";
    private static final String DE_TAG_CUR_NAV_RATIO = "RZDF";
    /**
     * Labels for the navigation tabs; the tab count is taken from this array's length, which is
     * five.
     */
    private static String[] fundTypeNames = {"全部", "偏股", "股票", "混合", "债券"};
    static String[] fundFilterNames = {"债券", "货币", "指数", "保本", "QDII", "联接", "LOF", "理财", "分级", "分级A", "场内分级", "ETF", "封闭"};
    /**
     * Choices shown in the type-select view. Its 13 entries match the count of typeItems from
     * index 4 to 16, and changeSortIndex maps a nonzero sortMode to index sortMode + 4.
     */
    private static String[] selectTypeNames = {"债券", "货币", "指数", "保本", "QDII", "ETF联接", "LOF", "理财", "分级基金", "分级A", "场内分级", "ETF", "传统封基"};
    /**
     * Per-column header views, rebuilt by refreshSortHeaders with one slot per header of the
     * current type item; sortSelected marks the column the list is sorted by.
     */
    LinearLayout[] sortHeaderLayouts;
    byte sortFlag;
    /**
     * 0 means descending with the down arrow and 1 means ascending with the up arrow, as set in
     * refreshSortHeaders; it is sent with every list request.
     */
    byte sortDirection;
    TextView[] sortTitleViews;
    ImageView[] sortArrowViews;
    boolean[] sortSelected;
    /**
     * Latest request built by requestPage; the same object is stored in requestMap.
     */
    private HttpRequest currentRequest;
    private BottomHint bottomHint;
    private GTitleBar titleBar;
    NavigateBarNoAnimRedStyle navigateBar;
    private FundPickTableAdapter tableAdapter;
    FundTypeSelectView typeSelectView;

    /**
     * Receives message 0 after each reply has been parsed into netWorthList.
     */
    private Handler handler = new NetWorthHandler(this);
    byte lastSortIndex = -1;

    /**
     * Rows on screen. The table adapter is built over this exact list object, so code that assigns
     * a new list must also build a new adapter, as resetList does.
     */
    List<FundNetWorth> fundList = new ArrayList<FundNetWorth>();
    private List<FundNetWorth> fundListCache = new ArrayList<FundNetWorth>();

    /**
     * Paging state and parsed reply; resetList replaces it so that a new type or sort starts again
     * from the initial request index.
     */
    FundNetWorthList netWorthList = new FundNetWorthList();

    /**
     * Sort key of the active column, passed to every list request; it stays empty until
     * refreshSortHeaders chooses the default column.
     */
    String sortField = "";
    private boolean isInitial = true;
    private NetWorthTableListener positionListener = new NetWorthTableListener(this);
    private boolean isFirstPage = true;
    /**
     * Position in typeItems of the active type. Every header, adapter, request and parse call
     * reads typeItems.get(sortIndex), so it must stay within 0 to 16.
     */
    byte sortIndex = 0;
    /**
     * Filled once by initTypeItems; the order matters because sortIndex is a position in this
     * list.
     */
    ArrayList<BaseTypeItem> typeItems = new ArrayList<BaseTypeItem>();

    Animation rotateAnimUp;
    Animation rotateAnimDown;
    private boolean canRequest = true;
    /**
     * Holds a single entry under key "0", the newest request, which putRequest overwrites.
     */
    private Hashtable<String, Request> requestMap = new Hashtable<String, Request>();

    int selectedIndex = 0;
    boolean needRefresh = true;
    boolean needReload = true;
    TextView descriptionText;
    private ImageView rightHotDot;
    public ImageView moreImage;
    TableView tableView;
    LinearLayout emptyLayout;
    TextView emptyText;
    /**
     * At 0, changeSortIndex uses the given index directly; any other value sends indexes above 3
     * to sortMode + 4.
     */
    public byte sortMode = 0;
    boolean isDataChanged = false;

    /**
     * Adds 17 items in a fixed order, so the item at position n is the one used when sortIndex is
     * n. In each item the filter keys are the column titles and the sort keys run parallel to
     * them, and an empty sort key leaves that column unsortable in refreshSortHeaders. The string
     * given to setSortField is handed to the item and is not read anywhere in this class.
     */
    private void initTypeItems() {
        // The view type is static on BaseTypeItem and is set before any item is created; onCreate
        // sets it again after the layout is inflated.
        BaseTypeItem.setViewType(FundListType.TYPE_NETWORTH);
        OpenFundTypeItem item = new OpenFundTypeItem(this);
        item.setCategory(fundTypeNames[TAG_CUR_NAV]);
        item.setFilterKeys(new String[]{"最新净值", "日涨幅", "操作"});
        item.setSortKeys(new String[]{DE_TAG_CUR_NAV, DE_TAG_CUR_NAV_RATIO, "", ""});
        item.setSortField("0");
        typeItems.add(item);
        OpenFundTypeItem item2 = new OpenFundTypeItem(this);
        item2.setCategory(fundTypeNames[TAG_CUR_NAV]);
        item2.setFilterKeys(new String[]{"最新净值", "日涨幅", "操作"});
        item2.setSortKeys(new String[]{DE_TAG_CUR_NAV, DE_TAG_CUR_NAV_RATIO, "", ""});
        item2.setSortField("28");
        typeItems.add(item2);
        OpenFundTypeItem openFundItem1 = new OpenFundTypeItem(this);
        openFundItem1.setCategory(fundTypeNames[TAG_CUR_NAV]);
        openFundItem1.setFilterKeys(new String[]{"最新净值", "日涨幅", "操作"});
        openFundItem1.setSortKeys(new String[]{DE_TAG_CUR_NAV, DE_TAG_CUR_NAV_RATIO, "", ""});
        openFundItem1.setSortField("25");
        typeItems.add(openFundItem1);
        OpenFundTypeItem openFundItem = new OpenFundTypeItem(this);
        openFundItem.setCategory(fundTypeNames[TAG_CUR_NAV]);
        openFundItem.setFilterKeys(new String[]{"最新净值", "日涨幅", "操作"});
        openFundItem.setSortKeys(new String[]{DE_TAG_CUR_NAV, DE_TAG_CUR_NAV_RATIO, "", ""});
        openFundItem.setSortField("27");
        typeItems.add(openFundItem);
        OpenFundTypeItem openFundItem0 = new OpenFundTypeItem(this);
        openFundItem0.setCategory(fundTypeNames[TAG_CUR_NAV]);
        openFundItem0.setFilterKeys(new String[]{"最新净值", "日涨幅", "操作"});
        openFundItem0.setSortKeys(new String[]{DE_TAG_CUR_NAV, DE_TAG_CUR_NAV_RATIO, "", ""});
        openFundItem0.setSortField("31");
        typeItems.add(openFundItem0);

        // Index 5 uses the TAG_CUR_NAV_EXDIV category and puts DE_TAG_CUR_NAV_EXDIV in column 1
        // instead of DE_TAG_CUR_NAV_RATIO, so its default sort uses that key.
        CurrencyFundItem currencyItem = new CurrencyFundItem(this);
        currencyItem.setCategory(fundTypeNames[TAG_CUR_NAV_EXDIV]);
        currencyItem.setFilterKeys(new String[]{"万份收益", "7日年化", "操作"});
        currencyItem.setSortKeys(new String[]{DE_TAG_CUR_NAV, DE_TAG_CUR_NAV_EXDIV, "", ""});
        currencyItem.setSortField("35");
        typeItems.add(currencyItem);
        OpenFundTypeItem item0 = new OpenFundTypeItem(this);
        item0.setCategory(fundTypeNames[TAG_CUR_NAV]);
        item0.setFilterKeys(new String[]{"最新净值", "日涨幅", "操作"});
        item0.setSortKeys(new String[]{DE_TAG_CUR_NAV, DE_TAG_CUR_NAV_RATIO, "", ""});
        item0.setSortField("26");
        typeItems.add(item0);
        OpenFundTypeItem item1 = new OpenFundTypeItem(this);
        item1.setCategory(fundTypeNames[TAG_CUR_NAV]);
        item1.setFilterKeys(new String[]{"最新净值", "日涨幅", "操作"});
        item1.setSortKeys(new String[]{DE_TAG_CUR_NAV, DE_TAG_CUR_NAV_RATIO, "", ""});
        item1.setSortField("37");
        typeItems.add(item1);
        OpenFundTypeItem item2_1 = new OpenFundTypeItem(this);
        item2_1.setCategory(fundTypeNames[TAG_CUR_NAV]);
        item2_1.setFilterKeys(new String[]{"最新净值", "日涨幅", "操作"});
        item2_1.setSortKeys(new String[]{DE_TAG_CUR_NAV, DE_TAG_CUR_NAV_RATIO, "", ""});
        item2_1.setSortField("6");
        typeItems.add(item2_1);
        OpenFundTypeItem item3 = new OpenFundTypeItem(this);
        item3.setCategory(fundTypeNames[TAG_CUR_NAV]);
        item3.setFilterKeys(new String[]{"最新净值", "日涨幅", "操作"});
        item3.setSortKeys(new String[]{DE_TAG_CUR_NAV, DE_TAG_CUR_NAV_RATIO, "", ""});
        item3.setSortField("33");
        typeItems.add(item3);
        OpenFundTypeItem item4 = new OpenFundTypeItem(this);
        item4.setCategory(fundTypeNames[TAG_CUR_NAV]);
        item4.setFilterKeys(new String[]{"最新净值", "日涨幅", "操作"});
        item4.setSortKeys(new String[]{DE_TAG_CUR_NAV, DE_TAG_CUR_NAV_RATIO, "", ""});
        item4.setSortField("4");
        typeItems.add(item4);
        // Index 11 has three sort keys for its three titles, while the open-fund items carry an
        // extra empty key after their three titles.
        FinancialServiceItem item5 = new FinancialServiceItem(this);
        item5.setCategory(fundTypeNames[TAG_CUR_NAV]);
        item5.setFilterKeys(new String[]{"万份收益", "7日年化", "操作"});
        item5.setSortKeys(new String[]{DE_TAG_CUR_NAV, DE_TAG_CUR_NAV_EXDIV, ""});
        item5.setSortField("2949");
        typeItems.add(item5);
        ClassDistinguishedFundItem classItem = new ClassDistinguishedFundItem(this);
        classItem.setCategory(fundTypeNames[TAG_CUR_NAV]);
        classItem.setFilterKeys(new String[]{"最新净值", "日涨幅", "市价", "折价率", "操作"});
        classItem.setSortKeys(new String[]{DE_TAG_CUR_NAV, DE_TAG_CUR_NAV_RATIO, "GPSJ", "ZJL", ""});
        classItem.setSortField("30");
        typeItems.add(classItem);
        // Index 13 is the only type whose default sort is column 4, OPENDATE ascending, as chosen
        // in refreshSortHeaders. Its column titled 封闭期 is never clickable, even though it has a
        // sort key.
        ClassDistinguishedItem classAItem = new ClassDistinguishedItem(this);
        classAItem.setCategory(fundTypeNames[TAG_CUR_NAV]);
        classAItem.setFilterKeys(new String[]{"最新净值", "日涨幅", "封闭期", "约定年收益率", "下一开放日", "操作"});
        classAItem.setSortKeys(new String[]{DE_TAG_CUR_NAV, DE_TAG_CUR_NAV_RATIO, "CYCLE1", "TARGETYIELD", "OPENDATE", ""});
        classAItem.setSortField("62");
        typeItems.add(classAItem);

        // Indexes 14 and 15 have two titles and two sort keys each, and their default column 1
        // uses DE_TAG_CUR_NAV_RATIO.
        ExchangeTradeItem field = new ExchangeTradeItem(this);
        field.setCategory(fundTypeNames[TAG_CUR_NAV]);
        field.setFilterKeys(new String[]{"最新净值", "日涨幅"});
        field.setSortKeys(new String[]{DE_TAG_CUR_NAV, DE_TAG_CUR_NAV_RATIO});
        field.setSortField("60");
        typeItems.add(field);

        ExchangeTradeItem positionItem = new ExchangeTradeItem(this);
        positionItem.setCategory(fundTypeNames[TAG_CUR_NAV]);
        positionItem.setFilterKeys(new String[]{"最新净值", "日涨幅"});
        positionItem.setSortKeys(new String[]{DE_TAG_CUR_NAV, DE_TAG_CUR_NAV_RATIO});
        positionItem.setSortField("3");
        typeItems.add(positionItem);

        // Index 16 is the last entry. All four of its sort keys are non-empty and none of its
        // titles is 封闭期, so each of its four headers can be clicked.
        ClosedEndFundItem etfItem = new ClosedEndFundItem(this);
        etfItem.setCategory(fundTypeNames[TAG_CUR_NAV]);
        etfItem.setFilterKeys(new String[]{"最新净值", "周涨幅", "市价", "折价率"});
        etfItem.setSortKeys(new String[]{DE_TAG_CUR_NAV, DE_TAG_CUR_NAV_RATIO, "GPSJ", "ZJL"});
        etfItem.setSortField("9");
        typeItems.add(etfItem);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listens before the list request below goes out: FundBaseActivity attaches only on resume,
        // and a reply that comes back before then is dropped.
        setHttpListener(this);
        // typeItems must be filled before initViews, because initTableView and refreshSortHeaders
        // index it with sortIndex.
        initTypeItems();
        setContentView(LayoutResIds.f_activity_fundnetworth);
        BaseTypeItem.setViewType(FundListType.TYPE_NETWORTH);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears every watchlist mark so that onDownloadComplete below re-marks only the funds
        // still in the watchlist, before the table is redrawn from fundList.
        for (int i = 0; i < fundList.size(); i++) {
            fundList.get(i).isAdded = false; //关注
        }
        // The dot shows when AppConfig.pendingMessage holds non-blank text; exitToHome clears that
        // text.
        if (rightHotDot != null) {
            if (AppConfig.pendingMessage.trim().length() > 0) {
                rightHotDot.setVisibility(View.VISIBLE);
            } else {
                rightHotDot.setVisibility(View.GONE);
            }
        }
        onDownloadComplete();
        tableView.updateTableData(false, null, fundList);
        if (bottomHint != null && bottomHint.getVisibility() == View.VISIBLE) {
            bottomHint.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        // Handles only StringResponse replies and ignores any other kind. The type item at the
        // current sortIndex parses the reply into netWorthList, and then message 0 goes to the
        // handler.
        if (response instanceof StringResponse) {
            // isFirstPage turns false at the first pull-to-refresh and is never set back in this
            // class, so from then on each string reply also ends the table's refresh state.
            if (!isFirstPage) {
                tableView.finishRefresh();
            }
            typeItems.get(sortIndex).parseNetWorthResponse(response, netWorthList, null);
            handler.sendEmptyMessage(0);
        }
    }


    @Override
    public boolean acceptResponse(Request request) {
        // Accepts a reply only when it is the request last stored by putRequest, so replies to
        // older requests, such as a page asked for before the type changed, return false. Key "0"
        // must already be present, since Hashtable.get returns null for a missing key.
        return requestMap.get("0").equals(request);
    }

    public void putRequest(Request request) {
        // Overwrites the single stored request, so only the newest one is accepted.
        requestMap.put("0", request);
    }

    final void updateProgressBars() {
        // The top bar shows once the request index is past 2. The bottom bar hides when
        // requestIndex × requestCount reaches totalCount: with index 3, count 20 and total 50, 60
        // ≥ 50 hides it, while with a total of 80 it stays visible.
        int topVisibility = netWorthList.getRequestIndex() > 2 ? View.VISIBLE : View.GONE;
        int bottomVisibility = (netWorthList.getRequestIndex() * netWorthList.getRequestCount() >= netWorthList.getTotalCount()) ? View.GONE : View.VISIBLE;
        tableView.setTopProgressBarVisibility(topVisibility);
        tableView.setBottomProgressBarVisibility(bottomVisibility);
    }

    /**
     * 根据自选列表标记已添加的基金
     */
    protected void onDownloadComplete() {
        // For each watchlist entry, element 0 is compared with each fund code and the first
        // matching fund is marked. Because of the inner break, only the first matching row in
        // fundList is marked, and entries absent from fundList change nothing.
        Vector<String[]> list = WatchlistManager.getInstance().getEntries();
        for (int i = 0; i < list.size(); i++) {
            for (FundNetWorth w : fundList) {
                if (w.getmFundCode().equals(list.get(i)[0])) {
                    w.isAdded = true;
                    break;
                }
            }
        }
    }

    @Override
    protected void initView() {
    }

    private void initViews() {
        // initTableView runs before initNavBar, which calls navigateListener.onLabelSelected(0)
        // straight away, so the table views are already set up when that listener runs.
        initTitleBar(); //标题栏

        initTableView();
        bottomHint = (BottomHint) findViewById(FundMarketIds.view_bottomhint);
        initNavBar();

        initTypeSelectView();
    }

    private void initNavBar() {
        moreImage = (ImageView) findViewById(FundMarketIds.navbar_more_img);
        descriptionText = (TextView) findViewById(FundMarketIds.navbar_descre_text);
        navigateBar = (NavigateBarNoAnimRedStyle) findViewById(FundMarketIds.navbar);
        // One weighted button for each entry of fundTypeNames.
        navigateBar.setButtonCountWeighted(fundTypeNames.length, true);
        navigateBar.setButtonText(fundTypeNames);
        navigateBar.setOnNavigateClickedListener(navigateListener);
        // Calls the tab listener directly for tab 0 during setup.
        navigateListener.onLabelSelected(0);
        // 加载动画
        rotateAnimUp = AnimationUtils.loadAnimation(this, AnimResIds.rotate_anim_180);
        rotateAnimDown = AnimationUtils.loadAnimation(this, AnimResIds.rotate_anim_ni_180);
        moreImage.setOnClickListener(new NetWorthMoreClickListener(this));
    }

    private void initTypeSelectView() {
        typeSelectView = (FundTypeSelectView) findViewById(FundMarketIds.fund_selected_type);
        // The type-select view lists the 13 selectTypeNames choices, and its listener is bound to
        // this activity.
        typeSelectView.setQTTEXT(selectTypeNames);
        typeSelectView.setCheckResultListener(new NetWorthTypeSelectListener(this));
    }

    private void initTitleBar() {
        titleBar = (GTitleBar) findViewById(FundMarketIds.TitleBar);
        rightHotDot = (ImageView) titleBar.findViewById(FundMarketIds.rigth_hot_dot);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 23, "基金净值");
        titleBar.getRightButton().setBackgroundResource(DrawableResources.fund_selected);
        titleBar.getRightButton().setText("筛选");
        // The right button opens filtering, and the second-from-right button opens search with its
        // right margin set to 0.
        titleBar.getRightButton().setOnClickListener(new NetWorthChoiceClickListener(this));
        titleBar.getRightSecondButton().setVisibility(View.VISIBLE);
        titleBar.getRightSecondButton().setBackgroundResource(DrawableResources.searchbutton);
        titleBar.getRightSecondButton().setText("搜索");
        titleBar.setSecondToRightButtonRightMargin(0);

        titleBar.getRightSecondButton().setOnClickListener(new NetWorthSearchClickListener(this));
    }

    private void initTableView() {
        tableView = (TableView) findViewById(FundMarketIds.tableview);
        emptyLayout = (LinearLayout) findViewById(FundMarketIds.empty_layout);
        emptyText = (TextView) findViewById(FundMarketIds.empty_text);
        tableView.setDragRefresh(true);
        tableView.setScrollRefreshListener(this);
        // The left column width is the measured width of ten wide characters at the row text size,
        // plus 35 dp.
        Paint paint = new Paint();
        paint.setTextSize(getResources().getDimensionPixelSize(DimensionIds.rankinglistrow_text_size_middle));
        float leftWidth = paint.measureText("国国国国国国国国国国");
        tableView.setLeftPartWidth((int) leftWidth + DeviceUtils.dpToPx(this, 35.0F));     //设置左侧固定内容的长度
        tableView.setSortBarHeight(getResources().getDimensionPixelSize(DimensionIds.sortheader_height_2));    //设置排序栏高度
        tableView.setLeftHeader(LayoutResIds.left_sortheader_type_other);                       // 从layout布局中选择左侧内容布局
        tableView.setRightHeader(typeItems.get(sortIndex).getHeaderLayoutId());                 // 右侧内容
        // The table caches as many rows as one request returns.
        tableView.setCacheDataCount(netWorthList.getRequestCount());
        tableView.setOnPositionChangeListener(positionListener);
        // Sets the sort bar height again, one pixel taller; this later value replaces the one set
        // above.
        tableView.setSortBarHeight(getResources().getDimensionPixelSize(DimensionIds.sortheader_height_2) + 1);
        tableView.setOnTableItemClickListener(new NetWorthTableItemClickListener(this)); // item 点击
        tableView.setOnReachEndListener(new NetWorthScrollListener(this)); // 滑到底部

        // Posted to the view's queue, so NetWorthRefreshTask runs later on the UI thread, after
        // onCreate has returned.
        tableView.post(new NetWorthRefreshTask(this));
        tableAdapter = new FundPickTableAdapter(this, null, fundList, typeItems.get(0)); // 对默认列表的第一个进行adapter
        tableView.setTableAdapter(tableAdapter);
        // Rebuilds the adapter and headers for sortIndex, which is 0 at this point, and sets the
        // default sort column and sortField.
        refreshSortHeaders();
    }

    @Override
    public void onRefresh() {

        // Recording that a pull-refresh happened makes httpCompleted end the refresh state;
        // passing isRefresh as true keeps loadPage from showing the full progress bar.
        isFirstPage = false;
        loadPage(true, netWorthList.getInitialRequestIndex());


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 100/100 triggers a reset and reload, through the same path as the second
        // right button; any other pair is ignored.
        if (requestCode == 100 && resultCode == 100) {
            //进行刷新
            this.onRightSecondButtonClick();
        }


    }

    /*
     * 刷新表头
     */
    final void refreshSortHeaders() {
        // A new adapter is built because each adapter is tied to one type item and to the current
        // fundList object.
        tableAdapter = new FundPickTableAdapter(this, null, fundList, typeItems.get(sortIndex));
        tableView.setTableAdapter(tableAdapter);
        tableView.setRightHeader(typeItems.get(sortIndex).getHeaderLayoutId());
        // The right part's width comes from the type item's column layout, computed against the
        // table's current right-part width.
        tableView.setRightPartActualWidth(typeItems.get(sortIndex).getColumnWidth(tableView.getRightPartWidth()));
        tableView.updateTableData(false, null, fundList);
        //刷新顶部指标,参数化指标名称
        tableAdapter.setDelegate(typeItems.get(sortIndex));
        int[] layoutIds = typeItems.get(sortIndex).getHeaderLayoutIds();    // 布局
        int[] viewIds = typeItems.get(sortIndex).getHeaderViewIds();    // view
        int[] arrowIds = typeItems.get(sortIndex).getSortArrowIds();    // 排序
        // The header count comes from the layout ids, and the sort-key and filter-key arrays are
        // read at the same positions, so each item's arrays must be at least this long.
        int count = layoutIds.length;
        sortHeaderLayouts = new LinearLayout[count];
        sortTitleViews = new TextView[count];
        sortArrowViews = new ImageView[count];
        sortSelected = new boolean[count];
        //如果sortkeys中某项为空，则不设置点击，箭头不可见

        for (int i = 0; i < count; i++) {
            sortHeaderLayouts[i] = (LinearLayout) findViewById(layoutIds[i]);
            // Only column 0 gets right padding.
            if (i == 0) {
                sortHeaderLayouts[i].setPadding(0, 0, (int) getResources().getDimension(DimensionIds.hangqing_jingzhi_right_padding), 0);
            }
            sortTitleViews[i] = (TextView) findViewById(viewIds[i]);
            sortArrowViews[i] = (ImageView) findViewById(arrowIds[i]);
            // A column is clickable and shows an arrow only when its sort key is non-empty and its
            // title is not 封闭期; for index 13 this leaves column 2 fixed, even though its key is
            // CYCLE1.
            if (!typeItems.get(sortIndex).getSortKeys()[i].equals("") && !typeItems.get(sortIndex).getFilterKeys()[i].trim().equals("封闭期")) {
                sortHeaderLayouts[i].setOnClickListener(sortClickListener);
                sortArrowViews[i].setVisibility(View.VISIBLE);
            } else {
                sortArrowViews[i].setVisibility(View.INVISIBLE);
            }
            // Every arrow starts as the neutral sort tag and every column starts unselected; the
            // default column is marked after the loop.
            sortArrowViews[i].setImageResource(DrawableResources.fund_market_pai_tag);
            sortSelected[i] = false;
            String title = typeItems.get(sortIndex).getFilterKeys()[i];
            sortTitleViews[i].setText(title);
            // This longer title is drawn at 13 dip.
            if (title.trim().equals("约定年收益率")) {
                sortTitleViews[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
            }
            sortTitleViews[i].setTextColor(getResources().getColor(ColorResIds.textsort));
        }
        // The default column for index 13 is column 4, ascending with the up arrow, and for every
        // other type it is column 1, descending. For example, index 13 sorts by OPENDATE and index
        // 0 sorts by DE_TAG_CUR_NAV_RATIO.
        int sortLable = 4;
        DebugLogger.info("MKT", "actureIndex:" + sortIndex);
        if (sortIndex == 13) {
            sortArrowViews[sortLable].setImageResource(DrawableResources.sortuparrow);
            sortDirection = 1;
        } else {
            sortArrowViews[1].setImageResource(DrawableResources.sortdownarrow);
            sortDirection = 0;
            sortLable = 1;
        }
        setImageGravity(sortArrowViews[sortLable], Gravity.CENTER);
        sortTitleViews[sortLable].setTextColor(Color.parseColor("#ff4400"));
        // sortField follows the default column, so the next requestPage sorts by the column the
        // header highlights.
        sortField = typeItems.get(sortIndex).getSortKeys()[sortLable];
        sortSelected[sortLable] = true;
        sortArrowViews[sortLable].setVisibility(View.VISIBLE);
    }

    void setImageGravity(ImageView view, int gravity) {
        // The cast requires the view's layout params to be LinearLayout params.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.gravity = gravity;
        view.setLayoutParams(params);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {

    }

    /**
     * 表头排序点击
     */
    View.OnClickListener sortClickListener = new NetWorthSortClickListener(this);


    private LabelSelectListener navigateListener = new NetWorthLabelSelectListener(this);

    AdapterView.OnItemClickListener itemClickListener = new NetWorthItemClickListener(this);

    void changeSortIndex(byte index) {
        // Examples: with sortMode 0, index 2 gives sortIndex 2. With sortMode 9, index 2 still
        // gives 2, while index 4 gives 13.
        if (sortMode == 0) {
            sortIndex = index;

        } else {
            if (index <= 3) {
                sortIndex = index;
            } else {
                sortIndex = (byte) (sortMode + 4);
            }
        }
        // Column 1, descending, until refreshSortHeaders below sets the type's default column.
        sortField = typeItems.get(sortIndex).getSortKeys()[1];
        sortDirection = 0;
        // resetList runs before refreshSortHeaders, so the headers and the new adapter are built
        // over the emptied list.
        resetList();
        // The headers are rebuilt before the load, so the first page uses the default sort that
        // the headers show.
        refreshSortHeaders();
        loadPage(false, netWorthList.getInitialRequestIndex());
    }

    protected void loadPage(boolean isRefresh, int requestIndex) {
        // The full progress bar shows only for a load that is neither a pull refresh nor an edge
        // refresh already under way in the table.
        if (!tableView.isEdgeRefreshing() && !isRefresh) {
            showProgressBar(View.VISIBLE);
        }
        // If the empty-state layout is showing, it is hidden and the table is shown again before
        // the request is sent.
        if (emptyLayout != null && emptyLayout.getVisibility() == View.VISIBLE) {
            emptyLayout.setVisibility(View.GONE);
            tableView.setVisibility(View.VISIBLE);
        }
        requestPage(requestIndex);
    }

    private void requestPage(int requestIndex) {
        int requestCount = netWorthList.getRequestCount();
        // The type item builds the request from sortField, sortDirection, the page index and the
        // page size. The request is stored with putRequest before addRequest, so that
        // acceptResponse can match its reply.
        currentRequest = typeItems.get(sortIndex).requestFundList(this, sortField, sortDirection, requestIndex, requestCount);
        putRequest(currentRequest);
        addRequest(currentRequest);
    }

    @Override
    public void onRightSecondButtonClick() {
        // Resets the list and reloads the first page with the current type and sortField;
        // onActivityResult uses the same path.
        ClickEventLogger.logEventOld(this, "net.nav.refresh");
        resetList();
        loadPage(false, netWorthList.getInitialRequestIndex());

    }

    final void resetList() {
        // fundList and netWorthList are replaced with new objects instead of being cleared, so the
        // adapter is rebuilt over the new list, and updateProgressBars reads the fresh paging
        // state.
        fundList = new ArrayList<FundNetWorth>();
        netWorthList = new FundNetWorthList();
        updateProgressBars();
        tableAdapter = new FundPickTableAdapter(this, null, fundList, typeItems.get(sortIndex));
        tableView.setTableAdapter(tableAdapter);
    }


    @Override
    public void onDismiss() {
        // A rapid repeat click is ignored. setGoBack pushes the return entry before the search
        // screen starts.
        if (!AppUtils.isRapidClick()) {
            ClickEventLogger.logEventOld(this, "net.nav.search");
            setGoBack();
            Intent intent = new Intent();
            // The target activity is named by a string rather than a class reference.
            intent.setClassName(this,
                    "com.elveza.android.fund.fundmarket.activity.FundSearchActivity");
            startActivity(intent);
        }
    }

    @Override
    public void setGoBack() {
        // Pushes a bundle whose back2 value is this activity's class name onto GoBackStack.
        Bundle bundle = new Bundle();
        bundle.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    protected GTitleBar getTitleBar() {

        // Null until initTitleBar runs during onCreate.
        return titleBar;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // The back key leaves through exitToHome and is reported as handled, so the default back
        // handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitToHome();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);

        }
        return handled;
    }

    @Override
    public void onLeftButtonClick() {
        ClickEventLogger.logEventOld(this, "net.nav.return");
        exitToHome();
    }

    private void exitToHome() {
        // AppConfig.pendingMessage and retryCount are cleared before leaving, so the title-bar dot
        // shown in onResume has no text left to show.
        AppConfig.pendingMessage = "";
        AppConfig.retryCount = 0;
        GoBackStack.goBack(this);
    }
}
