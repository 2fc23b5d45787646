/*
 * A JLabel subclass; its no-argument form starts with empty text.
 */
package solrolia;

import javax.swing.JLabel;

public class KWGLabel extends JLabel
{
public KWGLabel(String title)
{
super(title);
}

public KWGLabel() {
super("");
}
}
