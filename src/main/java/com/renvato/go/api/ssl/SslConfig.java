/*
 * Builds the TLS pieces given to the HTTP client: a trust manager whose checks return without
 * throwing, a host name verifier returning true for every host, and an SSLContext set up with that
 * trust manager and no key managers.
 */
package com.renvato.go.api.ssl;

import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/** The TLS set-up of the app's HTTP client: it trusts every certificate and host name. */
public class SslConfig {
    public static final X509TrustManager trustManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Empty: no issuers are named to a server asking for a client certificate.
            return new X509Certificate[0];
        }
    };

    public static final HostnameVerifier hostnameVerifier = (hostname, session) -> true;

    public static SSLContext getSslContext() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            return context;
        } catch (Exception e) {
            // null when TLS is unavailable or init fails; callers must check for it.
            return null;
        }
    }
}
