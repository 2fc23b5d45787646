/*
 * On its own thread, tries to get a connection from an FRConRun within the time limit, polling
 * about every 2.5 seconds against a KWGTimeout. Callers poll isFinished, then call getConnection,
 * which is null if time ran out.
 */
package solrolia;

import java.net.URLConnection;

public class KWGTimeControl extends Thread {
private final String host;
private final int port;
private volatile URLConnection connection = null;
private int timeLimit = 0;
private volatile boolean finished = false;
public KWGTimeControl(String host_loc, int port_loc, int time) {
 timeLimit = time;
 host = host_loc;
 port = port_loc;
 new Thread(this).start();
}
public URLConnection getConnection()
{
 return connection;
}
public boolean isFinished()
{
 return finished;
}
public void run()
{
  KWGTimeout timer = new KWGTimeout(timeLimit);
  timer.start();
  FRConRun fr = new FRConRun(host, port);
  while(!timer.timeout()) {
    if ( connection != null ) {finished = true; return;}
    // Null until FRConRun's thread has built the URL, or when opening the connection fails.
    connection = fr.getConnection();
    if ( connection != null ) {finished = true; return;}
    try {Thread.sleep(2500);}
    catch(InterruptedException ex) {continue;}
    if ( timer.timeout() ) {finished = true; return;}
  }
  if ( timer.timeout() ) {finished = true; return;}
}
}
