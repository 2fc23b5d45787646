/*
 * Shows a centred image with a thin brown border in an undecorated window for a given number of
 * milliseconds, then disposes of the window. Start it as a thread so the sleep blocks that thread
 * and not the caller.
 */
package solrolia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;

public class KWGSplash extends Thread {

    private final int duration;
    private final JWindow win = new JWindow();
    public KWGSplash(int d) {
        duration = d;
    }

    public void run() {
            showSplash();
    }

    public void showSplash() {
     JPanel content = (JPanel)win.getContentPane();
     content.setBackground(Color.white);

     // Set the window's bounds, centering the window
     int width = 447;
     int height = 233;
     Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
     // Shifting right by one halves the free space; on a 1024-wide screen, (1024-447)>>1 gives x =
     // 288.
     int x = (screen.width-width)>>1;
     int y = (screen.height-height)>>1;
     win.setBounds(x,y,width,height);

     // Build the splash screen
     JLabel label = new JLabel(new ImageIcon(KWGGUI.imagesDir + "splashimage.jpg"));
     content.add(label, BorderLayout.CENTER);

     Color borderColor = new Color(99,58,31);
     content.setBorder(BorderFactory.createLineBorder(borderColor, 1));

     // Display it
     win.setVisible(true);
     win.toFront();

     // Keep it on screen for the given duration
     try { Thread.sleep(duration); } catch (Exception e) {}

     win.dispose();
     content = null;
     win.setVisible(false);
     System.gc();
  }
}
