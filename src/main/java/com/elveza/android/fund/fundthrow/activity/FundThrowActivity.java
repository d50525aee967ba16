/*
 * Runs the screen for picking a fund for regular investing: a ranking table of funds, filtered by
 * a type bar and sorted by clickable column headers, plus a search box that filters a locally
 * cached fund list. initView builds the table first, then loadFunds sends a ranking request built
 * from requestParams, sortKey and sortDescending. Only the request last stored under key "0" is
 * accepted. httpCompleted parses that reply into requestParams and posts message 0 to
 * listRefreshHandler. Type and sort changes go through resetList, which replaces fundList and
 * requestParams before reloading, and every resume re-marks watchlist funds and redraws the table.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.FundSortItem;
import com.elveza.android.fund.bean.FundThrow;
import com.elveza.android.fund.bean.FundThrowList;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.DismissListener;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.fundthrow.AnimResourceIds;
import com.elveza.android.fund.fundthrow.ColorResourceIds;
import com.elveza.android.fund.fundthrow.Dimen;
import com.elveza.android.fund.fundthrow.FundThrowDrawables;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.fundthrow.adapter.FundThrowListAdapter;
import com.elveza.android.fund.fundthrow.rank.FundRankApi;
import com.elveza.android.fund.fundthrow.ui.FundTypeSelectView;
import com.elveza.android.fund.ui.LabelSelectListener;
import com.elveza.android.fund.ui.NavigateBarNoAnimRedStyle;
import com.elveza.android.fund.ui.bottommenu.BottomHint;
import com.elveza.android.fund.ui.swipe.SwipeRefreshCallback;
import com.elveza.android.fund.ui.table.TableView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AccountManager;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.data.FundListCache;
import com.elveza.android.fund.util.SearchTextCallback;
import com.elveza.android.fund.util.b.SearchResultAdapter;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;

/**
 * 选择定投基金页面
 */
