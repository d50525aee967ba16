/*
 * Base fragment for screens that send network requests and react to the answers. Requests go
 * through handleRequestResult to the shared NetManager, with this fragment as listener. Answers
 * arrive in completed or exception. String bodies are first screened for an expired login or a
 * stale cToken before the subclass's handleResponse sees them. A stale cToken starts a renewal
 * request with code 15013, and its answer patches and resends the last request, held in
 * pendingRequest. Progress bars, title-bar spinners, progress dialogs and alerts are driven by
 * posting to Handler objects, so their UI work runs later from the message queue rather than
 * inline.
 */
package com.elveza.android.fund.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.LoginRedirector;
import com.elveza.android.fund.util.MarketTimeUtil;
import com.elveza.android.fund.util.NetworkUtil;
import com.elveza.android.fund.util.RequestHistoryLogger;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.net.ServerConfig;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequestActivity extends BaseFragment implements ResponseListener {
    private Request response;
    /**
     * Set when LoginRedirector reports a wrong token for a logged-in user, and cleared when it
     * does not. While it is set, a HasWrongToken answer no longer starts a cToken renewal.
     */
    private boolean tokenInvalid;
    protected AlertDialog alertDialog;
    public boolean showDialogs = true;
    /**
     * When true, every string answer is first screened by handleJsonResponse and goes no further
     * if that reports it handled. setInterceptErrors changes it.
     */
    private boolean interceptErrors = true;
    protected boolean loginRequired;
    protected boolean keepRequests;
    private Handler progressBarHandler = new RequestProgressBarHandler(this);
    private Handler titleBarFinishHandler = new TitleBarFinishHandler(this);
    private final Handler errorAlertHandler = new ErrorAlertHandler(this);
    private Handler hideProgressHandler = new RequestHideProgressHandler(this);
    private Handler titleBarResetHandler = new TitleBarResetHandler(this);
    private final Handler alertHandler = new AlertHandler(this);
    private boolean cancelableProgress = false;
    private Handler progressDialogHandler = new RequestProgressDialogHandler(this);
    protected AlertDialog errorDialog;
    /**
     * Silences the toasts in exception, and the message and onRequestError call that follow a
     * failing handleResponse.
     */
    protected boolean suppressErrors;
    protected NetManager netManager;
    protected ProgressBar progressBar;
    /**
     * Last request sent through handleRequestResult other than a cToken renewal. It is resent with
     * the fresh token once a renewal succeeds.
     */
    private Request pendingRequest;
    /**
     * Built lazily by showProgressDialog and then reused.
     */
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.netManager = NetManager.getInstance();
        // The listener is registered at creation too, not only on resume: the answer to a request sent before the
        // first resume (a pager's pages ask from onCreateView) is otherwise dropped and the page stays loading.
        registerListener(this);
    }

    @Override
    public void onPause() {
        if (!keepRequests) {
            netManager.addListener(this);
        }
        super.onPause();
        MarketTimeUtil.clearCache();
    }

    @Override
    public void onResume() {
        NetworkUtil.restoreTaskStatus(getActivity());
        dismissAlertDialog();
        registerListener(this);
        super.onResume();
    }

    public void registerListener(ResponseListener listener) {
        netManager.cancelRequest(listener);
    }

    protected final void dismissAlertDialog() {
        if ((this.alertDialog != null) && (this.alertDialog.isShowing()))
            this.alertDialog.cancel();
    }

    protected void showLoading() {
        showProgress(0);
    }

    /**
     * With a title bar, the spinner is shown there and delay is ignored. Otherwise the floating
     * progress bar is used.
     */
    protected void showProgress(int delay) {
        GTitleBar titleBar = getTitleBar();
        if (titleBar != null)
            notifyTitleBarFinish();
        else
            showProgressDelayed(delay);
    }

    /**
     * If the bar is already visible, the delay is only stored as a string in its tag, where
     * hideProgressIfDue reads it back. Otherwise the delay travels as the message's what code.
     */
    public void showProgressDelayed(int delay) {
        if ((this.progressBar != null) && (this.progressBar.getVisibility() == View.VISIBLE))
            this.progressBar.setTag(String.valueOf(delay));
        else
            this.progressBarHandler.sendEmptyMessage(delay);
    }

    /**
     * The progress bar is removed from the activity's WindowManager before teardown, so
     * getActivity must not yet be null here.
     */
    public void onDestroy() {
        if (this.progressBar != null) {
            Activity ac = getActivity();
            WindowManager wm = ac.getWindowManager();
            wm.removeView(this.progressBar);
        }
        this.netManager.resumeListener(this);
        super.onDestroy();
    }

    private void notifyTitleBarFinish() {
        this.titleBarFinishHandler.sendEmptyMessage(0);
    }

    protected GTitleBar getTitleBar() {
        return null;
    }

    /**
     * The hide message is posted first in every case. With a title bar, its refresh state is also
     * reset and true is returned. Without one, passing Integer.MAX_VALUE makes hideProgressIfDue's
     * threshold test pass for any stored tag.
     */
    public boolean hideProgress() {
        this.hideProgressHandler.sendEmptyMessage(0);
        GTitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            this.titleBarResetHandler.sendEmptyMessage(0);
            return true;
        }

        return hideProgressIfDue(Integer.MAX_VALUE);
    }

    /**
     * Returns true only when a progress bar exists, is visible, and delay is at least the value
     * stored in its tag. Example: with tag "3000", delay 2000 returns false, while delay 3000
     * posts a hide and returns true. A missing tag counts as Integer.MAX_VALUE, so only a
     * MAX_VALUE delay passes.
     */
    public boolean hideProgressIfDue(int delay) {
        if (this.progressBar == null)
            return false;

        String value = (String) this.progressBar.getTag();
        // Integer.parseInt throws on a non-numeric tag. Tags written by showProgressDelayed are
        // always numbers.
        int time = value != null ? Integer.parseInt(value) : 2147483647;
        if (delay >= time) {
            if (this.progressBar.getVisibility() == View.VISIBLE) {
                this.hideProgressHandler.sendEmptyMessage(0);
                return true;
            }
        }

        return false;
    }

    /**
     * Entry point for finished requests. Only StringResponse bodies go through the timeout,
     * screening and cToken steps; other response types go straight to handleResponse. Unless the
     * answer was intercepted or timed out, handleResponse and then onFinished(null) run, and any
     * exception they throw becomes a network error message.
     */
    public final void completed(NetworkResponse result) {
        if (result instanceof StringResponse) {
            StringResponse response = (StringResponse) result;
            String d = response.content;
            // A null body is reported as a timeout through exception and never reaches
            // handleResponse.
            if (d == null) {
                exception(new Exception("timeout"), null);
                return;
            }

            if (this.interceptErrors) {
                boolean intercepted = handleJsonResponse(d);
                if (intercepted)
                    return;
            }

            // 15013 is the code requestNewCToken gives its renewal request. On Success, the new
            // token from Data is stored, written into the pending request, and that request is
            // sent again. On failure, progress is hidden and FirstError is shown. This answer is
            // not logged, but it still continues to handleResponse below.
            if (response.requestId == 15013) {
                try {
                    JSONObject json = new JSONObject(d);
                    boolean success = json.getBoolean("Success");
                    if (success) {
                        AccountManager.getInstance().getUser().setcToken(getActivity(), json.getString("Data"));
                        DebugLogger.info("CTokenTest", "new CToke:" + AccountManager.getInstance().getUser().getcToken(getActivity()));
                        if (this.pendingRequest != null) {
                            DebugLogger.info("CTokenTest", "mRequest not null");
                            if ((this.pendingRequest instanceof HttpRequest)) {
                                DebugLogger.info("CTokenTest", "replace CToken");
                                HttpRequest hr = (HttpRequest) this.pendingRequest;
                                DebugLogger.info("CTokenTest", "old params:" + hr.getBodyText());
                                // swap the stale cToken value in the pending request's params for the new one
                                int index = hr.getBodyText().indexOf("&cToken=");
                                // Only a cToken preceded by '&' is found. When none is, the
                                // pending request is resent with its params unchanged.
                                if (index >= 0) {
                                    // begin skips the '&', the six-letter name and the '=' (1 + 6
                                    // + 1). Example: in "a=1&cToken=old&b=2" the match is at 3,
                                    // begin is 11 and end is 14, so "old" is replaced. With no
                                    // following '&', the value runs to the end of the text.
                                    int begin = index + 2 + "cToken".length();
                                    int end = hr.getBodyText().indexOf('&', begin);
                                    StringBuilder sb = new StringBuilder(hr.getBodyText());
                                    sb.replace(begin, end < 0 ? sb.length() : end, AccountManager.getInstance().getUser().getcToken(getActivity()));
                                    hr.params = sb.toString();
                                    DebugLogger.info("CTokenTest", "new params:" + hr.params);
                                }
                            }
                            // Resending through handleRequestResult keeps pendingRequest pointing
                            // at the same request and logs it again.
                            handleRequestResult(this.pendingRequest);
                        }
                    } else {
                        hideProgress();
                        this.loadingHelper.postMessageDialog(json.getString("FirstError"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                RequestHistoryLogger.logResponse(getActivity(), result);
            }
        }
        // Any exception from the subclass's parsing, including JSONException, is caught here and
        // turned into a user message unless suppressErrors is set.
        try {
            handleResponse(result);
            onFinished(null);
        } catch (Exception e) {
            e.printStackTrace();
            if (!suppressErrors) {
                showErrorMessage("网络不给力，请稍后重试");
                onRequestError();
            }
        }
    }

    protected void onRequestError() {
    }

    /**
     * Returns true when the answer is consumed here. For a logged-in user, it defers to
     * LoginRedirector.checkWrongToken; on an invalid token it hides all progress and, if
     * loginRequired, asks the user to log in again. Otherwise, a true HasWrongToken flag starts a
     * cToken renewal unless tokenInvalid is already set. A body that fails to parse as a JSON
     * object returns false and is left to the caller.
     */
    public boolean handleJsonResponse(String d) {
        try {
            if (AccountManager.getInstance().hasLogined(getActivity())) {
                boolean invalid = LoginRedirector.checkWrongToken(getActivity(), new JSONObject(d), this.loadingHelper, this.loginRequired);
                if (invalid) {
                    this.tokenInvalid = true;
                    if (this.loginRequired) {
                        this.loadingHelper.postMessageDialog("登录状态已过期，请重新登录");
                    }
                    dismissProgressDialog();
                    hideProgress();
                } else {
                    this.tokenInvalid = false;
                }

                return invalid;
            }
            if (d != null) {
                JSONObject json = new JSONObject(d);
                Boolean hasWrongToken = json.optBoolean("HasWrongToken");
                if ((hasWrongToken != null) && (hasWrongToken == true) && (!this.tokenInvalid)) {
                    DebugLogger.info("CTokenTest", "HasWrongToken, request new CToken");
                    requestNewCToken();
                    return true;
                }
            }
            return false;
        } catch (JSONException e) {
        }
        return false;
    }

    /**
     * Renewal request carrying the device id as mobileKey. Its code 15013 makes completed treat
     * the answer as a new cToken. Sending it through sendRequest(r, false) rather than
     * handleRequestResult leaves pendingRequest untouched.
     */
    private void requestNewCToken() {
        HttpRequest r = new HttpRequest(ApiUrls.fillParams(ApiUrls.cTokenUrl, null));
        r.code = 15013;
        Hashtable<String, String> table = new Hashtable<>();
        table.put("mobileKey", DeviceUtils.getFundDeviceId(getActivity()));
        r.params = RequestParams.buildSessionParams(this.getActivity(), table);
        sendRequest(r, false);
    }

    /**
     * A null or empty message is replaced with a default text saying the data is empty.
     */
    protected void showErrorMessage(String msg) {
        hideProgress();
        if (msg == null || msg.equals("")) {
            msg = "数据为空";
        }
        this.loadingHelper.postMessageDialog(msg);
    }

    public abstract void handleResponse(NetworkResponse response)
            throws JSONException;

    @SuppressWarnings({"UnusedDeclaration"})
    public void onFinished(Long requestId) {
    }

    /**
     * Called for failed requests and for null bodies from completed. With no network, the user is
     * told so; otherwise a generic toast appears only if the exception carries a message.
     */
    public void exception(final Exception e, final RequestError error) {
        if (!this.suppressErrors) {
            hideProgress();
            if (!AppUtils.isNetworkAvailable(getActivity())) {
                loadingHelper.postToast("无网络连接，请确认后重试。");
            } else {
                if (e.getMessage() != null) {
                    loadingHelper.postToast("网络不给力，请稍后重试");
                }
            }
        }
    }

    public boolean acceptResponse(Request request) {
        this.response = request;
        return true;
    }

    /**
     * Central send path used by sendRequest(Request) and handleRequest. It remembers the request
     * for cToken renewal, logs it, then hands it to NetManager.
     */
    public void handleRequestResult(Request response) {
        // The renewal request itself is never stored, so a later resend still targets the user's
        // own request.
        if (!(response instanceof HttpRequest && ((HttpRequest) response).getRequestId() == 15013)) {
            this.pendingRequest = response;
        }
        RequestHistoryLogger.logRequest(getActivity(), response);
        sendRequest(response, false);
        DebugLogger.info("useragent", ServerConfig.platformName);
    }

    public void sendRequest(Request request) {
        handleRequestResult(request);
    }

    public void sendRequest(Request request, boolean ignore) {
        NetManager.getInstance().sendRequest(request, ignore, this);
    }

    public void handleRequest(Request response) {
        handleRequestResult(response);
    }

    /**
     * The text goes as obj with what code 2. dismissProgressDialog posts what code 0 to the same
     * handler.
     */
    public void sendProgressMessage(String msg) {
        Message message = this.progressDialogHandler.obtainMessage();
        message.what = 2;
        message.obj = msg;
        this.progressDialogHandler.sendMessage(message);
    }

    /**
     * cancelableProgress is set before posting because showProgressDialog reads it when it first
     * builds the dialog.
     */
    public void showProgressMessage(String msg, boolean cancelable) {
        this.cancelableProgress = cancelable;
        sendProgressMessage(msg);
    }

    public void dismissProgressDialog() {
        this.progressDialogHandler.sendEmptyMessage(0);
    }

    /**
     * The message and cancelable flag are applied only when the dialog is first built. Later calls
     * re-show the same dialog with its first message.
     */
    void showProgressDialog(String msg) {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(getActivity());
            this.progressDialog.setCancelable(this.cancelableProgress);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setMessage(msg);
        }
        this.progressDialog.show();
    }

    public void setInterceptErrors(boolean value) {
        this.interceptErrors = value;
    }
}
