// Stand-in for the removed JDK class com.sun.net.ssl.internal.ssl.Provider: an empty security
// provider; javax.net.ssl's own provider does the TLS work.
package com.sun.net.ssl.internal.ssl;

/**
 * Registers no services, unlike the removed JDK provider, which supplied SSL itself.
 */
public final class Provider extends java.security.Provider {
    public Provider() {
        super("SunJSSE-legacy", "1.0", "Stand-in for the removed com.sun.net.ssl provider");
    }
}
