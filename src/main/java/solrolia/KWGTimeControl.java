package solrolia;

import java.net.URLConnection;

public class KWGTimeControl extends Thread {
private final String host;
private final int port;
private volatile URLConnection soc = null;
private int timeControl = 0;
private volatile boolean timeout = false;
public KWGTimeControl(String host_loc, int port_loc, int time) {
 timeControl = time;
 host = host_loc;
 port = port_loc;
 new Thread(this).start();
}
public URLConnection getSocket()
{
 return soc;
}
public boolean getTimer()
{
 return timeout;
}
public void run()
{
  KWGTimeout timer = new KWGTimeout(timeControl);
  timer.start();
  FRConRun fr = new FRConRun(host, port);
  while(!timer.timeout()) {
    if ( soc != null ) {timeout = true; return;}
    soc = fr.getSocket();
    if ( soc != null ) {timeout = true; return;}
    try {Thread.sleep(2500);}
    catch(InterruptedException ex) {continue;}
    if ( timer.timeout() ) {timeout = true; return;}
  }
  if ( timer.timeout() ) {timeout = true; return;}
}
}
