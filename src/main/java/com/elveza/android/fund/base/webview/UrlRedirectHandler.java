/*
 * Routes special links caught from an embedded web page to native app actions and forwards network
 * results and activity results back to the page's host. handleUrl lowercases each URL and tests it
 * against a long, ordered chain of substring keys, so the first matching key decides the action.
 * Before that chain, a login gate may send logged-out users to the login page. Most actions go
 * through the shared HtmlBridge host, which also supplies the activity, the tip helper and
 * logging. Image-upload links create a single ImageUploadHelper that later receives activity
 * results and network completions through onActivityResult and acceptResponse.
 */
package com.elveza.android.fund.base.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;

import com.elveza.android.fund.base.StringRes;
import com.elveza.android.fund.callbacks.UpdateManager;
import com.elveza.android.fund.util.AppConfig;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DialogManager;
import com.elveza.android.fund.util.FundPurchaseRouter;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.LoginRedirector;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WarningDialogHelper;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.data.UrlBuilder;
import com.elveza.android.fund.util.url.ApiUrls;
import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;

import org.json.JSONException;

/**
 * 处理WebView中拦截到的跳转链接
 */
public class UrlRedirectHandler implements ResponseListener {

    /**
     * Page-side bridge that every branch delegates to for navigation, callbacks, logging and the
     * hosting activity; set once in the constructor and assumed non-null by handleUrl.
     */
    protected HtmlBridge host;
    /**
     * Static, so the value is shared by every handler instance; the openWeixinShareKey branch
     * stores the callback name taken from the link here.
     */
    protected static String sharedInfo;//微信分享信息
    /**
     * Matched as a substring of the lowercased URL, so any link under this base path closes the
     * current page instead of loading.
     */
    protected final String fundActBaseUrl = "http://fundact.elveza.com/app2/html/";
    protected final String weixinIndexKey = "ttjj-huodong-weixin-index";
    protected final String hqbKey = "ttjj-huodong-hqb";
    protected final String dqbKey = "ttjj-huodong-dqb";
    protected final String weixinShareKey = "ttjj-huodong-weixin-share";
    /**
     * When non-null and the user is not logged in, any URL containing one of these keywords is
     * stopped and the login page is opened instead; while null, the gate is skipped entirely.
     */
    protected static String[] blockedKeywords = null;//未登录时需先跳转登录的链接关键字

    /**
     * Each key below is tested with contains() against the lowercased URL in handleUrl, so every
     * key must be lowercase to ever match, and a key that is a substring of another must be tested
     * after it.
     */
    protected static String hqbBuyKey = "ttjj-hqb-buy";
    protected static String dqbBuyKey = "ttjj-dqb-buy";
    protected static String normalBuyKey = "ttjj-normal-buy";
    protected static String fundDetailKey = "ttjj-funddetail";
    protected static String callPhoneKey = "ttjj-call-phone";
    protected static String telKey = "tel";

    protected static String feedbackKey = "ttjj-feedback";
    protected static String openAccountKey = "ttjj-openaccount";

    protected static String zsbHomeKey = "ttjj-zsb-home";
    protected static String zsbFundListKey = "ttjj-zsb-fundlist";
    protected static String zsbFundOperKey = "ttjj-zsb-fundoper";
    protected static String scheduledOperKey = "ttjj-scheduled-oper";
    protected static String topicPageKey = "emfundapp:topicpage";

    protected static String headerInfoKey = "emfundapp:headerinfo";
    protected static String tradeLoginKey = "emfundapp:tradelogin";
    protected static String connectServiceKey = "emfundapp:connectservice";
    protected static String backHomePageKey = "emfundapp:backhomepage";
    protected static String wxShareInfoKey = "emfundapp:wx_shareinfo";
    protected static String backToLoginKey = "backtologin";
    protected static String nativeLoginKey = "emfundapp:nativelogin";
    protected static String backPreviousPageKey = "emfundapp:backpreviouspage";
    protected static String openWeixinShareKey = "emfundapp:openweixinshare";
    protected static String goJjbCompanyKey = "emfundapp:gojjbcompany";
    protected static String goNewPageKey = "emfundapp:gonewpage";

