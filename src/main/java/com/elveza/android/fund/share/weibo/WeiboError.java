/*
 * Parses a Weibo error response from JSON into its error, error_code and request strings, which
 * toString joins for logging.
 */
package com.elveza.android.fund.share.weibo;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微博的错误类
 */
public class WeiboError {

    public String error;  // 错误消息
    public String errorCode;  // 错误码
    public String request;  // 请求的URL

    public static WeiboError parse(final String jsonStr) {
        // Null or empty input returns null. Malformed JSON still returns an object whose fields
        // stay null, and keys missing from valid JSON become empty strings.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        WeiboError err = new WeiboError();
        try {
            JSONObject json = new JSONObject(jsonStr);
            err.error = json.optString("error");
            err.errorCode = json.optString("error_code");
            err.request = json.optString("request");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return err;
    }

    @Override
    public String toString() {
        return "error: " + error + ", error_code: " + errorCode + ", request: " + request;
    }

}
