/*
 * Binds one WebView page to native screens. It configures the WebView, turns calls sent up from
 * page script into native actions, and sends results back to the page as javascript: URLs. Each
 * bridge method that takes a param expects the shape name(json), which parseJsonParam reduces to a
 * JSON string before the fields are read. Most page-opening methods first push the current
 * activity's class name onto GoBackStack with saveBackStack, so exitPage can later return there.
 * Results flow out through callJs, either posted to mainHandler or loaded straight into the
 * WebView. The WebView must be set, and init must have run, before anything that reads jsHelper or
 * calls getActivity.
 */
package com.elveza.android.fund.base.webview;

import android.graphics.Color;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.base.AnimRes;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.bean.AdBean;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.bean.palmbeans.FundIndexPalmPurchaseBean;
import com.elveza.android.fund.share.ShareHelper;
import com.elveza.android.fund.logging.LogEventUtil;
import com.elveza.android.fund.ui.FundTab;
import com.elveza.android.fund.ui.FundWebView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.WarningDialogHelper;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.FixedDepositRepository;
import com.elveza.android.fund.util.data.FundDatabase;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.data.UrlBuilder;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.log.FundLogger;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.logevent.ClickEventLogger;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * Holds the per-page state that the bridge methods share, chiefly the back event, the
 * pending-callback flag and the helpers created or injected around one WebView.
 */
public class HtmlBridge {
    protected String currentUrl;                     //当前webview 的url

    public String extraUrl;

    protected BaseWebPage pageState;

    public WebView webView;
    public FundTab fundTab;
    public GTitleBar titleBar;
    /**
     * Set back to true each time handleTitleBarConfig reads a title config.
     */
    protected boolean callbackEnabled = true;
    public boolean loginNeeded;
    public boolean titleEnabled = true;
    /**
     * Script call taken from the title config's backevent field; when non-empty, onBackPressed
     * runs it instead of notifyRefresh.
     */
    protected String backEvent;
    /**
     * Mirrors the left title button's visibility as last set by handleTitleBarConfig.
     */
    protected boolean hideBack;
    /**
     * Together with pendingCallback, decides whether onBackPressed stays on the page (true and no
     * callback pending) or leaves it.
     */
    protected boolean historyEnabled;
    /**
     * Set through setPendingCallback and cleared by callJs, runBackEvent, onLoginSuccess and
     * sendUserProfile; while it is true, onBackPressed exits the page instead of using the back
     * event.
     */
    protected boolean pendingCallback;

    /**
     * This class only ever sets it to true, when a title config names a right button.
     */
    public boolean hasRightButton;

    /**
     * Target for script calls and share events; callJs and handleShareConfig read the field
     * directly, so they use it only after setMainHandler or getHandler has filled it.
     */
    private Handler mainHandler;
    /**
     * Optional; consulted for back interception, title alignment, and the current page key used by
     * share and short-link logging.
     */
    WebViewCallback titleController;

    public DialogManager tipHelper;

    /**
     * Created by init and null until then, while most lifecycle and callback methods dereference
     * it.
     */
    public DefaultPhotoHelper jsHelper;

    public ShareHelper shareHelper;

    /**
     * Leaves webView null and skips init, so the public webView field must be assigned and init
     * called before the bridge is used.
     */
    public HtmlBridge() {
        currentUrl = "";
        extraUrl = "";
    }

    /**
     * Looks up the WebView, tab strip and title bar inside the given layout; the tab strip and
     * title bar are optional, and init runs only if the WebView was found.
     */
    public HtmlBridge(View view) {
        currentUrl = "";
        extraUrl = "";
        webView = (FundWebView) view.findViewById(ViewIds.activity_adlayout_webview);
        fundTab = (FundTab) view.findViewById(ViewIds.fundtab_ad);
        if (fundTab != null)
            fundTab.setTabStyle(FundTab.STYLE_WHITE_LINE);
        titleBar = (GTitleBar) view.findViewById(ViewIds.titlebar_ad);
        if (titleBar != null)
            titleBar.setWebView(webView);

        if (webView != null)
            init();
    }

    /**
     * A null WebView leaves the bridge uninitialized, with jsHelper still null.
     */
    public HtmlBridge(WebView webview) {
        currentUrl = "";
        extraUrl = "";
        if (webview != null) {
            this.webView = webview;

            init();
        }
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Lazily creates a Handler on the main looper of the WebView's context, so the WebView must
     * already be set; a handler passed to setMainHandler is returned instead.
     */
    public Handler getHandler() {
        if (mainHandler == null)
            mainHandler = new Handler(webView.getContext().getMainLooper());
        return mainHandler;
    }


    public FundTab getFundTab() {
        return fundTab;
    }

    public GTitleBar getTitleBar() {
        return titleBar;
    }

    public void handleMessage(final Message msg) {
        jsHelper.handleMessage(msg);
    }

    public void setPageState(BaseWebPage pageState) {
        this.pageState = pageState;
    }

    public DefaultPhotoHelper getJsHelper() {
        return jsHelper;
    }

    public HtmlBridge setTitleController(WebViewCallback callback) {
        titleController = callback;
        return this;
    }

    public HtmlBridge setTipHelper(DialogManager helper) {
        tipHelper = helper;
        return this;
    }

    public HtmlBridge setMainHandler(Handler handler) {
        mainHandler = handler;
        return this;
    }

    public boolean isLoginNeeded() {
        return loginNeeded;
    }

    public boolean isPendingCallback() {
        return pendingCallback;
    }

    public void setPendingCallback(boolean pendingCallback) {
        this.pendingCallback = pendingCallback;
    }

    /**
     * Built on first use from the WebView's context; other methods here read the tipHelper field
     * directly, so it should be set or fetched here before their failure paths run.
     */
    public DialogManager getTipHelper() {
        if (tipHelper == null)
            tipHelper = new DialogManager(getContext());
        return tipHelper;
    }

    public HtmlBridge setShareHelper(ShareHelper helper) {
        shareHelper = helper;
        return this;

    }

    /**
     * Order matters: configureWebView installs the chrome and page clients, and jsHelper is
     * created afterwards and started with onStartHook; calling init again replaces jsHelper.
     */
    public HtmlBridge init() {
        webView.setDownloadListener(new DownloadHandler(this));
        configureWebView();
        jsHelper = new DefaultPhotoHelper(this);
        jsHelper.onStartHook();
        return this;

    }

    /**
     * Applies fixed settings before any page loads. JavaScript, DOM storage, the database and the
     * app cache are on, file access is allowed, and network images start blocked. Zoom controls
     * are built in while zoom itself is off.
     */
    @SuppressLint("NewApi")
    protected void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);

