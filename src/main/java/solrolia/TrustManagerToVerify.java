/*
 * Decides trust for TLS peers from the certificates in a keystore file named cacerts in the
 * working directory. The constructor loads that store once; if the file is missing, loading with a
 * null stream leaves an empty store. A chain is trusted when some certificate in it, searched from
 * the root end, is in the store and the chain up to that certificate validates under PKIX without
 * revocation checks. Client and server checks share this rule.
 */
package solrolia;

import com.sun.net.ssl.X509TrustManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.KeyStore;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Enumeration;

class TrustManagerToVerify implements X509TrustManager {
private KeyStore keyStore;
private FileInputStream keyStoreIStream;
private char[] keyStorePassword;
private String keyStorePath = "cacerts";
public TrustManagerToVerify()
{
this.keyStorePassword = "".toCharArray();
this.keyStore = null;
keyStoreIStream = null;
try {
keyStoreIStream = new FileInputStream(keyStorePath);
} catch (FileNotFoundException ex1) {
  keyStoreIStream = null;
}
try {
  this.keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
  // Any failure here is swallowed, leaving keyStore null or unloaded; the later methods then catch
  // the resulting exception and return null or false.
  keyStore.load(keyStoreIStream, keyStorePassword);
  if ( keyStoreIStream != null) {
  keyStoreIStream.close();
  keyStoreIStream = null;
  }
}catch (Exception ex) {}
}

public X509Certificate [] getAcceptedIssuers()
{
X509Certificate[] X509Certs = null;
try {
   int numberOfEntry = keyStore.size();
   // An empty store gives null, not an empty array.
   if ( numberOfEntry > 0 ) {
     X509Certs = new X509Certificate[numberOfEntry];
     Enumeration aliases = keyStore.aliases();
     int i = 0;
     while ( aliases.hasMoreElements() ) {
        X509Certs[i] = (X509Certificate)keyStore.getCertificate((String)aliases.nextElement());
	i++;
     }
     return X509Certs;
   } else return X509Certs;
  }
  catch (Exception ex)
  {
   System.out.println("getAcceptedIssuers Exception: " + ex.toString());
   return null;
  }
}
private boolean isChainTrusted(X509Certificate [] chain)
{
boolean trusted=false;
try {
  for (int i=chain.length-1; i>=0; i--)
    if ( keyStore.getCertificateAlias(chain[i]) != null ) {
        // the chain up to the known certificate must verify against the store
        PKIXParameters params = new PKIXParameters(keyStore);
        params.setRevocationEnabled(false);
        // subList(0, i+1) keeps the leaf through the matched certificate; for a 3-certificate
        // chain whose middle entry is stored, chain[0] and chain[1] are validated.
        CertPathValidator.getInstance("PKIX").validate(CertificateFactory.getInstance("X.509").generateCertPath(Arrays.asList(chain).subList(0,i+1)),params);
	trusted = true;
        break;
    }
} catch (Exception ex) {
  System.out.println("isChainTrusted Exception: " + ex.toString());
  trusted=false;
}
return trusted;
}
public boolean isClientTrusted(X509Certificate [] cert)
{
boolean trusted=false;
try {
  trusted = isChainTrusted(cert);
} catch (Exception ex) {
  System.out.println("isServerTrusted Error: " + ex.toString());
  trusted=false;
}
return trusted;
}
public boolean isServerTrusted(X509Certificate [] cert)
{
boolean trusted=false;
try {
  trusted = isChainTrusted(cert);
} catch (Exception ex) {
  System.out.println("isServerTrusted Error: " + ex.toString());
  trusted=false;
}
return trusted;
}
}
