/*
 * Fills a reply from an open connection. It takes the request id, charset and URL from an
 * HttpRequest, takes the status from the connection, and reads the whole body into memory. The
 * body is unzipped when the server marks it as gzip, then decoded with the request's charset. size
 * counts the bytes after unzipping. timestamp is set separately by whoever holds the response.
 */
package com.elveza.android.network.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

/**
 * The text reply of an HttpRequest, with the id of the request it answers.
 */
public class StringResponse implements NetworkResponse {
    /** The reply text, decoded with the request's charset; null when there was no body. */
    public String content;

    /** The id of the request this reply answers (HttpRequest.getRequestId). */
    public int requestId;

    /** The HTTP status code. */
    public int statusCode;

    /**
     * Set only when the request is an HttpRequest; otherwise it stays null.
     */
    public String url;

    /**
     * Byte length of the body after gzip decompression and before charset decoding; 0 when there
     * is no body.
     */
    private int size = 0;
    private Long timestamp = 0L;

    @Override
    public void parseResponse(HttpURLConnection connection, InputStream inputStream,
                              Request request, boolean isGzip) throws IOException {
        String charset = "UTF-8";
        // For any other request type, the charset stays UTF-8 and requestId stays 0.
        if (request instanceof HttpRequest) {
            HttpRequest httpRequest = (HttpRequest) request;
            setRequestId(httpRequest.getRequestId());
            charset = httpRequest.getCharset();
            url = httpRequest.url;
        }
        if (connection != null) {
            statusCode = connection.getResponseCode();
        }
        // With no stream, content stays null and size stays 0, but statusCode has already been
        // recorded.
        if (inputStream == null) {
            return;
        }
        InputStream in = inputStream;
        // Only the Content-Encoding value "gzip", in any letter case, unwraps the stream; other
        // encodings are read raw.
        if (connection != null && "gzip".equalsIgnoreCase(connection.getContentEncoding())) {
            in = new GZIPInputStream(inputStream);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = in.read(buffer)) != -1) {
            baos.write(buffer, 0, length);
        }
        byte[] bytes = baos.toByteArray();
        size = bytes.length;
        // An unknown charset name throws UnsupportedEncodingException, an IOException, which
        // reaches the caller.
        setContent(new String(bytes, charset));
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRequestId(int id) {
        requestId = id;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public void setTimestamp(Long timeStamp) {
        this.timestamp = timeStamp;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
