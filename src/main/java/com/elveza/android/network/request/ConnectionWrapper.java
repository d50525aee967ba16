/*
 * Wraps an HttpURLConnection, remembers the first response code, and turns the IOExceptions of the
 * response-code and input-stream calls into undeclared throws. setConnection must be called before
 * any other method, since each one dereferences the wrapped connection.
 */
package com.elveza.android.network.request;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class ConnectionWrapper {

    private HttpURLConnection connection;
    /**
     * Integer.MIN_VALUE marks a response code not yet read; any status the connection returns
     * differs from it.
     */
    private int responseCode = Integer.MIN_VALUE;

    public ConnectionWrapper() {
    }

    public String getRequestProperty(String key) {
        return connection.getRequestProperty(key);
    }

    public void setRequestProperty(String key, String value) {
        connection.setRequestProperty(key, value);
    }

    public void setRequestMethod(String method) throws ProtocolException {
        connection.setRequestMethod(method);
    }

    public void setConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    public int getResponseCode() {
        if (responseCode == Integer.MIN_VALUE) {
            try {
                responseCode = connection.getResponseCode();
                return connection.getResponseCode();
            } catch (final IOException ioe) {
                // The caller receives the original IOException, unchecked, even though this method
                // does not declare it.
                throw rethrow(ioe);
            }
        }
        return responseCode;
    }

    public InputStream getInputStream() {
        try {
            return connection.getInputStream();
        } catch (final IOException ioe) {
            throw rethrow(ioe);
        }
    }

    /**
     * Unlike the input stream, this one keeps the checked IOException in its signature.
     */
    public OutputStream getOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    public InputStream getErrorStream() {
        return connection.getErrorStream();
    }

    public void disconnect() {
        connection.disconnect();
    }

    public HttpURLConnection getConnection() {
        return connection;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
