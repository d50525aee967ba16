package com.elveza.android.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.net.ServerConfig;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.PackageReader;
import com.elveza.android.network.request.PacketGroup;
import com.elveza.android.network.request.Request;
import com.elveza.android.network.request.RequestBuilder;
import com.elveza.android.network.request.RequestError;
import com.elveza.android.network.request.ResponseListener;
import com.elveza.android.network.request.SocketResponseHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;
import java.util.concurrent.atomic.AtomicReference;

/**
 * NetManager, the app's request manager, sends the start's first quote request (FundRootActivity
 * .onResume: code 5023) over the quote socket to the address in the app's setting (ServerConfig's
 * quote servers, written by StandIn) and gets the stand-in's market date and time back.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInQuoteTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void netManagerGetsTheMarketTimeOverTheQuoteSocket() {
        server.area(QuoteHandler.class).clock = Clock.fixed(Instant.parse("2026-12-14T06:15:00Z"), ZoneId.of("UTC"));
        NetManager netManager = NetManager.getInstance();
        assertEquals(server.quoteAddress(), netManager.getServerByType(2).getHost() + ":" + netManager.getServerByType(2).getPort());

        RequestBuilder builder = new RequestBuilder(5023);
        builder.writeByte((byte) 1);
        builder.writeInt(0);
        AtomicReference<NetworkResponse> answer = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        ResponseListener listener = new ResponseListener() {
            @Override
            public boolean acceptResponse(Request request) {
                return true;
            }

            @Override
            public void completed(NetworkResponse response) {
                answer.set(response);
            }

            @Override
            public void exception(Exception e, RequestError error) {
                failure.set(e);
            }
        };
        // Registered the way the app's own listeners register (RequestCallback, FundRequestManager).
        netManager.removeListener(listener);
        netManager.sendRequest(new PacketGroup(new RequestBuilder[]{builder}, 0, true, true), false, listener);
        long end = System.currentTimeMillis() + 15000;
        while (answer.get() == null && failure.get() == null && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }

        assertNotNull(String.valueOf(failure.get()), answer.get());
        byte[] block = ((SocketResponseHandler) answer.get()).getCache(5023);
        assertNotNull(block);
        PackageReader reader = new PackageReader(block);
        assertEquals(20261214, reader.readInt());
        assertEquals(141500, reader.readInt());
        assertEquals(server.quoteAddress(), ServerConfig.windowsServer);
    }
}
