/*
 * Hostname verifier that fetches the current default HttpsURLConnection verifier on every call and
 * returns its answer unchanged.
 */
package com.elveza.android.openacc.anychat;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class TrustAllHostnameVerifier implements HostnameVerifier {
	public boolean verify(String hostname, SSLSession session) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
};
