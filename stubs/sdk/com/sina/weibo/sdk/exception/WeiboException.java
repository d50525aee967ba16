// Stand-in for the Sina Weibo SDK's WeiboException: the error a Weibo call reports to its listener.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
