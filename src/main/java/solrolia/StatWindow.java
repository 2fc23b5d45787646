/*
 * A log window: any thread calls add to queue a line, and a background thread moves the queued
 * text into the text area once a second.
 */
package solrolia;

import java.awt.Point;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class StatWindow extends KWGFrame implements Runnable {
private static StringBuffer buffer;
private JTextArea statArea;
private boolean running = true;
public StatWindow()
{
  super("Stat window",300,300);
  statArea = new JTextArea();
  setLocation(new Point(400,110));
  addComponent(new JScrollPane(statArea),0,0,290,290);
  setVisible(true);
  new Thread(this).start();
}
public static synchronized void add(String toAdd)
{
// Lines added before run creates the buffer are dropped.
if ( buffer != null ) buffer.append(toAdd + "\n");
}
public static synchronized String get()
{
  if ( buffer != null ) {
     String result = buffer.toString();
     // Swapping in a new buffer empties the queue, so each line is shown once.
     buffer = new StringBuffer();
     return result;
  }
  else return "";
}
public void run()
{
  buffer = new StringBuffer();
  while ( running ) {
    try {Thread.sleep(1000);
    } catch (InterruptedException ex) {
    }
    if ( running ) statArea.append(get());
  }
}
public void stop()
{
running = false;
}
}
