/*
 * A JTextField subclass; its no-argument form is ten columns wide.
 */
package solrolia;

import javax.swing.JTextField;

public class KWGText extends JTextField
{
public KWGText(String title)
{
super(title);
}

public KWGText()
{
super(10);
}
}
