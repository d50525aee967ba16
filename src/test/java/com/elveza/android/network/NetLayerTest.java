package com.elveza.android.network;

import static org.junit.Assert.*;

import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.*;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NetLayerTest {
    static HttpServer start() throws Exception {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/api", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            String h = ex.getRequestHeaders().getFirst("X-Test");
            byte[] out = ("{\"method\":\"" + ex.getRequestMethod() + "\",\"body\":\"" + body + "\",\"h\":\"" + h + "\",\"cn\":\"中文\"}").getBytes("UTF-8");
            ex.sendResponseHeaders(200, out.length); ex.getResponseBody().write(out); ex.close();
        });
        s.start();
        return s;
    }

    @Test
    public void httpClientPostsBodyAndCarriesIdBack() throws Exception {
        HttpServer s = start();
        try {
            HttpRequest r = new HttpRequest("http://127.0.0.1:" + s.getAddress().getPort() + "/api");
            r.code = 4242;
            r.params = "a=1&b=2";
            r.addParam("X-Test", "yes");
            StringResponse sr = (StringResponse) new HttpClient().getResponse(r);
            assertEquals("{\"method\":\"POST\",\"body\":\"a=1&b=2\",\"h\":\"yes\",\"cn\":\"中文\"}", sr.content);
            assertEquals(4242, sr.requestId);
            assertEquals(200, sr.statusCode);
            HttpRequest g = new HttpRequest("http://127.0.0.1:" + s.getAddress().getPort() + "/api");
            StringResponse sg = (StringResponse) new HttpClient().getResponse(g);
            assertTrue(sg.content, sg.content.contains("\"method\":\"GET\""));
        } finally {
            s.stop(0);
        }
    }

    @Test
    public void netManagerDeliversToRegisteredListener() throws Exception {
        // NetManager keeps the quote addresses it is built with for the life of the process: point
        // them at the stand-in server, as every test that reaches NetManager does
        StubServer standIn = StandIn.start(RuntimeEnvironment.getApplication());
        HttpServer s = start();
        try {
            AtomicReference<NetworkResponse> got = new AtomicReference<>();
            ResponseListener l = new ResponseListener() {
                public boolean acceptResponse(Request request) { return true; }
                public void completed(NetworkResponse response) { got.set(response); }
                public void exception(Exception e, RequestError error) { fail("exception " + e); }
            };
            NetManager.getInstance().removeListener(l);
            HttpRequest r = new HttpRequest("http://127.0.0.1:" + s.getAddress().getPort() + "/api");
            r.code = 30002;
            r.params = "v=1";
            NetManager.getInstance().sendRequest(r, false, l);
            long end = System.currentTimeMillis() + 10000;
            while (got.get() == null && System.currentTimeMillis() < end) Thread.sleep(20);
            StringResponse sr = (StringResponse) got.get();
            assertNotNull(sr);
            assertEquals(30002, sr.requestId);
            assertTrue(sr.content.contains("\"body\":\"v=1\""));
        } finally {
            s.stop(0);
            standIn.stop();
        }
    }
}
