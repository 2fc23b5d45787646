package solrolia;

import com.sun.net.ssl.X509TrustManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

class TrustManagerToVerify implements X509TrustManager {
private KeyStore keyStore;
private FileInputStream keyStoreIStream;
private char[] keyStorePassword;
private String keyStorePath = "cacerts";
public TrustManagerToVerify()
{
this.keyStorePassword = new String("").toCharArray();
this.keyStore = null;
keyStoreIStream = null;
try {
keyStoreIStream = new FileInputStream(keyStorePath);
} catch (FileNotFoundException ex1) {
  keyStoreIStream = null;
}
try {
  this.keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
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
  if ( !trusted )
  {
  trusted = true;
  for (int i=0;i<cert.length;i++)
    keyStore.setCertificateEntry(cert[i].getIssuerDN().toString(),cert[i]);
  FileOutputStream keyStoreOStream = new FileOutputStream(keyStorePath);
  keyStore.store(keyStoreOStream,keyStorePassword);
  keyStoreOStream.close();
  keyStoreOStream = null;
  }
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
  if ( !trusted )
  {
  trusted = true;
  for (int i=0;i<cert.length;i++)
    keyStore.setCertificateEntry(cert[i].getIssuerDN().toString(),cert[i]);
  FileOutputStream keyStoreOStream = new FileOutputStream(keyStorePath);
  keyStore.store(keyStoreOStream,keyStorePassword);
  keyStoreOStream.close();
  keyStoreOStream = null;
  }
} catch (Exception ex) {
  System.out.println("isServerTrusted Error: " + ex.toString());
  trusted=false;
}
return trusted;
}
}
