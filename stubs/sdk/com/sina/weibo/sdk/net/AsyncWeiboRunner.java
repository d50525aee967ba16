// Stand-in for the Sina Weibo SDK's AsyncWeiboRunner, which sent requests to the Weibo open API.
// That service cannot be reached from here: every request reports to its listener, on the main
// thread, that the Weibo service is unavailable. Nothing is sent.
package com.sina.weibo.sdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.exception.WeiboException;

public class AsyncWeiboRunner {
    public static final String UNAVAILABLE = "Weibo service is not available";

    private final Context context;

    public AsyncWeiboRunner(Context context) {
        this.context = context;
    }

    public void requestAsync(String url, WeiboParameters params, String httpMethod, final RequestListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onWeiboException(new WeiboException(UNAVAILABLE));
            }
        });
    }
}
