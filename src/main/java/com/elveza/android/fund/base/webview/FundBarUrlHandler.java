/*
 * Handles the fund-bar page's custom URLs after UrlRedirectHandler declines them. It answers with
 * login and watchlist JSON through callJs, opens login, search, post and fund-detail screens, and
 * toggles watchlist entries. It also tracks post ids and goes back after a post. Screens it starts
 * report back through onActivityResult. Code 10 (login or search) resends the info, and code 11
 * with result 12 reloads the page. A snapshot of watchlist codes, taken after each resend, lets
 * onResumeHook resend only when the watchlist changed.
 */
package com.elveza.android.fund.base.webview;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Toast;

import com.elveza.android.fund.bean.FundInfo;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.FundDetailLauncher;
import com.elveza.android.fund.util.StockSyncManager;
import com.elveza.android.fund.util.StockSyncManager.SyncOP;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.url.ApiUrls;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FundBarUrlHandler extends UrlRedirectHandler {
    /**
     * Static, so it is shared by every instance. Once true, handleUrl stops calling
     * updateFundBarUrl.
     */
    public static boolean fundBarLoaded = false;
    /**
     * Watchlist codes in order, as of the last onLoginSucceeded; selfSelectChanged compares
     * against it. It starts empty, so a non-empty watchlist counts as changed on the first resume.
     */
    protected final Vector<String> selectedFundCodes = new Vector<String>();
    /**
     * JS function name taken from the page. sendLoginInfo replaces it with "jjbcallback" when it
     * is empty or not a plain identifier path.
     */
    protected String callbackName;
    /**
     * When a tapped fund link has this code and isFromFundDetail is set, openFundDetail goes back
     * instead of opening another detail screen.
     */
    public String fundDetailCode = "";
    public boolean isFromFundDetail;
    public boolean isFundBarUrl;
    /**
     * Starts as "", so a fund-bar URL with no post id is not treated as new on first sight.
     */
    public String lastPostId = "";
    public String postId;
    private StockSyncManager stockSyncManager;
    SyncOP syncOp;

    public FundBarUrlHandler(HtmlBridge owner) {
        super(owner);
    }

    @Override
    protected boolean handleUrl(WebView webView, String url) {
        // The parent gets first refusal; only URLs it declines are matched below.
        if (super.handleUrl(webView, url)) {
            return true;
        }
        // Becomes false only in the final else, so every matched branch reports the URL as
        // handled.
        boolean share = true;
        // Matching runs on the lowercased URL in this order, and the first match wins. The parsing
        // helpers receive the URL with its original case.
        if (url.toLowerCase().contains("emfundapp:executemethodlogininfo")) {
            this.host.logShortLink("emfundapp:executemethodlogininfo");
            this.callbackName = this.host.getCallbackName(url);
            sendLoginInfo();
        } else if (url.toLowerCase().contains("emfundapp:executemethodlogininterface")) {
            this.host.logShortLink("emfundapp:executemethodlogininterface");
            this.host.saveBackStack();
            Intent intent = new Intent();
            intent.setClassName(getHostActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 5);
            intent.putExtra("commonurl", ApiUrls.exLoginUrl);
            intent.putExtra("isFromSelfSelect", true);
            // Request code 10 makes onActivityResult resend the login info when the login screen
            // returns.
            this.host.getActivity().startActivityForResult(intent, 10);
        } else if (url.toLowerCase().contains("emfundapp:executemethodsearchcustom")) {
            this.host.logShortLink("emfundapp:executemethodsearchcustom");
            this.host.saveBackStack();
            Intent intent = new Intent();
            intent.setClassName(this.host.getActivity(), "com.elveza.android.fund.fundmarket.activity.FundSearchActivity");
            this.host.getActivity().startActivityForResult(intent, 10);
        } else if (url.toLowerCase().contains("emfundapp:jjbnewpost")) {
            this.host.logShortLink("emfundapp:jjbnewpost");
            this.host.saveBackStack();
            // openPostPage starts the post screen with request code 11.
            openPostPage(url);
        } else if (url.toLowerCase().contains("emfundapp:nativeappfollow")) {
            this.host.logShortLink("emfundapp:nativeappfollow");
            handleFollow(url);
        } else if (url.toLowerCase().contains("funddynamicsforfundbar")) {
            this.postId = parsePostId(url);
            // The first new post id sets the static flag, for example "789" against lastPostId "".
            // After that, this check short-circuits and lastPostId is no longer updated.
            if (!fundBarLoaded && updateFundBarUrl(this.postId)) {
                fundBarLoaded = true;
            }
            webView.loadUrl(url);
        } else if (url.toLowerCase().contains("emfundapp:executemethodpostsuccess")) {
            this.host.logShortLink("emfundapp:executemethodpostsuccess");
            handlePostSuccess(url);
            // Goes back after handlePostSuccess, so a result set there is already in place when
            // the screen closes.
            GoBackStack.goBack(this.host.getActivity());
        } else if (url.toLowerCase().contains(fundDetailKey)) {
            this.host.logShortLink(fundDetailKey);
            openFundDetail(url);
        } else {
            share = false;
        }
        return share;
    }

    private void handleFollow(String url) {
        try {
            // A missing fundBarId gives "" from optString, and then nothing happens.
            String fundCode = new JSONObject(this.host.parseJsonParam(url)).optString("fundBarId");
            if (!TextFormatUtil.isEmptyValue(fundCode)) {
                // A false pass flag toggles the entry locally, shows a toast and answers the page
                // at once. Otherwise the toggle goes through StockSyncManager, and
                // FundBarSyncCallback receives this handler and the code.
                if (!WatchlistManager.getInstance().loadPassFlag()) {
                    if (WatchlistManager.getInstance().containsEntryCode(fundCode)) {
                        WatchlistManager.getInstance().removeEntryAndSync(AppContext.getContext(), fundCode);
                        Toast.makeText(AppContext.getContext(), "删除自选成功", Toast.LENGTH_SHORT).show();
                    } else {
                        WatchlistManager.getInstance().addEntryWithLookup(AppContext.getContext(), fundCode);
                        Toast.makeText(AppContext.getContext(), "添加自选成功", Toast.LENGTH_SHORT).show();
                    }
                    sendLoginInfo();
                    return;
                }
                // Created on first use and reused for later follows.
                if (this.stockSyncManager == null) {
                    this.stockSyncManager = new StockSyncManager(AppContext.getContext());
                }
                // Picks the opposite of the current state: DELSTOCKSIMPLE if the code is already
                // listed, ADDSTOCKSIMPLE if not.
                if (WatchlistManager.getInstance().containsEntryCode(fundCode)) {
                    this.syncOp = SyncOP.DELSTOCKSIMPLE;
                } else {
                    this.syncOp = SyncOP.ADDSTOCKSIMPLE;
                }
                this.stockSyncManager.performSyncWithCallback(new FundBarSyncCallback(this, fundCode), this.syncOp, fundCode);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void openPostPage(String url) {
        try {
            // A missing url key gives "", which is still passed on as commonurl.
            String commonurl = new JSONObject(this.host.parseJsonParam(url)).optString("url");
            Intent intent = new Intent();
            intent.putExtra("commonurl", commonurl);
            intent.setClassName(getHostActivity(), "com.elveza.android.fund.fundmore.activity.FundAdActivity");
            intent.putExtra("html5type", 2);
            // The post screen's result 12, set by handlePostSuccess, makes onActivityResult reload
            // this page.
            this.host.getActivity().startActivityForResult(intent, 11);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the fragment after the first '#', splits it on "&&" and lowercases each piece. The
     * first piece containing "postid" gives everything after its first "of": "a=1&&postidof789"
     * yields "789". If "of" is absent, indexOf returns -1 and substring(1) gives "ostid=5" for
     * "postid=5". With no '#', the result is "".
     */
    protected String parsePostId(String url) {
        if (url.contains("#")) {
            String[] temp = url.substring(url.indexOf("#") + 1, url.length()).split("\\&\\&");
            for (int i = 0; i < temp.length; i++) {
                String param = temp[i].toLowerCase();
                if (param.contains("postid")) {
                    return param.substring(param.indexOf("of") + 2, param.length());
                }
            }
        }
        return "";
    }

    protected void sendLoginInfo() {
        try {
            JSONObject json = new JSONObject();
            JSONArray jsonArry = new JSONArray();
            for (int i = 0; i < WatchlistManager.getInstance().getEntrySize(); i++) {
                JSONObject jsonItem = new JSONObject();
                String name = WatchlistManager.getInstance().getEntry(i)[1];
                // Drops the name's first character. An empty name makes substring throw, and the
                // catch below then skips the whole answer.
                jsonItem.put("SHORTNAME", name.substring(1, name.length()));
                jsonItem.put("FCODE", WatchlistManager.getInstance().getEntry(i)[0]);
                jsonArry.put(jsonItem);
            }
            json.put("optionfundcode", jsonArry);
            JSONObject jsonItemUserInfo = new JSONObject();
            jsonItemUserInfo.put("uid", WatchlistManager.getInstance().getUser().getUid());
            jsonItemUserInfo.put("name", WatchlistManager.getInstance().getUser().getmEastUserName(this.host.getActivity()));
            jsonItemUserInfo.put("pi", WatchlistManager.getInstance().getUser().getPI(this.host.getActivity()));
            jsonItemUserInfo.put("nick", WatchlistManager.getInstance().getUser().getmEasNickName(this.host.getActivity()));
            json.put("userinfo", jsonItemUserInfo);
            // Only a dotted identifier chain such as "app.cb_1" is kept, because the name is
            // placed straight into the JS text passed to callJs.
            if (TextFormatUtil.isEmptyValue(this.callbackName) || !this.callbackName.matches("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*")) {
                this.callbackName = "jjbcallback";
            }
            // Sends {"optionfundcode":[{SHORTNAME, FCODE}, …], "userinfo":{uid, name, pi, nick}},
            // with the list in watchlist order.
            this.host.callJs(this.callbackName + "(" + json.toString() + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean updateFundBarUrl(String postId) {
        // True only when the id differs from the last one seen, which it then records.
        boolean isnew = false;
        if (!postId.equals(this.lastPostId)) {
            this.lastPostId = postId;
            isnew = true;
        }
        return isnew;
    }

    private void handlePostSuccess(String url) {
        String jsonString = this.host.parseJsonParam(url);
        if (!TextFormatUtil.isEmptyValue(jsonString)) {
            try {
                // Only the exact string "true" sets result 12, which the opener checks together
                // with request code 11.
                if (new JSONObject(jsonString).optString("needRefresh").equals("true")) {
                    this.host.getActivity().setResult(12);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    protected void openFundDetail(String url) {
        // getIdParam's value is compared as-is with fundDetailCode.
        String fcode = this.host.getIdParam(url);
        if (fcode.equals(this.fundDetailCode) && this.isFromFundDetail) {
            GoBackStack.goBack(this.host.getActivity());
            return;
        }
        FundInfo fundDetail = new FundInfo();
        fundDetail.setCode(fcode);
        FundDetailLauncher.openFundDetail(this.host.getActivity(), fundDetail);
    }

    @Override
    public void onResumeHook() {
        // The flag is cleared first. After the resend, the snapshot is retaken so the next resume
        // compares against the current list.
        if (selfSelectChanged() || WatchlistManager.getInstance().isNeedRefresh()) {
            WatchlistManager.getInstance().setNeedRefresh(false);
            sendLoginInfo();
            onLoginSucceeded();
        }
    }

    @Override
    protected void onPageFinished(String url) {
        // Reset on every finished page, so it is true only while the last finished page was the
        // fund bar.
        this.isFundBarUrl = false;
        if (url.toLowerCase().contains("funddynamicsforfundbar")) {
            this.isFundBarUrl = true;
            fundBarLoaded = true;
        }
    }

    private void onLoginSucceeded() {
        this.selectedFundCodes.clear();
        for (int i = 0; i < WatchlistManager.getInstance().getEntrySize(); i++) {
            this.selectedFundCodes.add(WatchlistManager.getInstance().getEntry(i)[0]);
        }
    }

    /**
     * Compares size first, then codes by position, so a reordering also counts as a change. Any
     * exception counts as changed, so the page is answered again.
     */
    private boolean selfSelectChanged() {
        try {
            Vector<String[]> entries = WatchlistManager.getInstance().getEntries();
            if (entries.size() != this.selectedFundCodes.size()) {
                return true;
            }
            for (int i = 0; i < entries.size(); i++) {
                if (!entries.get(i)[0].equals(this.selectedFundCodes.get(i))) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent sees every result first.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            sendLoginInfo();
        } else if (requestCode == 11 && resultCode == 12) {
            this.host.getWebView().reload();
        }
    }
}
