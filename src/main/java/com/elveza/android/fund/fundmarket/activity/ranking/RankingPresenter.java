/*
 * Drives the fund ranking screen inside the activity's layout: it builds the tab bar, the left
 * list, the sortable table and the bottom period buttons, and issues paged ranking requests. The
 * constructors read a preference and intent extras; initData reads the orientation, calls
 * initLayout to wire the views, then applies the fund type and period from the intent. A tab
 * change goes through setTabType, which swaps the column set in rebuildRightHeader and resets
 * paging in clearTable. reloadData and loadInitialPage call requestPage, which queues an
 * HttpRequest. onResponse parses the result into rankingRequest and posts message 0 to handler.
 * rankingItems, tabType, sortCode and sortOrder are state shared with the listener classes that
 * receive this presenter.
 */
package com.elveza.android.fund.fundmarket.activity.ranking;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.bean.FundGainsRanking;
import com.elveza.android.fund.bean.ListItemState;
import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.DimensionIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.activity.FundMarketRankingActivity;
import com.elveza.android.fund.fundmarket.adapter.FundRankingTableAdapter;
import com.elveza.android.fund.fundmarket.adapter.LeftNavAdapter;
import com.elveza.android.fund.fundmarket.bean.FundNetValueList;
import com.elveza.android.fund.fundmarket.bean.FundRankBeanList;
import com.elveza.android.fund.fundmarket.ui.FundTypeSelectView;
import com.elveza.android.fund.fundmarket.ui.TimeSelectPopup;
import com.elveza.android.fund.fundmarket.util.FundMarketApi;
import com.elveza.android.fund.ui.LabelSelectListener;
import com.elveza.android.fund.ui.NavigateBarNoAnimRedStyle;
import com.elveza.android.fund.ui.SortHeaderView;
import com.elveza.android.fund.ui.bottommenu.BottomHint;
import com.elveza.android.fund.ui.table.TableView;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.TextFormatUtil;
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

public class RankingPresenter {

    public FundMarketRankingActivity activity;
    /**
     * Five top tabs. The fifth, "债券", is also entry 0 of fundTypeNames.
     */
    public static String[] navTabNames = new String[] { "全部", "偏股", "股票", "混合", "债券" };
    public static String[] fundTypeNames = new String[] { "债券", "货币", "指数", "保本", "QDII", "ETF联接", "LOF", "理财",
            "分级基金", "ETF" };
    /**
     * Same order as fundTypeNames, with two names shortened.
     */
    public static String[] fundTypeShortNames = new String[] { "债券", "货币", "指数", "保本", "QDII", "联接", "LOF", "理财",
            "分级", "ETF" };
    /**
     * The first four tab names followed by all ten fundTypeNames, 14 rows in total. tabType is
     * used directly as a row index into this list.
     */
    public static String[] leftNavNames = new String[] { "全部", "偏股", "股票", "混合", "债券", "货币", "指数", "保本", "QDII",
            "ETF联接", "LOF", "理财", "分级基金", "ETF" };

    /** 自定义的导航栏 */
    public NavigateBarNoAnimRedStyle navBar;
    /** 右侧更多图片 */
    public ImageView moreImage;
    /** 基金类型选择器 */
    FundTypeSelectView fundTypeSelectView;
    /** 描述文字 */
    TextView descText;

    private ListView leftNavList;
    LeftNavAdapter leftNavAdapter;

    private BottomHint bottomHint;// 提示

    /**
     * The values match Configuration.ORIENTATION_PORTRAIT (1) and ORIENTATION_LANDSCAPE (2).
     */
    int orientation;// 横竖屏 1:竖屏 2:横屏

    private RelativeLayout navbarLayout;// 原导航栏
    private LinearLayout dividerLine;

    /**
     * Measured once in initLayout, so the screen sides are not re-measured when the orientation
     * changes.
     */
    private int screenShortSide;// 屏幕短边
    private int screenLongSide;// 屏幕长边

    LinearLayout bottomLayout;// 底下的筛选按钮父Layout
    private LinearLayout bottomBtn5Layout;// "更多"按钮父Layout
    private SortHeaderView rightHeader;

    TimeSelectPopup moreMenu;

    /**
     * Refreshed from rankingRequest on every requestPage call.
     */
    private int requestCount;// 每页请求的数量

    public TableView tableView;
    public FundRankingTableAdapter tableAdapter;

    /**
     * Replaced by rebuildRightHeader with netValueTitles, financeTitles or statTitles. Its length
     * drives the width of the right part of the table.
     */
    public String[] rightHeaderTitles = new String[] { "单位净值", "  近1周", "  近1月", "  近3月", "  近6月", "  今年来", "  近1年", "  近2年",
            "操作" };

