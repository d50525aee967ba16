package com.elveza.android.network;

import static org.junit.Assert.*;

import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.request.*;
import com.elveza.android.stub.QuoteHandler;
import com.elveza.android.stub.StandIn;
import com.elveza.android.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneId;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SocketLayerTest {
    @Test
    public void packetGroupGetsItsBlockOverTheSocket() throws Exception {
        // The quote socket of the stand-in server: NetManager keeps the quote addresses it is built
        // with for the life of the process, and the stand-in keeps its port across starts.
        StubServer server = StandIn.start(RuntimeEnvironment.getApplication());
        try {
            QuoteHandler quotes = server.area(QuoteHandler.class);
            quotes.clock = Clock.fixed(Instant.parse("2026-12-14T01:30:05Z"), ZoneId.of("UTC"));
            AtomicReference<byte[]> block = new AtomicReference<>();
            AtomicReference<Exception> fail = new AtomicReference<>();
            ResponseListener l = new ResponseListener() {
                public boolean acceptResponse(Request request) { return true; }
                public void completed(NetworkResponse response) { block.set(((SocketResponseHandler) response).getCache(5023)); }
                public void exception(Exception e, RequestError error) { fail.set(e); }
            };
            NetManager.getInstance().removeListener(l);
            RequestBuilder b = new RequestBuilder(5023);
            b.writeByte((byte) 1);
            b.writeInt(20261211);
            NetManager.getInstance().sendRequest(new PacketGroup(new RequestBuilder[]{b}, 0, true, true), false, l);
            long end = System.currentTimeMillis() + 15000;
            while (block.get() == null && fail.get() == null && System.currentTimeMillis() < end) Thread.sleep(20);
            assertNull(String.valueOf(fail.get()), fail.get());
            assertNotNull(block.get());
            // the market's date and time (Beijing) that the stand-in answered, read from the block
            PackageReader reader = new PackageReader(block.get());
            assertEquals(20261214, reader.readInt());
            assertEquals(93005, reader.readInt());
            // the request reached it framed as the protocol has it, with the app's date
            assertEquals(20261211, quotes.lastClientDate);
        } finally {
            server.stop();
        }
    }
}
