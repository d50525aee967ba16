package com.elveza.android.network.request;

import java.util.Hashtable;
import java.util.List;

/**
 * Headers go into the request headers; the body is a form string. The callers name the body, the
 * request id, the charset and the time limit under several names; each group is one value (see
 * getBodyText, getRequestId, getCharset), which StringResponse copies back under every name.
 */
public class HttpRequest extends BasePacket {
    public String params;
    public Hashtable<String, String> headers;
    public boolean compressed = true;
    public String requestCharset = "GB2312";
    public String responseCharset = "UTF-8";
    public short code;
    public boolean cacheable = false;
    public String body;
    public String url;

    /** Other names of the form body. */
    public String postData, requestParams, postParams, requestBody, paramsString, query, hashtable,
            data, requestBodyParam, postBody, content;

    /** Other names of the request id, handed back on the StringResponse. */
    public int requestId, requestCode, requestType, msgId, tag, what, type, requestFlag, reqId,
            httpId, messageId;

    /** Other names of the response charset. */
    public String charset, encode, encoding;

    /** Time limit in ms, same as setTimeout. */
    public int timeout;

    public HttpRequest(String url) {
        this.url = url;
    }

    /**
     * The body under whichever name the caller set it; params first.
     */
    public String getBodyText() {
        String[] names = {params, body, postData, requestParams, postParams, requestBody,
                paramsString, query, hashtable, data, requestBodyParam, postBody, content};
        for (String text : names) {
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /**
     * The request id under whichever name the caller set it; 0 when none is set.
     */
    public int getRequestId() {
        int[] ids = {requestId, requestCode, requestType, msgId, tag, what, type, requestFlag,
                reqId, httpId, messageId, code};
        for (int id : ids) {
            if (id != 0) {
                return id;
            }
        }
        return 0;
    }

    /**
     * The charset the response text is decoded with.
     */
    public String getCharset() {
        if (charset != null) {
            return charset;
        } else if (encode != null) {
            return encode;
        } else if (encoding != null) {
            return encoding;
        }
        return responseCharset;
    }

    public byte[] getBody() {
        String text = getBodyText();
        // Encoded with the platform default charset, not requestCharset.
        return text != null ? text.getBytes() : null;
    }

    public String getId() {
        return url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLength() {
        String text = getBodyText();
        // Counts characters, so it differs from getBody().length for any multi-byte characters.
        return text == null ? 0 : text.length();
    }

    @Override
    public long getEndTime() {
        long endTime = super.getEndTime();
        return endTime <= 0 && timeout > 0 ? timeout : endTime;
    }

    public void setTimeout(long timeout) {
        setEndTime(timeout);
    }

    public void setTimeOut(long timeout) {
        setEndTime(timeout);
    }

    public void setSecurity(long timeout) {
        setEndTime(timeout);
    }

    public void setRetryCount(int retryCount) {
        setRetryLimit(retryCount);
    }

    public void setRetryTimes(int retryTimes) {
        setRetryLimit(retryTimes);
    }

    public void setMethod(int retryCount) {
        setRetryLimit(retryCount);
    }

    public void setRequestMethod(int retryCount) {
        setRetryLimit(retryCount);
    }

    public void setRequestType(int retryCount) {
        setRetryLimit(retryCount);
    }

    public void setRequestMode(int retryCount) {
        setRetryLimit(retryCount);
    }

    public void setParserType(int retryCount) {
        setRetryLimit(retryCount);
    }

    public void setCacheMode(int retryCount) {
        setRetryLimit(retryCount);
    }

    public void setMode(int retryCount) {
        setRetryLimit(retryCount);
    }

    @Override
    public Hashtable<?, ?> getHeaders() {
        return this.headers;
    }

    public HttpRequest addHeader(String key, String value) {
        if (headers == null) {
            headers = new Hashtable<>();
        }

        headers.put(key, value);
        return this;
    }

    public HttpRequest addParam(String key, String value) {
        return addHeader(key, value);
    }

    public String describe() {
        return "url:" + url + ", requestId:" + getRequestId() + ", params:" + getBodyText();
    }

    public byte getFlag() {
        return 0x03;
    }

    @Override
    public List<Request> getChildren() {
        return null;
    }

    public String getIdList() {
        return url;
    }
}
