/*
 * Hosts the cash page in a FundHTML5WebView and times its loading with a single shared Timer.
 * loadCashTreasure() builds the address and arms a 20-second LoadTimeoutTask. When the page
 * finishes, onPageLoaded() swaps that timer for a 500 ms RemoveCoverTask; when it fails, the
 * client cancels the timer and posts the timeout message at once. Both tasks post through
 * messageHandler, and obtainMsg() either shows the timeout dialog or removes the loading cover.
 * onCreate must set messageHandler and the web view before the first loadCashTreasure(), because
 * the tasks and the client use both.
 */
package com.elveza.android.fund.cashpalm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.DebugSettings;
import com.elveza.android.fund.util.HandlerManager;
import com.elveza.android.fund.util.MessageCallback;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.util.Base64Util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 活期宝：在 FundHTML5WebView 中打开活期宝页面。页面 20 秒内未加载完时弹出超时提示，可重新加载、
 * 返回，或切换到备用地址并清除缓存。调试模式下显示当前地址和调试面板。
 */
public class FundCashTreasureActivity extends FundBaseActivity implements MessageCallback {

    /** Posted by LoadTimeoutTask when the page has not finished within the timeout. */
    static final int MSG_LOAD_TIMEOUT = 2;
    /** Posted by RemoveCoverTask once the page has finished, to take the loading cover away. */
    static final int MSG_REMOVE_COVER = 3;

    /**
     * In milliseconds, as Timer.schedule expects, so 20 seconds from each loadCashTreasure().
     */
    static final long LOAD_TIMEOUT = 20000;
    /**
     * Keeps the cover up for half a second after onPageFinished before RemoveCoverTask posts its
     * message.
     */
    private static final long COVER_DELAY = 500;

