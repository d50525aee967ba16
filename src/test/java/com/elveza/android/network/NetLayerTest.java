/*
 * Tests HttpClient and NetManager against local HttpServer instances on ports the system picks.
 * start builds a server whose /api path echoes the method, body and X-Test header as JSON with a
 * fixed Chinese field, so a test sees what was sent and that UTF-8 text arrives intact. The first
 * test calls HttpClient directly. The other two go through NetManager, which calls a
 * ResponseListener on another thread, so they poll an AtomicReference until a deadline. The last
 * test uses latches to make a late failure of one request happen while the next request on the
 * same worker waits for its reply.
 */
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
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NetLayerTest {
    static HttpServer start() throws Exception {
        // Port 0 lets the system choose a free port; tests read it back with
        // getAddress().getPort().
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.createContext("/api", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            String h = ex.getRequestHeaders().getFirst("X-Test");
            // The body and header go into the JSON unescaped, so the tests send values such as
            // a=1&b=2 that need no escaping.
            byte[] out = ("{\"method\":\"" + ex.getRequestMethod() + "\",\"body\":\"" + body + "\",\"h\":\"" + h + "\",\"cn\":\"中文\"}").getBytes("UTF-8");
            // The length given is the UTF-8 byte count, not the character count; the Chinese
            // characters make the two differ.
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
            // code comes back as requestId on the response, here 4242.
            r.code = 4242;
            r.params = "a=1&b=2";
            // The server reads X-Test from the request headers and echoes "yes".
            r.addParam("X-Test", "yes");
            StringResponse sr = (StringResponse) new HttpClient().getResponse(r);
            assertEquals("{\"method\":\"POST\",\"body\":\"a=1&b=2\",\"h\":\"yes\",\"cn\":\"中文\"}", sr.content);
            assertEquals(4242, sr.requestId);
            assertEquals(200, sr.statusCode);
            // A request without params goes out as GET, while the one above with params went out
            // as POST.
            HttpRequest g = new HttpRequest("http://127.0.0.1:" + s.getAddress().getPort() + "/api");
            StringResponse sg = (StringResponse) new HttpClient().getResponse(g);
            assertTrue(sg.content, sg.content.contains("\"method\":\"GET\""));
        } finally {
            // Stopping in finally frees the port even when an assert fails.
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
            // The listener must be known to NetManager before sendRequest, and this call does
            // that, as listener below does too.
            NetManager.getInstance().removeListener(l);
            HttpRequest r = new HttpRequest("http://127.0.0.1:" + s.getAddress().getPort() + "/api");
            r.code = 30002;
            r.params = "v=1";
            NetManager.getInstance().sendRequest(r, false, l);
            // Polls every 20 ms for up to 10 seconds, which is at most about 500 checks.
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

    /** A request that overran its time limit and fails later, while its worker's next request waits, leaves that request its own reply. */
    @Test
    public void lateFailureOfAnOverranRequestLeavesTheNextRequestItsReply() throws Exception {
        StubServer standIn = StandIn.start(RuntimeEnvironment.getApplication());
        // answerA holds back A's server, askedB signals that B has reached its handler, and
        // answerB holds back B's reply.
        CountDownLatch answerA = new CountDownLatch(1), askedB = new CountDownLatch(1), answerB = new CountDownLatch(1);
        // A's server holds its answer, then goes away without one
        HttpServer a = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler waits, then stops its own server without sending headers, so A's call fails
        // only after answerA is released.
        a.createContext("/slow", ex -> { awaitQuietly(answerA); a.stop(0); });
        a.start();
        standIn.on("/net/next", request -> { askedB.countDown(); awaitQuietly(answerB); return "{\"reply\":\"B\"}"; });
        try {
            AtomicReference<Object> gotA = new AtomicReference<>(), gotB = new AtomicReference<>();
            AtomicReference<Thread> workerA = new AtomicReference<>();
            HttpRequest ra = new HttpRequest("http://127.0.0.1:" + a.getAddress().getPort() + "/slow");
            // With a 300 limit, A is reported as an Exception within the 100 polls of 50 ms (5
            // seconds) while its server still holds the call.
            ra.setEndTime(300);
            NetManager.getInstance().sendRequest(ra, false, listener(gotA, workerA));
            for (int i = 0; i < 100 && gotA.get() == null; i++) Thread.sleep(50);
            assertTrue(String.valueOf(gotA.get()), gotA.get() instanceof Exception);
            // A's call still runs; B goes to the same worker once A's worker thread has ended
            Thread callA = Thread.getAllStackTraces().keySet().stream()
                    .filter(t -> t.getClass().getSimpleName().equals("RequestRunner")).findFirst().get();
            // workerA is the thread that called the listener for A; this waits up to 5 seconds for
            // it to end.
            workerA.get().join(5000);
            HttpRequest rb = new HttpRequest(standIn.baseUrl() + "/net/next");
            rb.code = 30003;
            NetManager.getInstance().sendRequest(rb, false, listener(gotB, new AtomicReference<>()));
            // Makes sure B is already in flight at the server before A's late failure is released;
            // otherwise the order under test would not occur.
            assertTrue(askedB.await(10, TimeUnit.SECONDS));
            answerA.countDown(); // A's call now fails, while B waits for its answer
            // B is answered only after A's call has failed, so any handling of that failure has
            // run before B's reply arrives.
            callA.join(10000);
            answerB.countDown();
            // Polls for up to 200 times 50 ms, which is 10 seconds.
            for (int i = 0; i < 200 && gotB.get() == null; i++) Thread.sleep(50);
            assertTrue(String.valueOf(gotB.get()), gotB.get() instanceof StringResponse);
            // requestId 30003 ties the reply to B and not to A.
            assertEquals(30003, ((StringResponse) gotB.get()).requestId);
            assertEquals("{\"reply\":\"B\"}", ((StringResponse) gotB.get()).content);
        } finally {
            // Releasing both latches lets handler threads blocked in awaitQuietly return. This
            // does no harm if a latch is already at zero.
            answerA.countDown();
            answerB.countDown();
            a.stop(0);
            standIn.stop();
        }
    }

    /**
     * Each callback sets thread before got, so a poller that sees got set through the
     * AtomicReference also sees the thread that delivered it.
     */
    private static ResponseListener listener(AtomicReference<Object> got, AtomicReference<Thread> thread) {
        ResponseListener l = new ResponseListener() {
            public boolean acceptResponse(Request request) { return true; }
            public void completed(NetworkResponse response) { thread.set(Thread.currentThread()); got.set(response); }
            public void exception(Exception e, RequestError error) { thread.set(Thread.currentThread()); got.set(e); }
        };
        NetManager.getInstance().removeListener(l); // registers it with the workers, as above
        return l;
    }

    /**
     * Waits at most 30 seconds. On interrupt it restores the interrupt flag instead of throwing,
     * so a handler lambda can call it without a checked exception.
     */
    private static void awaitQuietly(CountDownLatch latch) {
        try {
            latch.await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
