/*
 * Checks HTTPS host names by passing each check to the platform's current default hostname
 * verifier.
 */
package com.elveza.android.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class TrustAllHostnameVerifier implements HostnameVerifier {
	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.net.ssl.HostnameVerifier#verify(java.lang.String,
	 * javax.net.ssl.SSLSession)
	 */
	@Override
	public boolean verify(String hostname, SSLSession session) {
		// Looked up on each call, so a later change to the default also applies here.
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
