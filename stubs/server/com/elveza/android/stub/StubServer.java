// Stand-in for the app's backends (trade, account, market, news, push, configuration, feedback
// HTTP services and the quote servers' socket protocol). Tests only; it is not the real service.
package com.elveza.android.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One small server on 127.0.0.1, on free ports: HTTP (the JDK's com.sun.net.httpserver) and a
 * socket listener for the quote protocol. Each area of the app has its own handler class in this
 * package; it registers its endpoints with {@link #on} and {@link #onQuote} in its constructor
 * and keeps its state in memory. Started in-process by the tests (see StandIn), stopped with them.
 */
public class StubServer {
    /**
     * The area handlers, by class name in this package; each is built with this server when its
     * class exists. A part writes its area's class under its name here, or adds a new name.
     */
    static final String[] AREAS = {
            "ConfigHandler", "QuoteHandler", "MarketHandler", "TradeHandler", "AccountHandler",
            "NewsHandler", "PushHandler", "FeedbackHandler", "HomeHandler", "WeiboHandler", "UpdateHandler", "ThrowHandler", "PalmHandler", "OpenAccountHandler", "CardAuthHandler",
            "TradeOrderHandler", "TradeQueryHandler", "FavorHandler",
            "EventLogHandler", "IndexQuoteHandler", "HelpHandler", "XmppPushHandler", "PassportHandler",
    };

    /** The fund products that the market and trade areas share. */
    public final FundCatalog funds = new FundCatalog();

    private final HttpServer http;
    private final QuoteListener quotes;
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    private final Map<String, BinaryEndpoint> binaryEndpoints = new ConcurrentHashMap<>();
    private final Map<Integer, QuoteEndpoint> quoteEndpoints = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> areas = new LinkedHashMap<>();
    private final List<String> served = Collections.synchronizedList(new ArrayList<>());
    private volatile CountDownLatch gate;

    /**
     * The ports of the last start. A new start takes them again when it can: the app keeps the
     * addresses it built (AppEnvironment, NetManager) for the life of the process, which may
     * outlast one test.
     */
    private static int lastHttpPort, lastQuotePort;

    private StubServer() throws IOException {
        http = bindHttp();
        http.createContext("/", this::handle);
        http.start();
        quotes = new QuoteListener(quoteEndpoints, lastQuotePort);
        lastHttpPort = http.getAddress().getPort();
        lastQuotePort = quotes.port();
    }

    private static HttpServer bindHttp() throws IOException {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        // The last port may take a moment to come free after a stop; then any free port.
        for (int attempt = 0; lastHttpPort != 0 && attempt < 20; attempt++) {
            try {
                return HttpServer.create(new InetSocketAddress(local, lastHttpPort), 0);
            } catch (IOException e) {
                QuoteListener.pause();
            }
        }
        return HttpServer.create(new InetSocketAddress(local, 0), 0);
    }

    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        for (String name : AREAS) {
            Class<?> type;
            try {
                type = Class.forName(StubServer.class.getPackage().getName() + "." + name);
            } catch (ClassNotFoundException e) {
                continue; // that area has no handler yet
            }
            try {
                server.areas.put(type, type.getConstructor(StubServer.class).newInstance(server));
            } catch (ReflectiveOperationException e) {
                server.stop();
                throw new IllegalStateException("stand-in area " + name, e);
            }
        }
        return server;
    }

    public void stop() {
        CountDownLatch held = gate;
        if (held != null) {
            held.countDown();
        }
        http.stop(0);
        quotes.close();
        System.clearProperty("http.proxyHost"); // set by StandIn.start
        System.clearProperty("http.proxyPort");
        for (Object area : areas.values()) {
            if (area instanceof AutoCloseable) { // an area with a listener of its own (the push server)
                try {
                    ((AutoCloseable) area).close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /** The base address of the HTTP services, such as http://127.0.0.1:40123 (no trailing slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The quote servers' address as the app writes it, host:port. */
    public String quoteAddress() {
        return "127.0.0.1:" + quotes.port();
    }

    /**
     * Registers an HTTP endpoint; paths match without regard to case or a trailing slash. A path
     * belongs to one area: a second registration is refused.
     */
    public void on(String path, Endpoint endpoint) {
        if (endpoints.putIfAbsent(normalize(path), endpoint) != null) {
            throw new IllegalStateException("stand-in endpoint registered twice: " + path);
        }
    }

    /** Answers a registered path with another endpoint from now on, such as a test's own refusal. */
    public void replace(String path, Endpoint endpoint) {
        endpoints.put(normalize(path), endpoint);
    }

    /** Registers an HTTP endpoint with a binary answer (sent as application/octet-stream), as {@link #on}. */
    public void onBinary(String path, BinaryEndpoint endpoint) {
        if (endpoints.containsKey(normalize(path)) || binaryEndpoints.putIfAbsent(normalize(path), endpoint) != null) {
            throw new IllegalStateException("stand-in endpoint registered twice: " + path);
        }
    }

    /** Registers the answer to a quote packet code; a code belongs to one area. */
    public void onQuote(int code, QuoteEndpoint endpoint) {
        if (quoteEndpoints.putIfAbsent(code, endpoint) != null) {
            throw new IllegalStateException("stand-in quote code registered twice: " + code);
        }
    }

    /** The handler of another area, for answers that depend on its state; null when absent. */
    public <T> T area(Class<T> type) {
        return type.cast(areas.get(type));
    }

    /** The paths of the HTTP requests served so far, in order. */
    public List<String> served() {
        synchronized (served) {
            return new ArrayList<>(served);
        }
    }

    /**
     * Holds every HTTP answer until the returned task runs. A screen that sends its request in
     * onCreate takes answers only from onResume on (FundBaseActivity), as it does on a real network.
     */
    public Runnable hold() {
        CountDownLatch held = new CountDownLatch(1);
        gate = held;
        return () -> {
            gate = null;
            held.countDown();
        };
    }

    private void handle(HttpExchange exchange) throws IOException {
        CountDownLatch held = gate;
        try {
            if (held != null) {
                held.await(30, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        int status = 200;
        String text = null;
        byte[] bytes = null;
        try {
            StubRequest request = new StubRequest(exchange);
            served.add(request.path);
            Endpoint endpoint = endpoints.get(normalize(request.path));
            BinaryEndpoint binary = binaryEndpoints.get(normalize(request.path));
            if (binary != null) {
                bytes = binary.answer(request);
            } else if (endpoint == null) {
                System.err.println("stand-in server: no endpoint for " + request.path);
                status = 404;
                text = "{\"Success\":false,\"ErrorCode\":404,\"FirstError\":\"no stand-in endpoint: "
                        + request.path + "\"}";
            } else {
                text = endpoint.answer(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            text = "{\"Success\":false,\"ErrorCode\":500,\"FirstError\":\"" + e + "\"}";
        }
        exchange.getResponseHeaders().set("Content-Type", bytes != null ? "application/octet-stream"
                : text.startsWith("<html") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        if (bytes == null) {
            bytes = text.getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String normalize(String path) {
        String p = path.replaceAll("/+", "/").toLowerCase(Locale.ROOT);
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }
}