    protected static String callNativePhoneKey = "emfundapp:callnativephone";
    protected static String jfBindResultKey = "emfundapp:jfbindresult";

    protected static String fixedBagMyAssetsKey = "emfundapp:fixedbag-myassets";//定期宝-我的资产
    protected static String indexBagMyAssetsKey = "emfundapp:indexbag-myassets";//指数宝-我的资产
    protected static String webViewGoBackKey = "emfundapp:webviewgoback";//返回刷新上个界面
    protected static String searchFundKey = "emfundapp:searchfund";//查找基金
    protected static String passportLoginKey = "emfundapp:passportlogin";//passport登录
    protected static String nativePassportLoginKey = "emfundapp:nativepassportlogin";//native passport登录
    protected static String passportRegisterKey = "emfundapp:passportregister";//passport注册
    protected static String scheduledRankingKey = "emfundapp:scheduled-ranking";//定投排行

    protected static String downloadApkKey = "ttjj-download-apk";//下载更新

    protected static String normalBuyHomeKey = "emfundapp:normalbuy-home";//基金交易界面
    protected static String scheduledHomeKey = "emfundapp:scheduled-home";//定投首页
    protected static String myAssetsHomeKey = "emfundapp:myassets-home";//我的持仓

    /**
     * Any link with this scheme opens through openGuba, except links containing the trade path,
     * which fall through to later keys.
     */
    protected static String dfcftSchemeKey = "dfcft://";
    protected static String h5UploadKey = "emfundapp:h5upload";//上传图片
    protected static String newsDetailKey = "emfundapp:newsdetail";//资讯详情页
    protected static String settingsKey = "emfundapp:settings";//个人资料设置界面
    protected static String bankCardManagementKey = "emfundapp:bankcardmanagement";//银行卡管理界面
    protected static String uploadImgKey = "emfundapp:uploadimg";//修改头像

    protected String pendingUrl;
    protected String pendingData;

    public boolean enabled;
    /**
     * Taken from the host's tip helper and used for network error messages and phone dialogs.
     */
    protected DialogManager toaster;
    /**
     * Created on the first upload link and kept for later calls; it receives every accepted
     * request and every activity result while it is set.
     */
    protected ImageUploadHelper currentHandler;


    /**
     * Reads the tip helper from the host right away, so the host must be able to supply it when
     * this handler is built.
     */
    public UrlRedirectHandler(HtmlBridge host) {
        this.host = host;
        toaster = this.host.getTipHelper();
        NetManager.getInstance().removeListener(this);
    }

    /**
     * Passes this instance as the listener, so results come back through completed, exception and
     * acceptResponse.
     */
    protected void sendRequest(Request rq) {
        NetManager.getInstance().sendRequest(rq, false, this);
    }

    //子类可以重载此方法，在分发网络请求前可做回调筛选操作
    protected void dispatchRequest(Request rq) {
        sendRequest(rq);
    }

