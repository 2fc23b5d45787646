// Stand-in for the removed JDK API com.sun.net.ssl.TrustManager: the marker type of trust managers.
package com.sun.net.ssl;

public interface TrustManager {
}