    public final String[] netValueTitles = new String[] { "最新净值", "  日涨幅", "  近1周", "  近1月", "  近3月", "  近6月", "  今年来", "  近1年",
            "  近2年", "  近3年", "  成立来", "操作" };
    public final String[] financeTitles = new String[] { "万份收益", " 7日年化", " 14日年化", "  28日年化", "  35日年化", " 近1月", " 近3月",
            " 近6月", "  今年来", " 近1年", "  近2年", "  近3年", "成立来", "操作" };
    public final String[] statTitles = new String[] { "最新净值", "  日涨幅", "  近1周", "  近1月", "  近3月", " 近6月", " 今年来", " 近1年",
            " 近2年", "  近3年", "  成立来" };

    /** 以下序号的基数为0 */
    public final int[] netValueSortIndexes = new int[] { 0, 1, 2, 3, 4, 6, 7, 8, 5, 9 };
    /**
     * Parallel to netValueTitles: 12 entries each, with "" under the "操作" column. When
     * rebuildRightHeader selects this array as periodCodes, sortCode becomes entry 1, "RZDF".
     */
    public final String[] netValueSortCodes = new String[] { "DWJZ", "RZDF", "SYL_Z", "SYL_Y", "SYL_3Y", "SYL_6Y", "SYL_JN",
            "SYL_1N", "SYL_2N", "SYL_3N", "SYL_LN", "" };

    /**
     * Maps a finance popup index to a table column. For example, "28日" (financePeriodLabels[4])
     * gives 2, so selectPeriod selects header 3, "  28日年化".
     */
    public final int[] financeSortIndexes = new int[] { 0, 1, 4, 5, 2, 3, 6, 8, 9, 10, 7, 11 };
    /**
     * Parallel to financeTitles: 14 entries each, ending in "" for "操作".
     */
    public final String[] financeSortCodes = new String[] { "DWJZ", "SYI", "FTYI", "TEYI", "TFYI", "SYL_Y", "SYL_3Y", "SYL_6Y",
            "SYL_JN", "SYL_1N", "SYL_2N", "SYL_3N", "SYL_LN", "" };

    /**
     * Sort codes run parallel to statTitles: entry i is the code for header column i.
     */
    public final String[] statSortCodes = new String[] { "DWJZ", "RZDF", "SYL_Z", "SYL_Y", "SYL_3Y", "SYL_6Y", "SYL_JN",
            "SYL_1N", "SYL_2N", "SYL_3N", "SYL_LN" };

    /**
     * Maps a bottom-label or popup index to the column to scroll to; selectPeriod selects the
     * header at this value plus one. For example, periodLabels[8] "今年" gives 5, which selects
     * header 6, " 今年来".
     */
    public int[] currentSortIndexes = netValueSortIndexes;

    /**
     * initData uses these to turn a position in periodCodes, minus one, into the popup index it
     * passes to selectPeriod.
     */
    public final int[] netValuePeriodIndexes = new int[] { 0, 1, 2, 3, 4, 8, 5, 6, 7, 9 };
    public final int[] financePeriodIndexes = new int[] { 0, 1, 4, 5, 2, 3, 6, 10, 7, 8, 9, 11 };
    public int[] currentPeriodIndexes = netValuePeriodIndexes;

    /**
     * The first four labels appear on the bottom buttons. The rest are shown in the "更多" popup,
     * which is built from the whole array.
     */
    public final String[] periodLabels = { "日", "  周", "  月", "  季", "  半年", "  1年", "  2年", "  3年", "今年", "成立来" };
    public final String[] financePeriodLabels = { "7日", "14日", "月", "  季", "28日", "35日", "近6月", "  1年", "  2年", "  3年", "今年",
            "成立来" };

    /**
     * Swapped by rebuildRightHeader, which then calls initBottomButtons so the popup and button
     * texts follow the new array.
     */
    public String[] bottomLabels = periodLabels;

    /**
     * Replaced in rebuildRightHeader by the sort-code array that runs parallel to the current
     * rightHeaderTitles.
     */
    public String[] periodCodes = { "DWJZ", "SYI", "FTYI", "TEYI", "TFYI", "SYL_Y", "SYL_3Y", "SYL_6Y", "SYL_1N" };

    /**
     * Holds the paging state (sort type, request index, count and total) that updateProgressBars
     * and requestPage read. clearTable replaces it with a fresh instance.
     */
    public FundNetValueList rankingRequest = new FundNetValueList();
    /**
     * The same list instance is handed to every FundRankingTableAdapter. clearTable empties it in
     * place rather than replacing it.
     */
    public List<FundGainsRanking> rankingItems = new ArrayList<FundGainsRanking>();

    /** 底下快速筛选按钮列表 */
    public TextView[] bottomButtons = new TextView[5];

