/*
 * Runs the fund search screen: text typed into the search box is sent by search() as a request
 * with code 31101. httpCompleted parses the company/manager and subject lists from the reply and
 * posts them to the UI thread through SearchResultsRunnable. Watchlist codes are kept in
 * selectedFundCodes, rebuilt in onResume and adjusted in onFundSelected, and are used to highlight
 * the history and fund categories. currentRequest filters which network replies are accepted, and
 * isSearching stops the scroll listener from firing a second search while one is pending. Each
 * category's "more" click pushes a back-stack bundle before opening FundMoreSearchActivity, and
 * onDestroy removes those bundles again.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.util.search.FundCompanyManagerItem;
import com.elveza.android.fund.fundmarket.util.search.ManagerSearchItem;
import com.elveza.android.fund.fundmarket.util.search.FloatingItem;
import com.elveza.android.fund.fundmarket.util.search.FloatingView;
import com.elveza.android.fund.fundmarket.util.search.FundSearchHistoryUtil;
import com.elveza.android.fund.fundmarket.util.search.FundSearchHistoryUtil.FundWithClickTime;
import com.elveza.android.fund.fundmarket.util.search.FundSearchItem;
import com.elveza.android.fund.fundmarket.util.search.FundSearchResultCategoryView;
import com.elveza.android.fund.fundmarket.util.search.FundSelectListener;
import com.elveza.android.fund.fundmarket.util.search.FundSubjectItem;
import com.elveza.android.fund.fundmarket.util.search.SearchItem;
import com.elveza.android.fund.fundmarket.util.search.TopicSearchItem;
import com.elveza.android.fund.ui.FundDialog;
import com.elveza.android.fund.ui.loading.FundLoadFooterView;
import com.elveza.android.fund.ui.search.FundSearchEditText;
import com.elveza.android.fund.ui.search.FundSearchScrollView;
import com.elveza.android.fund.ui.search.SearchScrollListener;
import com.elveza.android.fund.ui.search.SearchMoreListener;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.device.DeviceIdUtils;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.SearchTextCallback;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.stock.StockQueryHelper;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import common.util.KeyboardUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, fund-selection listener, load-more listener, scroll
 * listener and go-back listener, so every callback below shares the same fields.
 */
public class FundSearchActivity extends FundBaseActivity implements View.OnClickListener, FundSelectListener, SearchMoreListener, SearchScrollListener, GoBackListener {

    private final int pageSize = 5;
    FundSearchHistoryUtil historyUtil;
    StockQueryHelper searchConfig;
    String keyword;
    /**
     * Holds the codes of watchlist funds plus their linked codes; it is rebuilt in
     * onDownloadComplete and changed in place by onFundSelected.
     */
    HashSet<String> selectedFundCodes = new HashSet<>();

    private EditText editText;
    private GTitleBar titlebar;
    private FundSearchEditText searchEditText;
    /**
     * Six result sections; only the ones that are VISIBLE take part in updateFloatingTitles and
     * openFirstResult.
     */
    FundSearchResultCategoryView fundCategory, gaoduanCategory, stockCategory, historyCategory, companyCategory, topicCategory;
    LinearLayout layout_tips, layout_history, layout_result, layout_bar;		//分类结果的界面
    FloatingView floatingView;
    Dialog dialog;
    private boolean first = true;									//防止Activity每次onWindowFocusChanged就取焦点的标志
    View layout_loading;												//加载中视图
    View layout_hot;
    TextView textview_searchbar;
    FundSearchScrollView fundSearchScrollView;
    private SearchTextCallback textWatcher;

    /**
     * Cleared again in exception and in httpCompleted, so a failed or finished request lets the
     * next scroll start a search.
     */
    private boolean isSearching = false;                                //表示是否已经在搜索了，防止重复搜索

