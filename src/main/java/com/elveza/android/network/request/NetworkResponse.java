/*
 * Contract for turning an HTTP connection's input stream into a parsed response that reports a
 * size and accepts a timestamp.
 */
package com.elveza.android.network.request;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public interface NetworkResponse {

    void parseResponse(HttpURLConnection connection, InputStream inputStream,
                       Request request, boolean isGzip) throws IOException;

    public int getSize();

    public void setTimestamp(Long timeStamp);
}