    /** 由右侧表头确定 */
    public String sortCode = "syl_z";

    /** 由Intent传入的周期类型 */
    public String periodType = "";

    /**
     * Set from the "fundtype" intent extra and matched against FundNetValueList.TYPE_CODES in
     * initData.
     */
    public String fundType = "";

    public boolean enableLoad = true;

    /** 滚动变化监听 */
    public RankingPositionListener positionChangeListener;

    public boolean tabChanged = false;

    /** 由“更多”菜单选出的类型正在生效，下一次选择标签时清除 */
    boolean filterPending;
    /** 为真时下一次选择标签不记日志 */
    boolean skipLabelLog;
    /** “更多”菜单已经选过一项 */
    boolean moreExpanded;

    /**
     * Read by requestPage: 0 sends "desc" and any other value sends "asc". setTabType sets it to
     * 1.
     */
    public byte sortOrder;
    Animation rotateAnim;
    Animation rotateBackAnim;
    boolean needAnim = false; // 是否需要加载特效

    public byte sortMode = 0;

    public byte lastTabType = 0;
    public byte baseTabType = 0;
    /**
     * Values 5 and 11 select the finance column set and 13 selects the stat set; any other value
     * uses the net-value set.
     */
    public byte tabType = 0;
    /**
     * Cleared by loadInitialPage. Until then, onResponse skips tableView.finishRefresh().
     */
    private boolean firstLoad = true;

    /**
     * The most recently built request, also stored under key "0" in requestCache.
     */
    public HttpRequest currentRequest;

    /**
     * Portrait uses 2 and landscape uses 4. The right part gets base width × column count /
     * widthRatio, so each column is half, or a quarter, of the visible right width.
     */
    double widthRatio = 2;

    /**
     * Header item 1 is the second column, which matches sortCode = periodCodes[1] after
     * rebuildRightHeader.
     */
    private int defaultSortIndex = 1; // 默认的排序列序号

    public RankingPresenter(FundMarketRankingActivity activity)
    {
        positionChangeListener = new RankingPositionListener(this);// 滚动变换事件监听器初始化
        this.activity = activity;
        // Defaults to true when the preference is absent. initTable shows the table mask only
        // while this is true.
        needAnim = this.activity.getPreference().getBoolean("NEED_ANIM", true);
    }

    public RankingPresenter(FundMarketRankingActivity activity, Intent intent)
    {
        positionChangeListener = new RankingPositionListener(this);// 滚动变换事件监听器初始化
        this.activity = activity;
        needAnim = this.activity.getPreference().getBoolean("NEED_ANIM", true);
        // Each extra is applied only when the intent is non-null and the extra is present.
        if (intent != null && intent.getExtras().get("fundtype") != null)
            fundType = intent.getExtras().getString("fundtype");
        if (intent != null && intent.getExtras().get("periodtype") != null)
        {
            periodType = intent.getExtras().getString("periodtype");
            // A preset period turns off needAnim, so initTable does not show the mask.
            needAnim = false;
        }

    }

    public void initData()
    {
        // The orientation must be read before initLayout, because initLayout picks widthRatio, the
        // screen sides and the view visibility from it.
        orientation = activity.getResources().getConfiguration().orientation;
        initLayout();

        if (fundType != null && !fundType.trim().equals(""))
        {
            // The loop does not break, so every matching code is applied. A match at i = 6 checks
            // selector index 2 and selects nav tab 4; a match at i ≤ 4 goes through labelListener
            // with i.
            for (int i = 0; i < FundNetValueList.TYPE_CODES.length; i++)
            {
                if (fundType.trim().equals(FundNetValueList.TYPE_CODES[i].trim()))
                {
                    if (i > 4)// 属于更多类型的跳转处理
                    {
                        fundTypeSelectView.notifyCheckResult(i - 4);// 基金类型选择view
                        navBar.selectButton(4);
                    }
                    else
                    {
                        labelListener.onLabelSelected(i);
                        navBar.selectButton(i);
                    }
                }

            }

        }

        // By this point initLayout has already run rebuildRightHeader, so periodCodes is the
        // sort-code array for the current tabType.
        if (periodType != null && !periodType.trim().equals(""))
        { // 默认选中相应的筛选条件
            for (int i = 0; i < periodCodes.length; i++)
            {
                if (periodType.trim().equals(periodCodes[i].trim()))
                {
                    // For example, in the net-value set, periodType "SYL_Y" sits at i = 3.
                    // netValuePeriodIndexes[2] = 2, and selectPeriod(2) scrolls to column 2,
                    // selects header 3 "  近1月" and lights bottom button 2, "  月".
                    int index = currentPeriodIndexes[i - 1];
                    periodSelected = true;
                    selectPeriod(index);
                }
            }
        }
        else
        {
            // With no preset period, the default column (index 1) is selected in the header.
            rightHeader.setSelected(defaultSortIndex);
        }
        // Set only at the very end, after all layout and preset selections are done.
        initialized = true;

    }

