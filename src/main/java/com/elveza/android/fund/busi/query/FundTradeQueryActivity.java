/*
 * Trade query screen with three tabs, for applications, confirmations and dividends, each with its
 * own TableView, adapter, page object and item list. showApplyTab, showConfirmTab and
 * showDividendTab each store the tab's request code, hide the other two tables, reset that tab's
 * page and items, and call its load method. Each load method sends a 20-row page query with qtype
 * 0, 1 or 2. acceptResponse admits only the newest request, and httpCompleted parses a successful
 * reply only when its id equals the stored code; it fills the matching page and periodLabel, then
 * sends the id to tradeQueryHandler. The update*Footer methods set the progress bars and footer
 * hint from the page position, loaded item count and total.
 */
package com.elveza.android.fund.busi.query;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.Dimen;
import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.bean.PagingState;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.ui.MenuSelectListener;
import com.elveza.android.fund.ui.NavigateBarNoAnim;
import com.elveza.android.fund.ui.table.TableView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundTradeQueryActivity extends FundBaseActivity implements GoBackListener {

    /**
     * Log tag used by the parse methods' verbose count logs.
     */
    private final String logTag = "TradeQueryActivity";
    private GTitleBar titleBar;

    /**
     * Captions for the three navigate-bar buttons, in the order apply, confirm, dividend.
     */
    private static String[] tabTitles = new String[] { "交易申请", "交易确认", "基金分红" };
    private NavigateBarNoAnim navigateBar;

    TableView applyTable;
    private TradeQueryRequestAdapter applyAdapter;
    /**
     * Paging state for the apply tab; httpCompleted reassigns it to the parse result, which is
     * this same object.
     */
    TradeQueryRequestList applyPage = new TradeQueryRequestList();
    List<TradeQueryRequestData> applyItems = new ArrayList<TradeQueryRequestData>();
    int lastPosition = -1;

    TableView confirmTable;
    private TradeQueryAdapter confirmAdapter;
    TradeQueryConfirmList confirmPage = new TradeQueryConfirmList();
    List<TradeQueryConfirmData> confirmItems = new ArrayList<TradeQueryConfirmData>();

    TableView dividendTable;
    private TradeQueryBonusAdapter dividendAdapter;
    TradeQueryBonusList dividendPage = new TradeQueryBonusList();
    List<TradeQueryFundBonusData> dividendItems = new ArrayList<TradeQueryFundBonusData>();

    /**
     * Code of the tab currently shown (10035 apply, 10036 confirm, 10037 dividend), set by the
     * show*Tab methods. httpCompleted parses a successful reply only when its id equals this, so
     * replies for a tab the user has left are dropped.
     */
    private short requestCode = 10035;
    private RelativeLayout tipLayout;

    TextView periodHint;
    private Handler tradeQueryHandler = new TradeQueryHandler(this);
    /**
     * Query-window text used in the footer hint; starts as 3个月 and is replaced by the Period of
     * every parsed reply.
     */
    String periodLabel = "3个月";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since every init method looks its views up with
        // findViewById.
        setContentView(LayoutRes.f_activity_trade_query);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtil.restoreTaskStatus(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any progress the load methods opened, so none stays up while paused.
        closeProgress();
    }

    private void initTitleBar() {
        titleBar = (GTitleBar) findViewById(ViewIds.TitleBar);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "交易查询");
    }

    private void initNavigateBar() {
        navigateBar = (NavigateBarNoAnim) findViewById(ViewIds.navbar);
        // Three buttons, matching the three entries of tabTitles.
        navigateBar.setButtonCount(3);
        navigateBar.setButtonText(tabTitles);
        navigateBar.setOnNavigateClickedListener(navigateListener);
    }

    // 用户查询3种申请的请求。
    protected void requestPage(PagingState state, String type, short requestCode) {
        // 1、获取用户信息
        String customerNo = AccountManager.getInstance().getUser().getCustomerNo(this);

        // 2、准备输入参数
        String ttype = "2";
        // Only type 2 sends ttype 4; types 0 and 1 send 2.
        if (type.equals("2"))
            ttype = "4";

        // The parse methods store the reply's Page value in the paging state, so this is the page
        // number last received unless the state was reset since.
        int pageNo = state.getRequestPosition();
        HttpRequest request = null;
        // Type 0 uses the apply URL, 1 the confirm URL, and any other value the dividend URL.
        if (type.equals("0")) {
            request = new HttpRequest(ApiUrls.fillParams(ApiUrls.tradeApplyQueryUrl, null));
        } else if (type.equals("1")) {
            request = new HttpRequest(ApiUrls.fillParams(ApiUrls.tradeConfirmQueryUrl, null));
        } else {
            request = new HttpRequest(ApiUrls.fillParams(ApiUrls.tradeDividendsQueryUrl, null));
        }

        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("type", "query");
        params.put("uid", customerNo);
        params.put("qtype", type);
        params.put("ttype", ttype);
        params.put("page", "" + pageNo);
        // Page size is fixed at 20, the same factor the update*Footer methods multiply by.
        params.put("psize", "20");
        request.params = RequestParams.buildSessionParams(this, params);
        DebugLogger.debug(request.params + "------");
        // request.code comes from the parameter, which shadows the requestCode field; the load
        // methods pass the same code their tab stores in the field.
        request.code = requestCode;
        // Every request goes under the fixed key 0, replacing the one before.
        pendingRequests.put("0", request);
        addRequest(request);
    }

    private Hashtable<String, Request> pendingRequests = new Hashtable<String, Request>();

    @Override
    public boolean acceptResponse(Request request) {
        // Matches only that single stored request, so a reply to any earlier request is refused.
        return pendingRequests.get("0").equals(request);
    }

    //网络回调函数
    @Override
    public void httpCompleted(NetworkResponse httpResponse) throws JSONException {
        // A null response changes nothing here.
        if (httpResponse != null) {
            StringResponse stringResponse = (StringResponse) httpResponse;
            String content = stringResponse.content;
            DebugLogger.debug("Content", content);
            JSONObject json = new JSONObject(stringResponse.content);
            // getBoolean throws JSONException when Success is missing or not a boolean, and this
            // method passes it on to its caller.
            boolean b_flag = json.getBoolean("Success");
            if (!b_flag) {
                // On failure the progress is closed before the FirstError text is shown, and no
                // message is sent to the handler.
                closeProgress();
                showErrorMessage(json.getString("FirstError"));
            } else if (stringResponse.requestId == requestCode) {
                switch (stringResponse.requestId) {
                    case 10035:
                        // clearItems empties the page first so it holds only this reply's rows;
                        // the parser returns the same page object, so the reassignment does not
                        // replace it.
                        applyPage.clearItems();
                        applyPage = parseApplyPage(content, applyPage);
                        periodLabel = applyPage.getFilter();
                        break;
                    case 10036:
                        confirmPage.clearItems();
                        confirmPage = parseConfirmPage(content, confirmPage);
                        periodLabel = confirmPage.getFilter();
                        break;
                    case 10037:
                        dividendPage.clearItems();
                        dividendPage = parseDividendPage(content, dividendPage);
                        periodLabel = dividendPage.getFilter();
                        break;
                }
                // Passes the reply id as the message's what value.
                tradeQueryHandler.sendEmptyMessage(stringResponse.requestId);
            }

        }
    }

    // 分析第一个返回
    private TradeQueryRequestList parseApplyPage(String json, TradeQueryRequestList page) {
        // A null string skips parsing, and the page comes back unchanged.
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONObject dataObject = jsonObject.getJSONObject("Data");
                JSONArray dataArray = dataObject.getJSONArray("Datas");

                // The filter is set before the counts are parsed, so it survives a malformed
                // Totle, Page or PageSize.
                page.setFilter(dataObject.getString("Period"));

                // Counts arrive as strings; a non-numeric one throws NumberFormatException, which
                // the catch below takes, with nothing more set on the page.
                int totalCount = Integer.parseInt(dataObject.getString("Totle"));
                int start = Integer.parseInt(dataObject.getString("Page"));
                int count = Integer.parseInt(dataObject.getString("PageSize"));

                DebugLogger.verbose(logTag, "totalcount:" + totalCount);
                DebugLogger.verbose(logTag, "start:" + start);
                DebugLogger.verbose(logTag, "count:" + count);

                page.setRequestPosition(start);
                // Unlike the other parsers, the request count here is the number of rows returned,
                // not PageSize: a last page of 7 rows with PageSize 20 stores 7.
                page.setRequestCount(dataArray.length());
                page.setTotalCount(totalCount);
                DebugLogger.debug("count", "" + dataArray.length());
                // 如果返回的列表数量为0.则设为最后一页。
                if (dataArray.length() == 0) {
                    page.setEnd(true);
                } else {
                    // Any non-empty reply clears the end flag again, so only an empty page leaves
                    // it set.
                    page.setEnd(false);
                }
                // Each row becomes one item; a missing key or a non-boolean IsProcessing throws,
                // and rows added before it stay on the page.
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject obj = dataArray.getJSONObject(i);

                    TradeQueryRequestData data = new TradeQueryRequestData();
                    data.setSerialNo(obj.getString("SerialNo"));
                    data.setFundCode(obj.getString("FundCode"));
                    data.setFundName(obj.getString("FundName"));
                    data.setBankName(obj.getString("BankName"));
                    data.setBankCardNo(obj.getString("BankCardNo"));
                    data.setBusinType(obj.getString("BusinType"));
                    data.setAppAmount(obj.getString("AppAmount"));
                    data.setAppVol(obj.getString("AppVol"));
                    data.setAppState(obj.getString("AppState"));
                    data.setProcessing(obj.getBoolean("IsProcessing"));
                    data.setAppTime(obj.getString("AppTime"));
                    data.setTransactionDate(obj.getString("TransactionDate"));
                    data.setPageName(obj.getString("PageName"));
                    page.addItem(data);
                }
            } catch (Exception e) {
                // Failures are only printed; the page is returned as far as it was filled.
                e.printStackTrace();
            }
        }

        return page;
    }

    private TradeQueryConfirmList parseConfirmPage(String json, TradeQueryConfirmList page) {
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONObject dataObject = jsonObject.getJSONObject("Data");
                JSONArray dataArray = dataObject.getJSONArray("Datas");
                // Here the counts are parsed before the filter, so a bad count stops parsing
                // before the filter is updated.
                int totalCount = Integer.parseInt(dataObject.getString("Totle"));
                int start = Integer.parseInt(dataObject.getString("Page"));
                int count = Integer.parseInt(dataObject.getString("PageSize"));

                page.setFilter(dataObject.getString("Period"));

                DebugLogger.verbose(logTag, "totalcount:" + totalCount);
                DebugLogger.verbose(logTag, "count:" + count);

                page.setRequestPosition(start);
                // The request count is taken from PageSize, and this parser does not touch the end
                // flag.
                page.setRequestCount(count);
                page.setTotalCount(totalCount);

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject obj = dataArray.getJSONObject(i);

                    TradeQueryConfirmData data = new TradeQueryConfirmData();
                    data.setSerialNo(obj.getString("SerialNo"));
                    data.setFundCode(obj.getString("FundCode"));
                    data.setFundName(obj.getString("FundName"));
                    data.setBankName(obj.getString("BankName"));
                    data.setBankCardNo(obj.getString("BankCardNo"));
                    data.setBusinTypeId(obj.getString("BusinTypeId"));
                    data.setBusinType(obj.getString("BusinType"));
                    data.setNav(obj.getString("Nav"));
                    data.setCfmAmount(obj.getString("CfmAmount"));
                    data.setCfmVol(obj.getString("CfmVol"));
                    data.setCharge(obj.getString("Charge"));
                    data.setCfmState(obj.getString("CfmState"));
                    data.setTransactionCfmDate(obj.getString("TransactionCfmDate"));
                    data.setPageName(obj.getString("PageName"));
                    page.addItem(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return page;
    }

    private TradeQueryBonusList parseDividendPage(String json, TradeQueryBonusList page) {
        if (json != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONObject dataObject = jsonObject.getJSONObject("Data");
                JSONArray dataArray = dataObject.getJSONArray("Datas");
                // As in the confirm parser, counts are parsed before the filter, and PageSize
                // becomes the request count.
                int totalCount = Integer.parseInt(dataObject.getString("Totle"));
                int start = Integer.parseInt(dataObject.getString("Page"));
                int count = Integer.parseInt(dataObject.getString("PageSize"));
                DebugLogger.verbose(logTag, "totalcount:" + totalCount);
                DebugLogger.verbose(logTag, "count:" + count);

                page.setFilter(dataObject.getString("Period"));

                page.setRequestPosition(start);
                page.setRequestCount(count);
                page.setTotalCount(totalCount);

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject obj = dataArray.getJSONObject(i);

                    // Dividend rows have no serial number, bank or state fields.
                    TradeQueryFundBonusData data = new TradeQueryFundBonusData();
                    data.setFundCode(obj.getString("FundCode"));
                    data.setFundName(obj.getString("FundName"));
                    data.setDividendMethod(obj.getString("DividendMethod"));
                    data.setNav(obj.getString("Nav"));
                    data.setDividendVol(obj.getString("DividendVol"));
                    data.setDividendAmount(obj.getString("DividendAmount"));
                    data.setConfirmDate(obj.getString("ConfirmDate"));
                    page.addItem(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return page;
    }

    final void updateApplyFooter() {
        // The top bar shows only when the page's item start position is greater than 1.
        int iHead = applyPage.getItemStartPosition() > 1 ? View.VISIBLE : View.GONE;
        int iFoot = View.VISIBLE;
        // The bottom bar stays visible only while the rows counted so far are below the total and
        // the page is not at its end. With start position 2 and 15 items loaded, (2-1)*20+15 = 35:
        // a total of 40 keeps it visible, while a total of 35 hides it and sets the footer hint.
        if (!((applyPage.getItemStartPosition() - 1) * 20 + applyItems.size() < applyPage.getTotalCount() && !applyPage.isEnd())) {
            iFoot = View.GONE;
            // The hint names the period from the latest parsed reply.
            applyTable.setFootTips("默认显示最近" + periodLabel + "数据，更多数据暂请通过网页端查询");
        }
        applyTable.setTopProgressBarVisibility(iHead);
        applyTable.setBottomProgressBarVisibility(iFoot);
    }

    final void updateConfirmFooter() {
        int iHead = confirmPage.getItemStartPosition() > 1 ? View.VISIBLE : View.GONE;
        int iFoot = View.VISIBLE;
        // Same count test as the apply footer, without the end flag.
        if (!((confirmPage.getItemStartPosition() - 1) * 20 + confirmItems.size() < confirmPage.getTotalCount())) {
            iFoot = View.GONE;
            confirmTable.setFootTips("默认显示最近" + periodLabel + "数据，更多数据暂请通过网页端查询");
        }
        confirmTable.setTopProgressBarVisibility(iHead);
        confirmTable.setBottomProgressBarVisibility(iFoot);
    }

    final void updateDividendFooter() {
        int iHead = dividendPage.getItemStartPosition() > 1 ? View.VISIBLE : View.GONE;
        int iFoot = View.VISIBLE;
        // The dividend footer follows the confirm rule: the counts alone decide.
        if (!((dividendPage.getItemStartPosition() - 1) * 20 + dividendItems.size() < dividendPage.getTotalCount())) {
            iFoot = View.GONE;
            dividendTable.setFootTips("默认显示最近" + periodLabel + "数据，更多数据暂请通过网页端查询");
        }
        dividendTable.setTopProgressBarVisibility(iHead);
        dividendTable.setBottomProgressBarVisibility(iFoot);
    }

    /* (non-Javadoc)
     * @see com.elveza.android.fund.base.FundBaseActivity#initView()
     */
    @Override
    protected void initView() {
        // All three tables are built here; the show*Tab methods later only switch which one is
        // visible.
        initTitleBar();
        initNavigateBar();
        initApplyTable();
        initConfirmTable();
        initDividendTable();
        tipLayout = (RelativeLayout) findViewById(ViewIds.txt_tip);
        periodHint = (TextView) findViewById(ViewIds.tvperiodhint);
    }

    private void initDividendTable() {
        dividendTable = (TableView) findViewById(ViewIds.tableview3);
        Paint paint = new Paint();
        paint.setTextSize(getResources().getDimensionPixelSize(Dimen.rankinglistrow_text_size_middle));
        // The left column width is the measured width of a fixed sample string at the row text
        // size, plus 5 pixels.
        dividendTable.setLeftPartWidth((int) paint.measureText("长虹长虹长虹长虹虹") + 5);

        dividendTable.setLeftHeader(LayoutRes.left_sortheader_tradequery);
        dividendTable.setRightHeader(LayoutRes.right_sortheader_tradequery);
        // The cache size is read from the page as it stands at setup, before any reply.
        dividendTable.setCacheDataCount(dividendPage.getRequestCount());

        dividendTable.setOnReachEndListener(new DividendListPagingListener(this));

        // Posted to the table's queue, so ColumnWidthAdjuster runs later on the UI thread rather
        // than during setup; only the dividend table gets one.
        dividendTable.post(new ColumnWidthAdjuster(this));

        dividendAdapter = new TradeQueryBonusAdapter(this   , null, dividendItems);
        dividendTable.setTableAdapter(dividendAdapter);
    }

    private void initApplyTable() {
        applyTable = (TableView) findViewById(ViewIds.tableview1);
        Paint paint = new Paint();
        paint.setTextSize(getResources().getDimensionPixelSize(Dimen.rankinglistrow_text_size_middle));
        applyTable.setLeftPartWidth((int) paint.measureText("长虹长虹长虹长虹虹") + 5);

        applyTable.setLeftHeader(LayoutRes.left_sortheader_tradequery);
        applyTable.setRightHeader(LayoutRes.right_sortheader_tradequery1);
        applyTable.setCacheDataCount(applyPage.getRequestCount());

        // The apply page is reset only after its request count was read for the cache size.
        applyPage.reset();
        applyTable.setOnReachEndListener(new ApplyListPagingListener(this));

        applyAdapter = new TradeQueryRequestAdapter(this, null, applyItems);
        applyTable.setTableAdapter(applyAdapter);
    }

    private void initConfirmTable() {
        confirmTable = (TableView) findViewById(ViewIds.tableview2);
        Paint paint = new Paint();
        paint.setTextSize(getResources().getDimensionPixelSize(Dimen.rankinglistrow_text_size_middle));
        confirmTable.setLeftPartWidth((int) paint.measureText("长虹长虹长虹长虹虹") + 5);

        confirmTable.setLeftHeader(LayoutRes.left_sortheader_tradequery);
        confirmTable.setRightHeader(LayoutRes.right_sortheader_tradequery2);
        confirmTable.setCacheDataCount(confirmPage.getRequestCount());

        confirmTable.setOnReachEndListener(new ConfirmListPagingListener(this));

        confirmAdapter = new TradeQueryAdapter(this, null, confirmItems);
        confirmTable.setTableAdapter(confirmAdapter);
    }

    /* (non-Javadoc)
     * @see com.elveza.android.fund.base.FundBaseActivity#initData()
     */
    @Override
    protected void initData() {

    }

    /* (non-Javadoc)
     * @see com.elveza.android.fund.base.FundBaseActivity#initListener()
     */
    @Override
    protected void initListener() {

    }

    /**
     * Field initialisers run at construction, before onCreate, so this listener exists when
     * initNavigateBar registers it.
     */
    MenuSelectListener navigateListener = new TabSelectListener(this);

    final void showApplyTab() {
        // The code is set before loading so this tab's reply passes the id check in httpCompleted.
        requestCode = 10035;
        confirmTable.setVisibility(View.GONE);
        dividendTable.setVisibility(View.GONE);
        applyTable.setVisibility(View.VISIBLE);
        // Page and items are reset and the table emptied before the request, so the new query
        // starts from the reset position with the old rows cleared.
        applyPage.reset();
        applyItems.clear();
        applyTable.updateTableData(false, null, applyItems);
        // Both progress bars stay hidden until a footer update sets them again.
        applyTable.setTopProgressBarVisibility(View.GONE);
        applyTable.setBottomProgressBarVisibility(View.GONE);
        loadApplyData();
    }

    final void showConfirmTab() {
        // 10036 pairs with qtype 1 in loadConfirmData.
        requestCode = 10036;
        applyTable.setVisibility(View.GONE);
        dividendTable.setVisibility(View.GONE);
        confirmTable.setVisibility(View.VISIBLE);
        confirmPage.reset();
        confirmItems.clear();
        confirmTable.updateTableData(false, null, confirmItems);
        confirmTable.setTopProgressBarVisibility(View.GONE);
        confirmTable.setBottomProgressBarVisibility(View.GONE);
        loadConfirmData();
    }

    final void showDividendTab() {
        // 10037 pairs with qtype 2 in loadDividendData, which also sends ttype 4.
        requestCode = 10037;
        applyTable.setVisibility(View.GONE);
        confirmTable.setVisibility(View.GONE);
        dividendTable.setVisibility(View.VISIBLE);
        dividendPage.reset();
        dividendItems.clear();
        dividendTable.updateTableData(false, null, dividendItems);
        dividendTable.setTopProgressBarVisibility(View.GONE);
        dividendTable.setBottomProgressBarVisibility(View.GONE);
        loadDividendData();
    }

    final void loadApplyData() {
        // Progress is shown only when the table reports no edge refresh in progress.
        if (!applyTable.isEdgeRefreshing()) {
            showProgress();
        }
        requestPage(applyPage, "0", (short) 10035);
    }

    final void loadConfirmData() {
        if (!confirmTable.isEdgeRefreshing()) {
            showProgress();
        }
        requestPage(confirmPage, "1", (short) 10036);
    }

    final void loadDividendData() {
        if (!dividendTable.isEdgeRefreshing()) {
            showProgress();
        }
        requestPage(dividendPage, "2", (short) 10037);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        // Back is reported as handled after GoBackStack.goBack, so it never reaches the
        // superclass; other keys do.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GoBackStack.goBack(this);
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        // The bundle's back2 entry is this class's full name.
        bundle.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    final void showTip() {
        // tipLayout is looked up in initView, so these methods need initView to have run.
        tipLayout.setVisibility(View.VISIBLE);
    }

    final void hideTip() {
        tipLayout.setVisibility(View.GONE);
    }
    
}