public class FundThrowActivity extends FundBaseActivity implements LeftButtonListener, DismissListener,
                RightSecondButtonListener, SwipeRefreshCallback, GoBackListener {
        /**
         * Titles for the six header cells. Entries 0 to 4 line up with sortCodes by index, while
         * the last column has no sort code and never gets a click listener.
         */
        public static final String[] sortTitles = { "最新净值", "近1年", "近2年", "近3年", "近5年", "操作" };
        /**
         * Labels for the type navigation bar; the array length also sets how many weighted buttons
         * the bar gets.
         */
        public static String[] fundTypeNames = { "全部", "偏股", "股票", "混合", "债券" };
        public static String[] qdiiTypeNames = { "债券", "指数", "QDII" };
        static String[] tagTypeNames = { "债券", "指数", "QDII" };

        /**
         * Sort direction sent with each request: 0 becomes "desc" and any other value becomes
         * "asc".
         */
        public byte sortDescending;
        /**
         * Newest ranking request; loadFunds also stores it in requestMap under key "0".
         */
        public HttpRequest currentRequest;
        private GTitleBar titleBar;
        public NavigateBarNoAnimRedStyle navigateBar;
        public ImageView moreImage;
        /**
         * Handle to the "autoScroll" preferences, fetched again each time the flag is read or
         * written.
         */
        SharedPreferences autoScrollPrefs;
        private BottomHint bottomHint;
        EditText searchBox;
        FundTypeSelectView typeSelectView;
        private ImageView hotDot;
        TextView navbarDescText;
        RelativeLayout searchLayout;
        View coverView;
        View rootView;
        TextView resultTips;
        ImageView deleteButton;
        private ListView searchList;
        public TableView tableView;
        /**
         * Set to this at the start of initView so that requestNewCToken can hand it to the table
         * as listener and context.
         */
        FundThrowActivity thisActivity;
        public FundThrowListAdapter tableAdapter;
        public Button[] buttons = new Button[5];
        /**
         * Sized from buttons so both arrays stay index-aligned.
         */
        public boolean[] buttonChecked = new boolean[buttons.length];
        public byte position = 0;
        public String[] periodCodes = { "DT_1N", "DT_2N", "DT_3N", "DT_5N" };
        /**
         * Same period codes as periodCodes, preceded by DWJZ, so index 0 is the latest-value
         * column and indexes 1 to 4 are the period columns.
         */
        public String[] sortCodes = { "DWJZ", "DT_1N", "DT_2N", "DT_3N", "DT_5N" };
        Animation rotateForwardAnim;
        Animation rotateBackwardAnim;

        /**
         * 排序关键字
         */
        public String sortKey = "";
        public boolean autoLoad = true;

        SearchResultAdapter searchAdapter;
        /**
         * Paging and sort-type state for the current listing. resetList replaces the object, so
         * references to an earlier instance go stale.
         */
        public FundThrowList requestParams = new FundThrowList();
        /**
         * Rows shown in the table. resetList swaps in a new empty list rather than clearing this
         * one, and passes the new list to the table.
         */
        public List<FundThrow> fundList = new ArrayList<FundThrow>();

        /**
         * This array and the three after it are indexed by column, with one slot per sort title.
         */
        public LinearLayout[] sortHeaders = new LinearLayout[sortTitles.length];
        public SortColumnListener positionListener = new SortColumnListener(this);
        public TextView[] sortTitleViews = new TextView[sortTitles.length];
        public ImageView[] sortArrows = new ImageView[sortTitles.length];
        public boolean[] sortActive = new boolean[sortTitles.length];
        /**
         * Stays true until the first pull-to-refresh; while it is true, httpCompleted does not
         * call finishRefresh.
         */
        private boolean initialLoad = true;
        LinearLayout emptyLayout;
        TextView emptyText;

        /**
         * Sort type index that resetList writes into the fresh requestParams; setSortType derives
         * it from the chosen type and sortBase.
         */
        byte sortIndex = 0;
        /**
         * When non-zero, setSortType maps types above 3 to sortBase + 4.
         */
        public byte sortBase = 0;
        byte lastSortIndex = -1;
        /**
         * Last non-empty search term. createProgressDialog returns early if this field is null.
         */
        String keyword = "";
        public int startPage = 1;

        /**
         * Receives message 0 after each parsed ranking response.
         */
        public Handler listRefreshHandler = new FundListRefreshHandler(this);
        View.OnClickListener headerClickListener = new SortHeaderClickListener(this);

        /**
         * Only key "0" is used. Each loadFunds call overwrites it, so acceptResponse matches only
         * the newest request.
         */
        public Hashtable<String, Request> requestMap = new Hashtable<String, Request>();
        public LabelSelectListener navigateListener = new FilterModeChangeListener(this);
        private SearchTextCallback searchWatcher;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(LayoutIds.f_activity_fundthrow);
                // Must be created before initView, which registers it on the search box; onResume
                // later calls start on it.
                searchWatcher = new FundThrowActivityCallback(this);
                initTitleBar();
                initView();
        }

        private void initTitleBar() {
                titleBar = (GTitleBar) this.findViewById(ViewIds.TitleBar);
                TitleBarConfigurator.setupTitleBar(this, titleBar, 30, "选择定投基金");
                hotDot = (ImageView) titleBar.findViewById(ViewIds.rigth_hot_dot);
                titleBar.getRightButton().setBackgroundResource(FundThrowDrawables.fund_selected);
                // The right title button opens fund selection. The second right button is hidden,
                // so its empty click handler is never reached.
                titleBar.getRightButton().setOnClickListener(new OpenFundSelectClickListener(this));
                titleBar.getRightSecondButton().setVisibility(View.GONE);
        }

        @Override
        protected void onResume() {
                super.onResume();
                // Paired with stop in onPause, so the watcher only runs while the screen is in
                // front.
                searchWatcher.start();
                // 控制下方提示的显示
                if (bottomHint != null && bottomHint.getVisibility() == View.VISIBLE) {
                        bottomHint.show();
                }
                if (hotDot != null) {
                        // The hot dot shows only when pendingMessage holds non-whitespace text;
                        // onLeftButtonClick clears that text.
                        if (AppConfig.pendingMessage.trim().length() > 0) {
                                hotDot.setVisibility(View.VISIBLE);
                        } else {
                                hotDot.setVisibility(View.GONE);
                        }
                }
                // Clearing every flag first unmarks funds that were removed from the watchlist
                // since the last visit. onDownloadComplete then sets the flag again for funds
                // still listed.
                for (int i = 0; i < fundList.size(); i++) {
                        fundList.get(i).selected = false;
                }
                onDownloadComplete();
                tableView.updateTableData(false, null, fundList);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                switch (requestCode) {
                case 100:

                        // Only request code 100 together with result code 100 triggers a reload;
                        // any other combination leaves the list as it is.
                        if (resultCode == 100) {
                                // 清空之前的数据，重新拉取数据进行刷新
                                resetList();
                                // loadFunds is called with isDrag true, so it shows no progress
                                // view of its own; showProgressBar(0) covers that instead.
                                showProgressBar(0);
                                loadFunds(true, requestParams.getInitialRequestIndex());
                        }
                        break;
                default:
                        break;
                }
        }

        @Override
        public void setGoBack() {
                Bundle mBundle = new Bundle();
                // Records this class name under "back2" so GoBackStack can return here. onDismiss
                // and openPurchase call this before starting another screen.
                mBundle.putString("back2", this.getClass().getName());
                GoBackStack.pushBundle(mBundle);
        }

        @Override
        public void onRightSecondButtonClick() {

        }

        @Override
        public void onDismiss() {
                Intent intent = null;
                // The search screen is started, with its back-stack entry pushed first, only when
                // isRapidClick returns false.
                if (!AppUtils.isRapidClick()) {
                        setGoBack();
                        intent = new Intent();
                        intent.setClassName(this,
                                        "com.elveza.android.fund.fundmarket.activity.FundSearchActivity");
                        startActivity(intent);
                }
        }

        @Override
        public void httpCompleted(NetworkResponse response) throws JSONException {
                // finishRefresh is skipped until onRefresh has cleared initialLoad; the exception
                // path calls it regardless.
                if (!initialLoad) {
                        tableView.finishRefresh();
                }

                // 解析json
                FundRankApi.parseRankResponse(response, requestParams);
                // Table updates are left to listRefreshHandler, which gets message 0 once parsing
                // has filled requestParams.
                listRefreshHandler.sendEmptyMessage(0);
        }

        /**
         * 标记已在自选列表中的基金
         */
        public void onDownloadComplete() {
                Vector<String[]> vec = AccountManager.WatchlistManager.getInstance().getEntries();
                // Each watchlist entry is a string array whose first element is compared with the
                // row codes. The inner loop breaks on the first match, so only one row per code is
                // marked. Example: entries for codes A and B against rows B and C mark only row B.
                for (int i = 0; i < vec.size(); i++) {
                        String[] fa = vec.get(i);
                        for (int j = 0; j < fundList.size(); j++) {
                                if (fundList.get(j).getFundCode().equals(fa[0])) {
                                        fundList.get(j).selected = true;
                                        break;
                                }
                        }
                }
        }

        @Override
        protected void initView() {
                // Must come before requestNewCToken, which passes thisActivity to the table as its
                // refresh listener and to the adapter.
                thisActivity = this;
                requestNewCToken();
                // The table and headers are built before initNavBar fires the initial selection of
                // label 0.
                initNavBar();
                initTypeSelect();
                rootView = this.findViewById(ViewIds.root);
                bottomHint = (BottomHint) this.findViewById(ViewIds.view_bottomhint);
                searchLayout = (RelativeLayout) this.findViewById(ViewIds.rl_2);
                searchBox = (EditText) this.findViewById(ViewIds.searchbox);
                searchBox.addTextChangedListener(searchWatcher);
                deleteButton = (ImageView) this.findViewById(ViewIds.delete);
                deleteButton.setOnClickListener(new ClearSearchClickListener(this));
                searchBox.addTextChangedListener(new SearchTextWatcher(this));
                searchBox.addTextChangedListener(searchWatcher);
                coverView = this.findViewById(ViewIds.cover);
                coverView.setOnClickListener(new SearchFocusRequestClickListener(this));
                searchBox.setOnFocusChangeListener(new SearchFocusChangeListener(this));
                searchList = (ListView) this.findViewById(ViewIds.search_list);
                searchAdapter = new SearchResultAdapter(this);
                searchList.setAdapter(searchAdapter);
                searchList.setOnItemClickListener(new FundItemClickListener(this));
                searchList.setOnScrollListener(new ListScrollHideListener(this));
                resultTips = (TextView) this.findViewById(ViewIds.result_tips);
                resultTips.setOnClickListener(new ResultCloseListener(this));
        }

        private void initNavBar() {
                moreImage = (ImageView) findViewById(ViewIds.navbar_more_img);
                navbarDescText = (TextView) this.findViewById(ViewIds.navbar_descre_text);
                navigateBar = (NavigateBarNoAnimRedStyle) this.findViewById(ViewIds.navbar);
                navigateBar.setButtonCountWeighted(fundTypeNames.length, true);
                navigateBar.setButtonText(fundTypeNames);
                navigateBar.setOnNavigateClickedListener(navigateListener);
                // Calls the listener directly with index 0, the all-funds label, as if that label
                // had been tapped.
                navigateListener.onLabelSelected(0);
                // Both rotation animations are loaded once here and kept in fields for reuse.
                rotateForwardAnim = AnimationUtils.loadAnimation(this, AnimResourceIds.rotate_anim_180);
                rotateBackwardAnim = AnimationUtils.loadAnimation(this, AnimResourceIds.rotate_anim_ni_180);
                moreImage.setOnClickListener(new FundThrowToggleClickListener(this));
        }

        private void initTypeSelect() {
                typeSelectView = (FundTypeSelectView) this.findViewById(ViewIds.fund_selected_type);
                typeSelectView.setQTTEXT(qdiiTypeNames);
                typeSelectView.setCheckResultListener(new ThrowSortListener(this));
        }

        void setImageGravity(ImageView iv, int gravity) {
                // The cast requires the arrow's parent to be a LinearLayout. setLayoutParams is
                // called so that the changed gravity takes effect.
                LinearLayout.LayoutParams lpt = (LinearLayout.LayoutParams) iv.getLayoutParams();
                lpt.gravity = gravity;
                iv.setLayoutParams(lpt);
        }

        @Override
        protected void initData() {
        }

        /**
         * 初始化排行表格及表头
         */
        public void requestNewCToken() {
                // Builds the ranking table, its header row and the default sort. initView calls it
                // before anything else that uses tableView.
                tableView = (TableView) this.findViewById(ViewIds.tableview);
                emptyLayout = (LinearLayout) findViewById(ViewIds.empty_layout);
                emptyText = (TextView) findViewById(ViewIds.empty_text);

                // The mask shows only while the stored hasScroll flag is false, and the flag is
                // saved as true at once. The mask therefore appears on the first visit only, for
                // as long as the preferences persist.
                if (!isAutoScroll()) {
                        this.saveAutoScroll(true);
                        tableView.setMaskVisibility(true);
                }

                // 设置下拉刷新
                tableView.setDragRefresh(true);
                tableView.setScrollRefreshListener(thisActivity);

                // 动态计算左边表头宽度
                Paint paint = new Paint();
                // Left column width is the measured width of a ten-character sample at the row
                // text size, plus 35 dp converted to pixels.
                paint.setTextSize(thisActivity.getResources().getDimensionPixelSize(
                                Dimen.rankinglistrow_text_size_middle));
                tableView.setLeftPartWidth((int) paint.measureText("国国国国国国国国国国") + DeviceUtils.dpToPx(thisActivity, 35.0F));
                // One extra pixel is added on top of the sort header dimension.
                tableView.setSortBarHeight(thisActivity.getResources().getDimensionPixelSize(Dimen.sortheader_height_2) + 1);

                tableView.setLeftHeader(LayoutIds.left_sortheader_type_other);
                tableView.setRightHeader(LayoutIds.right_sortheader_type6items);
                // The page size is reused as the table's cached row count.
                tableView.setCacheDataCount(requestParams.getRequestCount());
                tableView.setOnPositionChangeListener(positionListener);
                tableView.setOnTableItemClickListener(new FundThrowTableClickListener(this));
                tableView.setOnReachEndListener(new ListScrollListener(this));
                // Posted, so ScrollWidthTask runs later on the UI thread, after this setup has
                // returned.
                tableView.post(new ScrollWidthTask(this));

                // 当前是否是V2页面
                boolean isV2 = false;
                Intent intent = this.getIntent();
                if (intent != null) {
                        // A missing intent or a missing extra both leave isV2 false.
                        isV2 = intent.getBooleanExtra("isFundThrowV2", false);
                }

                tableAdapter = new FundThrowListAdapter(thisActivity, null, fundList, true, isV2);
                tableView.setTableAdapter(tableAdapter);

                int[] headviews = { ViewIds.headerlayout1, ViewIds.headerlayout2, ViewIds.headerlayout3, ViewIds.headerlayout4, ViewIds.headerlayout5, ViewIds.headerlayout6 };
                int[] titles = { ViewIds.headview1, ViewIds.headview2, ViewIds.headview3, ViewIds.headview4, ViewIds.headview5, ViewIds.headview6 };
                int[] arrows = { ViewIds.sortarrow1, ViewIds.sortarrow2, ViewIds.sortarrow3, ViewIds.sortarrow4, ViewIds.sortarrow5, ViewIds.sortarrow6 };

                // Every column gets its views and its title. All but the last column (操作) also get
                // the header click listener and a visible neutral arrow. The last arrow is
                // INVISIBLE, so it still takes up space.
                for (int i = 0, size = headviews.length; i < size; i++) {
                        sortHeaders[i] = (LinearLayout) thisActivity.findViewById(headviews[i]);
                        sortTitleViews[i] = (TextView) thisActivity.findViewById(titles[i]);
                        sortArrows[i] = (ImageView) thisActivity.findViewById(arrows[i]);
                        if (i < headviews.length - 1) {
                                sortHeaders[i].setOnClickListener(headerClickListener);
                                sortArrows[i].setVisibility(View.VISIBLE);
                        } else {
                                sortArrows[i].setVisibility(View.INVISIBLE);
                        }
                        sortArrows[i].setImageResource(FundThrowDrawables.fund_market_pai_tag);
                        this.setImageGravity(sortArrows[i], Gravity.BOTTOM);
                        sortTitleViews[i].setText(sortTitles[i]);
                }
                // Default sort is column 1 (近1年, code DT_1N), shown with a centered up arrow and
                // an orange title. sortDescending 0 makes the first request ask for "desc".
                this.sortKey = sortCodes[1];
                sortActive[1] = true;
                sortArrows[1].setImageResource(FundThrowDrawables.sortuparrow);
                this.setImageGravity(sortArrows[1], Gravity.CENTER);
                sortArrows[1].setVisibility(View.VISIBLE);
                sortTitleViews[1].setTextColor(Color.parseColor("#ff4400"));
                sortDescending = 0;

        }

        /**
         * 保存自动滚动变量
         */
        private void saveAutoScroll(boolean hasScroll) {
                autoScrollPrefs = getSharedPreferences("autoScroll", Context.MODE_PRIVATE);
                Editor editor = autoScrollPrefs.edit();
                editor.putBoolean("hasScroll", hasScroll);
                // commit writes synchronously; its success result is not checked.
                editor.commit();
        }

        private boolean isAutoScroll() {
                autoScrollPrefs = getSharedPreferences("autoScroll", Context.MODE_PRIVATE);
                // Defaults to false, so a fresh install counts as not yet scrolled.
                return autoScrollPrefs.getBoolean("hasScroll", false);
        }

        /**
         * 加载列表数据
         */
        public void loadFunds(boolean isDrag, int pageNumber) {
                // 显示加载提示视图
                if (!tableView.isEdgeRefreshing()) {
                        // The progress view appears only for a non-drag load while the table is
                        // not already showing its edge refresh.
                        if (!isDrag) {
                                thisActivity.showProgress();
                        }
                }

                // An empty state left from an earlier load is switched back to the table before
                // the new request goes out.
                if (emptyLayout != null) {
                        if (emptyLayout.getVisibility() == View.VISIBLE) {
                                emptyLayout.setVisibility(View.GONE);
                                tableView.setVisibility(View.VISIBLE);
                        }
                }

                int pageSize = requestParams.getRequestCount();

                // Example: sortKey DT_1N, sortDescending 0 and pageNumber 1 ask for the first
                // pageSize funds by one-year return, in descending order.
                currentRequest = FundRankApi.buildRankRequest(thisActivity, this.requestParams.getSortType(),
                                this.sortKey, this.sortDescending == 0 ? "desc" : "asc", pageNumber, pageSize);
                // Overwriting key "0" means a late reply to an earlier request no longer matches
                // and is rejected by acceptResponse.
                requestMap.put("0", currentRequest);
                addRequest(currentRequest);
        }

        @Override
        public boolean acceptResponse(Request request) {
                // Compares the incoming request with the newest one that loadFunds stored.
                return requestMap.get("0").equals(request);
        }

        public void setSortType(byte type) {
                // With sortBase 0 the type is used as is. Otherwise types up to 3 pass through and
                // higher types collapse to sortBase + 4. Example: sortBase 2 and type 5 give
                // sortIndex 6.
                if (this.sortBase == 0) {
                        this.sortIndex = type;
                } else {
                        if (type <= 3) {
                                this.sortIndex = type;
                        } else {
                                this.sortIndex = (byte) (this.sortBase + 4);
                        }
                }

                // requestParams gets the raw type here, but resetList replaces requestParams and
                // rebuilds it from sortIndex. For the mapped case the final request type comes
                // from sortIndex.
                requestParams.setSortTypeByIndex(type);
                this.resetList();

                // Resets to column 1 with sortDescending 1, then simulates a tap on that header so
                // the header click listener runs against this state.
                this.sortKey = sortCodes[1];
                this.sortDescending = (byte) (1);
                sortHeaders[1].performClick();

        }

        public void resetList() {
                // Clears the rows and the paging by replacing both objects. The new requestParams
                // keeps only the sort type taken from sortIndex.
                this.fundList = new ArrayList<FundThrow>();
                requestParams = new FundThrowList();
                requestParams.setSortTypeByIndex(this.sortIndex);
                this.updateProgressBars();
                tableView.updateTableData(false, null, this.fundList);
        }

        public void updateProgressBars() {
                // Example: request index 3, request count 20 and total 50 show the top bar (3 > 2)
                // and hide the bottom bar (60 >= 50).
                int top = requestParams.getRequestIndex() > 2 ? View.VISIBLE : View.GONE;
                int bottom = requestParams.getRequestIndex() * requestParams.getRequestCount() >= requestParams.getTotalCount() ? View.GONE
                                : View.VISIBLE;
                tableView.setTopProgressBarVisibility(top);
                tableView.setBottomProgressBarVisibility(bottom);
        }

        @Override
        protected void initListener() {

        }

        @Override
        public void onPause() {
                super.onPause();
                // Stops the watcher started in onResume.
                searchWatcher.stop();
        }

        @Override
        public void onRefresh() {
                // Once cleared, initialLoad stays false, so every later response finishes the pull
                // refresh. The reload restarts from the initial request index with isDrag true.
                this.initialLoad = false;
                this.loadFunds(true, requestParams.getInitialRequestIndex());
        }

        @Override
        public void onLeftButtonClick() {
                // Clearing pendingMessage keeps the hot dot hidden on the next resume of a screen
                // that checks it.
                AppConfig.retryCount = 0;
                AppConfig.pendingMessage = "";
                GoBackStack.goBack(this);
        }

        @Override
        public void exception(Exception ex, RequestError error) {
                super.exception(ex, error);
                // Ends both the pull refresh and the progress view after a failed request,
                // whatever the value of initialLoad.
                tableView.finishRefresh();
                this.closeProgress();
        }

        private void createProgressDialog(String keyword) {
                // Returns without filtering when the new term is null or empty, or when the stored
                // keyword is null.
                if (keyword == null || this.keyword == null || keyword.length() <= 0) {
                        return;
                }
                this.keyword = keyword;
                ArrayList<FundInfo> dataList = FundListCache.getFundList();
                ArrayList<FundSortItem> data = new ArrayList<FundSortItem>();
                Resources res = getResources();
                int highlightColor = res.getColor(ColorResourceIds.keyword_highlight);
                for (int i = 0; i < dataList.size(); i++) {
                        FundInfo fi = dataList.get(i);
                        // A fund matches if the term appears in its code or its pinyin ignoring
                        // case, or in its name with case kept. Example: term "abc" matches code
                        // "ABC123".
                        if (fi.getCode().toLowerCase().contains(this.keyword.toLowerCase())
                                        || fi.getName().contains(this.keyword)
                                        || fi.getPinyin().toLowerCase().contains(this.keyword.toLowerCase())) {
                                data.add(new FundSortItem(fi, keyword, highlightColor));
                        }
                }
                // Results are ordered by FundSortItem's own comparison before display.
                Collections.sort(data);
                // The filtered list is handed to the UI thread for display.
                runOnUiThread(new UpdateFundListRunnable(this, data));
        }

        void openPurchase(FundInfo fi) {
                // As in onDismiss, the back-stack entry is pushed and the screen opened only when
                // isRapidClick returns false.
                if (!AppUtils.isRapidClick()) {
                        setGoBack();
                        Fund fund = new Fund();
                        fund.setmFundCode(fi.getCode());
                        fund.setmFundName(fi.getName());
                        fund.setmFundType(fi.getFundType());
                        // The purchase screen receives the fund's code, name and type, plus
                        // whether the fund is already in the watchlist.
                        fund.setmIsAdd(AccountManager.WatchlistManager.getInstance().containsEntryCode(fi.getCode()));
                        Intent intent = new Intent(this, FundThrowPurchaseActivity.class);
                        intent.putExtra("fund", fund);
                        this.startActivity(intent);
                }
        }
}
