/*
 * Drives the fund ranking table inside the ranking activity's fundThrowLayout. It binds the
 * header, navigation and table views, holds the type filter, sort column and direction, and issues
 * paged ranking requests. init must run before anything that touches table, navBar or the header
 * arrays, because initView is where they are looked up. requestPage stores each request under key
 * "0" in cachedRequests and queues it on the activity. onResponse parses the reply into
 * fundThrowList and sends message 0 to the ListRefreshHandler. clearTable swaps in fresh list
 * objects so the next page starts from nothing.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.bean.FundThrow;
import com.elveza.android.fund.bean.FundThrowList;
import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.DimensionIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.activity.FundMarketRankingActivity;
import com.elveza.android.fund.fundmarket.adapter.LeftNavAdapter;
import com.elveza.android.fund.fundmarket.adapter.MarketTableAdapter;
import com.elveza.android.fund.fundmarket.ui.FundTypeSelectView;
import com.elveza.android.fund.fundmarket.util.FundMarketApi;
import com.elveza.android.fund.ui.LabelSelectListener;
import com.elveza.android.fund.ui.NavigateBarNoAnimRedStyle;
import com.elveza.android.fund.ui.bottommenu.BottomHint;
import com.elveza.android.fund.ui.table.TableView;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;

public class FundThrowPresenter {
    /**
     * There are six columns; the header arrays below are sized from this array, and the last entry
     * labels the action column, which cannot be sorted.
     */
    public static final String[] headerTitles = new String[]{"最新净值", "近1年", "近2年", "近3年", "近5年", "操作"};
    public static String[] typeNames = new String[]{"全部", "偏股", "股票", "混合", "债券"};
    public static String[] shortTypeNames = new String[]{"债券", "指数", "QDII"};
    public static String[] allTypeNames = new String[]{"全部", "偏股", "股票", "混合", "债券", "指数", "QDII"};
    FundMarketRankingActivity activity;
    TextView emptyText;
    LinearLayout emptyLayout;
    public Button[] dtButtons = new Button[5];
    /**
     * Sized from dtButtons, so both arrays always have five entries.
     */
    public boolean[] dtButtonFlags = new boolean[dtButtons.length];
    public byte differentiateType = 0;
    public String[] orderTypes = {"DTY", "DTTWY", "DTTRY", "DTFY"};
    /**
     * Holds the sort-field codes sent with each request. Index 1 is the default set by initTable
     * and setTabType, and orderFilterType holds the code in use.
     */
    public String[] orderFilterTypes = {"DWJZ", "DTY", "DTTWY", "DTTRY", "DTFY"};
    public String orderFilterType = "";
    public boolean isRestartLoadAll = true;
    /**
     * fundThrowList holds the paging counters and parsed results; fundList is the row list the
     * table draws. clearTable replaces both.
     */
    public FundThrowList fundThrowList = new FundThrowList();
    public List<FundThrow> fundList = new ArrayList<FundThrow>();
    private RelativeLayout navLayout;
    public TableView table;
    public LinearLayout[] headerlayouts = new LinearLayout[headerTitles.length];
    public EmptyTableListener tablePositionListener = new EmptyTableListener(this);
    public TextView[] headerviews = new TextView[headerTitles.length];
    public ImageView[] headerImages = new ImageView[headerTitles.length];
    public MarketTableAdapter tableAdapter;
    public boolean[] headClick = new boolean[headerTitles.length];
    public byte sortOrder;
    /**
     * Read once in init; onConfigurationChanged uses the new configuration's orientation rather
     * than this field.
     */
    private int orientation;
    /**
     * In landscape initView swaps the display metrics, so width and height keep their portrait
     * meaning in both orientations.
     */
    private int width;
    private int height;
    private ListView leftLayout;
    private LinearLayout rightLayout;
    LeftNavAdapter navadapter;
    /**
     * Divides the visible panel width when sizing the scrollable right part: 2 in portrait and 4
     * in landscape.
     */
    double widthRatio = 2;
    /**
     * Until loadInitialPage runs, onResponse skips table.finishRefresh.
     */
    private boolean isFirstLoadPage = true;
    public Handler handler = new ListRefreshHandler(this);
    public NavigateBarNoAnimRedStyle navBar;
    int currentIndex = 0;
    public ImageView fundthrow_select;
    private BottomHint bottomHint;
    public HttpRequest currentRequest;
    /**
     * Only the key "0" is written, so this holds at most the latest ranking request.
     */
    public Hashtable<String, Request> cachedRequests = new Hashtable<String, Request>();
    Animation a_left;
    Animation a_back_left;
    public byte orderPositionStart = -1;
    /**
     * setTabType reads tabStart: at 0 every type passes through, otherwise types above 3 are
     * remapped.
     */
    public byte tabStart = 0;
    public byte tabType = 0;
    TextView tv_desact;
    FundTypeSelectView fundTypeSelectView;
    public boolean isListToJumpDetail = false;
    public int sortColumn = 1;
    public boolean isInit = false;

    public FundThrowPresenter(FundMarketRankingActivity activity) {
        this.activity = activity;
    }

    public void init() {
        // The orientation must be set before initView, which branches on it.
        orientation = activity.getResources().getConfiguration().orientation;
        initView();
        isInit = true;
    }

    // 清除所有行的选中状态后按自选列表重新标记，并刷新表格
    public void refreshSelectedState() {
        for (int i = 0; i < fundList.size(); i++) {
            fundList.get(i).selected = false;
        }
        // The clear step above is needed because markSelectedRows only sets flags, so funds
        // removed from the watchlist would otherwise stay marked.
        markSelectedRows();
        table.updateTableData(false, null, fundList);
    }

    public void setListProgress() {
        // The hint is shown again only when it is already visible; a hidden hint stays hidden.
        if (bottomHint != null && bottomHint.getVisibility() == View.VISIBLE) {
            bottomHint.show();
        }
    }

    public void onPause() {

    }

    // 按当前屏幕方向初始化布局
    public void initView() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windManager = activity.getWindowManager();
        windManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Any orientation other than portrait or landscape leaves widthRatio, width and height
        // unchanged.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            widthRatio = 2;
            width = displayMetrics.widthPixels;
            height = displayMetrics.heightPixels;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            widthRatio = 4;
            width = displayMetrics.heightPixels;
            height = displayMetrics.widthPixels;
        }
        navLayout = (RelativeLayout) activity.fundThrowLayout.findViewById(FundMarketIds.navbar_fundthrow_layout);
        leftLayout = (ListView) activity.fundThrowLayout.findViewById(FundMarketIds.fundthrow_left_nave);
        rightLayout = (LinearLayout) activity.fundThrowLayout.findViewById(FundMarketIds.divider_line_throw_laout);
        initTable();

        initNavBar();
        initTypeSel();
        navadapter = new LeftNavAdapter(activity, allTypeNames);
        leftLayout.setAdapter(navadapter);
        leftLayout.setOnItemClickListener(new ItemClickListener(this));
        // Portrait shows the top navigation bar and the divider; landscape hides them and shows
        // the left type list in their place.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            navLayout.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            navLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
        }
        bottomHint = (BottomHint) activity.fundThrowLayout.findViewById(FundMarketIds.view_bottomhint_2);
    }

    /**
     * 切换屏幕时重新定义表格参数，包括list和table
     */
    public void onConfigurationChanged(Configuration newConfig) {
        int panelwidth = 0;
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            navLayout.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);

            widthRatio = 2;
            // In portrait the right part gets the screen width minus the fixed left column;
            // landscape also subtracts 60 dp.
            panelwidth = width - table.getmLeftPartWidth();
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            navLayout.setVisibility(View.GONE);
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
            widthRatio = 4;
            panelwidth = height - table.getmLeftPartWidth() - TextFormatUtil.dpToPx(activity, 60f);
        }
        // For example, a 600 px panel with 6 columns and widthRatio 2 gives 600 × 6 / 2 = 1800 px.
        // With an undefined orientation, panelwidth stays 0.
        int rightwidth = (int) (panelwidth * headerTitles.length / widthRatio);
        table.setRightPartActualWidth(rightwidth);
        // The table is redrawn with the same fundList, so the loaded rows survive the rotation.
        table.updateTableData(false, null, fundList);
    }

    // 配置导航条
    public void initNavBar() {
        fundthrow_select = (ImageView) activity.fundThrowLayout.findViewById(FundMarketIds.navbar_fundthrow_more_img);
        tv_desact = (TextView) activity.fundThrowLayout.findViewById(FundMarketIds.navbar_fundthrow_descre_text);
        navBar = (NavigateBarNoAnimRedStyle) activity.fundThrowLayout.findViewById(FundMarketIds.navbar_fundthrow);
        // Only the first five type names get buttons; the rest are reached through the type panel
        // or, in landscape, the left list built from allTypeNames.
        navBar.setButtonCount(typeNames.length);
        navBar.setButtonText(typeNames);
        navBar.setOnNavigateClickedListener(navSelectListener);
        // The listener is called directly, so label 0 is applied as soon as the bar is set up.
        navSelectListener.onLabelSelected(0);
        a_left = AnimationUtils.loadAnimation(activity, AnimResIds.rotate_anim_180);
        a_back_left = AnimationUtils.loadAnimation(activity, AnimResIds.rotate_anim_ni_180);
        fundthrow_select.setOnClickListener(new MoreToggleListener(this));
    }

    private void initTypeSel() {
        fundTypeSelectView = (FundTypeSelectView) activity.fundThrowLayout.findViewById(FundMarketIds.fundthrow_selected_type);
        fundTypeSelectView.setQTTEXT(shortTypeNames);
        fundTypeSelectView.setCheckResultListener(new TabSelectListener(this));
    }

    // 配置表格
    public void initTable() {
        int left_panel_width;
        Resources r = activity.getResources();

        table = (TableView) activity.fundThrowLayout.findViewById(FundMarketIds.tableview_fundthrow);
        emptyLayout = (LinearLayout) activity.fundThrowLayout.findViewById(FundMarketIds.fixed_empty_layout);
        emptyText = (TextView) activity.fundThrowLayout.findViewById(FundMarketIds.fixed_empty_text);
        table.setDragRefresh(true);
        // Pull-to-refresh on the table reports to the activity rather than to this presenter.
        table.setScrollRefreshListener(activity);

        Paint mPaint = new Paint();
        mPaint.setTextSize(r.getDimensionPixelSize(DimensionIds.rankinglistrow_text_size_middle));
        // 规定最大位数,长度
        String borderString = "国国国国国国国国国国";
        float panel_width = mPaint.measureText(borderString);
        // The left column is as wide as ten wide characters at the row text size, plus 35 dp of
        // padding.
        left_panel_width = (int) panel_width + DeviceUtils.dpToPx(activity, 35f);
        table.setLeftPartWidth(left_panel_width);
        table.setSortBarHeight(r.getDimensionPixelSize(DimensionIds.sortheader_height_2) + 1);
        table.setLeftHeader(LayoutResIds.left_sortheader_type_other);
        table.setRightHeader(LayoutResIds.right_sortheader_type6items);
        // The table caches as many rows as one request fetches.
        table.setCacheDataCount(fundThrowList.getRequestCount());
        table.setOnPositionChangeListener(tablePositionListener);
        table.setOnTableItemClickListener(new FundItemClickListener(this));
        table.setOnReachEndListener(new PageScrollListener(this));
        // Posted so the column-width work runs on a later pass of the UI thread instead of during
        // setup.
        table.post(new ColumnWidthRunnable(this));

        tableAdapter = new MarketTableAdapter(activity, null, fundList, false);

        table.setTableAdapter(tableAdapter);

        // These three id arrays run in parallel and must have as many entries as headerTitles,
        // because the header view arrays are sized from it.
        int[] headlayout = {FundMarketIds.headerlayout1, FundMarketIds.headerlayout2, FundMarketIds.headerlayout3, FundMarketIds.headerlayout4, FundMarketIds.headerlayout5, FundMarketIds.headerlayout6};
        int[] head = {FundMarketIds.headview1, FundMarketIds.headview2, FundMarketIds.headview3, FundMarketIds.headview4, FundMarketIds.headview5, FundMarketIds.headview6};
        int[] image = {FundMarketIds.sortarrow1, FundMarketIds.sortarrow2, FundMarketIds.sortarrow3, FundMarketIds.sortarrow4, FundMarketIds.sortarrow5, FundMarketIds.sortarrow6};
        for (int i = 0, length = headlayout.length; i < length; i++) {
            headerlayouts[i] = (LinearLayout) activity.fundThrowLayout.findViewById(headlayout[i]);
            headerviews[i] = (TextView) activity.fundThrowLayout.findViewById(head[i]);
            headerImages[i] = (ImageView) activity.fundThrowLayout.findViewById(image[i]);
            // 最后一列（操作）不可排序
            if (i < headlayout.length - 1) {
                headerlayouts[i].setOnClickListener(sortClickListener);
                headerImages[i].setVisibility(View.VISIBLE);
            } else {
                headerImages[i].setVisibility(View.INVISIBLE);
            }

            headerviews[i].setText(headerTitles[i]);
            headerImages[i].setImageResource(DrawableResources.fund_market_pai_tag);
        }

        // The default sort is column 1, ascending arrow with sortOrder 0. Each request sends "desc" when
        // sortOrder is 0 and "asc" otherwise.
        orderFilterType = orderFilterTypes[1];
        // headClick marks the active sort column. Column 1 starts active, with its title
        // highlighted and its arrow centred.
        headClick[1] = true;
        headerImages[1].setVisibility(View.VISIBLE);
        headerviews[1].setTextColor(Color.parseColor("#ff4400"));
        headerImages[1].setImageResource(DrawableResources.sortuparrow);
        setPaiPos(headerImages[1], Gravity.CENTER);
        sortOrder = 0;

    }

    /**
     * Changes only the arrow's gravity inside its header cell; the view must already carry
     * LinearLayout params or the cast fails.
     */
    void setPaiPos(ImageView imageView, int gravity) {
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        ll.gravity = gravity;
        imageView.setLayoutParams(ll);
    }

    /**
     * 设置当前tab类别
     */
    public void setTabType(byte type) {
        // With tabStart 0 the type is used as given. Otherwise types above 3 collapse to tabStart
        // + 4. For example, tabStart 1 with type 6 gives tabType 5, while type 2 stays 2.
        if (tabStart == 0) {
            tabType = type;
        } else {
            if (type <= 3) {
                tabType = type;
            } else {
                tabType = (byte) (tabStart + 4);
            }
        }

        // navadapter is null until initView runs, so the left list is only updated after
        // initialisation.
        if (navadapter != null) {
            navadapter.setSelectedIndex(tabType);
            navadapter.notifyDataSetChanged();
        }

        // clearTable must come after tabType is set, since the new list takes its sort type from
        // it.
        clearTable();

        orderFilterType = orderFilterTypes[1];
        // sortOrder is set to 1 before the click, so the click handler can toggle from it.
        sortOrder = 1;
        headerlayouts[1].performClick();
    }

    public void reloadData() {
        // Restarts from the first page as a non-drag load, so the progress dialog shows unless the
        // table is already refreshing at an edge.
        clearTable();
        requestPage(false, fundThrowList.getInitialRequestIndex());
    }

    public boolean isPendingRequest(Request request) {
        // Returns false when nothing has been requested yet; otherwise it checks whether request
        // equals the latest one stored under key "0".
        if (cachedRequests.get("0") == null) {
            return false;
        }
        return cachedRequests.get("0").equals(request);
    }

    public void loadInitialPage() {
        // Once this has run, every later onResponse calls table.finishRefresh, including the one
        // for this first request.
        isFirstLoadPage = false;
        requestPage(true, fundThrowList.getInitialRequestIndex());
    }

    View.OnClickListener sortClickListener = new SortHeaderClickListener(this);
    public LabelSelectListener navSelectListener = new FilterChangeListener(this);

    public void clearTable() {
        // Fresh objects replace the old ones rather than being cleared; the table gets the new
        // fundList through updateTableData below.
        fundList = new ArrayList<FundThrow>();
        fundThrowList = new FundThrowList();
        fundThrowList.setSortTypeByIndex(tabType);
        updateProgressBars();
        table.updateTableData(false, null, fundList);
    }

    public void goBack() {
        GoBackStack.goBack(activity);
    }

    public void onRequestError(Exception err, RequestError error) {
        // Only ends the table's refresh state; nothing is retried and the stored request is kept.
        table.finishRefresh();
    }

    /**
     * 数据请求页
     *
     * @param isDragRefresh 是否为下拉刷新
     * @param pageIndex     页索引
     */
    public void requestPage(boolean isDragRefresh, int pageIndex) {
        // The progress dialog appears only for plain loads: not for pull-to-refresh, and not while
        // the table is already refreshing at an edge.
        if (!table.isEdgeRefreshing() && !isDragRefresh) {
            activity.showProgress();
        }

        // A visible empty-state layout is swapped back for the table before loading.
        if (emptyLayout != null && emptyLayout.getVisibility() == View.VISIBLE) {
            emptyLayout.setVisibility(View.GONE);
            table.setVisibility(View.VISIBLE);
        }

        int pageSize = fundThrowList.getRequestCount();
        // The literal "0" is passed as the first request argument and is also the cache key below.
        currentRequest = FundMarketApi.getInvestmentRankRequest(activity, "0", fundThrowList.getSortType(),
                orderFilterType, sortOrder == 0 ? "desc" : "asc", pageIndex, pageSize);
        // A newer request overwrites the older one, so isPendingRequest only recognises the
        // latest.
        cachedRequests.put("0", currentRequest);
        activity.queueRequest(currentRequest);
    }

    public void onResponse(NetworkResponse response) throws JSONException {
        if (!isFirstLoadPage) {
            table.finishRefresh();
        }

        // If parsing throws JSONException, the handler message below is never sent.
        FundMarketApi.parseDtListResponse(response, fundThrowList);

        handler.sendEmptyMessage(0);
    }

    // 刷新进度条
    public void updateProgressBars() {
        // The top bar shows once more than two pages have been requested. For the bottom bar,
        // index 4 with 20 per request and a total of 80 hides it because 80 >= 80.
        int topVisibility = fundThrowList.getRequestIndex() > 2 ? View.VISIBLE : View.GONE;
        int bottomVisibility = (fundThrowList.getRequestIndex() * fundThrowList.getRequestCount() >= fundThrowList.getTotalCount()) ? View.GONE : View.VISIBLE;
        table.setTopProgressBarVisibility(topVisibility);
        table.setBottomProgressBarVisibility(bottomVisibility);
    }

    // 将自选列表中已有的基金标记为选中
    public void markSelectedRows() {
        // Element 0 of each watchlist entry is compared with the fund codes. The inner loop stops
        // at the first match, so if fundList held a code twice, only its first row would be
        // marked.
        Vector<String[]> v = WatchlistManager.getInstance().getEntries();
        String[] data;
        for (int i = 0; i < v.size(); i++) {
            data = v.get(i);
            for (int j = 0; j < fundList.size(); j++) {
                if (fundList.get(j).getFundCode().equals(data[0])) {
                    fundList.get(j).selected = true;
                    break;
                }
            }
        }
    }
}