        webSettings.setDatabaseEnabled(true);
        // Database files go in the app-private "database" directory, which getDir creates if
        // absent.
        webSettings.setDatabasePath(webView.getContext().getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath());
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setBlockNetworkImage(true);
        this.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        String uastring = webSettings.getUserAgentString();
        // Appends a fixed tag and the app version name to the stock user agent, so pages can tell
        // they run inside this app.
        webSettings.setUserAgentString(uastring + " TTJJ/" + AppUtils.getVersionName(webView.getContext()));

        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MB app cache limit, stored in the private
        // "cache" directory.
        long appCacheSize = 1024 * 1024 * 8;
        webSettings.setAppCacheMaxSize(appCacheSize);
        String appCacheDir = webView.getContext().getApplicationContext().getDir("cache", Context.MODE_PRIVATE)
                .getPath();
        webSettings.setAppCachePath(appCacheDir);
        // 开启 Application Caches 功能
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        this.webView.setHorizontalScrollBarEnabled(false);
        // Mixed content mode exists only from API 21, so older versions keep the platform default.
        if(Build.VERSION.SDK_INT >= 21)
        {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }
        try
        {
            // Looks up and calls setLoadWithOverviewMode(true) by reflection, repeating the direct
            // call above; any lookup or call failure is only printed.
            Class settingsClass = Class.forName("android.webkit.WebSettings");

            Method m = settingsClass.getMethod("setLoadWithOverviewMode", new Class[]{boolean.class});

            m.invoke(webView.getSettings(), true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Both clients get this bridge, so page events reach the methods below.
        webView.setWebChromeClient(new HybridChromeClient(this));

        webView.setWebViewClient(new HybridWebViewClient(this));

    }

    public void onPageResume() {
        jsHelper.onResumeHook();
    }

    /**
     * Routes results of pages started for a result. 10002 is the request code checkLogin uses, and
     * on return the login info goes to the page only if the user is now logged in. 10003, 10004
     * and 599 push the back stack and reopen the cash, fixed-term or fund purchase flow from the
     * decoded current URL. 10001 sends the user profile when the stored pass flag is set. Every
     * result, matched or not, is then handed to jsHelper.
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == 10002) {
            if (AccountManager.getInstance().hasLogined(getActivity()))
                onLoginSuccess();
        } else if (requestCode == 10003) {
            saveBackStack();
            openCashTreasure(TextFormatUtil.urlDecode(currentUrl));
        } else if (requestCode == 10004) {
            saveBackStack();

            openFixedPurchase(TextFormatUtil.urlDecode(currentUrl));
        } else if (requestCode == 599) {
            saveBackStack();

            openFundPurchase(TextFormatUtil.urlDecode(currentUrl));
        } else if (requestCode == 10001) {
            if (WatchlistManager.getInstance().loadPassFlag()) {
                sendUserProfile();
            }
        }

        jsHelper.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Steps are tried in order, and the first match wins: a title controller that intercepts back,
     * then jsHelper enabled (leave the page), then an open share panel (dismiss it). Next, with
     * history enabled and no callback pending, the back event runs, or notifyRefresh if none is
     * set. Otherwise the page exits. Example: historyEnabled true, pendingCallback false and
     * backEvent "goPrev" run javascript:goPrev().
     */
    public void onBackPressed() {
        if (titleController != null && titleController.isBackIntercepted())
            return;
        if (jsHelper.enabled)
            exitPage();
        else if (shareHelper != null && shareHelper.isShowing())
            shareHelper.dismiss();
        else if (historyEnabled && !pendingCallback) {
            if (webView != null)
                if (!TextFormatUtil.isEmptyValue(backEvent))
                    runBackEvent();
                else {
                    DebugLogger.info("AAA", "webView.goBack()");

                    notifyRefresh();
                }
        } else
            exitPage();
    }

    /**
     * When the back event is empty, callJs does nothing, and this step still clears the pending
     * flag.
     */
    protected void runBackEvent() {
        callJs(backEvent);
        pendingCallback = false;
    }

    /**
     * Returns false when the user is not logged in and the current ad bean requires login. In that
     * case, unless a warning dialog is shown, it pushes the back stack and calls
     * startPageForResult with the current activity's class name and request code 10002, which
     * onActivityResult handles.
     */
    protected boolean checkLogin() {
        boolean result = true;
        if (!(AccountManager.getInstance().hasLogined(getActivity()))
                && getAdBean().isNeedLogin()) {
            if (!WarningDialogHelper.checkAndShowWarning(getActivity())) {
                saveBackStack();
                FundPurchaseRouter.startPageForResult(getActivity(), getActivity().getClass().getName(), null,
                        10002);

            }
            result = false;
        }

        return result;
    }

    /**
     * With no share helper, every call builds a new AdBean, so values set through one call are not
     * seen by the next.
     */
    final AdBean getAdBean() {
        return shareHelper != null ? shareHelper.getAdBean() : new AdBean();
    }

    /**
     * Sends login info to the page first, then clears the pending flag.
     */
    public void onLoginSuccess() {
        sendLoginInfo();
        pendingCallback = false;
    }

    /**
     * 跳转到申购页面
     */

    protected void openFundPurchase(String url) {
        // Reads id and name from the query string. An empty id shows a toast, and a fund that
        // fails isFundPurchasable gets that check's dialog instead of the purchase page. Example:
        // "p?id=abc&name=A" opens purchase for code abc.
        ClickEventLogger.logEventOld(getActivity(), ("zhuantiming.jjcpsell"));
        Fund fund = new Fund();
        String id = getIdParam(url);
        if (TextFormatUtil.isEmptyValue(id))
            tipHelper.postToast("暂无数据");
        else if (isFundPurchasable(id)) {
            String fundName = getNameParam(url);
            fund.setmFundCode(id);
            fund.setmFundName(fundName);
            FundPurchaseRouter.openPageForFund(getActivity(),
                    "com.elveza.android.fund.fundtrade.activity.trade.FundPurchaseActivity", fund);
        }
    }

    /**
     * 跳转到定期宝购买页面
     */
    protected void openFixedPurchase(String url) {
        // Same checks as openFundPurchase, plus a lookup in FixedDepositRepository; a code it does
        // not know shows a short toast and stops before the page opens.
        ClickEventLogger.logEventOld(getActivity(), ("zhuantiming.jjcpsell"));

        Fund fund = new Fund();
        String id = getIdParam(url);
        if (TextFormatUtil.isEmptyValue(id))
            tipHelper.postToast("暂无数据");
        else if (isFundPurchasable(id)) {
            String fundName = getNameParam(url);
            fund.setmFundCode(id);
            fund.setmFundName(fundName);

            if (FixedDepositRepository.getInstance(getActivity()).getDqbFund(id) == null) {
                Toast.makeText(getActivity(), "非定期宝基金", Toast.LENGTH_SHORT).show();
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("fund", fund);
            FundPurchaseRouter.startPageIfNotCurrent(getActivity(),
                    "com.elveza.android.fund.fixedpalm.activity.FundFixedFundPurchaseNextActivity", bundle);
        }
    }

    /**
     * Starts the holdings page through FundPurchaseRouter.startPageIfNotCurrent, with the type
     * under the "from" extra.
     */
    public void openMyHoldProducts(int type) {

        Bundle bundle = new Bundle();
        bundle.putInt("from", type);

        FundPurchaseRouter
                .startPageIfNotCurrent(getActivity(), "com.elveza.android.fund.fundtrade.activity.FundMyHoldProductsActivity",
                        bundle);
    }

    /**
     * 跳转到理财充值页面
     */
    protected void openCashTreasure(String url) {
        // Like openFundPurchase, but the bundle also carries "cashtreasure_gopage" = "recharge".
        // The fund code is set before the empty check, while the bundle is built only after both
        // checks pass.
        ClickEventLogger.logEventOld(getActivity(), ("zhuantiming.jjcpsell"));
        Fund fund = new Fund();
        String id = getIdParam(url);
        String fundName = getNameParam(url);
        fund.setmFundCode(id);
        if (TextFormatUtil.isEmptyValue(id))
            tipHelper.postToast("暂无数据");
        else if (isFundPurchasable(id)) {
            fund.setmFundName(fundName);
            Bundle bundle = new Bundle();
            bundle.putSerializable("fund", fund);

            bundle.putString("cashtreasure_gopage", "recharge");
            FundPurchaseRouter.startPageIfNotCurrent(getActivity(),
                    "com.elveza.android.fund.cashpalm.FundCashTreasureActivity", bundle);
        }
    }

    /**
     * Looks the code up in the local FundDatabase and returns true only if a record exists and
     * allows rengou or shengou. A missing record, or both flags false, shows a dialog through
     * tipHelper and returns false.
     */
    private boolean isFundPurchasable(String id) {
        FundInfo info = FundDatabase.queryFund(getActivity(), id);
        boolean result = false;
        if (info != null && (info.isCanRengou() || info.isCanShengou()))
            result = true;
        else {
            tipHelper.postMessageDialog("该基金暂停申购");
        }

        return result;
    }

    /**
     * 跳转到基金定期扔页面
     */
    protected void openFundThrow(String url) {
        // Unlike the other purchase openers, it does no empty or purchasable check: the back stack
        // is pushed and the page always starts, with the fund in the bundle only when id is
        // non-empty. period and periodtype are copied as found, possibly empty.
        ClickEventLogger.logEventOld(getActivity(), ("zhuantiming.jjcpsell"));
        Fund fund = new Fund();
        String id = getIdParam(url);
        String fundName = getNameParam(url);
        String periodtype = getQueryParam(url, "periodtype");
        String period = getQueryParam(url, "period");
        fund.setmFundCode(id);
        fund.setmFundName(fundName);
        fund.setPeriod(period);
        fund.setPeriodType(periodtype);
        saveBackStack();
        Bundle bundle = new Bundle();
        if (!TextFormatUtil.isEmptyValue(id)) {
            bundle.putSerializable("fund", fund);

        }
        FundPurchaseRouter.startPageIfNotCurrent(getActivity(),
                "com.elveza.android.fund.fundthrow.activity.FundThrowCreateActivity", bundle);

    }

    /**
     * After the usual checks, the fund travels twice, as a FundIndexPalmPurchaseBean under its KEY
     * and as a Fund under "fund"; the back stack is pushed only on this success path.
     */
    protected void openIndexPurchase(String url) {
        ClickEventLogger.logEventOld(getActivity(), ("zhuantiming.jjcpsell"));

        Fund fund = new Fund();
        String id = getIdParam(url);
        if (TextFormatUtil.isEmptyValue(id))
            tipHelper.postToast("暂无数据");
        else if (isFundPurchasable(id)) {
            String fundName = getNameParam(url);
            fund.setmFundCode(id);
            fund.setmFundName(fundName);
            FundIndexPalmPurchaseBean indexPalmPurchaseBean = new FundIndexPalmPurchaseBean();
            indexPalmPurchaseBean.setFundCode(id);
            indexPalmPurchaseBean.setFundName(fundName);
            saveBackStack();
            Bundle bundle = new Bundle();
            bundle.putSerializable(FundIndexPalmPurchaseBean.KEY, indexPalmPurchaseBean);
            bundle.putSerializable("fund", fund);
            FundPurchaseRouter.startPageIfNotCurrent(getActivity(),
                    "com.elveza.android.fund.indexpalm.activity.FundIndexPurchaseActivity", bundle);

        }
    }

    /**
     * 获取地址参数中名称数据
     */

    protected String getNameParam(String url) {
        return getQueryParam(url, "name");
    }

    /**
     * 获取地址参数中id数据
     */
    protected String getIdParam(String url) {
        return getQueryParam(url, "id");

    }

    /**
     * 获取地址参数数据
     */
    protected String getQueryParam(String url, String key) {
        // Takes everything after the first "?", splits it on "&", and returns the value of the
        // first pair whose name equals key exactly, without decoding. A missing "?", a missing key
        // or an empty value all give "". Example: "p?id=12&name=&id=9" gives "12" for id and ""
        // for name, and "p?id=12#x" gives "12#x".
        String VALUE = "";

        if (url.contains("?")) {
            String[] buffer = url.substring(url.indexOf("?") + 1, url.length()).split("&");
            for (int i = 0; i < buffer.length; i++) {
                String value = buffer[i];
                if (value.split("=", 2)[0].equals(key)) {
                    int index = value.indexOf("=");
                    if (index + 1 == value.length())
                        VALUE = "";
                    else
                        VALUE = value.substring(index + 1, value.length());
                    break;
                }
            }
        }

        return VALUE;
    }

    /**
     * 跳转到广告页面
     */
    public void openAdActivity(String url) {
        // Lowercases each pair and matches by substring, so any pair containing "id=" sets id, and
        // only the others are checked for "target="; target defaults to "_blank". Example:
        // "x?ID=7&Target=_self" gives id "7" and target "_self". The same activity class is
        // started with extra "adid", then "_blank" pushes the back stack and any other target
        // finishes the current activity.
        String id = "";
        String target = "_blank";
        if (url.contains("?")) {
            String[] buffer = url.substring(url.indexOf("?") + 1, url.length()).split("\\&");
            for (int i = 0; i < buffer.length; i++) {
                String value = buffer[i].toLowerCase();
                if (value.contains("id="))
                    id = value.substring(value.indexOf("id=") + 3, value.length());
                else if (value.contains("target="))
                    target = value.substring(value.indexOf("target=") + 7, value.length());
            }
        }
        Intent intent = new Intent(getActivity(), getActivity().getClass());
        intent.putExtra("adid", id);

        getActivity().startActivity(intent);
        if (target.equals("_blank"))
            saveBackStack();
        else
            getActivity().finish();
    }

    /**
     * Applies a title config from the page. Title, subtitle and backevent are shown or stored, and
     * callbackMethodName is called at once. A comma list in vifylogin replaces the static
     * UrlRedirectHandler.blockedKeywords, which every bridge shares. A name field shows the right
     * button, while an empty or unparseable-to-null config shows the back button and hides the
     * right one.
     */
    @SuppressWarnings("deprecation")
    public void handleTitleBarConfig(String param) {
        String data = parseJsonParam(param);

        if (!TextFormatUtil.isEmptyValue(data)) {
            DebugLogger.info("html5", data);
            try {
                JSONObject jsonObject = new JSONObject(data);
                // optString turns a JSON boolean true into "true", so both the string and the
                // boolean hide the button.
                boolean hide = jsonObject.optString("hidback").equals("true");
                if (hide) {
                    hideBack = true;
                    titleBar.getLeftButton().setVisibility(View.GONE);

                } else {
                    hideBack = false;
                    titleBar.getLeftButton().setVisibility(View.VISIBLE);
                }
                String title = jsonObject.optString("title");
                backEvent = jsonObject.optString("backevent");
                callbackEnabled = true;
                String callback = jsonObject.optString("callbackMethodName");
                // Runs before the subtitle and title are set, so the page callback fires even if a
                // later step throws.
                callJs(callback);
                setSubTitle(jsonObject.optString("subtitle"));
                setTitle(title);

                String baddress = jsonObject.optString("vifylogin");
                if (!TextFormatUtil.isEmptyValue(baddress)) {
                    UrlRedirectHandler.blockedKeywords = baddress.split(",");
                }

                String event = jsonObject.optString("event");
                // The three names "搜索", "刷新" and "分享" get a search, reload or share action with an
                // early return only when event is empty. With an event, or for any other name, the
                // button runs the event through UrlClickListener.
                if (jsonObject.has("name")) {
                    hasRightButton = true;
                    titleBar.getRightSecondButton().setVisibility(View.VISIBLE);
                    if (titleController != null)
                        titleController.setStyle(Gravity.CENTER);

                    String rightName = jsonObject.optString("name");
                    if (rightName.equals("搜索")) {
                        titleBar.getRightSecondButton().setText("");
                        titleBar.getRightSecondButton()
                                .setBackgroundResource(
                                        DrawableIds.searchbutton);
                        if (TextFormatUtil.isEmptyValue(event)) {
                            titleBar.getRightSecondButton().setOnClickListener(new SearchClickListener(HtmlBridge.this));
                            return;
                        }
                    } else if (rightName.equals("刷新")) {
                        titleBar.getRightSecondButton().setText("");
                        titleBar.getRightSecondButton()
                                .setBackgroundResource(
                                        DrawableIds.mainrefresh);
                        if (TextFormatUtil.isEmptyValue(event)) {
                            titleBar.getRightSecondButton().setOnClickListener(new ReloadClickListener(HtmlBridge.this));
                            return;
                        }
                    } else if (rightName.equals("分享")) {
                        titleBar.getRightSecondButton().setText(rightName);
                        titleBar.getRightSecondButton().setBackgroundColor(Color.TRANSPARENT);
                        if (TextFormatUtil.isEmptyValue(event)) {
                            titleBar.getRightSecondButton().setOnClickListener(new ActionClickListener(HtmlBridge.this));
                            return;
                        }
                    } else {
                        titleBar.getRightSecondButton().setText(jsonObject.optString("name"));
                        // Other names show as plain text with no background resource.
                        titleBar.getRightSecondButton().setBackgroundResource(0);
                    }
                    titleBar.getRightSecondButton().setOnClickListener(new UrlClickListener(this, event));


                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            titleBar.getLeftButton().setVisibility(View.VISIBLE);
            titleBar.getRightSecondButton().setVisibility(View.GONE);

        }

    }

    /**
     * 设置titleBar名称
     */

    public void setTitle(String name) {
        // When titleEnabled is false, the page's title is ignored; otherwise the name goes to
        // jsHelper.onUrlIntercepted.
        if (titleEnabled)
            jsHelper.onUrlIntercepted(name);
    }

    /**
     * An empty name hides the subtitle view rather than showing blank text.
     */
    protected void setSubTitle(String name) {
        TextView titleNameView = titleBar.getSubTitleNameView();
        if (!TextFormatUtil.isEmptyValue(name)) {
            titleNameView.setVisibility(View.VISIBLE);
            titleNameView.setText(name);
        } else
            titleNameView.setVisibility(View.GONE);
    }

    /**
     * 设置分享的内容
     */
    @SuppressWarnings("deprecation")
    protected void handleShareConfig(String param) {
        // Copies share fields into the ad bean, using capitalized keys such as "Id" and "HasWx"
        // unlike the other configs; missing booleans read as false. It then calls the page's
        // callbackMethodName. If HasWx is set, it starts the share picture download.
        String data = parseJsonParam(param);
        if (!TextFormatUtil.isEmptyValue(data)) {
            DebugLogger.info("html5", data);
            try {
                JSONObject jsonObject = new JSONObject(data);
                getAdBean().setId(jsonObject.optString("Id"));
                getAdBean().setName(jsonObject.optString("Name"));
                getAdBean().setTitle(jsonObject.optString("Title"));
                getAdBean().setUrl(jsonObject.optString("Url"));
                getAdBean().setHasWx(jsonObject.optBoolean("HasWx"));
                getAdBean().setWxTitle(jsonObject.optString("WxTitle"));
                getAdBean().setImage(jsonObject.optString("WxImage"));
                getAdBean().setWxContent(jsonObject.optString("WxContent"));
                getAdBean().setWxUrl(jsonObject.optString("WxUrl"));
                getAdBean().setWxBackUrl(jsonObject.optString("WxBackUrl"));
                getAdBean().setNeedLogin(jsonObject.optBoolean("NeedLogin"));
                DebugLogger.info("html5", "bean" + getAdBean().toString());
                String callback = jsonObject.optString("callbackMethodName");
                callJs(callback);
                if (getAdBean().isHasWx())
                    getAdBean().downloadWxSharePic(getActivity());
                // Message 1667 is posted only when titleController and mainHandler are both set
                // and the current URL is exactly "jjb"; what it triggers is up to the handler.
                if (titleController != null && mainHandler != null && getAdBean().isHasWx() && titleController.getCurrentUrl().equals("jjb"))
                    mainHandler.sendEmptyMessage(1667);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 登录成功回调
     */
    public void setCustomerCallback(String callback) {
        // Stores the callback name in jsHelper.pendingUrl, which sendLoginInfo reads, then sends
        // the login info right away.
        jsHelper.pendingUrl = getCallbackName(callback);
        onLoginSuccess();
    }

    /**
     * 用户信息回调
     */
    public void setUserInfoCallback(String callback) {
        // Stores the callback name in jsHelper.pendingData, which sendUserProfileJson reads, then
        // sends the profile right away.
        jsHelper.pendingData = getCallbackName(callback);

        sendUserProfile();
    }

    /**
     * Pulls callbackMethodName out of a name(json) param. A param without arguments gives "", and
     * a JSON parse failure is printed and also gives "".
     */
    protected String getCallbackName(String callback) {
        String VALUE = "";
        String data = parseJsonParam(callback);
        if (data != null) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                VALUE = jsonObject.optString("callbackMethodName");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return VALUE;
    }

    /**
     * Both fundtype and field must be non-empty, and field is passed on under the extra name
     * "periodtype". An empty argument makes JSONObject throw, which is caught.
     */
    @SuppressWarnings("deprecation")
    public void openFundRanking(String param) {
        String data = parseJsonParam(param);
        if (data != null) {
            try {

                JSONObject jsonObject = new JSONObject(data);
                String type = jsonObject.optString("fundtype");
                String field = jsonObject.optString("field");
                if (!TextFormatUtil.isEmptyValue(type) && !TextFormatUtil.isEmptyValue(field)) {

                    Intent intent_fundranking = new Intent();
                    intent_fundranking.setClassName(getActivity(),
                            "com.elveza.android.fund.fundmarket.activity.FundMarketRankingActivity");
                    intent_fundranking.putExtra("fundtype", type);
                    intent_fundranking.putExtra("periodtype", field);
                    saveBackStack();
                    getActivity().startActivity(intent_fundranking);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Returns the text between the first "(" and the last ")", passed through
     * TextFormatUtil.urlDecode. It returns null when either bracket is missing or the text from
     * "(" on is exactly "()". Example: setTitle({"title":"A"}) gives {"title":"A"}, and close()
     * gives null. A null param throws.
     */
    public String parseJsonParam(String param) {
        if (param.contains("(") && param.contains(")") && !param.substring(param.indexOf("("), param.length()).equals("()")) {
            return TextFormatUtil.urlDecode(param
                    .substring(param.indexOf("(") + 1, param.lastIndexOf(")")));

        } else {
            return null;
        }
    }

    /**
     * Turns a call into a javascript: URL, adding "()" unless the trimmed text already ends in
     * ")": "refresh" becomes "javascript:refresh()", and "cb(true)" stays as is. With mainHandler
     * set, the URL goes out as message 1668 for the handler to load; otherwise it loads at once on
     * the calling thread. Empty input does nothing and leaves pendingCallback unchanged.
     */
    protected void callJs(String method) {
        if (!TextFormatUtil.isEmptyValue(method)) {
            String param;
            if (method.trim().endsWith(")"))
                param = "javascript:" + method;
            else
                param = "javascript:" + method + "()";
            if (mainHandler != null) {
                Message msg = mainHandler.obtainMessage();
                msg.what = 1668;
                msg.obj = param;
                mainHandler.sendMessage(msg);
            } else
                webView.loadUrl(param);
            DebugLogger.info(param);
            pendingCallback = false;
        }
    }

    protected void callJsDirect(String method) {
        callJs(method);
    }

    /**
     * 获取用户信息
     */
    public void sendUserProfile() {
        // Clears pendingCallback whether or not a profile was sent.
        sendUserProfileJson();
        pendingCallback = false;
    }

    /**
     * 打开天天基金广告页面
     */
    public void openAdPage(String param) {
        // Opens FundAdActivity on the given url with html5type 2, pushing the back stack first; a
        // missing url does nothing.
        try {
            String data = parseJsonParam(param);
            if (!TextFormatUtil.isEmptyValue(data)) {
                JSONObject jsonObject = new JSONObject(data);
                String url = jsonObject.optString("url");
                if (!TextFormatUtil.isEmptyValue(url)) {
                    saveBackStack();
                    Intent intent = new Intent();
                    intent.putExtra("commonurl", url);
                    intent.setClassName(getActivity(),
                            "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                    intent.putExtra("html5type", 2);
                    getActivity().startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开外部页面
     */
    public void openExternalUrl(String param) {

        // Adds the app parameters to the url before opening it in FundAdActivity, using toUrlQuery
        // when the url has neither "#" nor "?" and toQueryString otherwise. With oldwinrelease
        // true, the current activity finishes after the start; otherwise the back stack is pushed.
        String data = parseJsonParam(param);
        if (!TextFormatUtil.isEmptyValue(data)) {

            try {
                JSONObject jsonObject = new JSONObject(data);
                String url = jsonObject.optString("url");
                boolean releasecurrent = jsonObject.optBoolean("oldwinrelease");
                if (!TextFormatUtil.isEmptyValue(url)) {
                    if (!url.contains("#") && !url.contains("?"))
                        url = url
                                + RequestParams.
                                toUrlQuery(UrlBuilder.buildAppParams(true))
                        ;
                    else
                        url = url
                                + RequestParams.
                                toQueryString(UrlBuilder.buildAppParams(true));

                    Intent intent = new Intent();
                    intent.setClassName(getActivity(),
                            "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                    intent.putExtra("commonurl", url);
                    getActivity().startActivity(intent);
                    if (releasecurrent)
                        getActivity().finish();
                    else
                        saveBackStack();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs only when jsHelper.pendingData holds a callback name. It builds account, passport, app
     * and device fields and calls pendingData(json) on the page. uid is empty when not logged in,
     * but the other account fields are read either way. Passport tokens, ids and pi come from
     * WatchlistManager here.
     */
    @SuppressWarnings("deprecation")
    protected void sendUserProfileJson() {
        boolean falg = TextFormatUtil.isEmptyValue(jsHelper.pendingData);
        try {
            if (!falg && !TextFormatUtil.isEmptyValue(jsHelper.pendingData)) {
                JSONObject jsonObject = new JSONObject();
                if (!(AccountManager.getInstance()
                        .hasLogined(getActivity())))
                    jsonObject.put("uid", "");
                else
                    jsonObject.put("uid", AccountManager.getInstance()
                            .getUser().getCustomerNo(getActivity()));
                jsonObject.put("mobilephone", AccountManager.getInstance()
                        .getUser().getMobilePhone(getActivity()));
                jsonObject.put("customername", AccountManager.getInstance()
                        .getUser().getNickName(getActivity()));
                jsonObject.put("zone", AccountManager.getInstance().getUser().getZone(getActivity()));
                jsonObject.put("passportctoken", WatchlistManager.getInstance()
                        .getUser().getPassportctoken(getActivity()));
                jsonObject.put("passportutoken", WatchlistManager.getInstance()
                        .getUser().getPassportutoken(getActivity()));
                jsonObject.put("os", "android");
                jsonObject.put("osv", AppUtils.getOsVersion());
                jsonObject.put("app", "ttjj");
                jsonObject.put("appv", AppUtils.getVersionName(getActivity()));

                jsonObject.put("isbindingpassportid", WatchlistManager.getInstance()
                        .getUser().getIsBindingPassportId(getActivity()));
                jsonObject.put("passportid", WatchlistManager.getInstance()
                        .getUser().getUid());
                jsonObject.put("oldpassportid", WatchlistManager.getInstance()
                        .getUser().getOldPassportId(getActivity()));
                jsonObject.put("pi", WatchlistManager.getInstance()
                        .getUser().getPI(getActivity()));

                jsonObject.put("uniqueid", DeviceUtils.buildDeviceToken());
                jsonObject.put("deviceid", DeviceUtils.getFundDeviceId(getActivity()));

                jsonObject.put("devicetype", "Android" + AppUtils.getOsVersion());
                jsonObject.put("devicemobile", DeviceUtils.getDeviceModel());
                jsonObject.put("marketchannel", AppUtils.getChannel(getActivity()));
                jsonObject.put("product", "efund");
                jsonObject.put("ctoken", AccountManager.getInstance().getUser().getcToken(getActivity()));
                jsonObject.put("utoken", AccountManager.getInstance().getUser().getuToken(getActivity()));

                // Example: pendingData "onUser" gives "onUser({...})", which callJs keeps
                // unchanged since it ends in ")".
                callJs(jsHelper.pendingData + "(" + jsonObject.toString() + ")");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * With a stored pendingUrl callback, it sends the same kind of JSON as sendUserProfileJson,
     * but the passport tokens and ids come from AccountManager, while pi still comes from
     * WatchlistManager. With no callback and a logged-in user, it instead calls setCustomerNo with
     * five single-quoted values inserted as is: customer number, ctoken, utoken, nick name and
     * zone.
     */
    @SuppressWarnings("deprecation")
    protected void sendLoginInfo() {
        if (!TextFormatUtil.isEmptyValue(jsHelper.pendingUrl))
            try {
                if (!TextFormatUtil.isEmptyValue(jsHelper.pendingUrl)) {
                    JSONObject jsonObject = new JSONObject();
                    if (!(AccountManager.getInstance()
                            .hasLogined(getActivity())))
                        jsonObject.put("uid", "");
                    else
                        jsonObject.put("uid", AccountManager.getInstance()
                                .getUser().getCustomerNo(getActivity()));

                    jsonObject.put("mobilephone", AccountManager.getInstance()
                            .getUser().getMobilePhone(getActivity()));
                    jsonObject.put("customername", AccountManager.getInstance()
                            .getUser().getNickName(getActivity()));
                    jsonObject.put("zone", AccountManager.getInstance().getUser().getZone(getActivity()));
                    jsonObject.put("passportctoken", AccountManager.getInstance()
                            .getUser().getPassportCtoken(getActivity()));
                    jsonObject.put("passportutoken", AccountManager.getInstance()
                            .getUser().getPassportUtoken(getActivity()));
                    jsonObject.put("os", "android");
                    jsonObject.put("osv", AppUtils.getOsVersion());
                    jsonObject.put("app", "ttjj");
                    jsonObject.put("appv", AppUtils.getVersionName(getActivity()));
                    jsonObject.put("isbindingpassportid", AccountManager.getInstance()
                            .getUser().getIsBindingPassportId(getActivity()));
                    jsonObject.put("passportid", AccountManager.getInstance()
                            .getUser().getPassportId(getActivity()));
                    jsonObject.put("oldpassportid", AccountManager.getInstance()
                            .getUser().getOldPassportId(getActivity()));
                    jsonObject.put("pi", WatchlistManager.getInstance()
                            .getUser().getPI(getActivity()));

                    jsonObject.put("uniqueid", DeviceUtils.buildDeviceToken());
                    jsonObject.put("deviceid", DeviceUtils.getFundDeviceId(getActivity()));
                    jsonObject.put("devicetype", "Android" + AppUtils.getOsVersion());
                    jsonObject.put("devicemobile", DeviceUtils.getDeviceModel());
                    jsonObject.put("marketchannel", AppUtils.getChannel(getActivity()));
                    jsonObject.put("product", "efund");
                    jsonObject.put("ctoken", AccountManager.getInstance().getUser().getcToken(getActivity()));
                    jsonObject.put("utoken", AccountManager.getInstance().getUser().getuToken(getActivity()));

                    callJs(jsHelper.pendingUrl + "(" + jsonObject.toString() + ")");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        else if (AccountManager.getInstance().hasLogined(getActivity()))
            callJs("setCustomerNo('"
                    + AccountManager.getInstance()
                    .getUser().getCustomerNo(getActivity()) + "','"
                    + AccountManager.getInstance()
                    .getUser().getcToken(getActivity()) + "','"
                    + AccountManager.getInstance()
                    .getUser().getuToken(getActivity()) + "','"
                    + AccountManager.getInstance()
                    .getUser().getNickName(getActivity()) + "','"
                    + AccountManager.getInstance()
                    .getUser().getZone(getActivity()) + "')");
    }

    /**
     * 打电话
     */
    public void callPhone(String param) {
        // phoneNumber must hold two parts split by ";", which go to
        // AppUtils.showServiceDialogForContext in order, so "a;b" passes "a" and "b". A value
        // without ";" throws an index error, and that or a JSON error shows the default service
        // phone dialog instead.
        String data = parseJsonParam(param);
        if (!TextFormatUtil.isEmptyValue(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String phoneNum = jsonObject.optString("phoneNumber");
                String[] numbers = phoneNum.split(";");
                AppUtils.showServiceDialogForContext(getActivity(), numbers[0],
                        numbers[1]);
            } catch (Exception e) {
                tipHelper.postServicePhoneDialog(getActivity());
            }

        }
    }

    /**
     * 登录passport
     */
    public void handlePassportLogin(String param) {
        // An empty passportutoken reports false and stores nothing. Otherwise passportid,
        // passportctoken and passportutoken are stored on the account user and true is reported.
        // The callback name is re-read from the raw param, so a callback "cb" yields the page call
        // "cb(true)" or "cb(false)".
        String data = parseJsonParam(param);
        if (!TextFormatUtil.isEmptyValue(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);

                boolean result = true;

                if (TextFormatUtil.isEmptyValue(jsonObject.optString("passportutoken"))) {
                    result = false;
                } else {
                    AccountManager.getInstance()
                            .getUser().setPassportId(getActivity(), jsonObject.optString("passportid"));
                    AccountManager.getInstance()
                            .getUser().setPassportCtoken(getActivity(), jsonObject.optString("passportctoken"));
                    AccountManager.getInstance()
                            .getUser().setPassportUtoken(getActivity(), jsonObject.optString("passportutoken"));
                }
                String callback = getCallbackName(param);
                if (!TextFormatUtil.isEmptyValue(callback)) {
                    callJs(callback + "("
                            + result + ")");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转到资讯内容
     */
    public void openNewsArticle(String param) {
        // Pushes the back stack and opens the article page with newsid under "newsCode"; a missing
        // newsid is passed as "".
        String data = parseJsonParam(param);
        if (!TextFormatUtil.isEmptyValue(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String newsCode = jsonObject.optString("newsid");
                saveBackStack();
                Intent i = new Intent();
                i.setClassName(getActivity(),
                        "com.elveza.android.fund.news.activity.FundNewsArticleActivity");
                Bundle b = new Bundle();
                b.putString(
                        "newsCode",
                        newsCode);
                i.putExtras(b);
                getActivity().startActivity(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A shown warning dialog cancels the navigation, and the back stack is pushed only when the
     * page is started.
     */
    public void openSettings() {
        if (!WarningDialogHelper.checkAndShowWarning(getActivity())) {
            saveBackStack();
            FundPurchaseRouter.startPageIfNotCurrent(getActivity(),
                    "com.elveza.android.fund.fundmore.activity.FundSettingsActivity", null);
        }
    }

    /**
     * Same warning guard and back stack rule as openSettings.
     */
    public void openBankCards() {
        if (!WarningDialogHelper.checkAndShowWarning(getActivity())) {
            saveBackStack();
            FundPurchaseRouter
                    .startPageIfNotCurrent(getActivity(),
                            "com.elveza.android.fund.funduser.activity.usermanager.account.FundBankCardManagementActivity",
                            null);
        }
    }

    /**
     * Pushes the back stack before parsing, so it is pushed even when the param carries no data; a
     * missing type becomes 0 through optInt.
     */
    public void openMyHold(String param) {
        saveBackStack();
        String data = parseJsonParam(param);
        if (!TextFormatUtil.isEmptyValue(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                int type = jsonObject.optInt("type");
                openMyHoldProducts(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If the package in AppConfig.berlinPackage can be launched, the param goes to it as the
     * intent data in a new task, with "fromGuba" set to true. Otherwise the WebView passed in, not
     * the field, loads UrlConfig.getWbfxyUrl().
     */
    @SuppressWarnings("deprecation")
    public void openGuba(String param, WebView webView) {
        Intent launchIntent = AppContext.getContext()
                .getPackageManager().getLaunchIntentForPackage(AppConfig.berlinPackage);
        if (launchIntent != null) {
            Uri uri = Uri.parse(param);
            Intent intent = new Intent();
            intent.setData(uri);
            intent.setPackage(AppConfig.berlinPackage);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("fromGuba", true);
            getActivity().startActivity(intent);
        } else {
            webView.loadUrl(UrlConfig
                    .getWbfxyUrl());
        }
    }

    /**
     * 扔页面
     */
    public void openThrowHome() {
        saveBackStack();
        FundPurchaseRouter.startPageIfNotCurrent(getActivity(),
                "com.elveza.android.fund.fundthrow.activity.FundThrowHomeActivity", null);
    }

    /**
     * 交易页面
     */
    public void openTradePurchaseMain() {
        saveBackStack();
        FundPurchaseRouter.startPageIfNotCurrent(getActivity(),
                "com.elveza.android.fund.fundtrade.activity.query.FundTradePurchaseMainActivity", null);
    }

    /**
     * Serves as the refresh step of onBackPressed by running jsHelper.onPauseHook.
     */
    protected void notifyRefresh() {
        jsHelper.onPauseHook();
    }

    /**
     * Starts the root activity, finishes this one and plays a right-to-left slide; no back stack
     * entry is pushed.
     */
    public void openRootActivity() {
        Intent it = new Intent();
        it.setClassName(getActivity(),
                "com.elveza.android.fund.centralis.activity.FundRootActivity");
        getActivity().startActivity(it);
        getActivity().finish();
        getActivity().overridePendingTransition(
                AnimRes.in_from_right,
                AnimRes.out_to_left);
    }

    /**
     * 搜索页面
     */
    public void openSearch() {
        // When GoBackStack already holds a search activity entry, it returns there instead of
        // starting another copy; only a fresh start pushes the back stack.
        if (GoBackStack.containsBundle("com.elveza.android.fund.fundmarket.activity.FundSearchActivity"))
            GoBackStack.goBackToClassName(getActivity(),
                    "com.elveza.android.fund.fundmarket.activity.FundSearchActivity");
        else {
            saveBackStack();
            Intent it = new Intent();
            it.setClassName(getActivity(),
                    "com.elveza.android.fund.fundmarket.activity.FundSearchActivity");
            getActivity().startActivity(it);
        }
    }

    /**
     * Prefers the page call stored in the static UrlRedirectHandler.sharedInfo and falls back to
     * shareSuccess(); with no WebView, nothing is called.
     */
    protected void callShareSuccess() {
        if (webView != null)
            if (!TextFormatUtil.isEmptyValue(UrlRedirectHandler.sharedInfo))
                callJs(UrlRedirectHandler.sharedInfo);
            else
                callJs("shareSuccess()");
    }

    /**
     * jsHelper records its login result before GoBackStack moves back.
     */
    protected void exitPage() {
        jsHelper.setLoginResult();
        GoBackStack.goBack(getActivity());

    }

    /**
     * Each call pushes a new entry with the current activity's class name under "back2", so
     * calling it twice pushes two entries for the same page.
     */
    public void saveBackStack() {
        DebugLogger.info("GoBackStack", "Fragment.setGoBack:" + getActivity().getClass().getName());
        Bundle b = new Bundle();
        b.putString("back2", getActivity().getClass().getName());
        GoBackStack.pushBundle(b);
    }

    /**
     * Casts the WebView's context, so the WebView must have an Activity context and must not yet
     * be destroyed.
     */
    public Activity getActivity() {
        return (Activity) webView.getContext();
    }

    private Context getContext() {
        return webView.getContext();
    }

    /**
     * 短链日志
     */
    protected void logShortLink(String url) {
        // The log text is "shortlink." plus the controller's current URL, "|" and the url; without
        // a controller, the middle part is empty, as in "shortlink.|u".
        if (titleController != null)
            LogEventUtil.sendLog(AppContext.getContext(), "shortlink." + titleController.getCurrentUrl() + "|" + url);
        else
            LogEventUtil.sendLog(AppContext.getContext(), "shortlink.|" + url);
    }

    /**
     * Tear-down order: load null, detach from the parent, which must be a ViewGroup, remove
     * children, destroy, then clear the field and notify jsHelper. Once the field is null, a
     * second call does nothing and getActivity can no longer be used.
     */
    public void destroy() {
        if (webView != null) {
            FundLogger.verbose("baseHtml", "   destory  ");
            webView.loadUrl(null);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
            jsHelper.onDestroyHook();
        }
    }

}
