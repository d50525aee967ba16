package com.elveza.android.network;

import static org.junit.Assert.*;

import com.elveza.android.network.net.NetManager;
import com.elveza.android.network.net.ServerConfig;
import com.elveza.android.network.request.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.*;
import java.net.*;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SocketLayerTest {
    @Test
    public void packetGroupGetsItsBlockOverTheSocket() throws Exception {
        ServerSocket ss = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        AtomicReference<byte[]> seen = new AtomicReference<>();
        Thread t = new Thread(() -> {
            try {
                while (true) {
                    Socket c = ss.accept();
                    new Thread(() -> {
                        try {
                            InputStream in = c.getInputStream();
                            byte[] buf = new byte[4096];
                            int n = in.read(buf);
                            if (n <= 0) return;
                            byte[] req = new byte[n]; System.arraycopy(buf, 0, req, 0, n); seen.set(req);
                            byte[] body = {0x24, 0x2B, 0x35, 0x01, 0x00, 0x00, 0x00, 0x00};
                            ByteArrayOutputStream o = new ByteArrayOutputStream();
                            o.write('{'); o.write(5023 & 0xff); o.write(5023 >> 8); o.write(0); o.write(0);
                            o.write(body.length & 0xff); o.write(body.length >> 8); o.write(body); o.write('}');
                            c.getOutputStream().write(o.toByteArray()); c.getOutputStream().flush();
                        } catch (IOException e) { }
                    }).start();
                }
            } catch (IOException e) { }
        });
        t.setDaemon(true); t.start();
        String addr = "127.0.0.1:" + ss.getLocalPort();
        ServerConfig.isDebugMode = true;
        ServerConfig.linuxServer = ServerConfig.windowsServer = ServerConfig.historyServer = addr;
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
        b.writeInt(0);
        NetManager.getInstance().sendRequest(new PacketGroup(new RequestBuilder[]{b}, 0, true, true), false, l);
        long end = System.currentTimeMillis() + 15000;
        while (block.get() == null && fail.get() == null && System.currentTimeMillis() < end) Thread.sleep(20);
        assertNull(String.valueOf(fail.get()), fail.get());
        assertNotNull(block.get());
        assertEquals(20261668, new PackageReader(block.get()).readInt());
        assertEquals('{', seen.get()[0]);
        ss.close();
    }
}
