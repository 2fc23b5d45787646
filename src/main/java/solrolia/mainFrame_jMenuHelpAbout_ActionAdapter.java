/*
 * Dispatches one action to mainFrame by the id fixed at construction: 0 shows the About dialog, 1
 * opens or raises the generator, 2 and 3 run KWGGUI.cmd on an address built from KWGGUI.APPURL and
 * ignore any IOException, and other ids do nothing.
 */
package solrolia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

class mainFrame_jMenuHelpAbout_ActionAdapter implements ActionListener {
    mainFrame adaptee;
    int id;
    mainFrame_jMenuHelpAbout_ActionAdapter(mainFrame adaptee, int id_loc) {
        this.adaptee = adaptee;
        id=id_loc;
    }
    public void actionPerformed(ActionEvent e) {
      if (id==0){
        adaptee.jMenuHelpAbout_actionPerformed(e);
      }else if(id==1){
        adaptee.runGenerator();
      } else if(id==2){
          try{
           Runtime.getRuntime().exec(KWGGUI.cmd+KWGGUI.APPURL+"/buy.php");
          } catch(IOException ex) {}
      }else if(id==3){
          try{
           Runtime.getRuntime().exec(KWGGUI.cmd+KWGGUI.APPURL);
          } catch(IOException ex) {}
      }
    }
}
