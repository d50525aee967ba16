/*
 * Checks an HTTPS hostname by passing it to the default HostnameVerifier that HttpsURLConnection
 * holds at the time verify is called.
 */
package com.elveza.android.fund.util;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class SystemHostnameVerifier implements HostnameVerifier { 

	@Override
	public boolean verify(String hostname, SSLSession session) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}


}
