// Stand-in for the Sina Weibo SDK's WeiboParameters: the named values of one Weibo open-API
// request, kept in insertion order.
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;

public class WeiboParameters {
    private final String appKey;
    private final LinkedHashMap<String, String> values = new LinkedHashMap<String, String>();

    public WeiboParameters(String appKey) {
        this.appKey = appKey;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }
}
