/*
 * Turns an HTTP connection's body into a ResponseHolder. If the ErrorFlag header is not "true",
 * the body is read as binary after a 14-byte prefix; if it is, the body is read as text with code
 * -1. Read failures are rethrown unchecked through sneakyThrow, so parseResponse declares no
 * checked exceptions.
 */
package com.elveza.android.network.request;

import com.elveza.android.util.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class HttpResponseParser implements NetworkResponse {
    public ResponseHolder response;

    @Override
    public void parseResponse(HttpURLConnection conn, InputStream content,
            Request request, boolean binary) {
        boolean suc = false;
        String errorFlag = conn.getHeaderField("ErrorFlag");
        // Trimmed and lower-cased, so " TRUE " also selects the text path; a missing header counts
        // as success.
        if (errorFlag != null && errorFlag.trim().toLowerCase().equals("true")) {
            suc = false;
        } else {
            suc = true;
        }
        ResponseHolder response = new ResponseHolder();
        if (suc) {
            Logger.log("Trade","ok");
            response.name = conn.getHeaderField("Set-Cookies");
            readBinaryBody(content, response);
        } else {
            Logger.log("Trade","ok");
            readTextBody(content, response);
        }
        this.response = response;
    }


    // reads the fixed-size header; only its second byte is used
    private static KindTag readHeader(InputStream in) throws IOException {
        int headerLength = 14;
        byte[] header = new byte[headerLength];
        int i = 0;
        int b;
        // Reads exactly 14 times without checking for end of stream, so a short stream leaves -1
        // stored as a byte in the remaining slots.
        while (i < headerLength) {
            b = in.read();
            header[i] = (byte) b;
            i++;
        }
        KindTag tag = new KindTag();
        tag.kind = header[1];
        return tag;
    }

    private static void readBinaryBody(InputStream content,
            ResponseHolder response) {
        try {
            KindTag tag = readHeader(content);
            int b;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            while ((b = content.read()) > -1) {
                baos.write(b);
            }
            baos.close();
            // If nothing follows the prefix, data is empty and the target length of -1 throws
            // NegativeArraySizeException, which is rethrown.
            byte[] data = baos.toByteArray();
            // the last byte of the body is dropped
            byte[] target = new byte[data.length-1];
            System.arraycopy(data, 0, target, 0, data.length-1);
            response.code = tag.kind;
            response.data = target;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static void readTextBody(InputStream in, ResponseHolder response) {
        try {
            int b;
            StringBuffer sb = new StringBuffer();
            // Decodes with the platform default charset and re-encodes with it below, so the
            // stored bytes follow the device's default encoding.
            InputStreamReader isr = new InputStreamReader(in);
            while ((b = isr.read()) > -1) {
                sb.append((char) b);
            }
            response.code = -1;
            response.data = sb.toString().getBytes();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public int getSize() {
        // Always -1, so RequestWorker logs a receive length of -1 for this response type.
        return -1;
    }

    @Override
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    private Long timestamp = 0L;

    // rethrows the given throwable unchanged, checked or not
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException only so a call can follow throw; T is inferred as an
        // unchecked type at each call site, which is why callers need no throws clause.
        throw (T) thrown;
    }
}
