package solrolia;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

class internalListener extends InternalFrameAdapter{
  public static final int GeneratorWindow =1;
  public static final int FillManager   =2;
  public static final int ReportManager =3;
    int frameKind =-1;
    internalListener(int i){
        super();
        frameKind=i;
    }
    internalListener(){
        this(0);
    }
    public void internalFrameClosing(InternalFrameEvent e) {
        switch (frameKind){
         // Only GeneratorWindow acts on closing: clearing mainFrame.kwg makes runGenerator build a
         // fresh generator, and the shared stats window is stopped and disposed.
         case GeneratorWindow : {
          mainFrame.kwg=null;
          if (yahooAPI.st != null){
              yahooAPI.st.stop();
              yahooAPI.st.dispose();
          }
          break;
         }
        }
    }
}