    /**
     * 返回periodType在periodCodes中的位置，没有找到时返回-1
     * 
     * @return
     */
    final int findPeriodIndex()
    {
        // Stays -1 when periodType is null, blank or not found. Because the loop does not break,
        // the last matching position wins.
        int result = -1;
        if (periodType != null && !periodType.trim().equals(""))
        {
            for (int i = 0; i < periodCodes.length; i++)
            {
                if (periodType.trim().equals(periodCodes[i].trim()))
                {
                    result = i;
                }
            }
        }
        return result;
    }

    /**
     * 去除已选的透明高亮
     */
    public void resetSelection()
    {
        if (bottomHint != null && bottomHint.getVisibility() == View.VISIBLE)
        {
            bottomHint.show();
        }
        // Clears the mark on every row, then re-marks the watchlist funds, so only those rows stay
        // highlighted before the table redraws.
        for (int i = 0; i < rankingItems.size(); i++)
        {
            rankingItems.get(i).selected = false;
        }
        markSelectedRows();// 标记自选基金行
        tableView.updateTableData(false, null, rankingItems);
    }

    public void onPause()
    {
    }

    public void initLayout()
    {

        DisplayMetrics dm = new DisplayMetrics();
        // In portrait the short side is the display width; in landscape the sides swap. Any other
        // orientation value leaves widthRatio and both sides as they were.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 1:竖屏 ，2：横屏
        if (orientation == 1)
        {
            widthRatio = 2;
            screenShortSide = dm.widthPixels;
            screenLongSide = dm.heightPixels;

        }
        else if (orientation == 2)
        {
            widthRatio = 4;
            screenShortSide = dm.heightPixels;
            screenLongSide = dm.widthPixels;
        }
        navbarLayout = (RelativeLayout) activity.gainsRankingLayout.findViewById(FundMarketIds.navbar_ranking_layout);

        leftNavList = (ListView) activity.gainsRankingLayout.findViewById(FundMarketIds.gans_left_nave);
        dividerLine = (LinearLayout) activity.gainsRankingLayout.findViewById(FundMarketIds.divider_line_laout);

        // bottomLayout is assigned only inside initBottomButtons, which runs here and also through
        // initTable → rebuildRightHeader. So these calls must come before the visibility switch
        // below.
        initNavBar();
        initFundTypeSelect();
        initTable();
        initBottomButtons();

        // Each row tap is passed to RankingNavItemClickListener, which drives the nav bar or the
        // fund type selector.
        leftNavAdapter = new LeftNavAdapter(activity, leftNavNames);
        leftNavList.setAdapter(leftNavAdapter);
        bottomHint = (BottomHint) activity.gainsRankingLayout.findViewById(FundMarketIds.view_bottomhint);
        leftNavList.setOnItemClickListener(new RankingNavItemClickListener(this));

        // Portrait shows the top nav bar, bottom buttons and divider. Landscape hides them and
        // shows the left list instead.
        if (orientation == 1)
        {
            navbarLayout.setVisibility(View.VISIBLE);
            leftNavList.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
        }
        else if (orientation == 2)
        {
            navbarLayout.setVisibility(View.GONE);
            leftNavList.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
    }

    public void onConfigurationChanged(Configuration newConfig)
    {
        // 检测横竖屏切换
        orientation = newConfig.orientation;
        // Portrait width = short side minus the left column. For example, (1080 − 400) × 12
        // columns / 2 = 4080 px for the net-value set.
        int rightHeaderWidth = 0;
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            navbarLayout.setVisibility(View.VISIBLE);
            leftNavList.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            widthRatio = 2;
            rightHeaderWidth = screenShortSide - tableView.getmLeftPartWidth();

        }
        else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            navbarLayout.setVisibility(View.GONE);
            leftNavList.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
            widthRatio = 4;
            // Landscape also subtracts 60dp, and the ratio 4 gives each column a quarter of the
            // remaining width.
            rightHeaderWidth = (screenLongSide - tableView.getmLeftPartWidth() - TextFormatUtil.dpToPx(activity, 60));
            if (moreMenu != null)
            {
                // The bottom bar is hidden in landscape, so its popup is closed as well.
                moreMenu.dismiss();
            }
        }
        rightHeaderWidth = (int) (rightHeaderWidth * rightHeaderTitles.length / widthRatio);
        tableView.setRightPartActualWidth(rightHeaderWidth);
        // Redraws from the existing rankingItems without new data.
        tableView.updateTableData(false, null, rankingItems);

    }

    private void initFundTypeSelect()
    {
        fundTypeSelectView = (FundTypeSelectView) activity.gainsRankingLayout.findViewById(FundMarketIds.fund_selected_type);
        // The selector lists all ten fund type names. A check is reported to RankingMoreListener.
        fundTypeSelectView.setQTTEXT(fundTypeNames);
        fundTypeSelectView.setCheckResultListener(new RankingMoreListener(this));
    }

    public void initBottomButtons()
    {
        bottomLayout = (LinearLayout) activity.gainsRankingLayout.findViewById(FundMarketIds.bottom_layout);
        emptyLayout = (LinearLayout) activity.gainsRankingLayout.findViewById(FundMarketIds.empty_layout);
        emptyText = (TextView) activity.gainsRankingLayout.findViewById(FundMarketIds.empty_text);// 提示(没有数据)
        TextView day = (TextView) activity.gainsRankingLayout.findViewById(FundMarketIds.bottom_btn1);
        TextView week = (TextView) activity.gainsRankingLayout.findViewById(FundMarketIds.bottom_btn2);
        TextView month = (TextView) activity.gainsRankingLayout.findViewById(FundMarketIds.bottom_btn3);
        TextView threeMonth = (TextView) activity.gainsRankingLayout.findViewById(FundMarketIds.bottom_btn4);
        bottomBtn5Layout = (LinearLayout) activity.gainsRankingLayout.findViewById(FundMarketIds.bottom_btn5_layout);
        TextView more = (TextView) activity.gainsRankingLayout.findViewById(FundMarketIds.bottom_btn5);
        // A new popup is built from the current bottomLabels on every call, so a popup built
        // earlier keeps its old labels.
        moreMenu = new TimeSelectPopup(activity, bottomLabels);
        moreMenu.setOnTimeSelectListener(new RankingPeriodListener(this));

        bottomButtons[0] = day;
        bottomButtons[1] = week;
        bottomButtons[2] = month;
        bottomButtons[3] = threeMonth;
        // Indices 0-3 are the fixed period buttons and 4 is the "更多" button. highlightBottomButton
        // relies on this order.
        bottomButtons[4] = more;

        day.setOnClickListener(new DayFilterClickListener(this, day));
        week.setOnClickListener(new WeekFilterClickListener(this, week));
        month.setOnClickListener(new MonthFilterClickListener(this, month));
        threeMonth.setOnClickListener(new ThreeMonthFilterClickListener(this, threeMonth));
        // The click is taken on the parent layout of the fifth button, not on the TextView itself.
        bottomBtn5Layout.setOnClickListener(new MoreClickListener(this));
        refreshBottomLabels();
    }

    private void refreshBottomLabels()
    {
        if (bottomButtons != null)
        {
            // Only the first four labels are shown. For the finance set these are "7日", "14日", "月"
            // and "  季".
            for (int i = 0; i < 4; i++)
            {
                bottomButtons[i].setText(bottomLabels[i]);
            }

            bottomButtons[4].setText("更多");// 还原为“更多”
        }
    }

    /**
     * 根据所选的周期选中表头和底部按钮
     * 
     * @param popupIndex 弹出窗口的序号，从0开始
     */
    void selectPeriod(int popupIndex)
    {
        try
        {
            // Any exception from scrolling or header selection is swallowed, so the bottom button
            // highlight below still runs.
            tableView.scrollToColumn(currentSortIndexes[popupIndex]);
            rightHeader.setSelected(currentSortIndexes[popupIndex] + 1);
        }
        catch (Exception e)
        {

        }

        highlightBottomButton(popupIndex);
    }

    /**
     * Scrolls to the period's column and lights the bottom button, but leaves the header selection
     * as it is and lets exceptions propagate.
     */
    final void selectPeriodQuietly(int popupIndex)
    {
        tableView.scrollToColumn(currentSortIndexes[popupIndex]);
        highlightBottomButton(popupIndex);
    }

    /**
     * 高亮对应的筛选按钮
     * 
     * @param index
     */
    @TargetApi(16)
    final void highlightBottomButton(int index)
    {
        // A negative index changes nothing, not even bottomSelected.
        if (index >= 0)
        {
            int highlight = 0;
            // Records the raw index, so popup entries above 4 are kept as they are and not folded
            // to 4.
            bottomSelected = index; // 记录所选的位置
            // "更多"按钮的索引是4
            highlight = index > 4 ? 4 : index;
            // Resets all five buttons to their default backgrounds and grey text before one of
            // them is lit.
            for (int i = 0; i < bottomButtons.length; i++)
            {
                if (i == 0)
                {
                    bottomButtons[i].setBackgroundResource(DrawableResources.bg_bottom_btn_left_default);
                    bottomButtons[i].setSelected(false);
                }
                else if (i == bottomButtons.length - 1)
                {
                    Drawable bottomDwon = activity.getResources().getDrawable(DrawableResources.fund_rank_arraw_down_black);
                    bottomDwon.setBounds(0, 0, bottomDwon.getMinimumWidth(), bottomDwon.getMinimumHeight());
                    bottomButtons[4].setCompoundDrawables(null, null, bottomDwon, null);
                    bottomButtons[4].setText("更多");// 还原为“更多”
                    bottomButtons[4].setSelected(false);
                    // The fifth button's background is set on its parent layout.
                    bottomBtn5Layout.setBackgroundResource(DrawableResources.bg_bottom_btn_right_default);
                }
                else
                {
                    bottomButtons[i].setBackgroundResource(DrawableResources.bg_bottom_btn_center_default);
                    bottomButtons[i].setSelected(false);
                }
                bottomButtons[i].setTextColor(Color.parseColor("#999999"));
            }

            if (highlight == 0)
            {
                bottomButtons[highlight].setBackgroundResource(DrawableResources.bg_bottom_btn_left_clicked);
                bottomButtons[highlight].setSelected(true);
            }
            else if (highlight == bottomButtons.length - 1)
            {
                bottomBtn5Layout.setBackgroundResource(DrawableResources.bg_bottom_btn_right_clicked);

                // Uses the raw index. For example, index 4 "  半年" shows "半年", and index 9 "成立来" is
                // cut to "成立".
                String tempText = bottomLabels[index].trim();// 更多中选中文字

                if (tempText.length() > 2)// 如果文字大于2个，则取前2位
                {
                    tempText = tempText.substring(0, 2);
                }

                bottomButtons[4].setText(tempText);// 选中的选项直接显示在更多按钮上
                bottomButtons[4].setSelected(true);
                // The arrow turns white to match the highlighted background.
                Drawable bottomDwon = activity.getResources().getDrawable(DrawableResources.fund_rank_arraw_down_white);
                bottomDwon.setBounds(0, 0, bottomDwon.getMinimumWidth(), bottomDwon.getMinimumHeight());
                bottomButtons[4].setCompoundDrawables(null, null, bottomDwon, null);
            }
            else
            {
                bottomButtons[highlight].setSelected(true);
                bottomButtons[highlight].setBackgroundResource(DrawableResources.bg_bottom_btn_center_clicked);
            }
            bottomButtons[highlight].setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /** 所选的底部筛选时间 */
    int bottomSelected = 0;

    public void initNavBar()
    {
        moreImage = (ImageView) activity.gainsRankingLayout.findViewById(FundMarketIds.navbar_more_img);
        descText = (TextView) activity.gainsRankingLayout.findViewById(FundMarketIds.navbar_descre_text);
        navBar = (NavigateBarNoAnimRedStyle) activity.gainsRankingLayout.findViewById(FundMarketIds.navbar_ranking);
        // Five buttons, one per navTabNames entry.
        navBar.setButtonCount(navTabNames.length);
        navBar.setButtonText(navTabNames);
        // labelListener is a field initializer, so it already exists when this runs.
        navBar.setOnNavigateClickedListener(labelListener);

        rotateAnim = AnimationUtils.loadAnimation(activity, AnimResIds.rotate_anim_180);
        rotateBackAnim = AnimationUtils.loadAnimation(activity, AnimResIds.rotate_anim_ni_180);

        // Tapping the more image is handled by FundTypeToggleClickListener.
        moreImage.setOnClickListener(new FundTypeToggleClickListener(this));
    }

    /**
     * Created during field initialization, before the constructor body runs, so initNavBar and
     * initData can use it.
     */
    public LabelSelectListener labelListener = new RankingLabelListener(this);

    LinearLayout emptyLayout;// 空数据提示布局
    TextView emptyText;

    public void initTable()
    {

        tableView = (TableView) activity.gainsRankingLayout.findViewById(FundMarketIds.tableview_ranking);
        // The mask is shown only when needAnim is true.
        if (needAnim)
        {
            tableView.setMaskVisibility(true);
        }
        tableView.setDragRefresh(true);// 设置拖动刷新功能
        tableView.setScrollRefreshListener(activity);// 设置左右拉动刷新功能

        Paint paint = new Paint();
        paint.setTextSize(activity.getResources().getDimensionPixelSize(DimensionIds.rankinglistrow_text_size_middle));

        // The left column is wide enough for ten wide CJK characters at the row text size, plus
        // 35dp.
        tableView.setLeftPartWidth((int) paint.measureText("国国国国国国国国国国")
                + DeviceUtils.dpToPx(activity, 35));
        tableView.setLeftHeader(LayoutResIds.left_sortheader_type_other);
        tableView.setRightHeader(LayoutResIds.right_sortheader_type9items);// 先设置默认样式为9项
        tableView.setCacheDataCount(FundRankBeanList.CACHE_DATA_COUNT);
        tableView.setCacheDataCount(rankingRequest.getRequestCount());

        // The sort bar is the header height plus one pixel.
        tableView.setSortBarHeight(activity.getResources().getDimensionPixelSize(DimensionIds.sortheader_height_2) + 1);
        tableView.setOnPositionChangeListener(positionChangeListener);
        tableView.setOnTableItemClickListener(new RankingItemClickListener(this));
        tableView.setOnReachEndListener(new RankingPageLoadListener(this));// 设置到达末端的加载监听
        // Runs after the view has been laid out, when widths are known.
        tableView.post(new RankingRightPartRefresher(this));

        // The adapter wraps the shared rankingItems list.
        tableAdapter = new FundRankingTableAdapter(activity, null, rankingItems);
        tableView.setTableAdapter(tableAdapter);

        // Must come after tableView is set, since it installs a header into the table and sizes
        // the right part.
        rebuildRightHeader(false);
    }

    void rebuildRightHeader(boolean isLazyMode)
    {

        // tabType 5 and 11 use the finance set. 13 uses statTitles with the net-value indexes and
        // labels. Every other value uses the net-value set.
        if (tabType == 11 || tabType == 5)
        {
            rightHeaderTitles = financeTitles;
            periodCodes = financeSortCodes;
            bottomLabels = financePeriodLabels;
            currentPeriodIndexes = financePeriodIndexes;
            currentSortIndexes = financeSortIndexes;

        }
        else if (tabType == 13)
        {
            rightHeaderTitles = statTitles;
            periodCodes = statSortCodes;
            bottomLabels = periodLabels;
            currentPeriodIndexes = netValuePeriodIndexes;
            currentSortIndexes = netValueSortIndexes;
        }
        else
        {
            rightHeaderTitles = netValueTitles;
            periodCodes = netValueSortCodes;
            bottomLabels = periodLabels;
            currentPeriodIndexes = netValuePeriodIndexes;
            currentSortIndexes = netValueSortIndexes;
        }

        List<ListItemState> items = SortHeaderView.createItems(rightHeaderTitles);
        // 统计类默认选中最后一项
        if (tabType == 13)
        {
            // For the stat set, the last header item starts checked.
            items.get(items.size() - 1).setChecked(true);
        }
        if (isLazyMode)
        {
            // Lazy mode sets the default column's start index to 1.
            items.get(defaultSortIndex).setStartIndex(1);
        }
        // A new header view replaces the previous one on each rebuild.
        rightHeader = new SortHeaderView(activity);
        rightHeader.setHeaders(items);
        tableView.setRightHeader(rightHeader);
        rightHeader.setItemClickListener(new RankingSortListener(this));

        // The second code becomes the sort key: "RZDF" for the net-value and stat sets, "SYI" for
        // the finance set.
        sortCode = periodCodes[1];

        // Base width × columns / widthRatio. For example, 600 × 14 / 2 = 4200 px for the finance
        // set in portrait.
        int rightHeaderWidth = (int) (tableView.getRightPartWidth() * rightHeaderTitles.length / widthRatio);
        tableView.setRightPartActualWidth(rightHeaderWidth);
        tableView.updateTableData(false, null, rankingItems);

        // Rebuilds the bottom buttons and popup so they use the bottomLabels just chosen.
        initBottomButtons();
    }

    public void markSelectedRows()
    {
        Vector<String[]> entries = WatchlistManager.getInstance().getEntries();
        // Entry element 0 is compared with each row's fund code. Rows are only marked, never
        // cleared, here.
        for (int i = 0; i < entries.size(); i++)
        {
            for (int m = 0; m < rankingItems.size(); m++)
            {
                if (rankingItems.get(m).getFundCode().equals(entries.get(i)[0]))
                {
                    rankingItems.get(m).selected = true;
                    // Only the first row with a matching code is marked for each entry.
                    break;
                }
            }
        }
    }

    public void updateProgressBars()
    {
        // For example, index 3, count 20 and total 55 show the top bar (3 > 2) and hide the bottom
        // bar (60 ≥ 55).
        int top = rankingRequest.getRequestIndex() > 2 ? View.VISIBLE : View.GONE;// 顶部加载提示
        int btm = rankingRequest.getRequestIndex() * rankingRequest.getRequestCount() >= rankingRequest.getTotalCount() ? View.GONE
                : View.VISIBLE;// 底部加载提示
        tableView.setTopProgressBarVisibility(top);
        tableView.setBottomProgressBarVisibility(btm);
    }

    public void requestPage(boolean showLoading, int requestIndex)
    {
        // The progress display is shown only when showLoading is false and no edge refresh is
        // running.
        if (!tableView.isEdgeRefreshing() && !showLoading)
        {
            activity.showProgress();
        }

        // A new request hides the empty-data layout and brings the table back.
        if (emptyLayout != null && emptyLayout.getVisibility() == View.VISIBLE)
        {
            emptyLayout.setVisibility(View.GONE);
            tableView.setVisibility(View.VISIBLE);
        }

        requestCount = rankingRequest.getRequestCount();
        currentRequest = FundMarketApi.getRankListRequest(activity, rankingRequest.getSortType(), sortCode, sortOrder == 0 ? "desc"
                : "asc", requestIndex, requestCount);
        // Key "0" is overwritten each time, so only the latest request is kept for
        // isPendingRequest.
        requestCache.put("0", currentRequest);
        activity.queueRequest(currentRequest);
    }

    public Hashtable<String, Request> requestCache = new Hashtable<String, Request>();

    public void onResponse(NetworkResponse response) throws JSONException
    {
        // Before loadInitialPage has run, no refresh gesture needs finishing.
        if (!firstLoad)
        {
            tableView.finishRefresh();
        }
        // Parsing fills rankingRequest. The table update happens when handler processes message 0.
        FundMarketApi.parseRankResponse(response, rankingRequest);
        handler.sendEmptyMessage(0);
    }

    /**
     * The handler holds this presenter and processes the message posted by onResponse.
     */
    public Handler handler = new RankingDataHandler(this);

    boolean canRequest = true;
    private boolean resumed = true;
    boolean periodSelected;

    /**
     * 切换tab，重置各个状态量、list的adapter、重新获取右侧排序头
     * 
     * @param type
     */
    public void setTabType(byte type)
    {
        // With baseTabType 0 the type is used as given. Otherwise 0-3 are kept, and anything
        // higher becomes baseTabType + 4; for example, base 2 and type 4 give tabType 6.
        if (baseTabType == 0)
        {
            tabType = type;
        }
        else
        {
            if (type <= 3)
            {
                tabType = type;
            }
            else
            {
                tabType = (byte) (baseTabType + 4);
            }
        }

        // The header is rebuilt before clearTable, and clearTable stamps the new tabType into the
        // fresh rankingRequest.
        rebuildRightHeader(false);

        clearTable();
        // 1 makes requestPage send "asc".
        sortOrder = 1;
        if (leftNavAdapter != null)
        {
            leftNavAdapter.setSelectedIndex(tabType);
            leftNavAdapter.notifyDataSetChanged();
        }

        // 选择排序列
        if (tabType == 11 || tabType == 5)
        {
            // Finance tabs select header 1; the others select defaultSortIndex.
            rightHeader.setSelected(1);
            currentSortIndexes = financeSortIndexes;
        }
        else
        {
            rightHeader.setSelected(defaultSortIndex);
            currentSortIndexes = netValueSortIndexes;
        }
    }

    /**
     * 重新加载数据。用于tab更换和筛选条件更换后重新加载{@linkplain #rankingRequest}
     */
    public void reloadData()
    {
        clearTable();
        // Starts again from the request's initial index, with showLoading false so the progress
        // display appears.
        int pageNum = rankingRequest.getInitialRequestIndex();

        requestPage(false, pageNum);
    }

    public boolean isPendingRequest(Request request)
    {
        // True only when the request equals the one requestPage stored last under key "0".
        return requestCache.get("0").equals(request);
    }

    /**
     * 清空表格数据，重设初始数据<br>
     * 同时更新滚动条，设置新的tableadapter
     */
    public void clearTable()
    {
        // The list is emptied in place, so the adapters holding it see the change.
        rankingItems.clear();
        rankingRequest = new FundNetValueList();
        rankingRequest.setSortType(tabType);
        // Runs against the fresh rankingRequest, so the progress bars reflect reset paging.
        updateProgressBars();
        tableAdapter = new FundRankingTableAdapter(activity, null, rankingItems);
        tableView.setTableAdapter(tableAdapter);
    }

    public void dismissLoading()
    {
        // Steps back through GoBackStack instead of only hiding a progress view.
        GoBackStack.goBack(activity);
    }

    public void onRequestError(Exception reason, RequestError error)
    {
        // On failure the refresh gesture ends and the rows already shown are kept.
        tableView.finishRefresh();
    }

    public void loadInitialPage()
    {
        // load initial data
        firstLoad = false;
        int requestIndex = rankingRequest.getInitialRequestIndex();

        // showLoading true means requestPage does not open the progress display.
        requestPage(true, requestIndex);
    }

    public boolean initialized = false;// 标记是否已经完成了初始化

}
