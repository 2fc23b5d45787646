/*
 * Builds the main window while the splash thread runs, and shows it once that thread has ended.
 */
package solrolia;

public class KWGMain
{
public static void main(String[] args) throws InterruptedException
{
 KWGSplash splash = new KWGSplash(3000);
 splash.start();
 mainFrame frame = new mainFrame();
 splash.join();
 frame.setVisible(true);
}
}
