/*
 * Forwards every action event, unchanged, to the frame's jMenuFileExit_actionPerformed handler and
 * adds no logic of its own.
 */
package solrolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class mainFrame_jMenuFileExit_ActionAdapter implements ActionListener {
    mainFrame adaptee;
    mainFrame_jMenuFileExit_ActionAdapter(mainFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuFileExit_actionPerformed(e);
    }
}
