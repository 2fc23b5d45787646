/*
 * A plain JButton subclass that adds no behaviour and is used for the app's buttons.
 */
package solrolia;

import javax.swing.JButton;

public class KWGButton extends JButton
{
public KWGButton(String title)
{
super(title);
}

public KWGButton() {
super();
}
}
