/*
 * Base for the app's internal windows: fixed size, closable and iconifiable, but not resizable or
 * maximizable, with the key-lock icon and no layout manager. addComponent places each child at
 * absolute bounds, which the null layout requires.
 */
package solrolia;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;

public class KWGFrame extends JInternalFrame {
public KWGFrame(String title, int width, int height)
{
 super(title,false,true,false,true);
 setSize(width,height);
 setMaximumSize(new Dimension(width,height));
 setMinimumSize(new Dimension(width,height));
 setFrameIcon(new ImageIcon(KWGGUI.imagesDir.concat("key_lock.gif")));
 getContentPane().setLayout(null);
}
public KWGFrame(String title)
{
 this(title,200,200);
}
public KWGFrame()
{
 this("");
}
public void addComponent(Component c,int x,int y,int width,int height)
{
 c.setBounds(x,y,width,height);
 getContentPane().add(c);
}
}
