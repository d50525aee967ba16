/*
 * Base activity that sends requests through the NetManager singleton and receives their results as
 * ResponseListener. completed() screens string responses first: null content becomes a timeout
 * exception, and token errors stop there. A reply to the CToken request (15013) stores the new
 * token, patches it into the last saved request body and resends that request. Remaining responses
 * go to the subclass's httpCompleted. Progress shows either on the title bar, when getTitleBar
 * returns one, or as a small floating ProgressBar. Most UI changes are posted to Handler fields
 * rather than done inline.
 */
package com.elveza.android.fund.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.FundRequestManager;
import com.elveza.android.fund.util.LoginRedirector;
import com.elveza.android.fund.util.MarketTimeUtil;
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

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基金模块Activity的基类
 */
public abstract class FundBaseActivity extends BaseFundActivity implements
        ResponseListener {

    /**
     * ErrorDialogHandler sets this field and its button listener nulls it; onResume cancels the
     * dialog if it is still showing, but keeps the reference.
     */
    public AlertDialog errorDialog;

    protected NetManager netManager;

    /**
     * Created lazily by ProgressBarHandler and added straight to the window manager. Its tag holds
     * the code of the latest show as a decimal string, which closeProgress(int) compares against.
     */
    protected ProgressBar progressBar;

    protected boolean keepListenerOnPause;

    /**
     * ErrorDialogHandler sets this false when it shows an error dialog; this class never sets it
     * back to true after construction.
     */
    public boolean requestSuccess = true;

    /**
     * Records the last request passed to acceptResponse.
     */
    private Request acceptedRequest;

    protected AlertDialog messageDialog;

    /**
     * checkIsWrongToken sets this on the logged-in path: true after a token error, false
     * otherwise. While it is true, the logged-out path does not request a new CToken.
     */
    private boolean wrongTokenFlag;

    /**
     * Last request sent through addRequest or addRequestWithoutSave, excluding the CToken request
     * with id 15013. It is resent with the fresh token once a CToken reply succeeds.
     */
    private Request request;

    /**
     * This field is static, so it is shared by every instance of every subclass. Once set, no
     * activity posts the expired-login message again, and this class never resets it.
     */
    protected static boolean tokenExpiredShown;

    /** 是否要求需要登录 */
    protected boolean needLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // netManager must be assigned before setHttpListener runs, because setHttpListener
        // dereferences it.
        netManager = NetManager.getInstance();
        // registered before the first resume, so that the answers to the requests sent from onCreate are not dropped
        setHttpListener(this);
    }

    @Override
    protected void onPause() {
        if (!keepListenerOnPause)
            netManager.addListener(this);
        super.onPause();
        MarketTimeUtil.clearCache();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bar was added to the window manager rather than to the layout, so it has to be
        // removed here by hand.
        if (progressBar != null)
            getWindowManager().removeView(progressBar);
        netManager.resumeListener(this);
    }

    @Override
    protected void onResume() {
        // Cancels an error dialog left from before the pause; the errorDialog field itself keeps
        // its reference.
        dismissErrorDialog();
        setHttpListener(this);

        super.onResume();
    }

    /**
     * Only passes the listener to netManager.cancelRequest; onCreate and onResume call it with
     * this activity.
     */
    public void setHttpListener(ResponseListener listener) {
        netManager.cancelRequest(listener);
    }

    /**
     * Subclass hook for every response that completed() does not stop early. If it throws and
     * cancelled is false, completed() shows the weak-network message, calls resetState and writes
     * a client log.
     */
    public abstract void httpCompleted(NetworkResponse response) throws Exception;

    protected final void dismissErrorDialog() {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.cancel();
        }
    }

    /**
     * When true, exception() and the catch in completed() stay silent: no progress closing, toast,
     * dialog or client log.
     */
    protected boolean cancelled;

    private Handler progressBarHandler = new ProgressBarHandler(
            FundBaseActivity.this);

    /**
     * 显示进度
     */
    public void showProgress() {
        // Code 0 is the lowest code, so closeProgress(int) with any non-negative code can hide
        // this bar.
        dispatchProgress(0);
    }

    protected void dispatchProgress(int msgWhat) {
        // With a title bar the spinner runs there and msgWhat is ignored; without one, the
        // floating ProgressBar is used.
        if (getTitleBar() != null) {
            onDownloadComplete();
        } else {
            showProgressBar(msgWhat);
        }
    }

    protected void showProgressBar(int msgWhat) {
        // 如果进度正在显示，可能是上一个请求，更新当前值
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setTag(String.valueOf(msgWhat));
        } else {
            progressBarHandler.sendEmptyMessage(msgWhat);
        }
    }

    /**
     * 下载显示
     */
    private Handler titleRefreshHandler = new TitleBarRefreshHandler(this);

    /**
     * Starts the title bar's spinner through TitleBarRefreshHandler, despite the name of this
     * method.
     */
    private void onDownloadComplete() {
        titleRefreshHandler.sendEmptyMessage(0);
    }

    /**
     * 取得标题栏
     */
    protected GTitleBar getTitleBar() {
        // Returns null here, so the floating bar is used unless a subclass overrides this. The
        // title bar handlers call it again when their message runs, so an override should keep
        // returning the same bar.
        return null;
    }

    private final Handler errorHandler = new ErrorDialogHandler(this);

    /**
     * 隐藏进度
     */
    private Handler hideProgressHandler = new HideProgressHandler(this);
    private Handler titleBarCloseHandler = new TitleBarCloseHandler(this);

    private final Handler messageDialogHandler = new MessageDialogHandler(this);

    /**
     * Always posts a hide for the floating bar first, whatever its tag. With a title bar it then
     * restores the bar's refresh state and returns true. Otherwise it uses
     * closeProgress(Integer.MAX_VALUE), which passes the tag check for any tag.
     */
    public boolean closeProgress() {
        hideProgressHandler.sendEmptyMessage(0);
        boolean result = false;
        if (getTitleBar() != null) {
            titleBarCloseHandler.sendEmptyMessage(0);
            result = true;
        } else {
            result = closeProgress(Integer.MAX_VALUE);
        }
        return result;
    }

    /**
     * Hides the floating bar only when currentCode is at least the code in its tag; with no tag
     * the limit is Integer.MAX_VALUE. It returns true only when a hide was posted for a visible
     * bar. The tag must be a decimal string, or parseInt throws.
     */
    public boolean closeProgress(int currentCode) {
        if (progressBar == null) {
            return false;
        }
        String strTag = (String) progressBar.getTag();
        int tagCode = Integer.MAX_VALUE;
        if (strTag != null) {
            tagCode = Integer.parseInt(strTag);
        }
        if (currentCode < tagCode) {
            return false;
        } else {
            if (progressBar.getVisibility() == View.VISIBLE) {
                hideProgressHandler.sendEmptyMessage(0);
                return true;
            }
        }
        return false;
    }

    /**
     * This method is final, so subclasses react to results only through httpCompleted,
     * requestCompleted and resetState.
     */
    @Override
    public final void completed(NetworkResponse response) {
        if (response instanceof StringResponse) {
            StringResponse res = (StringResponse) response;
            String content = res.content;
            // String content that is null is routed to exception() as a "timeout", and
            // httpCompleted is not called for it.
            if (content == null) {
                exception(new Exception("timeout"), null);
                return;
            }
            // checkIsWrongToken has already reacted to a token error, so handling ends here
            // without httpCompleted.
            if (checkIsWrongToken(content)) {
                return;
            } else {
                // 15013 is the same number requestNewCToken stores in its request's code. On
                // success, the Data field of this reply holds the new CToken.
                if (res.requestId == 15013) {
                    try {
                        JSONObject object = new JSONObject(content);
                        // getBoolean throws when Success is missing; the catch below only prints
                        // the error and then falls through to httpCompleted.
                        boolean isSuccess = object.getBoolean("Success");
                        if (isSuccess) {
                            AccountManager.getInstance()
                                    .getUser()
                                    .setcToken(this,
                                            object.getString("Data"));
                            DebugLogger.info("CTokenTest",
                                    "new CToken received");
                            if (request != null) {
                                DebugLogger.info("CTokenTest",
                                        "mRequest not null");
                                if (request instanceof HttpRequest) {
                                    DebugLogger.info("CTokenTest",
                                            "replace CToken");
                                    HttpRequest httpRequest = (HttpRequest) request;
                                    // Finds the token value in the saved body. For
                                    // "a=1&cToken=OLD&b=2": pos is 3, pos1 is 3+6+2=11, and pos2
                                    // is 14, so "OLD" is replaced. With no later '&', the
                                    // replacement runs to the end. If "&cToken=" is absent, the
                                    // body is left unchanged but the request is still resent.
                                    int pos = httpRequest.getBodyText()
                                            .indexOf("&cToken=");

                                    if (pos >= 0) {
                                        int pos1 = pos + "cToken".length() + 2;
                                        int pos2 = httpRequest.getBodyText()
                                                .indexOf('&', pos1);

                                        StringBuilder stringBuilder = new StringBuilder(
                                                httpRequest.getBodyText());
                                        stringBuilder
                                                .replace(
                                                        pos1,
                                                        (pos2 < 0) ? (stringBuilder
                                                                .length()) : (pos2),
                                                        AccountManager
                                                                .getInstance()
                                                                .getUser()
                                                                .getcToken(this));
                                        httpRequest.params = stringBuilder
                                                .toString();
                                        DebugLogger.info("CTokenTest",
                                                "params updated");
                                    }
                                }
                                // Resending logs the request again and keeps it as the saved
                                // request. It is not cleared, so a later successful CToken reply
                                // resends it once more.
                                addRequest(request);
                            }
                        } else {
                            // A failed CToken reply closes progress and shows the server's
                            // FirstError text.
                            closeProgress();
                            dialogUtil.postMessageDialog(object.getString("FirstError"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Only string responses other than the CToken reply are written to the request
                    // history.
                    RequestHistoryLogger.logResponse(this, response);
                }
            }

        }

        // Reached by every response not stopped above, including the CToken reply and all
        // non-string responses. requestCompleted runs only when httpCompleted returns normally.
        try {
            httpCompleted(response);
            requestCompleted(null);
        } catch (Exception e) {
            e.printStackTrace();
            if (!cancelled) {
                showErrorMessage("网络不给力，请稍后重试");
                resetState();
                StringWriter writer = new StringWriter();
                e.printStackTrace(new PrintWriter(writer, true));
                String exceptionStack = writer.toString();
                // The content is logged only for a StringResponse; other response types log
                // null.
                FundRequestManager.getInstance(this).writeClientLog(
                        "网络不给力，请稍后重试:\n[exception:]" + exceptionStack
                                + "\n[content:]"
                                + (response instanceof StringResponse
                                        ? ((StringResponse) response).content : null));
            }
        }

    }

    /**
     * Hook called with null after each httpCompleted that returns normally; it is empty here.
     */
    public void requestCompleted(Long response) {

    }

    /**
     * Hook run after a failing httpCompleted when cancelled is false; it is empty here.
     */
    protected void resetState() {

    }

    @Override
    public void exception(final Exception exception, RequestError er) {
        if (!cancelled) {
            closeProgress();
            runOnUiThread(new ExceptionNotifier(this, exception));
        }
    }

    public final void showErrorMessage(String message) {
        closeProgress();
        String showErrorMessage;
        // Null or empty text is replaced by the empty-data message, so the dialog never shows
        // blank.
        if (message == null || message.equals("")) {
            showErrorMessage = "数据为空";
        } else {
            showErrorMessage = message;
        }
        dialogUtil.postMessageDialog(showErrorMessage);
    }

    /**
     * 检查响应是否因登录状态或令牌失效而失败；未登录时遇到 HasWrongToken 会重新申请 CToken。
     * 
     * @param message
     *            响应内容
     * @return true 表示已按令牌错误处理
     */
    public boolean checkIsWrongToken(String message) {
        // When logged in, LoginRedirector.checkWrongToken decides. On a token error,
        // wrongTokenFlag is set, progress of both kinds is closed, and the expired-login message
        // is posted once per process if needLogin is set. When logged out, only a reply with
        // HasWrongToken true starts a new CToken request.
        try {
            if (AccountManager.getInstance().hasLogined(this)) {
                boolean success = LoginRedirector.checkWrongToken(FundBaseActivity.this,
                        new JSONObject(message), dialogUtil, needLogin);
                if (success) {
                    wrongTokenFlag = true;
                    if (needLogin && !tokenExpiredShown) {
                        tokenExpiredShown = true;
                        dialogUtil.postMessageDialog("登录状态已过期，请重新登录");
                    }

                    closeProgressDialog();
                    closeProgress();
                } else {
                    wrongTokenFlag = false;
                }
                return success;
            } else {
                if (message != null) {
                    JSONObject jsonObject = new JSONObject(message);
                    // optBoolean returns false when the key is missing or not a boolean, so only
                    // an explicit true counts.
                    Boolean hasWrongToken = jsonObject
                            .optBoolean("HasWrongToken");
                    if (hasWrongToken != null && hasWrongToken == true
                            && wrongTokenFlag == false) {
                        DebugLogger.info("CTokenTest",
                                "HasWrongToken, request new CToken");
                        requestNewCToken();
                        return true;
                    }
                }
            }

        } catch (JSONException e) {
            // 非 JSON 内容不视为令牌错误
        }
        return false;
    }

    private void requestNewCToken() {
        // Sent with addRequest(request, false), so this request is neither logged nor saved in
        // request. Its reply is handled by the 15013 branch of completed().
        HttpRequest request = new HttpRequest(ApiUrls.fillParams(
                ApiUrls.cTokenUrl, null));
        request.code = 15013;
        Hashtable<String, String> hashtable = new Hashtable<String, String>();
        hashtable.put("mobileKey", DeviceUtils.getFundDeviceId(this));
        request.params = RequestParams.buildSessionParams(this, hashtable);
        addRequest(request, false);
    }

    @Override
    public boolean acceptResponse(Request request) {
        // Every response is accepted; the request offered is recorded first.
        this.acceptedRequest = request;
        return true;
    }

    /**
     * Saves the request for a later CToken resend unless it is an HttpRequest with id 15013. It
     * then logs the request and sends it with addToQueue false.
     */
    public void addRequest(Request request) {
        if (!(request instanceof HttpRequest)
                || ((HttpRequest) request).getRequestId() != 15013) {
            this.request = request;
        }
        RequestHistoryLogger.logRequest(this, request);
        addRequest(request, false);
        DebugLogger.info("useragent",
                ServerConfig.platformName);
    }

    /**
     * Same as addRequest(Request), except that RequestHistoryLogger.logRequest is skipped.
     */
    public void addRequestWithoutSave(Request request) {
        if (!(request instanceof HttpRequest)
                || ((HttpRequest) request).getRequestId() != 15013) {
            this.request = request;
        }
        addRequest(request, false);
        DebugLogger.info("useragent",
                ServerConfig.platformName);
    }

    /**
     * Every send names this activity as the listener, so results come back to completed() or
     * exception().
     */
    public void addRequest(Request request, boolean addToQueue) {
        NetManager.getInstance().sendRequest(request, addToQueue, this);
    }

    public void sendRequest(Request request) {
        addRequest(request);
    }

    /**
     * Handles progress-dialog messages by code: 0 shows the dialog, 1 updates its text, 2 closes
     * it.
     */
    private Handler progressDialogHandler = new ProgressDialogHandler(this);
    /** 对话框的实例，方便关闭 */
    public Dialog progressDialog;
    /** 进度条是否可取消 */
    private boolean progressCancelable = false;

    /**
     * 显示网络请求进度对话框,默认不可取消
     * 
     * @param tip
     *            提示文字
     */
    public void showProgressDialog(String tip) {
        // The message is posted, so progressCancelable is read when it runs, not now.
        Message msg = progressDialogHandler.obtainMessage();
        msg.what = 0;
        msg.obj = tip;
        progressDialogHandler.sendMessage(msg);
    }

    /**
     * 显示网络请求进度对话框
     * 
     * @param tip
     *            提示文字
     * @param cancelable
     *            true可取消 false不可取消
     */
    public void showProgressDialog(String tip, boolean cancelable) {
        progressCancelable = cancelable;
        showProgressDialog(tip);
    }

    /**
     * 立即显示网络请求进度对话框
     * 
     * @param tip
     *            提示文字
     * @param cancelable
     *            true可取消 false不可取消
     */
    public void showProgressDialogImmeiately(String tip, boolean cancelable) {
        // Builds or reshows the dialog on the calling thread, without going through the handler.
        progressCancelable = cancelable;
        createProgressDialog(tip);
    }

    /**
     * 隐藏网络请求进度对话框
     */
    public void closeProgressDialog() {
        // Code 2 cancels and forgets a showing dialog, so the next show builds a new one with the
        // current progressCancelable.
        progressDialogHandler.sendEmptyMessage(2);
    }

    /**
     * 设置进度对话框的按键监听器
     * 
     * @param l
     */
    public void setProgressDialogListener(DialogInterface.OnKeyListener l) {
        // Has no effect while progressDialog is null, that is, before the first dialog or after a
        // code-2 close.
        if (null != progressDialog)
            progressDialog.setOnKeyListener(l);
    }

    /**
     * 更新提示文字
     * 
     * @param tip
     */
    public void setProgressDialogText(String tip) {
        // Code 1 updates the showing dialog's tip; if no dialog is showing, it shows one with this
        // tip instead.
        Message msg = progressDialogHandler.obtainMessage();
        msg.what = 1;
        msg.obj = tip;
        progressDialogHandler.sendMessage(msg);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * An existing dialog is only shown again, and the new tip is not applied to it.
     */
    void createProgressDialog(String tip) {

        if (progressDialog == null) {
            progressDialog = dialogUtil.showProgressDialog(tip, progressCancelable);
            progressDialog.setCanceledOnTouchOutside(false);
        } else {
            progressDialog.show();
        }

    }

}
