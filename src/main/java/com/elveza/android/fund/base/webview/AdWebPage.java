/*
 * Loads an ad page into the shared web container and, when no page URL was supplied, fetches the
 * ad's share settings from the server. The launching Intent supplies the URL, the ad id, an
 * optional AdBean and a login flag. loadUrl builds the final address from the URL or, failing
 * that, from the ad id. Only in the no-URL case does loadContent send a request with code 2207
 * through the requester. handleResponse then matches that code, copies the share fields into the
 * container's share helper and signals the container's handler when sharing is on.
 */
package com.elveza.android.fund.base.webview;

import android.view.View;
import android.content.Intent;
import android.os.Bundle;

import com.elveza.android.fund.bean.AdBean;
import com.elveza.android.fund.util.AppEnvironment;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.GlobalConfigManager;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.data.UrlBuilder;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class AdWebPage extends BaseWebPage {
    /**
     * Starts as an empty string, but init replaces it with the "adid" extra, which is null when
     * absent, so readers check for null.
     */
    protected String adId = "";

    @Override
    public void init() {
        if (this.activity != null && this.activity.getIntent() != null) {
            Intent intent = this.activity.getIntent();
            this.url = intent.getStringExtra("commonurl");
            this.adId = intent.getStringExtra("adid");
            Bundle bun = intent.getExtras();
            if (bun != null) {
                // Falls back to the bundle copy of "commonurl" only when the direct extra gave an
                // empty value.
                if (TextFormatUtil.isEmptyValue(this.url)) {
                    this.url = bun.getString("commonurl");
                }
                AdBean adBean = (AdBean) bun.getSerializable("AdBean");
                if (adBean != null) {
                    this.container.shareHelper.setAdInfo(adBean);
                }
            }
            // Defaults to false when the "startad" extra is missing.
            this.container.loginNeeded = intent.getBooleanExtra("startad", false);
        }
        loadContent();
    }

    private void loadContent() {
        loadUrl();
        // The ad-info request runs only when there is no page URL and load has set a requester;
        // with a URL, the share data is not fetched here.
        if (!TextFormatUtil.isEmptyValue(this.url) || this.requester == null) {
            return;
        }
        requestAdInfo();
    }

    protected void loadUrl() {
        if (TextFormatUtil.isEmptyValue(this.url)) {
            // With no URL, the address is the configured ad URL for this id followed by the shared
            // app parameters; both branches hide the second right title button.
            this.container.extraUrl = GlobalConfigManager.getInstance().buildAdUrl(this.activity, this.adId) + UrlBuilder.buildAppUrl(true);
            this.container.titleBar.getRightSecondButton().setVisibility(View.GONE);
        } else {
            this.container.extraUrl = UrlBuilder.buildUrlWithAppParams(this.url, true);
            this.container.titleBar.getRightSecondButton().setVisibility(View.GONE);
        }
        DebugLogger.info("AAA", "url1--->" + this.container.extraUrl);
        this.container.webView.loadUrl(this.container.extraUrl);
    }

    private void requestAdInfo() {
        Hashtable<String, String> ht = new Hashtable();
        // Hashtable rejects null values, so the Id entry is left out when no ad id was given.
        if (this.adId != null) {
            ht.put("Id", this.adId);
        }
        ht.put("platId", "2");
        ht.put("appVersion", AppUtils.getVersionName(this.activity));
        ht.put("screen", AppUtils.getScreenSize(this.activity));
        HttpRequest httpRequest = new HttpRequest(AppEnvironment.getInstance(this.activity).getDetailUrl() + RequestParams.toUrlQuery(ht));
        DebugLogger.info("AAA", "url--->" + httpRequest.url);
        // handleResponse picks the reply out by this same code, so the two numbers must stay in
        // step.
        httpRequest.code = 2207;
        this.requester.handleRequest(httpRequest);
    }

    @Override
    public void handleResponse(NetworkResponse response) throws JSONException {
        if (response != null && (response instanceof StringResponse)) {
            StringResponse stringResponse = (StringResponse) response;
            switch (stringResponse.requestId) {
                case 2207:
                    JSONObject jObj = new JSONObject(stringResponse.content);
                    DebugLogger.info("AAA", stringResponse.content);
                    // getString and getBoolean throw JSONException when a key is absent, so a
                    // missing field stops the copy part way; NeedLogin alone uses optBoolean and
                    // defaults to false.
                    if (jObj.getString("resultCode").equals("0")) {
                        JSONObject jsonObj = jObj.getJSONObject("datas");
                        this.container.shareHelper.getShareInfo().setHasWx(jsonObj.getBoolean("HasWx"));
                        this.container.shareHelper.getShareInfo().setWxTitle(jsonObj.getString("WxTitle"));
                        this.container.shareHelper.getShareInfo().setImage(jsonObj.getString("WxImage"));
                        this.container.shareHelper.getShareInfo().setWxContent(jsonObj.getString("WxContent"));
                        this.container.shareHelper.getShareInfo().setWxUrl(jsonObj.getString("WxUrl"));
                        this.container.shareHelper.getShareInfo().setWxBackUrl(jsonObj.getString("WxBackUrl"));
                        this.container.shareHelper.getShareInfo().setNeedLogin(jsonObj.optBoolean("NeedLogin"));
                        if (this.container.shareHelper.getShareInfo().isHasWx()) {
                            // Only a reply with HasWx true messages the container's handler;
                            // otherwise the fields are just stored.
                            this.container.getHandler().sendEmptyMessage(1666);
                            return;
                        }
                        return;
                    }
                    // Any resultCode other than "0" shows the server's resultMessage as a toast.
                    this.container.tipHelper.postToast(jObj.getString("resultMessage"));
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public String getPageType() {
        // Returns the ad id, or an empty string when the extra was absent.
        return this.adId != null ? this.adId : "";
    }

    @Override
    public boolean isShareEnabled() {
        return true;
    }
}
