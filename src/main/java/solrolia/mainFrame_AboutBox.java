/*
 * A dialog over the parent frame that shows the parent's title, centred, above an OK button;
 * pressing OK disposes the dialog.
 */
package solrolia;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class mainFrame_AboutBox extends JDialog {
    private final JButton okButton = new JButton("OK");

    public mainFrame_AboutBox(Frame parent) {
        super(parent, "About");
        // The parent must not be null because its title is read here, and it is read only once, so
        // a later title change is not shown.
        getContentPane().add(new JLabel(parent.getTitle(), JLabel.CENTER), BorderLayout.CENTER);
        getContentPane().add(okButton, BorderLayout.SOUTH);
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
    }
}
