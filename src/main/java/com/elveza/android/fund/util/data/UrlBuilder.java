/*
 * Builds the parameter sets and full URLs for the app's web pages. buildAppParams and
 * buildNavParams fill a fresh Hashtable with platform, version and flag fields, and
 * buildRequestUrl chooses how RequestParams attaches them depending on whether the URL has a #
 * fragment and an && separator.
 */
package com.elveza.android.fund.util.data;

import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.account.AccountManager;

import java.util.Hashtable;

/**
 * 基金APP自身Url拼接
 */
public class UrlBuilder {
    /**
     * 普通H5地址的内容参数部分。
     */
    public static String buildAppUrl(boolean isApp) {
        return RequestParams.toUrlQuery(buildAppParams(isApp));
    }

    public static Hashtable<String, String> buildAppParams(boolean isApp) {
        Hashtable<String, String> params = new Hashtable<>();
        params.put("appType", "ttjj");
        params.put("platid", "2");
        params.put("plat", "Android");
        // Logged-out users still get uid and zone as empty strings, so both keys are present in
        // either case.
        if (AccountManager.getInstance().hasLogined(AppContext.getContext())) {
            params.put("uid", AccountManager.getInstance().getUser().getCustomerNo(AppContext.getContext()));
            params.put("zone", AccountManager.getInstance().getUser().getZone(AppContext.getContext()));
        } else {
            params.put("uid", "");
            params.put("zone", "");
        }
        params.put("isApp", boolToFlag(isApp));
        params.put("v", AppUtils.getVersionName(AppContext.getContext()));

        // App pages also get showNavbar=0 and fromPlat=1; buildNavParams adds these whatever isApp
        // is and never adds uid or zone.
        if (isApp) {
            params.put("showNavbar", "0");
            params.put("fromPlat", "1");
        }
        return params;
    }

    public static Hashtable<String, String> buildNavParams(boolean isApp) {
        Hashtable<String, String> params = new Hashtable<>();
        params.put("appType", "ttjj");
        params.put("platid", "2");
        params.put("plat", "Android");

        params.put("isApp", boolToFlag(isApp));
        params.put("v", AppUtils.getVersionName(AppContext.getContext()));
        params.put("showNavbar", "0");
        params.put("fromPlat", "1");
        return params;
    }

    public static String buildRequestUrl(String _url, Hashtable<String, String> _params) {
        if (_url == null) {
            return "";
        }
        if (_url.contains("#")) {
            if (_url.contains("&&")) {
                _url = RequestParams.buildDoubleAmpUrl(_url, _params);
            } else {
                _url = RequestParams.buildHashUrl(_url, _params);
            }
        } else {
            _url = RequestParams.buildUrl(_url, _params);
        }
        return _url;
    }

    public static String buildUrlWithAppParams(String _url, boolean isApp) {
        return buildRequestUrl(_url, buildAppParams(isApp));
    }

    /**
     * Encodes a boolean as "1" or "0" for the query string.
     */
    public static String boolToFlag(boolean _flag) {
        return _flag ? "1" : "0";
    }
}
