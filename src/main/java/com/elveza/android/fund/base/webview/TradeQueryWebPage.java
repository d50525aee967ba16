/*
 * Builds and loads a trade-query page. init reads an optional business id and type from the
 * launching intent. buildUrl then picks the detail URL when an id is present and the in-transit
 * URL otherwise. The user's id, tokens and zone are always appended as query parameters, and the
 * finished URL is stored on the container before the web view loads it.
 */
package com.elveza.android.fund.base.webview;

import android.content.Intent;

import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.account.AccountManager;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.url.ApiUrls;

import java.util.Hashtable;

/**
 * 查询列表
 */
public class TradeQueryWebPage extends BaseWebPage {

    private String businessId;
    private String businessType;


    @Override
    public String getPageType() {
        return "jycx";
    }

    @Override
    public void init() {
        // Without an activity or intent, both business fields stay null, so buildUrl falls back to
        // the in-transit URL.
        if (activity != null && activity.getIntent() != null) {
            Intent intent = activity.getIntent();
            businessId = intent.getStringExtra("bid");
            businessType = intent.getStringExtra("btype");
            DebugLogger.info("jjquery:" + businessId + "  " + businessType);
        }
        loadQuery();
    }

    private void loadQuery() {
        loadBuiltUrl();
    }


    /**
     * 拼接地址并在WebView中加载
     */
    protected void loadBuiltUrl() {
        // The same string is kept in container.extraUrl and loaded. Later reads of extraUrl
        // therefore see the URL of the page that was last built here.
        container.extraUrl = buildUrl();
        DebugLogger.info("Query:url--->" + container.extraUrl);
        container.getWebView().loadUrl(container.extraUrl);
    }

    private String buildUrl() {
        String webUrl;
        Hashtable<String, String> mHashtable = new Hashtable<>();

        mHashtable.put("uid", AccountManager.getInstance().getUser().getCustomerNo(activity));
        mHashtable.put("ctoken", AccountManager.getInstance().getUser().getcToken(activity));
        mHashtable.put("utoken", AccountManager.getInstance().getUser().getuToken(activity));
        mHashtable.put("zone", AccountManager.getInstance().getUser().getZone(activity));

        // An empty or null id selects the in-transit path, and businessType is then not used at
        // all. With an id, the id and type pair is rendered as a query. Its first character is
        // dropped, and a slash is appended before the user query follows.
        if (!TextFormatUtil.isEmptyValue(businessId)) {
            webUrl = ApiUrls.detailUrl;
            Hashtable<String, String> businessParams = new Hashtable<>();
            businessParams.put("bid", businessId);
            businessParams.put("btype", businessType);
            String businessQuery = RequestParams.toUrlQuery(businessParams);
            webUrl = webUrl + businessQuery.substring(1, businessQuery.length()) + "/";
        } else {
            webUrl = ApiUrls.inTransitPathUrl;
        }
        // Like the business query, the rendered user query loses its first character before being
        // appended. The user parameters therefore always come last in the URL.
        String query = RequestParams.buildQuery(activity, mHashtable);
        webUrl = webUrl + query.substring(1, query.length());
        return webUrl;
    }



    @Override
    public boolean isRefreshOnResume() {
        return true;
    }

}
