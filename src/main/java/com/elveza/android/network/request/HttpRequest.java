package com.elveza.android.network.request;

import java.util.Hashtable;
import java.util.List;

/**
 * Parameters go into the request headers; the body is a string.
 */
public class HttpRequest extends BasePacket {
    public Hashtable<String, String> params;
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

    public byte[] getBody() {
        // Encoded with the platform default charset, not requestCharset.
        return body != null ? body.getBytes() : null;
    }

    public String getId() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLength() {
        // Counts characters, so it differs from getBody().length for any multi-byte characters.
        return body == null ? 0 : body.length();
    }

    @Override
    public Hashtable<?, ?> getHeaders() {
        return this.params;
    }

    public HttpRequest addParam(String key, String value) {
        if (params == null) {
            params = new Hashtable<>();
        }

        params.put(key, value);
        return this;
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
