/*
 * Gathers keywords into a static list shared by all instances by repeatedly querying through
 * httpsClient on a separate thread that the constructor starts. The constructor encodes the query,
 * reads the target count from KWGgenerator.inSlider and replaces the StatWindow before run()
 * begins. run() sends the original query first, then walks the collected list from its end,
 * sending each entry joined to the original query. It adds only unseen results until the target is
 * met or a pass adds nothing. The static accessors let other code read or reset the results.
 */
package solrolia;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.swing.JOptionPane;

public class yahooAPI extends Thread {
    private final httpsClient client;
    private boolean firstCycle;
    private int increment;
    private final String originalQuery;
    private String query;
    /**
     * Static, so every instance and mainFrame's save methods share one list; it keeps growing
     * across queries until resetArr replaces it.
     */
    private static ArrayList resArray=new ArrayList(0);
    private int resQuantity;
    private final int sliderQuantity;
    public static StatWindow st;
    private ArrayList tmpArray=new ArrayList(0);
    public yahooAPI(String query_loc) {
        super();
        increment=0;
        resQuantity = 0;
        firstCycle=false;
        try {
            this.query = URLEncoder.encode(query_loc,"UTF-8");
        } catch (UnsupportedEncodingException ex) {
            // If UTF-8 encoding fails, the raw text is sent unencoded.
            this.query =query_loc;
        }
        this.client = new httpsClient();
        this.sliderQuantity = KWGgenerator.inSlider.getValue();
        // Holds the already encoded query, which each follow-up query appends after a plus sign.
        this.originalQuery = query; //preLoad original query and insert it into keyterms
        KWGgenerator.status.setText("<html>Current status: <b>script started</b>...");
        // Keeps one live StatWindow: a previous one is stopped and disposed before its replacement
        // is added to the desktop.
        if (st == null){
          st = new StatWindow();
        } else {
          st.stop();  //stop waiting thread
          st.dispose();  //kill it
          st=new StatWindow();
        }
        mainFrame.desk.add(st);
        (new Thread(this)).start(); //run the query loop in a new thread
    }
    public static String getElementAt(int i){
        return (resArray==null) ? null : (String)resArray.get(i);
    }

    public static Object[] getResArr(){
        return (resArray==null) ? null : resArray.toArray();
    }
    public static int getSize(){
        return (resArray==null) ? 0 : resArray.size();
    }
    public static void resetArr(){
        resArray = new ArrayList(0);
    }
    public void run(){ //a new thread
        int bufferControl=0;
        while (this.increment<this.sliderQuantity){
         setProgress("Querying server |");
         tmpArray = this.client.runHttpsClient(this.query);
         if (tmpArray != null){
            Object[] tmpRes = tmpArray.toArray();
            for (int i=0;i<tmpRes.length;i++){
              // Duplicates are skipped without counting, so increment counts only keywords this
              // run added.
              if (resArray.contains(tmpRes[i])){
                continue;
              }
              resArray.add(tmpRes[i]);
              StatWindow.add((String)tmpRes[i]);
              this.increment++;
              if (increment>=sliderQuantity)
                break;
              setProgress("Adding keywords.....");
            }
         }
         KWGgenerator.status.setText("<html>Current status: <b>"+getSize()+"</b> keywords generated");
         setProgress("Querying server \\");
         // The first pass walks backwards from the list size taken here; for example, 5 keywords
         // yield follow-up queries on indexes 4, 3, 2, 1, 0.
         if (!firstCycle){
            this.resQuantity = resArray.size();
            bufferControl=this.resQuantity;
            firstCycle = true;
         }
         if (this.resQuantity>0){
            this.resQuantity--;
          if (this.resQuantity<0){
              JOptionPane.showMessageDialog(mainFrame.desk, "No keywords for this query, try again please!", "Information window", JOptionPane.INFORMATION_MESSAGE);
              return;
          }
            this.query = (String)resArray.get(this.resQuantity); //get next string
            try {
             this.query = URLEncoder.encode(this.query,"UTF-8");
            } catch (UnsupportedEncodingException ex) {}
            this.query = this.query+"+"+originalQuery;
         }else if (this.resQuantity<=0 && firstCycle && this.increment<this.sliderQuantity){  //take next cycle
            this.resQuantity = resArray.size();
            if (bufferControl == this.resQuantity) { //no new keywords since the last pass
                JOptionPane.showMessageDialog(mainFrame.desk, "Work is done, all possible keywords are generated!", "Information window", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            bufferControl=this.resQuantity;
            
            this.resQuantity--;
            if (this.resQuantity<0){
              JOptionPane.showMessageDialog(mainFrame.desk, "No keywords for this query, try again please!", "Information window", JOptionPane.INFORMATION_MESSAGE);
              return;
            }
            this.query = (String)resArray.get(this.resQuantity); //get next string
            try {
             this.query = URLEncoder.encode(this.query,"UTF-8");
            } catch (UnsupportedEncodingException ex) {}
             this.query = this.query+"+"+originalQuery;
         }
         setProgress("Querying server /");
      }//main cycle
    
     // Reached only once increment hits the slider count.
     JOptionPane.showMessageDialog(mainFrame.desk, "Work is done, save it!", "Information window", JOptionPane.INFORMATION_MESSAGE);
    }//main thread
    private void setProgress(String progress){
         KWGgenerator.progress.setText("<html>Current status: <b>"+progress+"</b>...");
    }
}
