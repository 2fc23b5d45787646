/*
 * Polls the ad server forever on its own thread, pausing 15 seconds after each attempt, for a line
 * of the form "image;;;target". The result is pushed into KWGAdvertising's shared label and launch
 * command. Each round waits, checking every 5 s, for a KWGTimeControl to finish, then reads one
 * line.
 */
package solrolia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;

import javax.swing.ImageIcon;

class advertisingPlug extends Thread {
private String img = KWGGUI.initialImage;
private final String serv;
private final int timeOut = 15000;
private String urlTo = KWGGUI.initURL;
public advertisingPlug(String server) {
 serv = server;
 new Thread(this).start();
}
final synchronized void connectToServer()
{
  String serverSideLine;
  try {
    KWGTimeControl timeControl = new KWGTimeControl(serv,80,timeOut);
    while ( !timeControl.isFinished() ) {
    try {
     Thread.sleep(5000);
    }
    catch(InterruptedException ex1) {}
    }
    URLConnection con = timeControl.getConnection();
    // On timeout the method returns before refreshing the label or conStr.
    if (con == null) return;
    BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
    serverSideLine = reader.readLine();
    // For example, "pic.jpg;;;site" gives img "pic.jpg" and urlTo "site". Extra parts are ignored,
    // and a line with one part keeps the old values.
    String[] directives = serverSideLine.split(";;;");
    if ( directives.length > 1 ) {
       img = directives[0];
       urlTo = directives[1];
    }
  }
  catch(MalformedURLException ex) {
   urlTo = KWGGUI.initURL;
   img = KWGGUI.initialImage;
  } catch (IOException excp) {
   urlTo = KWGGUI.initURL;
   img = KWGGUI.initialImage;
  } catch( NullPointerException npe) {

  }
  // A null first line reaches this point through the NullPointerException catch with the old
  // values kept.
  try {KWGAdvertising.adLabel.setIcon(new ImageIcon(new URL(getImg())));}
   catch(MalformedURLException ex){KWGAdvertising.adLabel.setIcon(new ImageIcon(getImg()));}
  // quotes are dropped so the server-supplied URL cannot leave the quoted shell argument
  KWGAdvertising.conStr = KWGGUI.cmd + "\"" + decodeURL(getURLto()).replace("\"", "") + "\"";
 }
final  String decodeURL(String url)
{
String encoding = "iso-8859-1";
try {
// ISO-8859-1 maps each %XX byte to one char, and a plus sign becomes a space.
return URLDecoder.decode(url,encoding);
}
catch(UnsupportedEncodingException ex){
return url;
}
}
final String getImg()
{
return img;
}
final String getURLto()
{
return urlTo;
}

public void run() {
while (true) {
    connectToServer();
    try {Thread.sleep(timeOut);}
    catch( InterruptedException ex) {}
}
}
}
