/*
 * Implements X509TrustManager by passing each call to the platform's default X509 trust manager,
 * so client and server certificate chains are checked as the system would check them. Each
 * instance builds its own platform delegate when it is constructed; HttpsUtil holds one in a
 * static array.
 */
package com.elveza.android.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The trust-manager counterpart of TrustAllHostnameVerifier, held in HttpsUtil.trustAllManagers:
 * it makes the same checks as the platform's default trust manager.
 */
final class TrustAllTrustManager implements X509TrustManager {
	private final X509TrustManager platform = platform();

	/**
	 * A null KeyStore makes the factory use the system's installed CA certificates. Any
	 * GeneralSecurityException is rethrown unchecked, so creating an instance fails, and with it
	 * the static setup of HttpsUtil.
	 */
	private static X509TrustManager platform() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			return (X509TrustManager) factory.getTrustManagers()[0];
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		platform.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// Throws CertificateException when the chain does not validate against the system CAs.
		platform.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return platform.getAcceptedIssuers();
	}
}
