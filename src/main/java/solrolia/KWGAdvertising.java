/*
 * Shows a fixed, non-closable banner window whose image and click target come from an
 * advertisingPlug that polls the ad server. The label is static and shared, so the plug's thread
 * can later swap its icon and rewrite the static conStr. A click runs the KWGGUI.cmd browser
 * command against whatever conStr holds at that moment.
 */
package solrolia;

import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;

public class KWGAdvertising extends KWGFrame {
public static final KWGLabel adLabel;
private final advertisingPlug ap;
public static String conStr = KWGGUI.cmd;
private static String img = KWGGUI.imagesDir + KWGGUI.initialImage;
private String urlTo;
public KWGAdvertising()
 {
  super("Advertising",480,80);
  setClosable(false);
  setResizable(false);
  setIconifiable(false);
  setMaximizable(false);
  setBounds(200,5,460,80);
  getContentPane().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
  ap = new advertisingPlug(KWGGUI.serverUrl + "advertizing/banner/url.php?uid=" + KWGGUI.APPID);
  // The plug's thread waits for its connection before it changes these, so here they are normally
  // its defaults. The plug later replaces the icon and conStr itself.
  img = ap.getImg();
  urlTo = ap.getURLto();
  conStr = KWGGUI.cmd + urlTo;
  adLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
  adLabel.setToolTipText("Click here");
   // A string that is not a valid URL is loaded as a local file path instead.
   try {adLabel.setIcon(new ImageIcon(new URL(img)));}
     catch(MalformedURLException ex){adLabel.setIcon(new ImageIcon(img));}
   adLabel.addMouseListener(new MouseAdapter() {
       public void mouseClicked(MouseEvent e)
       {
           if (e.getSource() == adLabel) {
            Runtime r = Runtime.getRuntime();
            // the browser command's words, then the target as one argument
            try {r.exec(conStr.split(" ", KWGGUI.cmd.split(" ").length + 1));} catch(IOException ex) {}
           }
       }
  });
  getContentPane().setLayout(new GridLayout(1,1));
  getContentPane().add(adLabel);
 }
static
{
adLabel = new KWGLabel();
}
}
