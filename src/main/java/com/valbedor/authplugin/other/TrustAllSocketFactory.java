/*
 * Supplies TLS sockets to the Apache HTTP client from its own SSLContext, initialized with the
 * platform's default key and trust managers. Plain sockets come straight from that context.
 * Sockets layered over an existing connection are also checked with the inherited hostname
 * verifier before being returned.
 */
package com.valbedor.authplugin.other;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class TrustAllSocketFactory extends SSLSocketFactory {
    /**
     * Field initializers run after super(truststore) and before the constructor body, so the
     * context exists when init is called. getInstance can throw NoSuchAlgorithmException, which
     * the constructor declares.
     */
    SSLContext sslContext = SSLContext.getInstance("SSL");

    public TrustAllSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        super(truststore);
        // server certificates are checked against the system trust store
        this.sslContext.init(null, null, null);
    }

    @Override // org.apache.http.conn.ssl.SSLSocketFactory, org.apache.http.conn.scheme.SocketFactory, org.apache.http.conn.scheme.LayeredSocketFactory
    public Socket createSocket() throws IOException {
        return this.sslContext.getSocketFactory().createSocket();
    }

    @Override // org.apache.http.conn.ssl.SSLSocketFactory, org.apache.http.conn.scheme.LayeredSocketFactory
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // The inherited verifier rejects a host by throwing an IOException, and in that case the
        // socket is not returned.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
}
