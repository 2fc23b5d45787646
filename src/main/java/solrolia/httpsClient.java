/*
 * Fetches the keyword suggestion page for a query over a raw TLS socket and returns the distinct
 * texts of its list items. runHttpsClient builds an SSLContext around TrustManagerToVerify,
 * connects to the fixed host on port 443 with hostname checking, sends a hand-built HTTP/1.1 GET
 * with Connection: Close, and reads the reply line by line until the server closes. Any setup or
 * I/O failure returns whatever list has been built so far, possibly empty; the method never
 * returns null.
 */
package solrolia;

import com.sun.net.ssl.SSLContext;
import com.sun.net.ssl.TrustManager;
import com.sun.net.ssl.X509TrustManager;
import com.sun.net.ssl.internal.ssl.Provider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.util.ArrayList;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class httpsClient {
    private SSLSocketFactory dfactory;
    private SSLSocket soc;
    private BufferedWriter write;

    public httpsClient() {
    }

    public ArrayList runHttpsClient(String query) {
        ArrayList results = new ArrayList(0);
        // These change JVM-wide settings on every call; adding a provider that is already
        // installed has no effect.
        System.setProperty("java.protocol.handler.pkgs",
            "com.sun.net.ssl.internal.www.protocol");

        // Add the Sun Provider
        Security.addProvider(new Provider());

        X509TrustManager xtm = new TrustManagerToVerify();
        TrustManager[] mytm = {
            xtm};

        try {
            SSLContext ctx = SSLContext.getInstance("SSL");
            ctx.init(null, mytm, null);
            // Create socket using SSLContext object
            dfactory = ctx.getSocketFactory();
            soc = (SSLSocket) dfactory.createSocket("adwords.google.com", 443);
            SSLParameters params = soc.getSSLParameters();
            params.setEndpointIdentificationAlgorithm("HTTPS"); // the certificate must name the host
            soc.setSSLParameters(params);
            // A handshake failure is an IOException and sets soc to null, so nothing is sent.
            soc.startHandshake();
        } catch (IOException ex) {soc = null;
        } catch (NoSuchAlgorithmException ex) {} catch (
            KeyManagementException ex) {}
        if (soc != null) {
            try {
                // The query is inserted into the request line as given, with no encoding.
                String conString = "GET /select/KeywordSandbox?save=save&wizard_name=keywordsandbox_wizard&keywords=" +
                                   query +
                                   "&language=en&country=*&submit=Show+matching+queries+and+alternatives HTTP/1.1\r\n" +
                                   "Accept: image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, application/x-shockwave-flash, */*\r\n" +
                                   "Referer: http://adwords.google.com\r\n" +
                                   "Accept-Language: uk\r\n" +
                                   "Accept-Encoding: deflate\r\n" +
                                   "User-Agent: Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; .NET CLR 1.1.4322)\r\n" +
                                   "Host: adwords.google.com\r\n" +
                                   "Connection: Close\r\n\r\n";
                write = new BufferedWriter(new OutputStreamWriter(soc.
                    getOutputStream
                    ()));
                write.write(conString);
                write.flush();
            } catch (IOException ex) {}

            try {
                BufferedReader reader = new BufferedReader(new
                    InputStreamReader
                                                           (soc.
                    getInputStream()));
                String line = reader.readLine();

                // Header and body lines are scanned alike; the loop ends only when the server
                // closes the stream, which Connection: Close asks for.
                while (line != null) {
                    if (line.indexOf("<li>") > -1) {
                        // For example, "<li>a</li><li>b</li>" splits into "", "a</li>" and
                        // "b</li>", yielding "a" and "b"; the leading piece has no "</li>" and is
                        // skipped.
                        String[] items = line.split("<li>");
                        if ((items != null) && (items.length > 0)) {
                            for (int i = 0; i < items.length; i++) {
                                if (items[i].indexOf("</li>") > -1) {
                                    items[i] = items[i].substring(0,
                                        items[i].indexOf("</li>"));
                                    // The indexOf check keeps first-seen order without duplicates,
                                    // at linear cost per item.
                                    if (results.indexOf(items[i]) < 0) {
                                        results.add(items[i]);
                                    }
                                }
                            }
                        }
                    }
                    line = reader.readLine();

                }
                return results;

            } catch (IOException ex) {}
            // Reached after a read error, returning the items collected so far.
            return results;
        } else
            return results;
    }
}
