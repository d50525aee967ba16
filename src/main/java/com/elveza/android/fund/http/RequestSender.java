/*
 * Singleton that sends HTTP requests through NetManager. The context-and-URL overload adds
 * passport CToken and UToken values, builds the basic parameter set, forces UTF-8 decoding of the
 * response and then delegates to the overload that takes a prepared request.
 */
package com.elveza.android.fund.http;

import android.content.Context;

import com.elveza.android.fund.bean.user.UserEM;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.HttpRequest;

import java.util.Hashtable;

/**
 * 数据请求，直接发送请求协议
 *
 */
public class RequestSender {
    private static RequestSender instance;

    public static RequestSender getInstance() {
        if (instance == null) {
            synchronized (RequestSender.class) {
                instance = new RequestSender();
            }
        }
        return instance;
    }

    public void sendRequest(Context context, String url, Hashtable<String, String> params, RequestCallback listener) {
        // A null context or a null or empty URL returns silently, and the listener is never
        // called.
        if (context == null || url == null || url.isEmpty()) {
            return;
        }

        HttpRequest request = new HttpRequest(url);
        // When the caller passes a table, the token entries are written into that same table.
        if (params == null)
            params = new Hashtable<String, String>();
        // Tokens come from the watchlist user only when the pass flag is set and a user exists.
        // Otherwise both keys are still sent, with empty values.
        if (WatchlistManager.getInstance().loadPassFlag() && WatchlistManager.getInstance().getUser() != null) {
            UserEM user = WatchlistManager.getInstance().getUser();
            params.put("CToken", user.getPassportctoken(AppContext.get()));
            params.put("UToken", user.getPassportutoken(AppContext.get()));
        } else {
            params.put("CToken", "");
            params.put("UToken", "");
        }
        request.params = RequestParams.buildBasicParams(context, params);
        request.responseCharset = "UTF-8";
        System.out.println(url);
        sendRequest(request, listener);

    }

    /**
     * 执行请求回调处理
     *
     * @param request
     * @param listener
     */
    public void sendRequest(HttpRequest request, RequestCallback listener) {
        NetManager.getInstance().sendRequest(request, false, listener);
    }
}