    FundHTML5WebView webView;
    View debugLayout;
    private TextView debugText;
    WeakHandler messageHandler;
    /**
     * Holds either the timeout task or the cover task. Each new schedule cancels the previous
     * Timer and makes a fresh one, because a cancelled Timer cannot accept new tasks.
     */
    Timer timer;
    private ProgressDialog progressDialog;
    private AlertDialog timeoutDialog;
    /**
     * One listener is set on the back, change-domain and debug buttons in initListener().
     */
    private View.OnClickListener clickListener = new CashViewClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained before the first load because both timer tasks and the error path post through
        // this handler.
        messageHandler = HandlerManager.getInstance().getHandler(this);
        webView = new FundHTML5WebView(this, false);
        setContentView(webView.getLayout());
        initView();
        initListener();
        loadCashTreasure();
    }

    @Override
    protected void initView() {
        View layout = webView.getLayout();
        debugLayout = layout.findViewById(ResourceIds.ll_debug);
        debugText = (TextView) layout.findViewById(ResourceIds.tv_debug);
        debugLayout.setVisibility(DebugSettings.isDebugHqb() ? View.VISIBLE : View.GONE);
        // This client routes page-finished and error events into this activity's timer logic.
        webView.setWebViewClient(new CashWebViewClient());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        View layout = webView.getLayout();
        webView.getBackButton().setOnClickListener(clickListener);
        layout.findViewById(ResourceIds.btn_changedomain).setOnClickListener(clickListener);
        layout.findViewById(ResourceIds.btn_debug).setOnClickListener(clickListener);
    }

    /**
     * 活期宝页面地址，随当前环境的交易地址变化。The page named by the "cashtreasure_gopage" extra
     * (for example "recharge", the recharge page) and the fund of the "fund" extra are handed to
     * the page in the fragment, with the customer number for a logged-in user.
     */
    String getCashTreasureUrl() {
        // Example: with goPage recharge, fund code 000001 and a logged-in user, the address ends
        // in #source=native&goPage=recharge&fundCode=000001&uid= followed by the Base64 of the
        // customer number.
        StringBuilder url = new StringBuilder(ApiUrls.hqbUrl + "index.html#source=native");
        Intent intent = getIntent();
        String goPage = intent == null ? null : intent.getStringExtra("cashtreasure_gopage");
        if (!TextFormatUtil.isEmptyValue(goPage)) {
            url.append("&goPage=").append(goPage);
        }
        // The extra is cast to Fund, so a value of another type under "fund" throws
        // ClassCastException.
        Fund fund = intent == null ? null : (Fund) intent.getSerializableExtra("fund");
        if (fund != null && !TextFormatUtil.isEmptyValue(fund.getmFundCode())) {
            url.append("&fundCode=").append(fund.getmFundCode());
        }
        if (AccountManager.getInstance().hasLogined(this)) {
            // Encodes the customer number from its default-charset bytes, so the plain digits
            // never appear in the address.
            url.append("&uid=").append(Base64Util.encode(
                    AccountManager.getInstance().getUser().getCustomerNo(this).getBytes()));
        }
        return url.toString();
    }

    /**
     * Loads the page and (re)starts the timeout timer; the debug panel shows the address loaded.
     */
    final void loadCashTreasure() {
        String url = getCashTreasureUrl();
        if (debugText != null) {
            debugText.setText(url);
        }
        // Cancelling first stops a timeout task left over from an earlier load from firing during
        // this one.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Runs the task once, LOAD_TIMEOUT ms from now.
        timer.schedule(createTimerTask(), LOAD_TIMEOUT);
        // After the first load the cover is gone, so a reload shows the progress dialog instead.
        if (webView.isLoadingFinished()) {
            runOnUiThread(new RefreshRunnable(this));
        }
        webView.loadUrl(url);
    }

    /**
     * A fresh task on every call, since a TimerTask that has already been scheduled cannot be
     * scheduled again.
     */
    final TimerTask createTimerTask() {
        return new LoadTimeoutTask(this);
    }

    /** 切换到备用环境，之后的页面地址取备用交易地址 */
    final void switchBackupUrl() {
        SharedPreferences sp = PrefsHelper.getPreferences(this);
        // Nothing is reloaded here; a later loadCashTreasure() is what picks up the changed
        // address.
        AppEnvironment.getInstance(this).selectEnvironment(sp, 4);
    }

    final void createProgressDialog(String tip) {
        // Built once and reused, so later calls only replace the message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(tip);
        // Showing a dialog on a finishing activity can fail with a bad window token, so the show
        // is skipped then, as it is when the dialog is already visible.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Cancelling stops the pending timeout for this load, and the same timer field then carries
     * the cover task.
     */
    final void onPageLoaded() {
        if (timer != null) {
            timer.cancel();
        }
        dismissProgressDialog();
        timer = new Timer();
        timer.schedule(new RemoveCoverTask(this), COVER_DELAY);
    }

    private void showTimeoutDialog() {
        // Repeated timeout messages therefore produce at most one visible dialog.
        if (isFinishing() || (timeoutDialog != null && timeoutDialog.isShowing())) {
            return;
        }
        // Not cancelable, so the user must choose reload, clear cache or back.
        timeoutDialog = new AlertDialog.Builder(this)
                .setTitle(getString(StringResources.cashtrasuretitle))
                .setMessage(getString(StringResources.cashtrasurecontent))
                .setPositiveButton("重新加载", new RestartTimerDialogListener(this))
                .setNeutralButton("清除缓存", new ClearCacheDialogListener(this))
                .setNegativeButton(getString(StringResources.hqb_back), new DismissDialogListener(this))
                .setCancelable(false)
                .create();
        timeoutDialog.show();
    }

    @Override
    public void obtainMsg(Message msg) {
        if (msg.what == MSG_LOAD_TIMEOUT) {
            // The page may have finished while the message was queued.
            if (!webView.isLoadingFinished()) {
                showTimeoutDialog();
            }
        } else if (msg.what == MSG_REMOVE_COVER) {
            webView.finishLoading();
        }
    }

    @Override
    public void httpCompleted(NetworkResponse response) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web view's history first and leaves through GoBackStack only at
        // its start. Returning true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                GoBackStack.goBack(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops queued tasks from posting to a destroyed activity, and removeCallback
        // detaches it from HandlerManager.
        if (timer != null) {
            timer.cancel();
        }
        dismissProgressDialog();
        HandlerManager.getInstance().removeCallback(this);
        super.onDestroy();
    }

    private class CashWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads in this same web view; returning true tells WebView the navigation
            // has been handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onPageLoaded();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The error path skips the 20-second wait. obtainMsg() still shows the dialog only if
            // the page has not finished.
            if (timer != null) {
                timer.cancel();
            }
            messageHandler.sendEmptyMessage(MSG_LOAD_TIMEOUT);
        }
    }
}