    /**
     * Any exception thrown by handleResponse, including JSONException from subclasses, is caught
     * and printed here, so it never reaches the network layer.
     */
    @Override
    public void completed(final NetworkResponse response) {
        try {
            handleResponse(response);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Empty here; subclasses parse responses in this method and may throw JSONException, which
     * completed absorbs.
     */
    public void handleResponse(NetworkResponse response) throws JSONException {
    }

    /**
     * Chooses a message from network state: with no connection it shows the offline text; with a
     * connection it shows the retry text only when the exception has a message, and otherwise it
     * shows nothing.
     */
    @Override
    public void exception(Exception e, RequestError rqErr) {
        boolean net = AppUtils.isNetworkAvailable(AppContext.getContext());
        if (!net) {
            toaster.showMessage("无网络连接，请确认后重试。");
        } else if (e.getMessage() != null) {
            toaster.showMessage("网络不给力，请稍后重试");
        }
    }

    /**
     * Gives the upload helper a chance to see every finished request first, then always accepts
     * the response so completed runs.
     */
    @Override
    public boolean acceptResponse(Request rq) {
        if (currentHandler != null) {
            currentHandler.onRequestDone(rq);
        }

        return true;
    }

    /**
     * Delegates to NetManager's resumeListener with this instance.
     */
    public void unregisterListener() {
        NetManager.getInstance().resumeListener(this);
    }

    /**
     * 处理资讯页面上面js发过来的链接
     *
     * @param view
     *
     * @param url  链接
     */
    protected boolean handleUrl(WebView view, String url) {
        // Lowercased once so key matching ignores case; the original url, with its case kept, is
        // still what gets decoded and passed to the host.
        String urlLwCase = url.toLowerCase();

        // Header-info links skip the login gate below, so the title bar can be configured even
        // when the user is logged out.
        if (urlLwCase.contains(headerInfoKey)) {
            //使用native代替js执行，所以无需风险等级校验和登录校验
        } else if (!AccountManager.getInstance().hasLogined(getHostActivity())
                && blockedKeywords != null) {
            // Linear scan that stops at the first blocked keyword found in the lowercased URL.
            boolean findKeyword = false;
            for (int i = 0; i < blockedKeywords.length; i++) {
                if (urlLwCase.contains(blockedKeywords[i])) {
                    findKeyword = true;
                    break;
                }
            }
            // A blocked link is consumed even if the warning dialog is shown; the login page opens
            // with request code 10002 only when no warning is shown, and onActivityResult checks
            // that code.
            if (findKeyword) {
                if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                    hideLoading();
                    FundPurchaseRouter.startPageForResult(getHostActivity(),
                                                          getHostActivity().getClass().getName(),
                                                          null, 10002);
                }
                return true;
            }
        }

        // From here on, order matters: branches are tried top to bottom and the first key
        // contained in the URL wins.
        if (urlLwCase.contains(fundActBaseUrl)
                || urlLwCase.contains(backPreviousPageKey)) {
            if (urlLwCase.contains(fundActBaseUrl)) {
                reportAction(fundActBaseUrl);
            } else {
                reportAction(backPreviousPageKey);
            }

            //返回前一页
            host.exitPage();
            return true;
        } else if (urlLwCase.contains(weixinIndexKey)) {
            reportAction(weixinIndexKey);

            // The same pattern recurs below: navigation runs only when checkAndShowWarning returns
            // false, and the link is consumed either way.
            if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                if (AccountManager.getInstance().hasLogined(getHostActivity())) {
                    host.onLoginSuccess();
                } else {
                    // A repeated tap within the rapid-click window is swallowed and the link still
                    // counts as handled.
                    if (AppUtils.isRapidClick()) {
                        return true;
                    }
                    Bundle b = new Bundle();
                    b.putBoolean("fromAd", true);
                    hideLoading();
                    FundPurchaseRouter.startPageForResult(getHostActivity(),
                                                          getHostActivity().getClass().getName(),
                                                          b, 10002);
                }
            }
            return true;
        } else if (urlLwCase.contains(weixinShareKey)) {
            reportAction(weixinShareKey);

            if (host.checkLogin()) {
                if (host.shareHelper != null) {
                    host.shareHelper.showShare();
                }
            }
            return true;
        } else if (urlLwCase.contains(hqbKey)) {
            reportAction(hqbKey);
            // The rapid-click check runs after reportAction, so even a swallowed repeat tap is
            // still logged.
            if (AppUtils.isRapidClick()) {
                return true;
            }

            if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                hideLoading();
                FundPurchaseRouter.startPageIfNotCurrent(getHostActivity(),
                                                         "com.elveza.android.fund.cashpalm.FundCashTreasureActivity",
                                                         null);
            }
            return true;
        } else if (urlLwCase.contains(dqbKey)) {
            reportAction(dqbKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                hideLoading();
                FundPurchaseRouter.startPageIfNotCurrent(getHostActivity(),
                                                         "com.elveza.android.fund.fixedpalm.activity.FundFixedHomeActivity",
                                                         null);
            }
            return true;
        } else if (urlLwCase.contains(hqbBuyKey)) {
            reportAction(hqbBuyKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                hideLoading();
                // The full original URL is decoded and handed over, so the host reads purchase
                // parameters from it.
                host.openCashTreasure(TextFormatUtil.urlDecode(url));
            }
            return true;
        } else if (urlLwCase.contains(dqbBuyKey)) {
            reportAction(dqbBuyKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                hideLoading();
                host.openFixedPurchase(TextFormatUtil.urlDecode(url));
            }
            return true;
        } else if (urlLwCase.contains(normalBuyKey)) {
            reportAction(normalBuyKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                hideLoading();
                host.openFundPurchase(TextFormatUtil.urlDecode(url));
            }
            return true;
        } else if (urlLwCase.contains(callPhoneKey) || urlLwCase
                .contains(connectServiceKey)) {
            if (urlLwCase.contains(callPhoneKey)) {
                reportAction(callPhoneKey);
            } else {
                reportAction(connectServiceKey);
            }
            toaster.postServicePhoneDialog(getHostActivity());
            return true;
        } else if (urlLwCase.startsWith(telKey + ":")) {//拨打电话
            reportAction(telKey);
            // Takes everything after the first colon; for example, "tel:x/y" gives "x/y".
            String subUrl = url
                    .substring(url.indexOf(":") + 1, url.length());
            try {
                // "x/y" splits into ["x","y"] for the service dialog; with no slash, array[1]
                // throws and the catch falls back to a plain call dialog for the part after the
                // colon.
                String[] array = subUrl.split("/");
                AppUtils.showServiceDialogForContext(getHostActivity(),
                                                     array[0], array[1]);
            } catch (Exception e) {
                toaster.postPhoneCallDialog(getHostActivity(), AppUtils
                        .getPortionAfterColon(url));
            }
            return true;
        } else if (urlLwCase.contains(openAccountKey)) {
            reportAction(openAccountKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            // When trading is enabled and a trade URL is configured, the HTML5 account page opens
            // with that URL; otherwise the SMS verification page opens.
            if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                Intent intent = null;
                String openAccountUrl = GlobalConfigManager.getInstance()
                        .getTradeUrl(getHostActivity());
                if (GlobalConfigManager.getInstance()
                        .isTradeEnabled(getHostActivity()) && !TextFormatUtil
                        .isEmptyValue(openAccountUrl)) {
                    intent = new Intent();
                    intent.setClassName(getHostActivity(),
                                        "com.elveza.android.fund.funduser.activity.FundOpenAccountHtml5Activity");
                    intent.putExtra("title", getHostActivity().getResources()
                            .getString(StringRes.title_openaccount));
                    intent.putExtra("url", openAccountUrl);
                    intent.putExtra("style", 17);
                } else {
                    intent = new Intent();
                    intent.setClassName(getHostActivity(),
                                        "com.elveza.android.fund.funduser.activity.usermanager.VerifySmsStep1");
                }
                hideLoading();
                getHostActivity().startActivity(intent);
            }
            return true;
        } else if (urlLwCase.contains(zsbHomeKey)) {
            reportAction(zsbHomeKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                hideLoading();
                FundPurchaseRouter.startPageIfNotCurrent(getHostActivity(),
                                                         "com.elveza.android.fund.indexpalm.activity.FundIndexPalmHomeActivity",
                                                         null);
            }
            return true;
        } else if (urlLwCase.contains(zsbFundListKey)) {
            reportAction(zsbFundListKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                hideLoading();
                FundPurchaseRouter.startPageIfNotCurrent(getHostActivity(),
                                                         "com.elveza.android.fund.indexpalm.activity.FundIndexPalmPurchaseChooseActivity",
                                                         null);
            }
            return true;
        } else if (urlLwCase.contains(zsbFundOperKey)) {
            reportAction(zsbFundOperKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                host.openIndexPurchase(TextFormatUtil.urlDecode(url));
            }
            return true;
        } else if (urlLwCase.contains(scheduledOperKey)) {
            reportAction(scheduledOperKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                host.openFundThrow(TextFormatUtil.urlDecode(url));
            }
            return true;
        } else if (urlLwCase.contains("open_dfcf_app")) {
            reportAction("open_dfcf_app");
            Intent intent = getHostActivity().getPackageManager()
                    .getLaunchIntentForPackage(AppConfig.berlinPackage);
            if (intent != null) {
                getHostActivity().startActivity(intent);
            } else {
                // Drops everything from the first '&'; for example, "a?b=1&c=2" loads "a?b=1", and
                // a URL with no '&' loads unchanged.
                int ampIndex = url.indexOf("&");
                host.extraUrl = ampIndex >= 0 ? url.substring(0, ampIndex) : url;
                view.loadUrl(host.extraUrl);
            }
            return true;
        } else if (urlLwCase.contains(topicPageKey)) {
            reportAction(topicPageKey);
            host.openAdActivity(url);
            return true;
        } else if (urlLwCase.contains(feedbackKey)) {
            //我要反馈
            reportAction(feedbackKey);
            hideLoading();
            Intent intent = new Intent();
            intent.setClassName(getHostActivity(),
                                "com.elveza.android.fund.fundmore.activity.FundFeedBackActivity");
            intent.putExtra("feedstyle", "1");
            getHostActivity().startActivity(intent);

            return true;
        } else if (urlLwCase.contains(headerInfoKey)) {
            reportAction(headerInfoKey);
            if (host.titleBar == null) {
                return true;
            }
            host.handleTitleBarConfig(url);
            return true;
        } else if (urlLwCase.contains(nativeLoginKey)) {
            reportAction(nativeLoginKey);
            host.setCustomerCallback(url);
            return true;
        } else if (urlLwCase.contains(nativePassportLoginKey)) {
            reportAction(nativePassportLoginKey);
            host.setUserInfoCallback(url);
            return true;
        } else if (urlLwCase.contains(tradeLoginKey)) {
            reportAction(tradeLoginKey);
            if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                if (AccountManager.getInstance().hasLogined(getHostActivity())) {
                    host.onLoginSuccess();
                } else {
                    Bundle b = new Bundle();
                    b.putBoolean("fromAd", true);
                    hideLoading();
                    FundPurchaseRouter.startPageForResult(getHostActivity(),
                                                          getHostActivity().getClass().getName(),
                                                          b, 10002);
                }
            }
            // The JS callback runs after the login branch whatever its outcome, so the page always
            // gets an answer, even while logged out.
            String callBackName = host.getCallbackName(url);
            host.callJs(callBackName);//回调必须调用,在未登录情况也需调用
            return true;
        } else if (urlLwCase.contains(passportLoginKey)) {
            reportAction(passportLoginKey);
            // If the passport flag is already set, the profile is sent straight away; otherwise
            // the passport login page opens with request code 10001, and onActivityResult retries
            // the send.
            if (WatchlistManager.getInstance().loadPassFlag()) {
                host.sendUserProfile();
            } else {
                hideLoading();

                Intent intent = new Intent();
                intent.setClassName(getHostActivity(),
                                    "com.elveza.android.fund.fundmore.activity.FundAdActivity");
                intent.putExtra("html5type", 5);
                intent.putExtra("commonurl", ApiUrls.exLoginUrl);
                getHostActivity().startActivityForResult(intent, 10001);
            }
            return true;
        } else if (urlLwCase.contains(passportRegisterKey)) {
            reportAction(passportRegisterKey);
            hideLoading();

            Intent intent = new Intent();
            intent.setClassName(getHostActivity(),
                                "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 5);
            intent.putExtra("commonurl", ApiUrls.xRegisterUrl);
            getHostActivity().startActivityForResult(intent, 10001);
            return true;
        } else if (urlLwCase.contains(backHomePageKey)) {
            reportAction(backHomePageKey);
            // Shrinks the back stack to one entry before going back, which returns to the bottom
            // page.
            GoBackStack.resizeStack(1);
            GoBackStack.goBack(getHostActivity());
            return true;
        } else if (urlLwCase.contains(wxShareInfoKey)) {
            reportAction(wxShareInfoKey);
            host.handleShareConfig(url);
            return true;
        } else if (urlLwCase.contains(backToLoginKey)) {
            reportAction(backToLoginKey);
            LoginRedirector.redirectToLogin(getHostActivity(), toaster);
            return true;
        } else if (urlLwCase.contains(openWeixinShareKey)) {
            reportAction(openWeixinShareKey);
            //打开微信分享
            sharedInfo = host.getCallbackName(url);
            return true;
        } else if (urlLwCase.contains(goJjbCompanyKey)) {
            reportAction(goJjbCompanyKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }
            host.openAdPage(url);
            return true;
        } else if (urlLwCase.contains(goNewPageKey)) {
            reportAction(goNewPageKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            host.openExternalUrl(TextFormatUtil.urlDecode(url));
            return true;
        } else if (urlLwCase.contains(callNativePhoneKey)) {
            reportAction(callNativePhoneKey);
            host.callPhone(url);
            return true;
        } else if (urlLwCase.contains(jfBindResultKey)) {
            reportAction(jfBindResultKey);
            host.handlePassportLogin(url);
            return true;
        } else if (url.contains("native=emopenaccount")) {
            Intent intent = new Intent();
            intent.setClassName(getHostActivity(),
                                "com.talbenor.android.emopenaccount.activity.EMOpenAccountActivity");
            intent.putExtra("emopenaccounturl", url);
            getHostActivity().startActivity(intent);
            return true;
        } else if (url.contains("activity=emopenaccount")) {
            // Appends the app parameters to the URL and reloads it in the same WebView.
            host.extraUrl = RequestParams
                    .buildUrl(url, UrlBuilder.buildAppParams(true));
            DebugLogger.info("should", host.extraUrl);
            view.loadUrl(host.extraUrl);
            return true;
        } else if (urlLwCase.contains(fixedBagMyAssetsKey)) {
            //定期宝-我的资产
            reportAction(fixedBagMyAssetsKey);
            if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                hideLoading();
                host.openMyHoldProducts(1);
            }
            return true;
        } else if (urlLwCase.contains(indexBagMyAssetsKey)) {
            //指数宝-我的资产
            reportAction(indexBagMyAssetsKey);
            if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                hideLoading();
                host.openMyHoldProducts(2);
            }
            return true;
        } else if (urlLwCase.contains(webViewGoBackKey)) {
            //刷新前一级
            reportAction(webViewGoBackKey);
            host.notifyRefresh();
            return true;
        } else if (urlLwCase.contains(searchFundKey)) {
            //查找基金
            reportAction(searchFundKey);
            host.openSearch();
            return true;
        } else if (urlLwCase.contains(downloadApkKey)) {
            //下载更新
            reportAction(downloadApkKey);
            UpdateManager.getInstance(getHostActivity()).startDownload(true);
            return true;
        } else if (urlLwCase.contains(scheduledRankingKey)) {
            //定投排行
            reportAction(scheduledRankingKey);
            host.openFundRanking(url);
            return true;
        } else if (urlLwCase.contains(normalBuyHomeKey)) {
            //基金交易界面
            reportAction(normalBuyHomeKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                host.openTradePurchaseMain();
            }
            return true;
        } else if (urlLwCase.contains(scheduledHomeKey)) {
            //定投首页
            reportAction(scheduledHomeKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                host.openThrowHome();
            }
            return true;
        } else if (urlLwCase.contains(myAssetsHomeKey)) {
            //我的持仓
            reportAction(myAssetsHomeKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            if (!WarningDialogHelper.checkAndShowWarning(getHostActivity())) {
                host.openMyHold(url);
            }
            return true;
        } else if (urlLwCase.contains(dfcftSchemeKey) && !url.contains("dfcft://trade")) {
            reportAction(dfcftSchemeKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            host.openGuba(url, view);
            return true;
        } else if (urlLwCase.contains(h5UploadKey)) {
            //上传图片
            reportAction(h5UploadKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            // Upload links use the general picker helper, unless an avatar helper already exists;
            // see dispatchToPrimaryHandler.
            dispatchToPrimaryHandler(url);
            return true;
        } else if (urlLwCase.contains(newsDetailKey)) {
            //资讯详情页
            reportAction(newsDetailKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            host.openNewsArticle(url);
            return true;
        } else if (urlLwCase.contains(settingsKey)) {
            //个人资料设置界面
            reportAction(settingsKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            host.openSettings();
            return true;
        } else if (urlLwCase.contains(bankCardManagementKey)) {
            //银行卡管理
            reportAction(bankCardManagementKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            host.openBankCards();
            return true;
        } else if (urlLwCase.contains(uploadImgKey)) {
            //用于修改头像
            reportAction(uploadImgKey);
            if (AppUtils.isRapidClick()) {
                return true;
            }

            dispatchToSecondaryHandler(url);
        }

        // False tells the caller that no branch consumed the link.
        return false;
    }

    //调用图片选择器，比如拍照选择或相册选择
    public void dispatchToPrimaryHandler(String url) {
        // Only builds the general helper when none exists, so a helper already created by
        // dispatchToSecondaryHandler is reused here.
        if (currentHandler == null) {
            currentHandler = new DefaultImageUploadHelper(host);
        }

        // The helper reads its picker settings from the link, and later results reach it through
        // onActivityResult and acceptResponse.
        currentHandler.parseConfig(url);
    }

    //调用另外一套图片选择器，仅用于头像修改
    public void dispatchToSecondaryHandler(String url) {
        // Builds the avatar helper only if no helper exists yet; otherwise it reuses whichever
        // helper was created first.
        if (currentHandler == null) {
            currentHandler = new AvatarUploadHelper(host);
        }

        currentHandler.parseConfig(url);
    }

    /**
     * The upload helper sees every result first, whatever the request code, and then the code
     * picks one follow-up action.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (currentHandler != null) {
            currentHandler.onActivityResult(requestCode, resultCode, data);
        }

        // Code 10002 comes from the login pages opened in handleUrl; login success fires only if
        // the user really is logged in now.
        if (requestCode == 10002) {
            if (AccountManager.getInstance().hasLogined(getHostActivity())) {
                host.onLoginSuccess();
            }
        } else if (requestCode == 10003) {
            hideLoading();
            host.openCashTreasure(TextFormatUtil.urlDecode(host.currentUrl));
        } else if (requestCode == 10004) {
            hideLoading();
            host.openFixedPurchase(TextFormatUtil.urlDecode(host.currentUrl));
        } else if (requestCode == 599) {
            hideLoading();
            host.openFundPurchase(TextFormatUtil.urlDecode(host.currentUrl));
        } else if (requestCode == 10001) {
            //passport登录
            if (WatchlistManager.getInstance().loadPassFlag()) {
                host.sendUserProfile();
            }
        }
    }

    /**
     * 处理基金webview跳转过来的消息
     */
    public void handleMessage(Message msg) {
        // Message 1667 opens the share panel only when a host exists and checkLogin passes.
        if (msg.what == 1667) {
            if (host != null && host.checkLogin()) {
                host.shareHelper.showShare();
            }
        } else if (msg.what == 1668) {
            // String.valueOf turns a null obj into the text "null", which is then loaded as the
            // URL.
            String url = String.valueOf(msg.obj);
            host.getWebView().loadUrl(url);
        }
    }

    /**
     * Empty hook that subclasses can override.
     */
    public void onUrlIntercepted(String url) {

    }

    /**
     * Delegates to host.saveBackStack; branches call it before they start a new page.
     */
    protected void hideLoading() {
        host.saveBackStack();
    }

    /**
     * Every matched branch logs its key through the host first, before any rapid-click check, so
     * swallowed taps are logged too.
     */
    protected void reportAction(String action) {
        host.logShortLink(action);
    }

    /**
     * Lifecycle hooks that do nothing here; subclasses override the ones they need.
     */
    protected void onDestroyHook() {

    }

    protected void onPauseHook() {

    }

    protected void onResumeHook() {

    }

    protected void onStartHook() {

    }

    /**
     * Empty hook that subclasses can override.
     */
    protected void onPageFinished(String url) {
    }

    /**
     * Empty hook that subclasses can override.
     */
    protected void setLoginResult() {
    }

    /**
     * Each call reads the activity from the host afresh, so branches always use the host's current
     * activity.
     */
    protected Activity getHostActivity() {
        return host.getActivity();
    }
}
