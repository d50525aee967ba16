// Stand-in for the app's backend: one HTTP request as the stand-in server received it (tests only).
package com.elveza.android.stub;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Method, path, headers and parameters of a request. The app sends its parameters in the query
 * and as a form body ("&a=1&b=2", values not always URL-encoded); both are read into params.
 */
public class StubRequest {
    public final String method;
    public final String path;
    public final String body;
    /** The body as sent, for binary requests. */
    public final byte[] bytes;
    public final Map<String, String> params = new LinkedHashMap<>();
    private final HttpExchange exchange;

    StubRequest(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getRawPath();
        this.bytes = readAll(exchange.getRequestBody());
        this.body = new String(bytes, StandardCharsets.UTF_8);
        readParams(exchange.getRequestURI().getRawQuery());
        readParams(body);
    }

    /** A parameter by name, ignoring case as the app's servers do; null when absent. */
    public String param(String name) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    public String param(String name, String fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    private void readParams(String text) {
        if (text == null) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return text; // sent without encoding
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
