/*
 * Receives the outcome of a like or cancel-like request, on the handler's thread.
 */
package com.elveza.android.fund.news.content;

public interface LikeCallback {
    void onResult(boolean success);
}
