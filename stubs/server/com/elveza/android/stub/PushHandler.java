// Stand-in for the app's push message server (XMPP, ServerConfig.msgHost:msgPort), which the app's
// Smack connection (FundPMServiceManager) logs in to with its device id (tests only). It is not the
// real service: Apache Vysper, an XMPP server, runs it in this process on 127.0.0.1.
package com.elveza.android.stub;

import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.vysper.mina.XmppIoHandlerAdapter;
import org.apache.vysper.mina.codec.XMPPProtocolCodecFactory;
import org.apache.vysper.storage.OpenStorageProviderRegistry;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.authorization.UserAuthorization;
import org.apache.vysper.xmpp.delivery.failure.IgnoreFailureStrategy;
import org.apache.vysper.xmpp.modules.roster.persistence.MemoryRosterManager;
import org.apache.vysper.xmpp.server.DefaultServerRuntimeContext;
import org.apache.vysper.xmpp.server.Endpoint;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.XMPPServer;
import org.apache.vysper.xmpp.stanza.MessageStanzaType;
import org.apache.vysper.xmpp.state.resourcebinding.ResourceRegistry;
import org.apache.vysper.xmpp.stanza.StanzaBuilder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The push server. A device logs in with its device id as user name and as password (the app's
 * connection does so: FundPMServiceManager), binds a resource, asks for its roster and sends its
 * presence, then stays connected. {@link #send} pushes a message to a logged-in device, with the
 * body in the form PushPacketListener reads (FundPMBean's fields joined by "||"). The stream is
 * secured with TLS when the connection asks for it (Smack does), with a certificate made for this
 * process. Stopped with the stand-in server; a new start takes the same port again.
 */
public class PushHandler implements AutoCloseable {
    static final String HOST = "127.0.0.1";
    private static final String STORE_PASSWORD = "stand-in";
    private static byte[] keyStore;
    private static int lastPort;

    private final XMPPServer xmpp = new XMPPServer(HOST);
    private final int port;
    private long nextMessageId = 9001;

    public PushHandler(StubServer server) throws Exception {
        port = freePort();
        lastPort = port;
        OpenStorageProviderRegistry storage = new OpenStorageProviderRegistry();
        storage.add(new DeviceLogin());
        storage.add(new MemoryRosterManager());
        xmpp.setStorageProviderRegistry(storage);
        xmpp.setTLSCertificateInfo(new ByteArrayInputStream(keyStore()), STORE_PASSWORD);
        xmpp.addEndpoint(new LocalEndpoint(port));
        xmpp.start();
        // The JDK's own TLS on the server side: the process may list another provider first
        // (Robolectric's Conscrypt), whose engine MINA's SSL filter does not drive.
        ((DefaultServerRuntimeContext) runtime()).setTlsContextFactory(PushHandler::jdkTls);
    }

    private static SSLContext jdkTls() throws GeneralSecurityException, IOException {
        KeyStore store = KeyStore.getInstance("JKS", "SUN");
        store.load(new ByteArrayInputStream(keyStore), STORE_PASSWORD.toCharArray());
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(store, STORE_PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keys.getKeyManagers(), null, null);
        return tls;
    }

    /** The host and port that ServerConfig.msgHost and msgPort take. */
    public String host() {
        return HOST;
    }

    public int port() {
        return port;
    }

    /** Whether the device is logged in and has sent its presence. */
    public boolean online(String deviceId) {
        ResourceRegistry resources = runtime().getResourceRegistry();
        List<String> bound = resources.getBoundResources(device(deviceId), false);
        return bound != null && !bound.isEmpty() && !resources.getAvailableResources(device(deviceId)).isEmpty();
    }

    /**
     * Pushes a message to a logged-in device: message id (numbered by this server), customer
     * number, target, open type 1 (a page), the page address, message type, alert, content,
     * detail, device type 2 (Android), push time, an empty field, no remark, push type 0.
     * Returns the message id; refused when the device is not online.
     */
    public synchronized long send(String deviceId, String customerNo, String alert, String content,
            String detail, String url) throws Exception {
        if (!online(deviceId)) {
            throw new IllegalStateException("device not logged in to the push server: " + deviceId);
        }
        long id = nextMessageId++;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String body = String.join("||", String.valueOf(id), customerNo, "", "1", url, "1", alert, content,
                detail, "2", time, "", "", "0");
        ServerRuntimeContext runtime = runtime();
        Entity to = device(deviceId);
        runtime.getStanzaRelay().relay(to,
                StanzaBuilder.createMessageStanza(runtime.getServerEnitity(), to, MessageStanzaType.NORMAL, null, body)
                        .build(),
                IgnoreFailureStrategy.IGNORE_FAILURE_STRATEGY);
        return id;
    }

    @Override
    public void close() {
        xmpp.stop();
    }

    private ServerRuntimeContext runtime() {
        return xmpp.getServerRuntimeContext();
    }

    private static Entity device(String deviceId) {
        return EntityImpl.parseUnchecked(deviceId + "@" + HOST);
    }

    private static int freePort() throws IOException {
        if (lastPort != 0) {
            return lastPort;
        }
        try (ServerSocket probe = new ServerSocket(0, 1, java.net.InetAddress.getByName(HOST))) {
            return probe.getLocalPort();
        }
    }

    /** A key store with one self-signed key for the TLS step, made once per process with keytool. */
    private static synchronized byte[] keyStore() throws Exception {
        if (keyStore == null) {
            File file = File.createTempFile("stand-in-push", ".jks");
            file.delete();
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "push", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "2", "-dname", "CN=" + HOST, "-storetype", "JKS",
                    "-keystore", file.getPath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                    .redirectErrorStream(true).start();
            byte[] output = process.getInputStream().readAllBytes();
            if (process.waitFor() != 0) {
                throw new IOException("keytool: " + new String(output));
            }
            keyStore = Files.readAllBytes(file.toPath());
            file.delete();
        }
        return keyStore;
    }

    /** A device logs in with its device id as user name and password. */
    private static class DeviceLogin implements UserAuthorization {
        @Override
        public boolean verifyCredentials(Entity jid, String password, Object credentials) {
            return jid.getNode() != null && !jid.getNode().isEmpty() && jid.getNode().equals(password);
        }

        @Override
        public boolean verifyCredentials(String username, String password, Object credentials) {
            return verifyCredentials(EntityImpl.parseUnchecked(username), password, credentials);
        }
    }

    /** Vysper's TCP endpoint (codec, handler), bound to 127.0.0.1 only. */
    private static class LocalEndpoint implements Endpoint {
        private final int port;
        private ServerRuntimeContext runtime;
        private NioSocketAcceptor acceptor;

        LocalEndpoint(int port) {
            this.port = port;
        }

        @Override
        public void setServerRuntimeContext(ServerRuntimeContext runtime) {
            this.runtime = runtime;
        }

        @Override
        public void start() throws IOException {
            acceptor = new NioSocketAcceptor();
            DefaultIoFilterChainBuilder filters = new DefaultIoFilterChainBuilder();
            filters.addLast("xmppCodec", new ProtocolCodecFilter(new XMPPProtocolCodecFactory()));
            acceptor.setFilterChainBuilder(filters);
            XmppIoHandlerAdapter handler = new XmppIoHandlerAdapter();
            handler.setServerRuntimeContext(runtime);
            acceptor.setHandler(handler);
            acceptor.setReuseAddress(true);
            // The last port may take a moment to come free after a stop.
            for (int attempt = 0; ; attempt++) {
                try {
                    acceptor.bind(new InetSocketAddress(java.net.InetAddress.getByName(HOST), port));
                    return;
                } catch (IOException e) {
                    if (attempt == 20) {
                        throw e;
                    }
                    QuoteListener.pause();
                }
            }
        }

        @Override
        public void stop() {
            acceptor.unbind();
            acceptor.dispose();
        }
    }
}
