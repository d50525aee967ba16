/*
 * Shows a web page inside a screen with a title bar and lets the page call back into native code.
 * onCreate reads the starting intent, builds the title bar from its "title" extra, then
 * initWebView configures the view, adds query parameters to the intent's "url" extra and loads the
 * page. The page calls the methods marked as JavaScript interfaces to choose how back works, push
 * title changes, request navigation and read app and device info as JSON. A back press goes from
 * onKeyDown through the title bar's left button to handleBackKey, which follows
 * keepOriginalBehavior and nativeBack as last set by the page. Script calls reach the UI either
 * through uiHandler message 1001 or through runOnUiThread.
 */
package com.elveza.android.fund.funduser.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.busi.button.LeftSpecialButtonListener;
import com.elveza.android.fund.busi.button.RightSecondButtonListener;
import com.elveza.android.fund.funduser.R;
import com.elveza.android.fund.ui.FundWebView;
import com.elveza.android.fund.ui.loading.FundRefreshView;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.serverchoose.NetWorkManager;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.util.log.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class FundOpenAccountHtml5Activity extends FundBaseActivity
        implements LeftButtonListener,LeftSpecialButtonListener,RightSecondButtonListener,MessageCallback,GoBackListener {

    private RelativeLayout webViewLayout;
    /**
     * Default page, loaded only when the intent carries no non-empty "url" extra.
     */
    private String url = "http://open-account.example/mob_service.html";
    GTitleBar titleBar;
    FundWebView webView;
    FundRefreshView refreshView;
    Intent startIntent;
    /** The intent the page's links (feedback) are started with. */
    Intent jumpIntent = new Intent();
    WeakHandler uiHandler;
    /**
     * Cleared before the first load in initWebView.
     */
    boolean loadFailed = false;
    /**
     * While true, onTitleRefreshed ignores titles from the page, and JsKeepOriginalBehavior puts
     * pageTitle back through message 1001.
     */
    boolean keepOriginalBehavior = true;
    /**
     * True: back walks WebView history and then leaves through GoBackStack. False: the page's own
     * script handles back.
     */
    private boolean nativeBack = true;

    static String callPhoneKey = "ttjj-call-phone";
    static String telScheme = "tel";
    static String feedbackKey = "ttjj-feedback";

    /**
     * Title that obtainMsg applies on message 1001; starts empty.
     */
    String pageTitle = "";
    View.OnClickListener clickListener = new ReloadClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_open_account_html5);

        // The handler is bound to this activity as its MessageCallback, so messages sent through
        // uiHandler arrive in obtainMsg.
        uiHandler = HandlerManager.getInstance().getHandler(this);
        // Stored first because initTitle and initWebView both read extras from it.
        startIntent = getIntent();

        initData();
        initTitle();

        refreshView = (FundRefreshView) findViewById(R.id.tvhint_webviewloadfail);

        webViewLayout = (RelativeLayout) findViewById(R.id.webview_layout);
        // Must run after initTitle: it hands the web view to titleBar, which would still be null
        // before.
        initWebView();
    }

    @Override
    protected void initView() {
    }

    private void initWebView() {
        webView = (FundWebView) findViewById(R.id.webview);
        titleBar.setWebView(webView);

        WebSettings webSettings = webView.getSettings();
        // Every load fetches from the network instead of the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        String userAgent = webSettings.getUserAgentString();
        // Puts a fixed marker in front of the default user agent, so every request from this page
        // carries it.
        webSettings.setUserAgentString("ef_andriod" + userAgent);
        webView.setDownloadListener(new OpenAccountDownloadListener(this));

        webSettings.setJavaScriptEnabled(true);
        // Makes this activity's annotated methods callable from page script under this global
        // name. handleBackKey later calls goBack on the same name.
        webView.addJavascriptInterface(this, "eastmoney");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false，则该WebView不可缩放

        webView.setWebViewClient(new OpenAccountWebViewClient(this));
        webView.setWebChromeClient(new OpenAccountWebChromeClient(this));

        String url = startIntent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            // The separator depends on whether the URL already has a query. "page?a=1" has '?' at
            // index 4, so '&' is used. "page" has none and gets '?'. A '?' at index 0 is not
            // counted, so that URL still gets '?'.
            if (url.indexOf("?") > 0)
                url += "&first=true&t=app&appType=ttjj&MarketChannel"
                        + AppUtils.getChannel(this);
            else
                url += "?first=true&t=app&appType=ttjj&MarketChannel"
                        + AppUtils.getChannel(this);
            Logger.debug("FOA", "url:" + url);
            // Replaces the default field only when the extra was non-empty.
            this.url = url;
        }
        loadFailed = false;
        webView.loadUrl(this.url);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void httpCompleted(NetworkResponse content) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the view from its layout before destroying it, so the layout no longer holds it.
        webViewLayout.removeView(webView);
        webView.removeAllViews();
        webView.destroy();
    }

    protected void initTitle() {
        titleBar = (GTitleBar) findViewById(R.id.titlebar_forget_pwd);
        // Both the configurator and setTitleName take the "title" extra. A missing extra passes
        // null.
        TitleBarConfigurator.setupTitleBar(this,titleBar, 17, startIntent.getStringExtra("title"));
        titleBar.setTitleName(startIntent.getStringExtra("title"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (webView != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                titleBar.getLeftButton().performClick();
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            GoBackStack.goBack(this);
        }
        return result;
    }

    @Override
    public void obtainMsg(Message msg) {
        // Only 1001 is handled. JsKeepOriginalBehavior sends it from the script thread so the
        // title changes on the handler's thread.
        if (msg.what == 1001) {
            titleBar.setTitleName(pageTitle);
        }
    }

    @Override
    public void setGoBack() {
        Bundle bundle = new Bundle();
        // Records this class name under "back2", so GoBackStack can find the way back here.
        bundle.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bundle);
    }

    @Override
    public void onRightSecondButtonClick() {
        // Reload works only for screens started with style 11; the default 0 does nothing.
        if (startIntent.getIntExtra("style", 0) == 11) {
            webView.reload();
        }
    }

    @Override
    public void onLeftSpecialButtonClick() {
        GoBackStack.goBack(this);
    }

    @Override
    public void onLeftButtonClick() {
        handleBackKey();
    }

    @android.webkit.JavascriptInterface
    public void JsKeepOriginalBehavior(boolean keepOriginal, boolean nativeBack) {
        Logger.info("FOA", "JsKeepOriginalBehavior " + keepOriginal + "," + nativeBack);
        this.keepOriginalBehavior = keepOriginal;
        this.nativeBack = nativeBack;

        if (keepOriginalBehavior)
            uiHandler.sendEmptyMessage(1001);
    }

    @android.webkit.JavascriptInterface
    public void onTitleRefreshed(String title, String mainBody) {
        Logger.info("FOA", "onTitleRefreshed title1=" + title + ",title2=" + mainBody);
        // Page titles are applied only once the page has turned off the original behavior. They
        // are posted to the UI thread because script calls do not arrive on it.
        if (!keepOriginalBehavior) {
            runOnUiThread(new SetTitleRunnable(this, title));

        }
    }

    private void handleBackKey() {
        Logger.info("FOA", "handleBackKeyClicked mWebView=" + webView);
        if (webView != null) {
            if (nativeBack) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    GoBackStack.goBack(FundOpenAccountHtml5Activity.this);
                }
            } else {
                // Passes the back action to the page's goBack function and does not leave the
                // screen.
                webView.loadUrl("javascript:window.eastmoney.goBack()");
            }
        }
    }

    @android.webkit.JavascriptInterface
    public void goWhere(int step) {
        Logger.debug("FOA", "gowhere------>" + step);
        // The step is passed to GoBackRunnable on the UI thread.
        runOnUiThread(new GoBackRunnable(this, step));
    }

    @JavascriptInterface
    public void goWhere() {
        // With no argument the step is 1.
        goWhere(1);
    }

    @android.webkit.JavascriptInterface
    public String jsGetBaseInfo() {
        JSONObject jsonObj = new JSONObject();
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        String verName = "";
        String appName = "";
        try {
            info = manager.getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);
            // Assigned only after getPackageInfo succeeds, so both names stay empty when it
            // throws.
            appName = this.getPackageName();
            verName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        try {
            jsonObj.put("appname", appName);
            jsonObj.put("appversion", verName);
            jsonObj.put("pass", WatchlistManager.getInstance().getUser()
                    .getPI(this));
            jsonObj.put("fundinstalled", true);


            jsonObj.put("os", "Android " + android.os.Build.VERSION.RELEASE);
            jsonObj.put("model", URLEncoder.encode(Build.MODEL, "UTF-8"));
            jsonObj.put("plant", "android");
            jsonObj.put("resolution", getWindowManager().getDefaultDisplay().getWidth() + "X" + getWindowManager().getDefaultDisplay().getHeight());
            jsonObj.put("networktype", NetWorkManager.getNetworkType(this));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Logger.info("FOA", "jsGetBaseInfo " + jsonObj.toString());
        return jsonObj.toString();
    }
}
