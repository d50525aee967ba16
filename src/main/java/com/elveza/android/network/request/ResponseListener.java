/*
 * Receives results from RequestError; acceptResponse gates both completed and exception.
 */
package com.elveza.android.network.request;

public interface ResponseListener {

    boolean acceptResponse(Request request);

    void completed(NetworkResponse response);

    void exception(Exception e, RequestError requestError);
}
