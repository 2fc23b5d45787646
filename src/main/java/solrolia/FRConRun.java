/*
 * Builds a URL from the host string on a background thread so that a caller can poll getConnection
 * until the URL exists; each poll then opens a fresh connection.
 */
package solrolia;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

class FRConRun extends Thread

{
private URLConnection S = null;
private final String host;
private final int port;
private volatile URL url = null;
public FRConRun(String host_loc, int port_loc)
{
host = host_loc;
port = port_loc;
new Thread(this).start();
}
public URLConnection getConnection()
{
if ( url != null ) try {
  return url.openConnection();
} catch (IOException ex) {return null;}
else return null;
}
public void run()
{
try {url = new URL(host);}
catch(MalformedURLException ex){}

}

}
