/*
 * Holds app-wide settings as mutable statics: the browser launch command, the app id, the image
 * folder, and the default ad target and image.
 */
package solrolia;

public class KWGGUI
{
public static String APPID;
public static String APPURL;
public static String cmd;
public static String imagesDir = "images/";
public static String initURL = "http://kwg-site.example";
public static String initialImage = imagesDir.concat("hdd.jpg");
public static String serverUrl = "http://ads-server.example/";
static
{
 cmd = "cmd /c start iexplore ";
 APPID = "p4";
 APPURL = "http://kwg-site.example";
}
}
