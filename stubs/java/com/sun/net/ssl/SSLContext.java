// Stand-in for the removed JDK API com.sun.net.ssl.SSLContext: hands on to javax.net.ssl.SSLContext,
// wrapping each of our X509TrustManagers in a javax.net.ssl.X509TrustManager.
package com.sun.net.ssl;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLSocketFactory;

/**
 * Only getInstance(protocol), init and getSocketFactory exist here, and init takes javax.net.ssl
 * key managers; the removed JDK class also had getInstance with a provider,
 * getServerSocketFactory, getProtocol and getProvider.
 */
public class SSLContext {
    private final javax.net.ssl.SSLContext context;

    private SSLContext(javax.net.ssl.SSLContext context) {
        this.context = context;
    }

    public static SSLContext getInstance(String protocol) throws NoSuchAlgorithmException {
        return new SSLContext(javax.net.ssl.SSLContext.getInstance(protocol));
    }

    public void init(KeyManager[] keyManagers, TrustManager[] trustManagers, SecureRandom random)
            throws KeyManagementException {
        javax.net.ssl.TrustManager[] wrapped = null;
        if (trustManagers != null) {
            wrapped = new javax.net.ssl.TrustManager[trustManagers.length];
            for (int i = 0; i < trustManagers.length; i++) {
                wrapped[i] = wrap((X509TrustManager) trustManagers[i]);
            }
        }
        context.init(keyManagers, wrapped, random);
    }

    public SSLSocketFactory getSocketFactory() {
        return context.getSocketFactory();
    }

    private static javax.net.ssl.X509TrustManager wrap(final X509TrustManager manager) {
        return new javax.net.ssl.X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (!manager.isClientTrusted(chain)) {
                    throw new CertificateException("Client certificate not trusted");
                }
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (!manager.isServerTrusted(chain)) {
                    throw new CertificateException("Server certificate not trusted");
                }
            }

            public X509Certificate[] getAcceptedIssuers() {
                X509Certificate[] issuers = manager.getAcceptedIssuers();
                return issuers == null ? new X509Certificate[0] : issuers;
            }
        };
    }
}