    @Override
    @TargetApi(11)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on hardware acceleration for this window, which is why the method carries
        // TargetApi(11).
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        setContentView(LayoutResIds.f_activity_fund_search);
        // searchConfig is enabled here and disabled in onDestroy, so the two calls bracket the
        // activity's lifetime.
        searchConfig = StockQueryHelper.getInstance(this);
        searchConfig.setEnabled(true);
        historyUtil = FundSearchHistoryUtil.getInstance(this);
        // The watcher must exist before initView runs, because initView registers it on the edit
        // box.
        textWatcher = new FundSearchTextListener(this);
        initView();

        KeyboardUtil.showKeyboard(editText);    //如果进入页面后编辑框是没有焦点的，这里加个弹出键盘处理
        // The search box is registered here, but measureMaxWidth is only called on the first focus
        // change, when the window is shown.
        FundSearchItem.addMeasureView(searchEditText);
    }

    /**
     * Looks up and wires every view; the listeners set here send all later clicks, scrolls and
     * "more" taps back into this activity.
     */
    @Override
    public void initView() {
        titlebar = (GTitleBar) findViewById(FundMarketIds.titlebar);
        TitleBarConfigurator.setupTitleBar(this, titlebar, 10, "搜索");
        titlebar.getLeftButton().setOnClickListener(new SearchBackClickListener(this));        //返回键


        layout_bar = (LinearLayout) findViewById(FundMarketIds.layout_bar);
        layout_hot = findViewById(FundMarketIds.layout_hot);
        textview_searchbar = (TextView) findViewById(FundMarketIds.textview_searchbar);
        // The bar and the hot entry are told apart in onClick by comparing the clicked view
        // against these fields.
        layout_bar.setOnClickListener(this);
        layout_hot.setOnClickListener(this);

        searchEditText = (FundSearchEditText) findViewById(FundMarketIds.search_edittext);
        searchEditText.setHint("基金代码/名称/简拼");
        editText = searchEditText.getEditText();
        // The watcher is attached once here; onResume and onPause only start and stop it.
        editText.addTextChangedListener(textWatcher);                    //编辑框textwatcher
        editText.setOnClickListener(this);

        fundSearchScrollView = (FundSearchScrollView) findViewById(FundMarketIds.fundsearchscrollview);       //监听滚动
        fundSearchScrollView.setOnScrollChangedListener(this);

        historyCategory = (FundSearchResultCategoryView) findViewById(FundMarketIds.category_history);
        historyCategory.setMoreTextGravity(Gravity.CENTER);                        //更多的布局及监听
        // The history section's "more" row stays visible even with no extra items, because onClick
        // uses it as the clear-history button.
        historyCategory.setMoreLayoutAlwaysVisible(true);
        historyCategory.setMoreTextColor(getResources().getColor(ColorResIds.grey_666666));
        historyCategory.setArrowVisibility(View.GONE);
        historyCategory.setOnMoreClickedListener(this);

        floatingView = (FloatingView) findViewById(FundMarketIds.floatingView);        //Title信息
        layout_tips = (LinearLayout) findViewById(FundMarketIds.layout_tips);
        layout_history = (LinearLayout) findViewById(FundMarketIds.layout_history);
        layout_result = (LinearLayout) findViewById(FundMarketIds.layout_result);

        fundCategory = (FundSearchResultCategoryView) findViewById(FundMarketIds.category_fund);
        gaoduanCategory = (FundSearchResultCategoryView) findViewById(FundMarketIds.category_gaoduan);
        stockCategory = (FundSearchResultCategoryView) findViewById(FundMarketIds.category_stock);
        companyCategory = (FundSearchResultCategoryView) findViewById(FundMarketIds.category_managerCompany);
        topicCategory = (FundSearchResultCategoryView) findViewById(FundMarketIds.category_topic);

        // Each "more" tap reaches onClick, which opens FundMoreSearchActivity with the matching
        // SearchType.
        fundCategory.setOnMoreClickedListener(this);
        gaoduanCategory.setOnMoreClickedListener(this);
        stockCategory.setOnMoreClickedListener(this);
        companyCategory.setOnMoreClickedListener(this);
        topicCategory.setOnMoreClickedListener(this);

        // onScrollChanged compares this view's top with the scroll position to trigger loading.
        layout_loading = findViewById(FundMarketIds.layout_loading);
        View pull = layout_loading.findViewById(FundMarketIds.progress_bar);
        pull.setVisibility(View.VISIBLE);

        FundLoadFooterView fundLoadFooterView = (FundLoadFooterView) findViewById(FundMarketIds.pull_to_refresh_progress);
        fundLoadFooterView.setTips("正在加载");
        fundLoadFooterView.startLoading();

    }

    @Override
    protected void onResume() {
        super.onResume();
        textWatcher.start();
        onDownloadComplete();
    }


    /**
     * Copies the first column of every watchlist entry into a new set and swaps it into
     * selectedFundCodes. It then repaints the highlights and starts AddedFundsLoader on a new
     * thread with that same local set. For example, entries ["000001",…] and ["110022",…] give
     * {000001, 110022}.
     */
    public synchronized void onDownloadComplete() {
        WatchlistManager watchlistManager = WatchlistManager.getInstance();
        HashSet<String> codes = new HashSet<String>();
        for (int i = 0; i < watchlistManager.getEntryCount(); i++) {
            String[] data = watchlistManager.getEntry(i);
            codes.add(data[0]);
        }

        // The set is cleared and refilled instead of reassigned, so it stays the same object that
        // refreshHistoryView hands to historyCategory.setData.
        selectedFundCodes.clear();
        selectedFundCodes.addAll(codes);
        updateCategoryViews();
        new Thread(new AddedFundsLoader(this, codes)).start();
    }

    /**
     * Pushes the current selected codes to the history and fund sections; only fundCategory is
     * null-checked.
     */
    final void updateCategoryViews() {
        historyCategory.highlightKeywords(selectedFundCodes);
        if(fundCategory != null)
        fundCategory.highlightKeywords(selectedFundCodes);

    }

    @Override
    protected void onPause() {
        // Stopping the watcher means text changes while the screen is paused do not trigger
        // searches.
        super.onPause();
        textWatcher.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchConfig.setEnabled(false);
        floatingView.recycleBitmap();

        Stack<Bundle> stack = GoBackStack.backStack;
        if (stack != null) {
            for (int i = 0; i < stack.size(); i++) {
                Bundle bundle = stack.get(i);
                if (bundle.getString("back2").equals(FundSearchActivity.this.getClass().getName())) {
                    stack.remove(i);
                    // remove(i) shifts later entries left, so i steps back to recheck that slot.
                    // For example, [A, S, S] loses the S at index 1, and the S that moved into
                    // index 1 is checked again instead of being skipped.
                    i--;
                }
            }
        }
    }

    /**
     * The first call hides the keyboard that onCreate opened and measures the search box once it
     * has a size; later calls only restore the history view.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //第一次onCreate的时候，取消键盘
        if (first) {
            first = false;
            KeyboardUtil.hideKeyboard(editText);
            searchEditText.setupFocus();
            FundSearchItem.measureMaxWidth(searchEditText);
        }

        //如果点击编辑框以外的地方取得焦点，什么都没输入，变回历史界面。
        if (hasFocus && editText.getText().length() == 0) {
            // Gaining focus with an empty box returns the screen to the history view.
            setSearchText("");
        }
    }

    /**
     * Loads the stored history into the history section together with the selected codes. The
     * empty-history tips are shown only when the list size is 0, and the pre-draw listener is
     * added only when there is at least one record.
     */
    final void refreshHistoryView() {
        ArrayList<FundWithClickTime> history = historyUtil.getRecords();
        historyCategory.setData(history, selectedFundCodes, null);

        layout_tips.setVisibility(history.size() == 0 ? View.VISIBLE : View.GONE);
        if (history.size() > 0) {    //显示历史记录title，并且使之悬浮
            ViewTreeObserver observer = historyCategory.getViewTreeObserver();            //在scrollview里面，使view自己的高度改变时，出触发
            // A pre-draw listener fires after the history section's height changes inside the
            // scroll view, when its new layout is known.
            observer.addOnPreDrawListener(new FundSearchPreDrawListener(this));        //设置view树添加预绘制监听
        }
    }

    /**
     * Posts the work through runOnUiThread, so callers on any thread can switch the displayed
     * search.
     */
    void setSearchText(String key) {
        runOnUiThread(new SearchSubmitRunnable(this, key));
    }

    /**
     * 检测是否允许进入上探头历史数据
     */
    final void requestAccessCheck() {
        // The request code 2206 routes the reply to handleAccessResponse in httpCompleted.
        HttpRequest r = new HttpRequest(AppEnvironment.getInstance(FundSearchActivity.this).getCheckDeviceIdUrl());
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("AppName", "ttjj");
        params.put("PlatId", "2");
        params.put("OSVersion", AppUtils.getOsVersion());
        params.put("AppVersion", AppUtils.getVersionName(FundSearchActivity.this));
        params.put("MarketChannel", AppUtils.getChannel(FundSearchActivity.this));
        params.put("DeviceId", DeviceIdUtils.getDeviceId(FundSearchActivity.this));
        // All parameters are flattened into one query string, which is set as the request's
        // params.
        r.params = RequestParams.toQueryString(params);
        r.code = 2206;
        // Recording the request here is what lets acceptResponse pass its reply through; a later
        // search replaces it.
        currentRequest = r;
        addRequest(r);
        // The progress shown here is closed in handleAccessResponse or in exception.
        showProgress();
    }

    /**
     * When resultCode is 0, stores the datas.IsWhite flag under "AllowAccess" and, if it is true,
     * sends message 0x3e8, which equals the 1000 handled in obtainMsg. A non-zero resultCode
     * leaves the stored flag as it was. When parsing fails, the previously stored flag decides
     * whether the message is sent.
     */
    private void handleAccessResponse(String datas) {
        closeProgress();
        DebugLogger.info("whetherAllowAccess", datas);
        try {
            JSONObject dataObject = null, jsonObject = new JSONObject(datas);
            int resultCode = jsonObject.getInt("resultCode");
            if (resultCode == 0) {
                dataObject = jsonObject.getJSONObject("datas");
                if (dataObject.getBoolean("IsWhite")) {
                    PrefsHelper.getPreferences(this).edit().putBoolean("AllowAccess", dataObject.getBoolean("IsWhite")).commit();
                    handler.sendEmptyMessage(0x3e8);
                } else {
                    PrefsHelper.getPreferences(this).edit().putBoolean("AllowAccess", dataObject.getBoolean("IsWhite")).commit();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (PrefsHelper.getPreferences(this).getBoolean("AllowAccess", false)) {
                handler.sendEmptyMessage(0x3e8);
            }
        }
    }

    /**
     * The latest request sent, either a search or the access check; only replies to this request
     * are processed.
     */
    private HttpRequest currentRequest;

    @Override
    public boolean acceptResponse(Request request) {
        // Replies to any earlier request are dropped, so an older search cannot overwrite a newer
        // one.
        return request.equals(currentRequest);
    }

    @Override
    public void exception(Exception exception, RequestError requestError) {
        isSearching = false;
        closeProgress();
        runOnUiThread(new NetworkErrorRunnable(this, exception));

    }

    @Override
    public void httpCompleted(NetworkResponse networkResponse) throws JSONException {
        if (networkResponse != null) {
            if (networkResponse instanceof StringResponse) {
                isSearching = false;
                StringResponse stringResponse = (StringResponse) networkResponse;
                DebugLogger.info("FundSearchDebug", stringResponse.content);
                JSONObject data;
                switch (stringResponse.requestId) {
                    case 2206:
                        handleAccessResponse(stringResponse.content);
                        break;
                    case 31101:
                        int totalCount = 0;
                        data = new JSONObject(stringResponse.content);
                        JSONObject jsonObjectTotalCount = data.getJSONObject("Datas");
                        // "Expansion" carries the detail-page URLs, which are stored on the item
                        // classes before any item is built or shown.
                        JSONObject urls = data.getJSONObject("Expansion");

                        ManagerSearchItem.setNormalUrl(urls.getString("FundCompanyUrl"));        //基金公司的Url
                        ManagerSearchItem.setManagerUrl(urls.getString("FundyManagerUrl"));            //基金经理的Url

                        // The server total is read separately from the array, so the total passed
                        // on can be larger than the number of items actually listed.
                        totalCount = jsonObjectTotalCount.getInt("FundCompanyManagerSearchTotalCount");
                        // optJSONArray returns null when the key is missing or is not an array,
                        // which the length check below covers by leaving the list empty.
                        JSONArray jsonArrayCompany = jsonObjectTotalCount.optJSONArray("FundCompanyManagerSearch");
                        ArrayList<FundCompanyManagerItem> companyArrayItemBeen = new ArrayList<FundCompanyManagerItem>();
                        if (jsonArrayCompany != null && jsonArrayCompany.length() > 0) {
                            for (int i = 0; i < jsonArrayCompany.length(); i++) {
                                FundCompanyManagerItem item = new FundCompanyManagerItem(jsonArrayCompany.getJSONObject(i));
                                companyArrayItemBeen.add(item);
                            }
                        }

                        TopicSearchItem.setUrl(urls.getString("FundSubjectUrl"));        //基金主题的Url
                        int totalSubjectCount = jsonObjectTotalCount.getInt("FundSubjectSearchTotalCount");
                        JSONArray jsonArraySubject = jsonObjectTotalCount.optJSONArray("FundSubjectSearch");
                        ArrayList<FundSubjectItem> subjectArrayItemBeen = new ArrayList<FundSubjectItem>();
                        if (jsonArraySubject != null && jsonArraySubject.length() > 0) {
                            for (int i = 0; i < jsonArraySubject.length(); i++) {
                                FundSubjectItem item = new FundSubjectItem(jsonArraySubject.getJSONObject(i));
                                subjectArrayItemBeen.add(item);
                            }
                        }

                        // View updates go through runOnUiThread together with both lists and both
                        // totals.
                        runOnUiThread(new SearchResultsRunnable(FundSearchActivity.this, companyArrayItemBeen, totalCount, subjectArrayItemBeen, totalSubjectCount));

                        break;
                }
            }
        } else {
            // A null response falls back to the stored "AllowAccess" flag, the same fallback as
            // the JSON error path.
            if (PrefsHelper.getPreferences(this).getBoolean("AllowAccess", false)) {
                handler.sendEmptyMessage(0x3e8);
            }
        }
    }

    @Override
    public void obtainMsg(Message message) {
        switch (message.what) {
            case 1000:
                new AlertDialog.Builder(this).setMessage("是否进入IP地址切换?").setNegativeButton("否", null).setPositiveButton("是",
                        new IpSelectDialogListener(this)).create().show();
                break;
        }
    }

    @Override
    public void onScrollChanged(int y) {
        floatingView.updatePosition(y);        //移动悬浮title

        //滚动到加载视图时加载更多
        int scrollViewBottom = fundSearchScrollView.getHeight() + y;
        int loadingViewTop = layout_loading.getTop();
        if (layout_loading.getVisibility() == View.VISIBLE && !isSearching &&
                scrollViewBottom >= loadingViewTop) {
            search(editText.getText().toString());
        }
    }

    @Override
    public void onLoadMore() {
        if (editText.hasFocus()) {
            editText.clearFocus();
        }
    }

    @Override
    public void startActivity(Intent intent) {            //FundSearch启动新Activity
        if (editText.hasFocus()) {
            editText.clearFocus();
        }
        super.startActivity(intent);
    }

    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        bundle.putString("back2", this.getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public void onFundSelected(Fund fund) {
        String code = fund.getmFundCode();
        ArrayList<String> linkedCodes = searchConfig.getLinkedCodes(code);
        if (fund.getmIsAdd()) {
            selectedFundCodes.add(code);
            selectedFundCodes.addAll(linkedCodes);
        } else {
            selectedFundCodes.remove(code);
            selectedFundCodes.removeAll(linkedCodes);
        }
        updateCategoryViews();
        setResult(1);
    }

    /**
     * An empty key does nothing and leaves isSearching as it was. Otherwise the key is UTF-8
     * URL-encoded, so "a b" is sent as KEY=a+b.
     */
    public void search(String key) {
        if (key.length() > 0) {
            isSearching = true;
            keyword = key;
            HttpRequest request;
            try {
                request = new HttpRequest(UrlConfig.getSearchApiUrl() + "FundSearch.ashx?KEY=" + URLEncoder.encode(key, "UTF-8"));
                request.code = 31101;
                currentRequest = request;
                addRequest(request);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(historyCategory.getMoreLayout())) {
            ClickEventLogger.logEventOld(this, "search.empty");

            // The clear-history dialog is built once and reused, and it is shown only when not
            // already showing.
            if (dialog == null) {
                DialogManager dialogManager = new DialogManager(this);
                dialog = dialogManager.showTwoButtonDialog(null, "清除搜索历史?", "取消", "确定", null, new ClearHistoryDialogListener(this));
            }
            if (!dialog.isShowing()) {
                dialog.show();
                ((FundDialog) dialog).setFirstButtonTextColor(getResources().getColor(ColorResIds.grey_999999));
            }
            return;
        } else if (v.equals(fundCategory.getMoreLayout())) {
            ClickEventLogger.logEventOld(this, "search.jg.jjmore");
            setGoBack();
            // The search keyword is always the edit box's current text, not the stored keyword
            // field.
            startActivity(new Intent(this, FundMoreSearchActivity.class).putExtra("search_keyword", editText.getText().toString()));
            return;
        } else if (v.equals(gaoduanCategory.getMoreLayout())) {
            ClickEventLogger.logEventOld(this, "search.jg.gdmore");
            setGoBack();
            startActivity(new Intent(this, FundMoreSearchActivity.class).putExtra("search_keyword", editText.getText().toString())
                    .putExtra("search_gaoduan", FundMoreSearchActivity.SearchType.SearchGaoduan));
            return;
        } else if (v.equals(stockCategory.getMoreLayout())) {
            ClickEventLogger.logEventOld(this, "search.jg.gpmore");
            setGoBack();
            startActivity(new Intent(this, FundMoreSearchActivity.class).putExtra("search_keyword", editText.getText().toString())
                    .putExtra("search_gaoduan", FundMoreSearchActivity.SearchType.SearchStock));
            return;
        } else if (v.equals(companyCategory.getMoreLayout())) {
            ClickEventLogger.logEventOld(this, "search.jg.jjgsmore");
            setGoBack();
            startActivity(new Intent(this, FundMoreSearchActivity.class).putExtra("search_keyword", editText.getText().toString())
                    .putExtra("search_gaoduan", FundMoreSearchActivity.SearchType.SearchCompany));
            return;
        } else if (v.equals(topicCategory.getMoreLayout())) {
            ClickEventLogger.logEventOld(this, "search.jg.ztjjmore");
            setGoBack();
            startActivity(new Intent(this, FundMoreSearchActivity.class).putExtra("search_keyword", editText.getText().toString())
                    .putExtra("search_gaoduan", FundMoreSearchActivity.SearchType.SearchTopic));
            return;
        } else if (v.equals(layout_bar)) {
            ClickEventLogger.logEventOld(this, "search.jg.jjb");
            setGoBack();
            startActivity(new Intent(this, FundMoreSearchActivity.class).putExtra("search_keyword", editText.getText().toString())
                    .putExtra("search_gaoduan", FundMoreSearchActivity.SearchType.SearchBar));
            return;
        } else if (v.equals(layout_hot)) {
            ClickEventLogger.logEventOld(this, "search.hot");

            // The hot entry opens a page only when getNewVersion returns a non-empty URL;
            // otherwise the tap is only logged.
            String url = searchConfig.getNewVersion();
            if (url != null && !url.equals("")) {
                setGoBack();
                Intent intent = new Intent();
                // The target activity is named by a class-name string rather than a class
                // reference.
                intent.setClassName(this, "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                intent.putExtra("commonurl", url);
                DebugLogger.info("FundSearchDebug", url);
                startActivity(intent);
            }
            return;
        } else if (v.equals(editText)) {
            ClickEventLogger.logEventOld(this, "search.shuru");
        }
    }

    /**
     * Collects the title layout and top position of every visible section, in the fixed order
     * history, fund, gaoduan, stock, company, topic. floatingView uses this list when
     * updatePosition is called on scroll.
     */
    public void updateFloatingTitles() {
        ArrayList<FloatingItem> data = new ArrayList<FloatingItem>();
        if (historyCategory.getVisibility() == View.VISIBLE) {
            data.add(new FloatingItem(historyCategory.getTitleLayout(), historyCategory.getTop()));
        }
        if (fundCategory.getVisibility() == View.VISIBLE) {
            data.add(new FloatingItem(fundCategory.getTitleLayout(), fundCategory.getTop()));
        }
        if (gaoduanCategory.getVisibility() == View.VISIBLE) {
            data.add(new FloatingItem(gaoduanCategory.getTitleLayout(), gaoduanCategory.getTop()));
        }
        if (stockCategory.getVisibility() == View.VISIBLE) {
            data.add(new FloatingItem(stockCategory.getTitleLayout(), stockCategory.getTop()));
        }
        if (companyCategory.getVisibility() == View.VISIBLE) {
            data.add(new FloatingItem(companyCategory.getTitleLayout(), companyCategory.getTop()));
        }

        if (topicCategory.getVisibility() == View.VISIBLE) {
            data.add(new FloatingItem(topicCategory.getTitleLayout(), topicCategory.getTop()));
        }
        floatingView.setItems(data);
    }

    public boolean isHistoryVisible() {
        return historyCategory.getVisibility() == View.VISIBLE;
    }

    /**
     * Opens the first item of the first visible section, checked in the order fund, gaoduan,
     * stock, company, topic. If none of those is visible but history is, nothing happens. If no
     * section is visible at all, it simulates a tap on layout_bar, which opens
     * FundMoreSearchActivity with SearchBar.
     */
    @Override
    public void openFirstResult(Context context) {
        if (fundCategory.getVisibility() == View.VISIBLE) {
            SearchItem firstItem = fundCategory.getFirstResultItem();
            if (firstItem != null) {
                firstItem.openDetail(context);
            }
            return;
        } else if (gaoduanCategory.getVisibility() == View.VISIBLE) {
            SearchItem firstItem = gaoduanCategory.getFirstResultItem();
            if (firstItem != null) {
                firstItem.openDetail(context);
            }
            return;
        } else if (stockCategory.getVisibility() == View.VISIBLE) {
            SearchItem firstItem = stockCategory.getFirstResultItem();
            if (firstItem != null) {
                firstItem.openDetail(context);
            }
            return;
        } else if (companyCategory.getVisibility() == View.VISIBLE) {
            SearchItem firstItem = companyCategory.getFirstResultItem();
            if (firstItem != null) {
                firstItem.openDetail(context);
            }
            return;
        } else if (topicCategory.getVisibility() == View.VISIBLE) {
            SearchItem firstItem = topicCategory.getFirstResultItem();
            if (firstItem != null) {
                firstItem.openDetail(context);
            }
            return;
        } else if (historyCategory.getVisibility() == View.VISIBLE) {
            return;
        }
        layout_bar.performClick();
    }
}
