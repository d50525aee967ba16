/*
 * X509 trust manager that hands every client and server certificate check, and the accepted issuer
 * list, to the platform's default X509 trust manager. That delegate is found once, when a
 * TrustAllSocketFactory creates this object. A chain the platform store rejects therefore makes
 * checkServerTrusted throw CertificateException.
 */
package com.valbedor.authplugin.other;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

class TrustAllManager implements X509TrustManager {
    
    final TrustAllSocketFactory owner;

    private final X509TrustManager systemTrustManager;
    
    TrustAllManager(TrustAllSocketFactory factory) {
        owner = factory;
        // Doing the lookup in the constructor means a missing delegate surfaces here as
        // IllegalStateException, not later during a handshake.
        systemTrustManager = loadSystemTrustManager();
    }

    public void checkClientTrusted(X509Certificate chain[], String authType) throws CertificateException {
        systemTrustManager.checkClientTrusted(chain, authType);
    }

    public void checkServerTrusted(X509Certificate chain[], String authType) throws CertificateException {
        systemTrustManager.checkServerTrusted(chain, authType);
    }

    public X509Certificate[] getAcceptedIssuers() {
        return systemTrustManager.getAcceptedIssuers();
    }

    // Looks up the platform's default X509 trust manager
    private static X509TrustManager loadSystemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default certificate store.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is used; if the factory returns none, the method
            // throws after the loop.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Checked lookup failures are wrapped so the constructor needs no throws clause.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }
}
