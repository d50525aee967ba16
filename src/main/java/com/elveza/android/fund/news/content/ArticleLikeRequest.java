/*
 * Sends a like request for an article reply through the shared NetManager and turns the reply into
 * a success or failure message for a Handler, which then calls the stored LikeCallback. The
 * request carries the article and reply ids plus the signed-in user's pi, ctoken and utoken. When
 * no user is loaded, those three are sent as empty strings. completed() tells responses apart by
 * the request code, which comes back as requestId. Code 10001 is judged by its Succeed flag, and
 * code 10002 counts as success whenever its content is non-null. A null response, null content,
 * bad JSON or a network error each post what 2 to the like handler.
 */
package com.elveza.android.fund.news.content;

import android.os.Handler;

import com.elveza.android.fund.bean.user.UserEM;
import com.elveza.android.fund.util.AppContext;
import com.elveza.android.fund.util.UrlConfig;
import com.elveza.android.fund.util.AccountManager;
import com.elveza.android.fund.util.data.RequestParams;
import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.StringResponse;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleLikeRequest implements ResponseListener {

    /**
     * Holds the callback of the latest requestLikeReply call, so a later call replaces it.
     * LikeResultHandler reads it only when the message is handled, so only the latest caller hears
     * the result.
     */
    LikeCallback likeCallback;
    LikeCallback cancelLikeCallback;
    public final String likeUrl = UrlConfig.appNewsUrl + "LikeArticleReply";
    public final String cancelLikeUrl = UrlConfig.appNewsUrl + "CancelLikeArticleReply";
    /**
     * Both handlers are built on the thread that constructs this object, so that thread needs a
     * Looper or the Handler constructor throws. The callbacks then run on that thread.
     */
    private Handler likeHandler;
    private Handler cancelLikeHandler;

    /**
     * Set on the outgoing request and echoed back as StringResponse.requestId, so completed() can
     * tell like replies from cancel replies.
     */
    public final int LIKE_REQUEST_CODE = 10001;
    public final int CANCEL_LIKE_REQUEST_CODE = 10002;

    public ArticleLikeRequest() {
        initHandlers();
    }

    private void initHandlers() {
        // Drops any registration of this listener in NetManager before fresh handlers are created.
        NetManager.getInstance().removeListener(this);
        likeHandler = new LikeResultHandler(this);
        cancelLikeHandler = new CancelLikeResultHandler(this);
    }

    public void requestLikeReply(final String articleId, final String replyId, final LikeCallback callback) {
        likeCallback = callback;
        HttpRequest request = new HttpRequest(likeUrl);
        Hashtable<String, String> params = new Hashtable<>();
        params.put("artCode", articleId);
        params.put("replyid", replyId);
        params.put("type", "1");
        params.put("pitype", "0");
        // Credentials are sent only when loadPassFlag is true and a user exists. Otherwise the
        // same three keys are sent with empty values.
        if (AccountManager.getInstance().loadPassFlag() && AccountManager.getInstance().getUser() != null) {
            UserEM em = AccountManager.getInstance().getUser();
            params.put("pi", em.getPI(AppContext.getContext()));
            params.put("ctoken", em.getPassportctoken(AppContext.getContext()));
            params.put("utoken", em.getPassportutoken(AppContext.getContext()));
        } else {
            params.put("pi", "");
            params.put("ctoken", "");
            params.put("utoken", "");
        }
        request.params = RequestParams.buildPostParams(AppContext.getContext(), params);
        request.responseCharset = "UTF-8";
        request.code = LIKE_REQUEST_CODE;
        System.out.println(request.getUrl());
        sendRequest(request);
    }

    private void sendRequest(HttpRequest request) {
        if (request != null) {
            NetManager.getInstance().sendRequest(request, false, this);
        }
    }

    @Override
    public void completed(NetworkResponse response) {
        // instanceof already rejects null, so a null or non-string response falls through to the
        // failure message at the end.
        if (response != null && response instanceof StringResponse) {
            StringResponse stringResponse = (StringResponse) response;
            String content = stringResponse.content;
            if (content != null) {
                try {
                    if (stringResponse.requestId == LIKE_REQUEST_CODE) {
                        JSONObject jsonObject = new JSONObject(content);
                        // optBoolean gives false when Succeed is missing or not a boolean, so that
                        // case is reported as a failure.
                        if (jsonObject.optBoolean("Succeed")) {
                            likeHandler.sendEmptyMessage(1);
                        } else {
                            likeHandler.sendEmptyMessage(2);
                        }
                    } else if (stringResponse.requestId == CANCEL_LIKE_REQUEST_CODE) {
                        // A cancel reply counts as success without its body being read.
                        cancelLikeHandler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    likeHandler.sendEmptyMessage(2);
                }
            } else {
                likeHandler.sendEmptyMessage(2);
            }
        } else {
            likeHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void exception(Exception exception, RequestError errorType) {
        // Any network error is reported to the like handler as a failure, whatever request caused
        // it.
        likeHandler.sendEmptyMessage(2);
    }

    @Override
    public boolean acceptResponse(Request request) {
        // Takes every response NetManager offers; completed() does the filtering by requestId.
        return true;
    }
}
