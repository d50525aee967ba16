/*
 * Shows a bank's authorization or signing page in a WebView during account opening, then follows
 * up with server calls keyed by ContextID. Intent extras are read in initData, and initView needs
 * them: it uses them for the tip, the page to load and the title bar with its confirm button. Each
 * request carries a numeric code, and httpCompleted routes responses by that code: 15010 to
 * handleBindInfo, which opens the completion screen, 15011 to handleVerifySms, which chains a
 * 20088 request, 20088 to the SMS verification step, and 20100 to handleOpenResult. Failures that
 * carry a server message go out as what 66, which obtainMsg shows as a short dialog.
 */
package com.elveza.android.fund.funduser.activity.usermanager.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.funduser.IdRes;
import com.elveza.android.fund.funduser.LayoutIds;
import com.elveza.android.fund.funduser.activity.usermanager.VerifySmsStep2;
import com.elveza.android.fund.funduser.util.OpenAccountBankInfo;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.BankNameUtil;
import com.elveza.android.fund.util.CardConstants;
import com.elveza.android.fund.util.ActivityNavigator;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.AppLog;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FundOpenAccountBankCardAddJHWebActivity extends FundBaseActivity implements View.OnClickListener, GoBackListener {
    private WebView webView;
    private GTitleBar titleBar;
    boolean fromBank;
    String bankCardNo;
    private String contextId;
    private String content;
    private String bankCode;
    private String bankUrl = "https://ibsbjstar.ccb.com.cn/app/B2CMainPlatV5";
    private String bankTel;
    private String errorMessage;
    /**
     * Set by handleBindInfo and forwarded as the "succeed" extra, so the completion screen can
     * tell success from failure.
     */
    private boolean succeed;
    /**
     * Filled only when the bind-info response succeeds; on failure they keep whatever value they
     * already had.
     */
    private String tipTitle, tipMessage;
    /**
     * The plain and HTML variants carry the same wording: the plain one goes to the long dialog
     * and the HTML one to the hint TextView.
     */
    private final String authTipText = "完成银行授权后，务必点击右上角确认按钮！";
    private final String signTipText = "完成银行签约后，必须点击页面中的“示例理财”链接，即可完成开户！";
    private final String authTipHtml = "<font color='red'>完成银行授权后，务必点击右上角确认按钮！</font>";
    private final String signTipHtml = "<font color='red'>完成银行签约后，必须点击页面中的“<b>示例理财</b>”链接，即可完成开户！</font>";
    private TextView tipTextView;
    /**
     * Empty defaults remain when there is no intent, so the hint view then shows nothing.
     */
    private String tipText = "", tipHtml = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_bankcard_addjh_web);
        // initData must run before initView, because initView reads tipHtml, tipText and content.
        initData();
        initView();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            contextId = getIntent().getStringExtra("contextID");
            content = getIntent().getStringExtra("Content");
            bankTel = getIntent().getStringExtra("banktel");
            fromBank = getIntent().getBooleanExtra(CardConstants.EXTRA_FROM_BANK, false);
            bankCardNo = getIntent().getStringExtra("BankCardNo");
            bankCode = getIntent().getStringExtra("bankcode");
            // The authorization tip is the default; banks for which BankNameUtil.requiresSigning
            // returns true get the signing tip instead.
            tipText = authTipText;
            tipHtml = authTipHtml;
            if(BankNameUtil.requiresSigning(bankCode)) {
                tipText = signTipText;
                tipHtml = signTipHtml;
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        tipTextView = (TextView) findViewById(IdRes.tv_openaccount_bankcardhint);
        // Html.fromHtml turns the font and bold tags into styled text, so the hint appears in red.
        tipTextView.setText(Html.fromHtml(tipHtml));

        titleBar = (GTitleBar) findViewById(IdRes.titlebar_bankcard_invalidate);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 10, "开户");
        titleBar.setRightButton(0, "确认", new DelayedMessageClickListener(this));
        titleBar.setRightButtonVisibility(View.VISIBLE);
        webView = (WebView) findViewById(IdRes.webview_mbankcardsaddjh);
        webView.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, links the page follows load inside this WebView rather than
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        WebSettings setting = webView.getSettings();
        // Scripts on the loaded page run only because JavaScript is enabled here; the SuppressLint
        // annotation silences the lint warning about it.
        setting.setJavaScriptEnabled(true);
        loadContent(content);
        // The same tip is also shown once as a long dialog, on top of the permanent hint view.
        dialogUtil.showLong(tipText);
    }

    // Loads the content as a URL when it starts with "http", otherwise as inline HTML
    private void loadContent(String s) {
        // Null content loads nothing and the WebView stays blank; the else belongs to the inner
        // if.
        if (s != null)
            if (s.startsWith("http")) {
                webView.loadUrl(s);
            } else {
                webView.loadDataWithBaseURL(null, s, "text/html", "utf-8",
                        null);
            }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Sends ContextID with the session parameters under code 15010; the reply is handled by
     * handleBindInfo.
     */
    protected void requestRegResult() {
        String url = ApiUrls.fillParams(ApiUrls.certificateCardRegResultUrl, null);
        HttpRequest httpRequest = new HttpRequest(url);
        httpRequest.code = 15010;
        Hashtable<String, String> paramsHt = new Hashtable<String, String>();
        paramsHt.put("ContextID", contextId);
        httpRequest.params = RequestParams.buildSessionParams(this, paramsHt);
        sendRequest(httpRequest);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key, so the default finish does not run and
            // ActivityNavigator.goBack decides where to go.
            case KeyEvent.KEYCODE_BACK:
                ActivityNavigator.goBack(this);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setGoBack() {
        Bundle backBundle = new Bundle();
        // Records this class name under "back2" on ActivityNavigator's bundle stack before another
        // screen is started.
        backBundle.putString("back2", this.getClass().getName());
        ActivityNavigator.pushBundle(backBundle);
    }

    @Override
    public void httpCompleted(NetworkResponse response) throws JSONException {
        // A null response shows a generic error. Responses that are not StringResponse, and
        // request codes not listed below, are ignored.
        if (response != null) {
            if (response instanceof StringResponse) {
                StringResponse result = (StringResponse) response;
                AppLog.info(result.content);
                switch (result.requestId) {
                    case 15010:
                        handleBindInfo(result.content);
                        break;
                    case 15011:
                        handleVerifySms(result.content);
                        break;
                    case 20088:
                        handleSmsVerifyResult(result.content);
                        break;
                    case 20100:
                        handleOpenResult(result.content);
                        break;
                }
            }
        } else {
            showErrorMessage("");
        }
    }

    private void handleOpenResult(String result) throws JSONException {
        // The progress dialog is closed before parsing, so it goes away even if the JSON is
        // malformed and parsing throws.
        closeProgressDialog();
        AppLog.info("开卡卡结果>>>>>", result);
        JSONObject json = new JSONObject(result);
        String success = json.getString("Success");
        // Success is read as text and compared with "true"; anything else takes the failure
        // branch.
        if (success.equals("true")) {
            Message msg = new Message();
            msg.obj = "银行卡添加成功";
            msg.what = 0;
            // Success posts what 0 to resultHandler. A failure with empty FirstError posts what 1
            // with a generic text, and one with a message posts what 66 to handler.
            resultHandler.sendMessage(msg);
        } else {
            errorMessage = json.getString("FirstError");
            if (errorMessage.equals("")) {
                Message msg = new Message();
                msg.obj = "验证失败,请核对信息或重新确认";
                msg.what = 1;
                resultHandler.sendMessage(msg);
            } else {
                Message message = Message.obtain();
                message.what = 66;
                message.obj = errorMessage;
                handler.sendMessage(message);
            }

        }

    }

    @Override
    public void exception(Exception exception, RequestError error) {
        // Closes the progress dialog before the base class handles the failed request.
        closeProgressDialog();
        super.exception(exception, error);
    }

    /**
     * Both outcomes end in openCompletePage; only the succeed flag and the message differ. A
     * failure whose FirstError is empty gets a fixed fallback text instead.
     */
    private void handleBindInfo(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String success = json.getString("Success");
            if (success.equals("true")) {
                tipTitle = json.getJSONObject("Data").getString(
                        "TipMessageTitle");
                tipMessage = json.getJSONObject("Data").getString("TipMessage");
                succeed = true;
            } else {
                succeed = false;
                errorMessage = json.getString("FirstError");
                if (errorMessage.equals("")) {
                    errorMessage = "开户信息返回异常，请回首页使用身份证登录。如登录成功则开户完成，如登录不成功，请致电客服：400-000-0000人工协助完成开户。";
                }
            }
            openCompletePage();
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the caught throwable unchanged, including the checked
            // JSONException, without this method declaring it; the throw keyword only satisfies
            // the compiler, because sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    private void handleVerifySms(String result) throws JSONException {
        JSONObject json = new JSONObject(result);
        String success = json.getString("Success");
        // On success the progress dialog stays open with new text and requestNewCToken is sent
        // (code 20088); handleSmsVerifyResult closes the dialog later.
        if (success.equals("true")) {
            setProgressDialogText("验证手机号...");
            requestNewCToken();
        } else {
            Message message = Message.obtain();
            message.what = 66;
            message.obj = json.getString("FirstError");
            handler.sendMessage(message);
        }
    }

    private void handleSmsVerifyResult(String result) throws JSONException {
        closeProgressDialog();
        JSONObject json = new JSONObject(result);
        AppLog.info(">>>>>>>>>>农行验证码>>>>>", json.toString());
        // Success is read here as a JSON boolean, unlike the text comparison used in the other
        // handlers.
        boolean success = json.getBoolean("Success");
        if (success) {
            JSONObject data = json.optJSONObject("Data");
            // optInt yields 0 when RemainCount is missing, so the flow still continues. A negative
            // count such as -1 does nothing and shows no message.
            int remain = data.optInt("RemainCount");
            if (remain >= 0) {
                setGoBack();
                // Passes ContextID and the MobilePhone from Data on to VerifySmsStep2; getString
                // throws if MobilePhone is missing.
                startActivity(new Intent(this, VerifySmsStep2.class).putExtra("nonghang_comfirm", true)
                        .putExtra("contextID", contextId).putExtra("phone_number", data.getString("MobilePhone"))
                );
            }
        } else {
            Message message = Message.obtain();
            message.what = 66;
            message.obj = json.getString("FirstError");
            handler.sendMessage(message);
        }
    }

    private void openCompletePage() {
        closeProgressDialog();
        Intent intent = new Intent(this, FundOpenAccountCompleteActivity.class);
        intent.putExtra("succeed", succeed);
        // errorMessage is set by handleBindInfo only on failure, so on success this extra carries
        // whatever value the field already held.
        intent.putExtra("desc", errorMessage);
        intent.putExtra("TipMessageTitle", tipTitle);
        intent.putExtra("TipMessage", tipMessage);
        intent.putExtra("OpenAccountBankInfo",
                (OpenAccountBankInfo) getIntent().getSerializableExtra("OpenAccountBankInfo"));
        setGoBack();
        startActivity(intent);
    }

    /**
     * Requests code 20088 with ContextID through addRequest rather than sendRequest; the reply is
     * handled by handleSmsVerifyResult.
     */
    protected void requestNewCToken() {

        String DEBUG_URL = ApiUrls.newCTokenUrl;
        HttpRequest httpRequest = new HttpRequest(
                ApiUrls.fillParams(DEBUG_URL, null));
        httpRequest.code = 20088;
        Hashtable<String, String> paramsHt = new Hashtable<String, String>();
        paramsHt.put("ContextID", contextId);
        httpRequest.params = RequestParams.buildSessionParams(this, paramsHt);
        addRequest(httpRequest);

    }

    /**
     * Sends ContextID under code 20100; handleOpenResult processes the reply.
     */
    protected void requestBindResult() {
        String DEBUG_URL = ApiUrls.bindResultUrl;
        HttpRequest httpRequest = new HttpRequest(
                DEBUG_URL);
        httpRequest.code = 20100;
        Hashtable<String, String> paramsHt = new Hashtable<String, String>();
        paramsHt.put("ContextID", contextId);
        httpRequest.params = RequestParams.buildSessionParams(this, paramsHt);
        sendRequest(httpRequest);
    }

    @Override
    public void obtainMsg(Message msg) {
        // Only what 66 is handled, by showing its String obj as a short dialog; other values are
        // ignored.
        switch (msg.what) {
            case 66:
                dialogUtil.showShort((String) msg.obj);
                break;
        }
    }
    /**
     * Receives what 0 for success and what 1 for the generic failure from handleOpenResult.
     */
    private final Handler resultHandler = new DialogMessageHandler(this);

    Handler authorizeHandler = new AuthorizeHandler(this);

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
