package com.elveza.android.network.request;

import java.util.Hashtable;
import java.util.List;

/**
 * Headers go into the request headers; the body is a form string (params). The request id is
 * code, which StringResponse hands back.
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

    public HttpRequest(String url) {
        this.url = url;
    }

    /**
     * The body: params, else body.
     */
    public String getBodyText() {
        return params != null ? params : body;
    }

    /**
     * The request id (code); 0 when none is set.
     */
    public int getRequestId() {
        return code;
    }

    /**
     * The charset the response text is decoded with.
     */
    public String getCharset() {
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

    public void setCacheMode(int retryCount) {
        setRetryLimit(retryCount);
    }

    @Override
    public Hashtable<?, ?> getHeaders() {
        return this.headers;
    }

    public HttpRequest addParam(String key, String value) {
        if (headers == null) {
            headers = new Hashtable<>();
        }

        headers.put(key, value);
        return this;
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
