/*
 * Builds HTTP requests for the user's favourite-fund list and turns a favourites reply into local
 * watchlist entries. Each build method fills a parameter table through buildFavorParams or
 * buildSingleFcodeParams, wraps it with the common parameters from RequestParams.buildBasicParams,
 * and stamps the request with a numeric code. Every parameter table reads the uid from the
 * WatchlistManager singleton, so a user must be set there before any build method is called.
 * handleFavorResponseError reads a server reply and tells the caller whether to stop, showing a
 * message or a password dialog on the way.
 */
package com.elveza.android.fund.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.EditText;

import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.log.DebugLogger;
import com.elveza.android.fund.util.stock.StockQueryHelper;
import com.elveza.android.network.request.HttpRequest;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class FavorRequests {
    /**
     * Lists favourites with operation "g" and fund type "85"; it shares request code 1001 with
     * buildAllFavorRequest.
     */
    public static HttpRequest buildFavorListRequest(Context ctx) {
        Hashtable<String, String> params = buildFavorParams(ctx, "g", "", "85");
        HttpRequest req = new HttpRequest(UrlConfig.getFundApiUrl() + "FundFavor.ashx");
        DebugLogger.info("FDB", "url:" + req.url);
        req.responseCharset = "UTF-8";
        req.params = RequestParams.buildBasicParams(ctx, params);
        req.code = 1001;
        return req;
    }

    /**
     * Same "g" operation and code 1001 as buildFavorListRequest, differing only in the fund type
     * value "0".
     */
    public static HttpRequest buildAllFavorRequest(Context ctx) {
        Hashtable<String, String> params = buildFavorParams(ctx, "g", "", "0");
        HttpRequest req = new HttpRequest(UrlConfig.getFundApiUrl() + "FundFavor.ashx");
        DebugLogger.info("FDB", "url:" + req.url);
        req.responseCharset = "UTF-8";
        req.params = RequestParams.buildBasicParams(ctx, params);
        req.code = 1001;
        return req;
    }

    /**
     * fcodes is sent unchanged as the Fcodes value, so callers must join several codes themselves.
     */
    public static HttpRequest buildFavorAddRequest(Context ctx, String fcodes) {
        Hashtable<String, String> params = buildFavorParams(ctx, "a", fcodes, "85");
        HttpRequest req = new HttpRequest(UrlConfig.getFundApiUrl() + "FundFavor.ashx");
        DebugLogger.info("FDB", "url:" + req.url);
        req.responseCharset = "UTF-8";
        req.params = RequestParams.buildBasicParams(ctx, params);
        req.code = 1005;
        return req;
    }

    public static HttpRequest buildFavorDeleteRequest(Context ctx, String fcodes) {
        Hashtable<String, String> params = buildFavorParams(ctx, "d", fcodes, "");
        HttpRequest req = new HttpRequest(UrlConfig.getFundApiUrl() + "FundFavor.ashx");
        DebugLogger.info("FDB", "url:" + req.url);
        req.responseCharset = "UTF-8";
        req.params = RequestParams.buildBasicParams(ctx, params);
        req.code = 1006;
        return req;
    }

    /**
     * Uses its own endpoint and the single-code parameter set, which carries Fcode and Uid but no
     * Operation or FundType.
     */
    public static HttpRequest buildFavorModifyRequest(Context ctx, String fcode) {
        Hashtable<String, String> params = buildSingleFcodeParams(ctx, fcode);
        HttpRequest req = new HttpRequest(UrlConfig.getFundApiUrl() + "FundFavorModify.ashx");
        DebugLogger.info("FDB", "url:" + req.url);
        req.responseCharset = "UTF-8";
        req.params = RequestParams.buildBasicParams(ctx, params);
        req.code = 1011;
        return req;
    }

    /**
     * The "u" operation sends orderList in the Fcodes slot with an empty fund type.
     */
    public static HttpRequest buildFavorUpdateRequest(Context ctx, String orderList) {
        Hashtable<String, String> params = buildFavorParams(ctx, "u", orderList, "");
        HttpRequest req = new HttpRequest(UrlConfig.getFundApiUrl() + "FundFavor.ashx");
        DebugLogger.info("FDB", "url:" + req.url);
        req.responseCharset = "UTF-8";
        req.params = RequestParams.buildBasicParams(ctx, params);
        req.code = 1007;
        return req;
    }

    /**
     * Hashtable rejects null values, so a null op, fcodes, fundType or uid makes put throw
     * NullPointerException.
     */
    public static Hashtable<String, String> buildFavorParams(Context ctx, String op, String fcodes, String fundType) {
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("Operation", op);
        params.put("Fcodes", fcodes);
        params.put("Uid", WatchlistManager.getInstance().getUser().getUid());
        params.put("FundType", fundType);
        return params;
    }

    public static Hashtable<String, String> buildSingleFcodeParams(Context ctx, String fcode) {
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("Fcode", fcode);
        params.put("Uid", WatchlistManager.getInstance().getUser().getUid());
        return params;
    }

    /**
     * Returns without changes when Datas is null or missing, or when its list value counts as
     * empty for TextFormatUtil.isEmptyValue.
     */
    public static void syncFavorsFromJson(Context ctx, String jsonStr) throws JSONException {
        JSONObject json = new JSONObject(jsonStr);
        if (json.isNull("Datas")) {
            return;
        }
        JSONObject datas = json.getJSONObject("Datas");
        String list = datas.optString("list");
        if (TextFormatUtil.isEmptyValue(list)) {
            return;
        }
        String[] fcodes = list.split("_");

        // Walks the codes from last to first, so for "A_B_C" the entries are offered to
        // addEntryIfValid in the order C, B, A, each with the name and type code looked up for it.
        for (int i = fcodes.length - 1; i >= 0; i--) {
            String fcode = fcodes[i];
            WatchlistManager.getInstance().addEntryIfValid(ctx, fcodes[i],
                    StockQueryHelper.getInstance(ctx).getFundName(fcode),
                    StockQueryHelper.getInstance(ctx).getFormattedFundTypeCode(fcode));
        }
    }

    /**
     * Returns false for a null json or a reply whose Success is true; any other reply returns
     * true. Error 121 returns true silently, 504 posts a ForgetPasswordDialogTask to the UI
     * thread, and other errors show FirstError.
     */
    public static boolean handleFavorResponseError(Activity activity, DialogManager dialogManager, JSONObject json, EditText passwordInput, Handler handler, int composable) {
        if (json != null) {
            Boolean success = json.optBoolean("Success");

            // optBoolean yields false when Success is absent, so a missing flag counts as a
            // failure.
            if (success == null || !success.booleanValue()) {
                String errorMessage = json.optString("FirstError");
                if (errorMessage != null) {
                    if (json.optInt("ErrorCode") == 121) {
                        return true;
                    }
                    if (json.optInt("ErrorCode") == 504) {
                        activity.runOnUiThread(new ForgetPasswordDialogTask(dialogManager, errorMessage, activity, passwordInput, handler, composable));
                        return true;
                    }
                    dialogManager.showMessage(errorMessage);
                }
                return true;
            }
            return false;
        }
        return false;
    }
}
