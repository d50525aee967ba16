/*
 * Hostname verifier that looks up HttpsURLConnection's default verifier on every call and returns
 * its verdict, so later changes to the default take effect.
 */
package com.elveza.android.network.request;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class DelegatingHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
