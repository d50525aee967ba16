/*
 * Hosts the regular-investment plan web page together with a fund search box laid over it.
 * onCreate reads the target URL from the intent, gets a message handler and inflates the layout.
 * initView then wires the views and loads the page through onDownloadComplete. The web view
 * reports progress and errors back through the WebViewCallback methods, which toggle the retry
 * view. The search box, cover view and result list are driven by listener classes that each
 * receive this activity. Back presses first collapse the search and otherwise go to the web
 * bridge, and opening the create page first pushes a return entry onto GoBackStack.
 */
package com.elveza.android.fund.fundthrow.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.base.webview.HtmlBridge;
import com.elveza.android.fund.base.webview.WebViewCallback;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.fundthrow.LayoutIds;
import com.elveza.android.fund.fundthrow.ViewIds;
import com.elveza.android.fund.ui.FundWebView;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.search.FundSearchEditText;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.data.FundDatabase;
import com.elveza.android.fund.util.data.FundListCache;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.data.UrlBuilder;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.SearchTextCallback;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.b.SearchResultAdapter;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.network.request.NetworkResponse;

import java.util.Hashtable;

public class FundThrowAdActivity extends FundBaseActivity implements
        WebViewCallback, LeftButtonListener, MessageCallback, GoBackListener {

    /**
     * Used both as the refresh view's click listener and, after a load error, as its whole-area
     * listener, so both retry paths run the same handler.
     */
    protected View.OnClickListener retryClickListener = new FundThrowAdRetryListener(this);

    protected FundWebView webView;

    /**
     * Page address: set from the "commonurl" extra, replaced by the default plan URL when empty,
     * then rewritten with the app parameters before loading.
     */
    private String commonUrl;

    View coverView;

    RelativeLayout mainLayout;
    ListView searchList;
    EditText searchInput;
    /**
     * Current search text; reset to an empty string on every resume and set to null in onDestroy.
     */
    String keyword = "";
    TextView resultTips;

    protected FundRefreshView refreshView;

    RelativeLayout searchResultLayout;

    /**
     * Lets onWindowFocusChanged call onWindowFirstFocused only once, on the first focus change
     * after creation.
     */
    boolean firstFocus = true;

    SearchResultAdapter searchAdapter;

    private FundSearchEditText searchEditText;
    private GTitleBar titleBar;
    private SearchTextCallback textWatcher;

    private WeakHandler messageHandler;
    /**
     * Message code that onResume posts with a 200 ms delay and that obtainMsg matches.
     */
    private final int msgUpdate = 889;
    HtmlBridge webHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView, because initView calls onDownloadComplete, which
        // reads commonUrl.
        initData();
        messageHandler = HandlerManager.getInstance().getHandler(this);
        setContentView(LayoutIds.f_activity_fundthrow_ad);
        // Created before initView so the watcher already exists when it is added to the search
        // input.
        textWatcher = new FundSearchTextWatcher(this);
        initView();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            this.commonUrl = intent.getStringExtra("commonurl");
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (firstFocus) {
            firstFocus = false;
            searchEditText.onWindowFirstFocused();
        }
    }

    @Override
    protected void onResume() {
        // Defers the fund-cache check by 200 ms; obtainMsg then refreshes the cache only if it
        // holds no funds.
        messageHandler.sendEmptyMessageDelayed(msgUpdate, 200);
        // Each resume starts with an unfocused search box and an empty keyword; textWatcher.start
        // here pairs with textWatcher.stop in onPause.
        searchInput.clearFocus();
        keyword = "";
        textWatcher.start();
        webHelper.onPageResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        textWatcher.stop();
    }

    @Override
    protected void onDestroy() {
        keyword = null;
        searchList = null;
        searchAdapter = null;
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        refreshView = (FundRefreshView) findViewById(ViewIds.tvhint_webviewloadfail);
        refreshView.setOnClickListener(retryClickListener);
        webView = (FundWebView) findViewById(ViewIds.activity_adlayout_webview);
        webHelper = new HtmlBridge(webView).setTitleController(this).setTipHelper(dialogUtil);
        // Must come after webView is found, because it calls webView.loadUrl.
        onDownloadComplete();
        titleBar = (GTitleBar) findViewById(ViewIds.titleBar);
        coverView = findViewById(ViewIds.cover);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "定投");

        mainLayout = (RelativeLayout) findViewById(ViewIds.rl_1);

        coverView.setOnTouchListener(new SearchTouchClearFocusListener(this));

        searchEditText = (FundSearchEditText) findViewById(ViewIds.search_edittext);
        searchInput = searchEditText.getEditText();
        searchInput.setOnClickListener(new SearchPlanClickListener(this));
        searchResultLayout = (RelativeLayout) findViewById(ViewIds.rl_2);
        // Search results start hidden; onKeyDown hides them again and restores mainLayout when
        // back is pressed while the search box has focus.
        searchResultLayout.setVisibility(View.GONE);
        // Two text watchers are attached: SearchInputWatcher, and textWatcher, which is started
        // and stopped with resume and pause.
        searchInput.addTextChangedListener(new SearchInputWatcher(this));
        searchInput.addTextChangedListener(textWatcher);
        searchEditText.setOnFocusChangeListener(new SearchBoxFocusChangeListener(this));

        searchEditText.setSearchMode(true);

        searchList = (ListView) findViewById(ViewIds.search_list);
        searchAdapter = new SearchResultAdapter(this);
        searchList.setAdapter(searchAdapter);
        searchList.setOnItemClickListener(new SearchItemClickListener(this));
        searchList.setOnScrollListener(new FundThrowAdScrollListener(this));
        resultTips = (TextView) findViewById(ViewIds.result_tips);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The retry view is hidden only at full progress and only when the bridge reports no
        // pending callback; partial progress leaves it as it is.
        if (100 == newProgress && !webHelper.isPendingCallback()) {
            refreshView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // On an error, the whole refresh view becomes clickable with the same retry listener
        // before it is shown in its error state.
        refreshView.setOnWholeClickListener(retryClickListener);
        refreshView.setVisibility(View.VISIBLE);
        refreshView.showError();
    }

    @Override
    public boolean shouldOverride(WebView view, String url) {
        return false;
    }

    @Override
    public boolean isBackIntercepted() {
        return false;
    }

    // Falls back to the default plan page, appends the app parameters and loads it
    protected void onDownloadComplete() {
        if (TextFormatUtil.isEmptyValue(this.commonUrl)) {
            this.commonUrl = UrlConfig.getInvestmentPlanUrl();
        }
        Hashtable<String, String> params = UrlBuilder.buildAppParams(true);
        this.commonUrl = RequestParams.buildUrl(this.commonUrl, params);
        // Checked again so that loadUrl runs only when buildUrl produced a non-empty address.
        if (!TextFormatUtil.isEmptyValue(this.commonUrl)) {
            DebugLogger.info("AAA", "url1--->" + this.commonUrl);
            webView.loadUrl(this.commonUrl);
        }
    }

    /**
     * Copies only the code and name of the chosen fund into a new Fund and passes it as the "fund"
     * extra. setGoBack pushes this class first so the create flow can return here.
     */
    void openCreatePage(FundInfo fundInfo) {
        Fund fund = new Fund();
        fund.setmFundCode(fundInfo.getCode());
        fund.setmFundName(fundInfo.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable("fund", fund);
        setGoBack();
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // The target class is named by a string, so renaming FundThrowCreateActivity is not caught
        // at compile time.
        intent.setClassName(this, "com.elveza.android.fund.fundthrow.activity.FundThrowCreateActivity");
        startActivity(intent);
    }

    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        // The "back2" entry holds this activity's class name for GoBackStack to return to.
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public void setStyle(int style) {

    }

    @Override
    public void onLeftButtonClick() {
        LogEventUtil.sendLog(this, "jjdt.plan.return");
        // After logging the click, back navigation is handed to the web bridge; this method does
        // not finish the activity itself.
        webHelper.onBackPressed();
    }

    @Override
    public void obtainMsg(Message msg) {
        switch (msg.what) {
            case msgUpdate:
                // Reload the local fund list when it is still empty
                if (FundListCache.getFundCount() == 0) {
                    FundDatabase.refreshFundCache(this);
                }
                break;
        }
    }

    @Override
    public void httpCompleted(NetworkResponse networkResponse) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the activity is finishing, every key is consumed by the final return true.
        if (!this.isFinishing()) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (searchInput.isFocused()) { // 删除搜索栏上的焦点
                        searchInput.clearFocus();
                        // The search is reset only when results are showing: results are hidden,
                        // the main layout is shown and the text is cleared. Either way the back
                        // key is consumed and the activity stays open.
                        if (searchResultLayout.getVisibility() == View.VISIBLE) {
                            searchResultLayout.setVisibility(View.GONE);
                            mainLayout.setVisibility(View.VISIBLE);
                            searchInput.setText("");
                        }

                    } else {
                        // With the search box unfocused, back behaves like the title bar's left
                        // button.
                        onLeftButtonClick();
                    }
                    return true;
                // The search key is consumed, so it triggers nothing.
                case KeyEvent.KEYCODE_SEARCH:
                    return true;
                default:
                    return super.onKeyDown(keyCode, event);
            }
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Left and right D-pad releases are consumed here; other keys go to the superclass.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return true;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return true;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public String getCurrentUrl() {
        // Returns a fixed page tag, not commonUrl.
        return "jjdt";
    }
}
