// Stand-in for the removed JDK API com.sun.net.ssl.X509TrustManager: the members that
// solrolia.TrustManagerToVerify implements; SSLContext hands them on to javax.net.ssl.
package com.sun.net.ssl;

import java.security.cert.X509Certificate;

public interface X509TrustManager extends TrustManager {
    boolean isClientTrusted(X509Certificate[] chain);

    boolean isServerTrusted(X509Certificate[] chain);

    X509Certificate[] getAcceptedIssuers();
}
