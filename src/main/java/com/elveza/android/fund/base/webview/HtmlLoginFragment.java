/*
 * Answers login requests that a hosted web page makes by loading specially formed URLs, once
 * PointsUrlHandler's own handling declines them. Most actions carry URL-encoded JSON after the
 * first colon and reply by running a named JavaScript callback in the web view. QQ, Weibo and
 * WeChat logins record loginType and end by sending a LoginHelper third-party login request; for
 * WeChat that request is sent from onResumeHook. Network replies go through handleResponse to the
 * LoginHelper bridge. handleMessage turns numbered messages posted to the host handler into
 * dialogs, toasts and back navigation. onStartHook must run first, since it creates that bridge.
 */
package com.elveza.android.fund.base.webview;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.elveza.android.fund.base.StringRes;
import com.elveza.android.fund.bean.user.UserEM;
import com.elveza.android.fund.share.ShareResponseHandler;
import com.elveza.android.fund.share.WeiboAccount;
import com.elveza.android.fund.share.WeiboUserApi;
import com.elveza.android.fund.share.weibo.WeiboUsersClient;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WarningDialogHelper;
import com.elveza.android.fund.util.WebViewJsUtil;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.share2.WeixinShare;
import com.elveza.android.fund.util.xml.FundSyncManager;
import com.elveza.android.fund.util.xml.SelfFundSynchronizer;
import com.elveza.android.logevent.ClickEventLogger;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.StringResponse;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.RequestListener;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class HtmlLoginFragment extends PointsUrlHandler implements LoginCallback {
    /**
     * Type codes for the third-party login request. handleThirdAccountLogin compares the page's
     * thirdAccountType against the same literals, so these values and those literals must stay
     * equal.
     */
    public static String WECHAT_LOGIN_TYPE = "500";
    public static String QQ_LOGIN_TYPE = "100";
    public static String WEIBO_LOGIN_TYPE = "200";
    /**
     * Action keywords are found by substring search in the lowercased URL, so each must stay
     * lowercase. handleUrl tests them in a fixed order and the first match wins, so a URL holding
     * two keywords reaches only the earlier handler.
     */
    private static String deviceInfoAction = "getdeviceinfo";
    private static String setTitleAction = "emh5title";
    private static String thirdPartyLoginAction = "xthirdpartylogin";
    private static String logoutAction = "emh5nativelogout";
    private static String loginSuccessAction = "xloginsuccess";
    private static String loginStatusAction = "emh5getloginstatus";
    private static String regSuccessAction = "xregsuccess";
    private static String changePwdSuccessAction = "changepwdsuccess";
    private static String openAccountAction = "xopenaccount";
    private static String newPageAction = "gonewpage";
    private static String passportExceptionAction = "emfundapp:passportexception";
    private IWXAPI wxApi;
    /**
     * Created on the first failed WeChat check and reused for later ones.
     */
    Toast toast;
    /**
     * Set from callbackName by every third-party login request, whatever its type, and called
     * without arguments by onLoginSucceeded.
     */
    private String wechatCallbackName;
    private LoginHelper jsBridge;
    /**
     * Filled by WeiboAuthCallback. handleResponse and WeiboRequestListener read its uid, so they
     * rely on authorization having completed first.
     */
    Oauth2AccessToken accessToken;
    /**
     * Both flags come from the host intent in readIntentExtras and are false when the extra is
     * absent.
     */
    private boolean fromSetting;
    private boolean fromSelfManage;
    /**
     * Set by handleLogout and run by performLogout. When a later logout request has no parseable
     * JSON, the previous name stays in place.
     */
    private String logoutCallbackName;
    Tencent tencentAuth;
    private IUiListener tencentListener;
    /**
     * Empty until a third-party login starts, and nothing in this class sets it back to empty.
     * After a WeChat login, onResumeHook therefore repeats its WeChat check on every resume.
     */
    private String loginType = "";
    private RequestListener weiboRequestListener = new WeiboRequestListener(this);
    /**
     * Kept so onActivityResult can hand the Weibo SSO result back to it.
     */
    private SsoHandler ssoHandler;
    private AuthInfo authInfo;
    WeiboUsersClient weiboClient;

    public HtmlLoginFragment(HtmlBridge activity) {
        super(activity);
    }

    /**
     * Creates the bridge before anything else can use it, because handleResponse calls jsBridge
     * without a null check.
     */
    @Override
    protected void onStartHook() {
        jsBridge = new LoginHelper(this);
        readIntentExtras();
    }

    private void readIntentExtras() {
        if (getHostIntent() != null) {
            // enabled is inherited and becomes false when the extra is missing. goBackAfterLogin
            // uses it to choose between GoBackStack.goBackToIndex with 2 and a plain goBack. A
            // null intent leaves all three fields unchanged.
            enabled = getHostIntent().getBooleanExtra("isQQLoginPage", false);

            DebugLogger.info("TTT", "isQQLoginPage-->" + enabled);

            fromSelfManage = getHostIntent().getBooleanExtra("isFromSelfManage", false);

            fromSetting = getHostIntent().getBooleanExtra("isFromSetting", false);
        }

    }

    /**
     * Returns true when the URL was consumed, either by the superclass or by one of the action
     * branches; only a URL matching no keyword returns false. Matching uses a lowercased copy, but
     * each handler receives the original URL, so decoded parameters keep their case.
     */
    @Override
    protected boolean handleUrl(WebView view, String url) {
        boolean handled = true;
        if (!super.handleUrl(view, url)) {
            if (url.toLowerCase().contains(deviceInfoAction)) {
                handleGetDeviceInfo(url);
            } else if (url.toLowerCase().contains(setTitleAction)) {
                handleSetTitle(url);
            } else if (url.toLowerCase().contains(thirdPartyLoginAction)) {
                handleThirdAccountLogin(url);
            } else if (url.toLowerCase().contains(logoutAction)) {
                handleLogout(url);
            } else if (url.toLowerCase().contains(loginSuccessAction)) {
                handleLoginSuccess(url);

            } else if (url.toLowerCase().contains(loginStatusAction)) {
                handleGetLoginStatus(url);
            } else if (url.toLowerCase().contains(regSuccessAction)) {
                handleRegSuccess(url);
            } else if (url.toLowerCase().contains(changePwdSuccessAction)) {
                handleChangePwdSuccess(url);
            } else if (url.toLowerCase().contains(openAccountAction)) {
                // Account opening first logs the click and stops there when WarningDialogHelper
                // reports it showed a warning. Otherwise it opens the trade web page when trading
                // is enabled and a trade URL exists, or the SMS verification screen when either is
                // missing.
                ClickEventLogger.logEventOld(getHostActivity(), "txz.jjtrade");
                if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                    String tradeUrl = GlobalConfigManager.getInstance().getTradeUrl(getHostActivity());

                    Intent intent = new Intent();
                    if (GlobalConfigManager.getInstance().isTradeEnabled(getHostActivity())
                            && !TextFormatUtil.isEmptyValue(tradeUrl)) {
                        intent.setClassName(getHostActivity(),
                                "com.elveza.android.fund.funduser.activity.FundOpenAccountHtml5Activity");
                        intent.putExtra("title",
                                getHostActivity().getResources().getString(StringRes.title_openaccount));
                        intent.putExtra("url", tradeUrl);
                        intent.putExtra("style", 17);

                    } else {
                        intent.setClassName(getHostActivity(),
                                "com.elveza.android.fund.funduser.activity.usermanager.VerifySmsStep1");
                    }
                    hideLoading();
                    getHostActivity().startActivity(intent);
                }
            } else if (url.toLowerCase().contains(newPageAction)) {
                openAdActivity(url);
            } else if (url.toLowerCase().contains(passportExceptionAction)) {
                handlePassportException(url);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    private void handlePassportException(String url) {
        String errorMsg = null;
        // Unlike the other handlers, this one extracts the parameter through host.parseJsonParam.
        // An empty parameter, invalid JSON or a missing message key all fall back to the default
        // text.
        String param = host.parseJsonParam(url);
        if (!TextFormatUtil.isEmptyValue(param)) {
            try {
                JSONObject json = new JSONObject(TextFormatUtil.urlDecode(param));
                errorMsg = json.optString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // The dialog's button is wired to LogoutConfirmListener, so closing this message with its
        // button also logs the user out.
        showMessageDialog(TextFormatUtil.isEmptyValue(errorMsg) ? "登录状态异常，请重新登录。" : errorMsg);
    }

    private void handleLogout(String url) {
        // The parameter is everything after the first colon. Without a colon, or with bad JSON,
        // the stored callback name is left as it was; the confirmation dialog is shown either way.
        if (url.contains(":")) {
            String param = url.substring(url.indexOf(":") + 1, url.length());
            try {
                JSONObject json = new JSONObject(TextFormatUtil.urlDecode(param));
                logoutCallbackName = json.optString("callbackname");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        showLogoutConfirmDialog();
    }

    /**
     * Opens FundAdActivity only when the JSON has a non-empty url, passing isQQLoginPage as true
     * and forwarding fromSetting. A missing colon, a missing url or bad JSON opens nothing.
     */
    private void openAdActivity(String url) {
        if (url.contains(":")) {
            String param = url.substring(url.indexOf(":") + 1, url.length());
            String staticUrl;
            try {
                JSONObject json = new JSONObject(TextFormatUtil.urlDecode(param));
                staticUrl = json.optString("url");
                if (!TextFormatUtil.isEmptyValue(staticUrl)) {
                    hideLoading();
                    Intent intent = new Intent();
                    intent.setClassName(
                            getHostActivity(),
                            "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                    intent.putExtra("commonurl", staticUrl);
                    intent.putExtra("isQQLoginPage", true);
                    intent.putExtra("isFromSetting", fromSetting);
                    getHostActivity().startActivity(intent);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }

    }

    /**
     * The parameter is passed to LoginHelper.buildPasswordRequest still URL-encoded, and the
     * progress message is posted before the request goes out.
     */
    private void handleChangePwdSuccess(String url) {
        if (url.contains(":")) {
            String param = url.substring(url.indexOf(":") + 1, url.length());
            showLoadingMessage("请稍候...");

            dispatchRequest(LoginHelper.buildPasswordRequest(param));
        }

    }

    /**
     * Like the password change path, this hands the raw parameter to LoginHelper and issues it
     * through dispatchRequest, whereas handleLoginSuccess uses sendRequest.
     */
    private void handleRegSuccess(String url) {
        if (url.contains(":")) {
            String param = url.substring(url.indexOf(":") + 1, url.length());
            showLoadingMessage("登录中,请稍候...");

            dispatchRequest(LoginHelper.buildCredentialRequest(param));
        }

    }

    /**
     * A parse failure is swallowed and leaves callbackstr empty. The login message is wrapped with
     * JSONObject.quote so it reaches the script as one string literal; for example, a callback
     * named cb receives the quoted text of {"msg":"","code":1} when the stored pass flag is false.
     */
    private void handleGetLoginStatus(String url) {
        if (url.contains(":")) {
            String param = url.substring(url.indexOf(":") + 1, url.length());
            DebugLogger.info("FundEastBaseHtmlFragment", "emH5GetLoginStatus    :" + param);
            String callbackstr = "";
            try {
                JSONObject jsonobj = new JSONObject(TextFormatUtil.urlDecode(param));
                callbackstr = jsonobj.optString("callbackname");
            } catch (Exception e) {
            }
            evaluateJavaScript(callbackstr + "(" + JSONObject.quote(getLoginMessage(true)) + ")");
        }

    }

    private void handleLoginSuccess(String url) {
        if (url.contains(":")) {
            String param = url.substring(url.indexOf(":") + 1, url.length());
            showLoadingMessage("登录中,请稍候...");

            sendRequest(LoginHelper.buildH5LoginRequest(param));
        }

    }

    private void showLogoutConfirmDialog() {
        DialogInterface.OnClickListener listener = new LogoutConfirmListener(this);
        toaster.showDialog(toaster.showTwoButtonDialog("温馨提示", "退出登录通行证后，您的自选基金无法在PC、手机端同步查看，且无法进行基金吧互动和资讯评论。",
                "取消", "退出登录", null, listener));
    }

    /**
     * Order matters. The page's logout callback runs first. The pass flag is set false before
     * FundSyncManager reloads from files, using the flag read back by loadPassFlag. Navigation
     * back happens last, after delEastInfo and clearSpecialError.
     */
    final void performLogout() {
        if (!TextFormatUtil.isEmptyValue(logoutCallbackName)) {
            evaluateJavaScript(logoutCallbackName + "()");
        }
        WatchlistManager.getInstance().setPassFlag(false);

        WatchlistManager.getInstance().getUser().delEastInfo(AppContext.getContext());

        FundSyncManager.getInstance().attachContext(getHostActivity())
                .loadFromFiles(WatchlistManager.getInstance().loadPassFlag());

        WatchlistManager.getInstance().clearSpecialError();

        GoBackStack.goBack(getHostActivity());

    }

    /**
     * 显示提示框
     */
    private void showMessageDialog(String hintStr) {
        // Shares LogoutConfirmListener with the logout dialog, so its single button also runs
        // performLogout.
        DialogInterface.OnClickListener listener = new LogoutConfirmListener(this);
        toaster.showDialog(toaster.showAlertDialog("温馨提示", hintStr, "确定", listener));
    }

    private void handleThirdAccountLogin(String url) {
        // There is no colon check here: if the URL has none, indexOf gives -1 and the whole URL is
        // decoded and parsed as JSON.
        String param = url.substring(url.indexOf(":") + 1, url.length());
        String type = "";
        try {
            JSONObject jsonObject = new JSONObject(TextFormatUtil.urlDecode(param));
            type = jsonObject.optString("thirdAccountType");
            // The key is retried with a trailing space when the plain key is missing or empty.
            if (type.equals("")) {
                type = jsonObject.optString("thirdAccountType ");
            }
            // QQ and Weibo set loginType whether or not the login can proceed. WeChat sets it only
            // when loginWithWechat reports the app is installed. An unknown type starts nothing.
            if (type.equals("100")) {
                loginWithQq();
                loginType = QQ_LOGIN_TYPE;
            } else if (type.equals("200")) {
                loginWithWeibo();
                loginType = WEIBO_LOGIN_TYPE;
            } else if (type.equals("500")) {
                if (loginWithWechat()) {
                    loginType = WECHAT_LOGIN_TYPE;
                }
            }
            // Stored for every type, including unknown ones, and run later by onLoginSucceeded.
            wechatCallbackName = jsonObject.optString("callbackName");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * weixin登陆
     */
    private boolean loginWithWechat() {
        // Returns false after showing the reusable toast when WeChat isn't installed; otherwise it
        // sends the authorization request and returns true. The reply is not handled here:
        // onResumeHook later reads the ids through WeixinShare.
        boolean resu = true;
        WeixinShare.clearLoginInfo(getHostActivity());
        wxApi = WXAPIFactory.createWXAPI(AppContext.getContext(), WeixinShare.wxAppKey);
        wxApi.registerApp(WeixinShare.wxAppKey);
        if (!wxApi.isWXAppInstalled()) {
            if (toast == null) {
                toast = Toast.makeText(AppContext.getContext(), "您没有安装微信", Toast.LENGTH_LONG);
            }
            toast.show();
            resu = false;
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_for_fundapp";
            wxApi.sendReq(req);
        }
        return resu;
    }

    /**
     * 微博登录
     **/
    private void loginWithWeibo() {
        // The SsoHandler is kept in a field because onActivityResult must forward the
        // authorization result to it; WeiboAuthCallback then receives the token.
        loginType = WEIBO_LOGIN_TYPE;
        authInfo = new AuthInfo(AppContext.getContext(), WeiboAccount.sinaAppKey, "http://www.fundapp.example/phone",
                "all");
        ssoHandler = new SsoHandler(getHostActivity(), authInfo);
        DebugLogger.info("TTT", "authorize-------->" + WeiboAccount.sinaAppKey);
        ssoHandler.authorize(new WeiboAuthCallback(this));
    }

    /**
     * QQ登陆
     **/
    private void loginWithQq() {
        loginType = QQ_LOGIN_TYPE;
        // The Tencent instance and its listener are created once and reused. Each attempt first
        // calls logout and then starts a new login with QqLoginListener.
        if (tencentAuth == null) {
            tencentAuth = Tencent.createInstance("YOUR_QQ_APP_ID", AppContext.getContext());
        }
        tencentAuth.logout(AppContext.getContext());
        if (tencentListener == null) {
            tencentListener = new QqLoginListener(this);
        }
        tencentAuth.login(getHostActivity(), "all", tencentListener);
    }

    @Override
    public void onLoginFinished(Request request) {

        // When opened from settings, funds are merged with no handler and the page goes back at
        // once. Otherwise a progress message is posted and the merge gets the host handler; the
        // 11111 and 11112 branches of handleMessage are the ones that go back.
        DebugLogger.info("TTT", "addLoginRequest isFromSetting" + fromSetting);
        if (fromSetting) {
            SelfFundSynchronizer.getInstance(getHostActivity()).mergeFunds((Handler) null);
            goBackAfterLogin();
        } else {
            showToastMessage("获取自选基金");
            Handler h = host.getHandler();
            SelfFundSynchronizer.getInstance(getHostActivity()).mergeFunds(h);
        }
    }

    /**
     * Same as showToastMessage: posts message 10002, which handleMessage shows as a progress
     * dialog with this text.
     */
    public void showLoadingMessage(String resu) {
        showToastMessage(resu);
    }

    @Override
    public void onLoginResult(boolean suc, Message msg) {
        // Success posts 10001, which shows the password-change dialog leading to the account page.
        // Failure reuses the given message as 668 only when its obj is a non-empty string;
        // otherwise nothing is shown.
        if (suc) {
            Handler h = host.getHandler();
            h.sendEmptyMessage(10001);
        } else {
            if (!TextFormatUtil.isEmptyValue((String) msg.obj)) {
                msg.what = 668;
                host.getHandler().sendMessage(msg);
            }
        }
    }

    @Override
    public void onLoginSucceeded() {
        // Runs the callback saved by handleThirdAccountLogin through host.callJs rather than
        // evaluateJavaScript; an empty name skips it.
        if (!TextFormatUtil.isEmptyValue(wechatCallbackName)) {
            String js = wechatCallbackName + "()";
            host.callJs(js);
        }
    }

    /**
     * 覆盖默认标题
     * 
     * @param url
     */
    private void handleSetTitle(String url) {
        // The parameter after the first colon is decoded as UTF-8, and only the title1 key changes
        // the title bar. A missing key leaves the current title, and bad input is logged and
        // ignored.
        String param = url.substring(url.indexOf(":") + 1, url.length());
        try {
            JSONObject json = new JSONObject(URLDecoder.decode(param, "UTF-8"));
            if (json.has("title1")) {
                String title = json.getString("title1");
                host.titleBar.setTitleName(title);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /**
     * h5获取设备信息
     * 
     * @param url
     */
    private void handleGetDeviceInfo(String url) {
        // The reply wraps the device fields in buildJsResult's envelope and passes it inside
        // single quotes. For example, a callback named cb is run as cb(
        // '{"msg":"","code":0,"data":{"Sys":"android","ProductType":"fund",...}}' ).
        String param = url.substring(url.indexOf(":") + 1, url.length());
        try {
            DebugLogger.info("FundEastBaseHtmlFragment", "getDeviceInfo    str:" + param);
            JSONObject jsonobj = new JSONObject(TextFormatUtil.urlDecode(param));
            String callbackstr = jsonobj.optString("callbackname");
            String type = getProductType();
            String backs = DeviceUtils.buildDeviceToken();
            String DeviceType = "Android" + android.os.Build.VERSION.RELEASE;
            String Version = AppUtils.getVersionName(getHostActivity());
            String DeviceModel = android.os.Build.MODEL;
            JSONObject json = new JSONObject();
            json.put("Sys", "android");
            json.put("ProductType", type);
            json.put("Version", Version);
            json.put("DeviceType", DeviceType);
            json.put("DeviceModel", DeviceModel);
            json.put("UniqueID", backs);

            String js = callbackstr + "( '" + buildJsResult(true, "", json) + "'" + " )";
            DebugLogger.info("FundEastBaseHtmlFragment", "getDeviceInfo    js:" + js);

            evaluateJavaScript(js);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps success to code 0 and failure to code 1 before building the envelope.
     */
    private String buildJsResult(boolean dataSuccess, String message, JSONObject json) {
        int type;
        if (dataSuccess) {
            type = 0;
        } else {
            type = 1;
        }
        String backString = buildJsonResponse(type, message, json);

        return backString;
    }

    /**
     * Produces msg, code and data keys. org.json's put removes a key when given null, so a null
     * jsonObject yields, for example, {"msg":"","code":1} with no data key.
     */
    private String buildJsonResponse(int dataType, String message, JSONObject jsonObject) {
        JSONObject datajson = new JSONObject();
        String dataJsonStr = null;
        try {
            datajson.put("msg", message);
            datajson.put("code", dataType);
            datajson.put("data", jsonObject);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        dataJsonStr = datajson.toString();
        return dataJsonStr;
    }

    /**
     * The host activity's intent, read by readIntentExtras.
     */
    protected Intent getHostIntent() {
        return getHostActivity().getIntent();
    }

    @Override
    public void handleResponse(NetworkResponse nr) throws JSONException {
        DebugLogger.info("TTT", "httpCompleted---->");
        // The progress dialog is dismissed before any branch, and again in the share and Weibo
        // branches.
        dismissProgress();
        super.handleResponse(nr);
        // Every string response reaches the bridge and, when set, the inherited currentHandler
        // before the requestId dispatch. Id 1001 gets no further handling.
        if (nr != null && nr instanceof StringResponse) {
            jsBridge.onLoginResponse((StringResponse) nr);
            if (currentHandler != null) {
                currentHandler.onUploadResponse((StringResponse) nr);
            }
            StringResponse sResponse = (StringResponse) nr;
            if (sResponse.requestId == 28569) {
                dismissProgress();
                ShareResponseHandler.handleResponse(getHostActivity(), sResponse.content, toaster);
            } else if (sResponse.requestId == 1001) {
            } else if (sResponse.requestId == 11006) {// 微博登录走这里
                dismissProgress();
                DebugLogger.info("TTT", "weibogetUserinfo:" + sResponse.content);
                // Reads the screen name from the user-info reply and logs in with the uid from
                // accessToken, which WeiboAuthCallback must have set.
                String name = WeiboUserApi.parseScreenName(sResponse.content);
                sendRequest(LoginHelper.loginByThirdParty(WEIBO_LOGIN_TYPE, accessToken.getUid(), name));
            }
        }
    }

    public void goBackAfterLogin() {
        dismissProgress();
        // enabled comes from the isQQLoginPage extra: true goes back to stack index 2, false goes
        // back one step.
        if (enabled) {
            GoBackStack.goBackToIndex(getHostActivity(), 2);
        } else {
            GoBackStack.goBack(getHostActivity());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ssoHandler exists only after a Weibo login has started; before that, results are not
        // forwarded.
        if (ssoHandler != null)
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    @Override
    protected void setLoginResult() {
        // Result code the host activity returns to its caller.
        getHostActivity().setResult(868686);
    }

    @Override
    public void onResumeHook() {
        super.onResumeHook();
        DebugLogger.info("TTT", "currentLoginType:" + loginType);
        // Only the union id's presence is checked; the login request carries the open id and the
        // nickname.
        if (loginType.equals(WECHAT_LOGIN_TYPE)) {
            String uid = WeixinShare.getUnionId(AppContext.getContext());
            String nid = WeixinShare.getOpenId(AppContext.getContext());
            if (!TextUtils.isEmpty(uid)) {
                showToastMessage("加载中,请稍候");
                String nickname = WeixinShare.getNickname(AppContext.getContext());
                sendRequest(LoginHelper.loginByThirdParty(WECHAT_LOGIN_TYPE, nid, nickname));
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs after the superclass handling and ignores messages once there is no host activity.
        // Codes: 668 shows its text in a dialog, 10001 the password-change dialog, 10002 a
        // progress dialog, 11111 an error and then back, 11112 back; 66 does nothing.
        super.handleMessage(msg);
        final Message msgfinal = msg;
        if (getHostActivity() == null) {
            return;
        }
        if (msgfinal.what == 66) {
        } else if (msgfinal.what == 668) {
            toaster.postMessageDialog((String) msgfinal.obj);
        } else if (msgfinal.what == 10001) {
            DialogInterface.OnClickListener listener = new OpenAdDialogListener(this);
            toaster.showDialog(toaster.showAlertDialog(null, "修改密码成功", "确定", listener));

        }

        else if (msgfinal.what == 10002) {
            toaster.showProgressDialog((String) msgfinal.obj);
        } else if (msgfinal.what == 11111) {
            String errorMessage = (String) msgfinal.obj;
            DebugLogger.info("TTT", "错误信息：" + errorMessage);
            // From self-manage the error is always toasted. Otherwise arg1 2 toasts it, arg1 1
            // saves it via saveSpecialError (performLogout clears it), and any other arg1 drops
            // it. Every 11111 ends by going back.
            if (fromSelfManage) {
                toaster.postToast(errorMessage);
            } else {
                if (msgfinal.arg1 == 2) {
                    toaster.postToast(errorMessage);
                } else if (msgfinal.arg1 == 1) {
                    WatchlistManager.getInstance().saveSpecialError(errorMessage);
                }
            }
            goBackAfterLogin();
        } else if (msgfinal.what == 11112) {
            DebugLogger.info("TTT", "MergeSuccess goBackAfterLogin");
            goBackAfterLogin();
        }
    }

    /**
     * 获取返回给h5的登录信息
     * 
     * @param success
     *            是否登录成功
     * @return 返回h5的数据
     */
    private String getLoginMessage(boolean success) {
        // Data is returned only when success is true and the stored pass flag is set; with the
        // flag unset the result is {"msg":"","code":1}. If building the object throws, an empty
        // string is returned.
        String loginmsg = "";
        if (success && WatchlistManager.getInstance().loadPassFlag()) {
            UserEM user = WatchlistManager.getInstance().user;
            try {
                JSONObject jsonobj = new JSONObject();
                jsonobj.put("pi", user.getPI(AppContext.getContext()));
                jsonobj.put("ct", user.getPassportctoken(AppContext.getContext()));
                jsonobj.put("ut", user.getPassportutoken(AppContext.getContext()));
                jsonobj.put("uid", user.getUid());
                jsonobj.put("nickname", user.getmEasNickName(AppContext.getContext()));
                loginmsg = buildJsResult(success, "", jsonobj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            loginmsg = buildJsResult(false, "", null);
        }
        DebugLogger.info("FundEastBaseHtmlFragment", "getLoginMsg    success:" + success);
        return loginmsg;
    }

    private static String getProductType() {
        return "fund";
    }

    private void evaluateJavaScript(String script) {
        WebViewJsUtil.evaluateScript(host.getWebView(), script);
    }

    /**
     * Failed requests also dismiss the progress dialog, as handleResponse does for replies.
     */
    @Override
    public void exception(Exception error, RequestError baseError) {
        super.exception(error, baseError);
        dismissProgress();
    }

    /**
     * Package-visible so the dialog and SDK callback classes can close the progress dialog.
     */
    final void dismissProgress() {
        toaster.dismissDialog();
    }

    /**
     * Despite the name, it posts message 10002, which handleMessage shows as a progress dialog.
     * Sending through the host handler runs that work on the handler's thread, whichever thread
     * calls this.
     */
    final void showToastMessage(String msgStr) {
        Message msg = new Message();
        msg.obj = msgStr;
        msg.what = 10002;
        host.getHandler().sendMessage(msg);
    }
}
