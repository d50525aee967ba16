/*
 * Builds and dispatches the push server's requests. Each one starts from buildHeader, whose JSON
 * holds a nested header object with the app id. The method fills that header with a method name,
 * the device id and its own fields, then URL-encodes the whole JSON as the v parameter. The device
 * report puts v into the query string of the static base URL; every other request sets it as
 * params on SetAppUserManager.ashx under the dynamic user URL. Each request type gets its own
 * numeric code before it goes to the caller's activity or request manager, and exceptions are
 * caught and printed.
 */
package com.elveza.android.pm.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.elveza.android.fund.base.BaseRequestActivity;
import com.elveza.android.fund.base.FundBaseActivity;
import com.elveza.android.fund.util.AppUtils;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.FundRequestManager;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.network.request.HttpRequest;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送服务请求
 *
 */
public class PMRequestHelper {

    /**
     * Reads the fund device id and logs it before returning it; every DeviceID header field in
     * this class comes from here.
     */
    public static String getDeviceId(Context context) {
        String deviceId = DeviceUtils.getFundDeviceId(context);
        PMLogger.logInfo(deviceId);
        return deviceId;
    }

    /**
     * Returns the versionName from this package's package info, or the empty string if the package
     * lookup throws NameNotFoundException.
     */
    public static String getAppVersion(Context context) {
        String appVersion = "";
        try {
            String pn = context.getPackageName();
            appVersion = context.getPackageManager().getPackageInfo(pn, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    /**
     * Returns a new object shaped like {"header":{"app":"ttjj"}}. Callers fetch the inner header
     * back with getJSONObject and add fields to it, which changes the returned object because the
     * same instance is nested.
     */
    public static JSONObject buildHeader() {
        JSONObject jObject = new JSONObject();
        try {
            JSONObject header = new JSONObject();
            jObject.put("header", header);
            jObject.getJSONObject("header").put("app", "ttjj");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject;
    }

    /**
     * Sends the device report through activity.handleRequest with code 30001. IsFirstStart is "1"
     * when isRefreshToken is true and "0" otherwise. CustomerNo is added only for a non-empty
     * userId, unlike the message-center requests, which send an empty string instead.
     */
    public static void reportDeviceInfo(BaseRequestActivity activity, String userId, boolean isRefreshToken) {
        try {
            JSONObject jObject = buildHeader();
            JSONObject header = jObject.getJSONObject("header");
            header.put("DeviceID", getDeviceId(activity.getActivity()));
            header.put("DeviceType", "Android");
            header.put("DeviceVersion", Build.VERSION.SDK_INT + "");
            header.put("PlatId", "2");
            header.put("AppVersion", getAppVersion(activity.getActivity()));
            header.put("IsFirstStart", (isRefreshToken ? 1 : 0) + "");
            header.put("DeviceNickname", AppUtils.getHostname(""));
            if (!TextFormatUtil.isEmptyValue(userId)) {
                header.put("CustomerNo", userId);
            }

            // Here the encoded JSON goes into the URL query itself rather than into params, so the
            // whole report travels inside the URL string.
            String encodeStr = URLEncoder.encode(jObject.toString(), "UTF-8");
            String url = PMRequestHelper.baseUrl + "ReportBaseDeviceInfo.html?v=" + encodeStr;
            HttpRequest request = new HttpRequest(url);
            request.code = 30001;
            activity.handleRequest(request);
            PMLogger.logInfo(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知开关
     */
    public static void setPushEnabled(FundBaseActivity activity, boolean isOpen) {
        // IsPush carries the boolean as text, "true" or "false"; the request is sent through
        // activity.sendRequest with code 30002.
        try {
            JSONObject jObject = buildHeader();
            JSONObject header = jObject.getJSONObject("header");
            header.put("Method", "SetIsPush");
            header.put("DeviceID", getDeviceId(activity));
            header.put("IsPush", isOpen + "");
            String url = userUrl + "SetAppUserManager.ashx";
            HttpRequest request = new HttpRequest(url);
            String encodeStr = URLEncoder.encode(jObject.toString(), "UTF-8");
            request.params = "v=" + encodeStr;
            request.code = 30002;
            activity.sendRequest(request);
            PMLogger.logInfo(url);
            PMLogger.logInfo(jObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Links this device to a customer number under method SetLogin with code 30003. userId is put
     * as Cno without an empty check, and a null userId leaves Cno out because JSONObject.put
     * removes a key given null.
     */
    public static void setLogin(FundBaseActivity activity, String userId) {
        try {
            JSONObject jObject = buildHeader();
            JSONObject header = jObject.getJSONObject("header");
            header.put("Method", "SetLogin");
            header.put("DeviceID", getDeviceId(activity));
            header.put("Cno", userId);
            String url = userUrl + "SetAppUserManager.ashx";
            HttpRequest request = new HttpRequest(url);
            String encodeStr = URLEncoder.encode(jObject.toString(), "UTF-8");
            request.params = "v=" + encodeStr;
            request.code = 30003;
            activity.sendRequest(request);
            PMLogger.logInfo(url);
            PMLogger.logInfo(jObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one page of message-center entries with code 30005. The page index and size are
     * sent as strings, for example PIndex "1" and PSize "20", and an empty userId is sent as an
     * empty CustomerNo.
     */
    public static void getMessageCenterList(FundBaseActivity activity, String userId, int pageIndex, int pageSize) {
        try {
            JSONObject jObject = buildHeader();
            JSONObject header = jObject.getJSONObject("header");
            header.put("Method", "GetAppMessCenterInfoList");
            header.put("Key", PMRequestHelper.getApiKey());
            header.put("DeviceID", getDeviceId(activity));
            header.put("PSize", pageSize + "");// 每页返回数
            header.put("PIndex", pageIndex + "");// 页码
            header.put("CustomerNo", TextFormatUtil.isEmptyValue(userId) ? "" : userId);

            String url = PMRequestHelper.userUrl + "SetAppUserManager.ashx";
            HttpRequest request = new HttpRequest(url);
            String encodeStr = URLEncoder.encode(jObject.toString(), "UTF-8");
            request.params = "v=" + encodeStr;
            request.code = 30005;
            activity.sendRequest(request);
            PMLogger.logInfo(url);
            PMLogger.logInfo(jObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * buildReadMessageCenterTimeRequest returns null when building throws before the request
     * exists, and that value is handed to sendRequest as it is.
     */
    public static void sendReadMessageCenterTime(FundRequestManager manager, String userId) {
        manager.sendRequest(buildReadMessageCenterTimeRequest(manager.getContext(), userId));
    }

    /**
     * Only builds, does not send: returns a code 30004 request that records the message-center
     * read time for this device and customer. If an exception occurs before the HttpRequest is
     * created the result is null; if it occurs after, the request comes back without params.
     */
    public static HttpRequest buildReadMessageCenterTimeRequest(Context context, String userId) {
        HttpRequest request = null;
        try {
            JSONObject jObject = buildHeader();
            JSONObject header = jObject.getJSONObject("header");
            header.put("Method", "SetReadMessCenterTime");
            header.put("Key", PMRequestHelper.getApiKey());
            header.put("DeviceID", getDeviceId(context));
            header.put("CustomerNo", TextFormatUtil.isEmptyValue(userId) ? "" : userId);

            String url = PMRequestHelper.userUrl + "SetAppUserManager.ashx";
            request = new HttpRequest(url);
            String encodeStr = URLEncoder.encode(jObject.toString(), "UTF-8");
            request.params = "v=" + encodeStr;
            request.code = 30004;
            PMLogger.logInfo(url);
            PMLogger.logInfo(jObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Asks for the unread message count with code 30006. It hands the request to
     * activity.handleRequest, the same path the device report uses, rather than sendRequest.
     */
    public static void getUnreadCount(BaseRequestActivity activity, String userId) {
        try {
            JSONObject jObject = buildHeader();
            JSONObject header = jObject.getJSONObject("header");
            header.put("Method", "GetAndroidMessUnReadCount");
            header.put("Key", PMRequestHelper.getApiKey());
            header.put("DeviceID", getDeviceId(activity.getActivity()));
            header.put("CustomerNo", TextFormatUtil.isEmptyValue(userId) ? "" : userId);

            String url = PMRequestHelper.userUrl + "SetAppUserManager.ashx";
            HttpRequest request = new HttpRequest(url);
            String encodeStr = URLEncoder.encode(jObject.toString(), "UTF-8");
            request.params = "v=" + encodeStr;
            request.code = 30006;
            activity.handleRequest(request);
            PMLogger.logInfo(url);
            PMLogger.logInfo(jObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks one message as read by its id, sent as MID text (for example 42 becomes "42"), with
     * code 31000. Unlike the other methods it passes the request to activity.handleRequestResult.
     */
    public static void setReadMessageNumber(BaseRequestActivity activity, long pushMessageID) {
        try {
            JSONObject jObject = buildHeader();
            JSONObject header = jObject.getJSONObject("header");
            header.put("Method", "SetReadMessNumber");
            header.put("Key", PMRequestHelper.getApiKey());
            header.put("DeviceID", getDeviceId(activity.getActivity()));
            header.put("MID", pushMessageID + "");

            String url = PMRequestHelper.userUrl + "SetAppUserManager.ashx";
            HttpRequest request = new HttpRequest(url);
            String encodeStr = URLEncoder.encode(jObject.toString(), "UTF-8");
            request.params = "v=" + encodeStr;
            request.code = 31000;
            activity.handleRequestResult(request);
            PMLogger.logInfo(url);
            PMLogger.logInfo(jObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取接口定义的KEY
     */
    public static String getApiKey() {
        // This constant is the Key field of the message-center list, read-time, unread-count and
        // read-number requests.
        return "YOUR_API_KEY";
    }

    /**
     * Static push host, used only by reportDeviceInfo; both hosts are read from UrlConfig once,
     * when the class is initialised.
     */
    private static final String baseUrl = UrlConfig.staticPmUrl;
    /**
     * Dynamic host on which every SetAppUserManager.ashx request is built.
     */
    private static final String userUrl = UrlConfig.dynamicPmUrl;
}
