package solrolia;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.filechooser.FileSystemView;

/**
 * Main window. Every internal frame goes on the shared static desktop, and toolbar buttons and
 * menu items share the same handlers.
 */
public class mainFrame extends JFrame {
    private final BorderLayout borderLayout1 = new BorderLayout();
    private JPanel contentPane;
    private final JMenuBar jMenuBar1 = new JMenuBar();
    private final JMenu jMenuFile = new JMenu();
    private final JMenuItem jMenuFileExit = new JMenuItem();
    private final JMenuItem jMenuFileOpen = new JMenuItem();
    private final JToolBar jToolBar = new JToolBar();
    private final JButton openFileButton = new JButton();
    private final JButton saveAsButton = new JButton();
    private final JButton aboutButton = new JButton();
    private final JButton saveDefaultButton = new JButton();
    private final JButton openDefaultButton = new JButton();
    private final JButton generatorButton = new JButton();
    private final JButton buyButton = new JButton();
    private final JButton homeButton = new JButton();
    private ImageIcon openFileIcon,saveAsIcon,aboutIcon,saveDefaultIcon,openDefaultIcon,generatorIcon,buyIcon,homeIcon;
    /**
     * Static so other classes can add frames to it and anchor their dialogs on it without a
     * mainFrame reference.
     */
    public static final JDesktopPane desk = new JDesktopPane(); //a specialized layered pane to be used with JInternalFrames
    private final JMenuItem jMenuFileSave = new JMenuItem();
    private final JMenuItem jMenuOpenDefaultFile = new JMenuItem();
    private final JMenuItem jMenuSaveDefaultFile = new JMenuItem();
    private final JMenu jMenuMain = new JMenu();
    private final JMenuItem jMenuRun = new JMenuItem();
    private final JMenu jMenuHelp = new JMenu();
    private final JMenuItem jMenuHelpAbout = new JMenuItem();
    /**
     * Null means no generator window exists. runGenerator reuses a non-null one, and the closing
     * listener sets it back to null.
     */
    public static KWGgenerator kwg; //KWGgenerator class
    static final JLabel statusBar = new JLabel();
    final String userHome;
    final String fileName;
    final JFileChooser fileChooser;
    final FileSystemView fileSystemView;

    //Construct the frame
    public mainFrame() {
        fileChooser = new JFileChooser();
        fileSystemView = fileChooser.getFileSystemView();
        userHome = fileSystemView.getDefaultDirectory().getAbsolutePath();
        // The default file is keywords.txt in the chooser's default directory, joined with a
        // backslash, e.g. "C:\Docs" gives "C:\Docs\keywords.txt".
        fileName = (userHome==null)?("\\keywords.txt"):(userHome+"\\keywords.txt");
        // Without this mask, processWindowEvent would not be called when no window listener is
        // registered, and closing would not exit.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        // Any exception from jbInit is only printed, so the frame can still be shown half built.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    //Component initialization
    private void jbInit() throws Exception {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        setIconImage(toolkit.getImage(KWGGUI.imagesDir+"key_lock.gif"));
        // A missing resource makes getResource return null and the ImageIcon constructor throw,
        // which skips the rest of jbInit.
        openFileIcon = new ImageIcon(mainFrame.class.getResource("open_16.gif"));
        saveAsIcon = new ImageIcon(mainFrame.class.getResource("save_result_16.gif"));
        aboutIcon = new ImageIcon(mainFrame.class.getResource("help.png"));
        saveDefaultIcon = new ImageIcon(mainFrame.class.getResource("save.gif"));
        openDefaultIcon = new ImageIcon(mainFrame.class.getResource("openFile.png"));
        generatorIcon = new ImageIcon(mainFrame.class.getResource("start.gif"));
        buyIcon = new ImageIcon(mainFrame.class.getResource("Key.gif"));
        homeIcon = new ImageIcon(mainFrame.class.getResource("home.gif"));

        contentPane = (JPanel) this.getContentPane();
        contentPane.setLayout(borderLayout1);
        this.setSize(new Dimension(800, 600));
        this.setTitle("KeyWord Generator Light");
        statusBar.setText(" ");
        jMenuFile.setText("File");
        jMenuFileExit.setText("Exit");
        jMenuFileExit.addActionListener(new mainFrame_jMenuFileExit_ActionAdapter(this));
        jMenuFileOpen.setText("Open");
        jMenuFileOpen.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent ae){
            openFile();
          }
        });
        jMenuFileSave.setText("Save");
        jMenuFileSave.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent ae){
            saveFile();
          }
        });
        jMenuOpenDefaultFile.setText("Open default file: "+fileName);
        jMenuOpenDefaultFile.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent ae){
            openDefaultFile();
          }
        });
        jMenuSaveDefaultFile.setText("Save default file: "+fileName);
        jMenuSaveDefaultFile.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent ae){
            saveDefaultFile();
          }
        });
        jMenuMain.setText("Main");
        jMenuRun.setText("Run generator");
        // Adapter id 1 opens the generator window; the toolbar's start button uses the same id.
        jMenuRun.addActionListener(new mainFrame_jMenuHelpAbout_ActionAdapter(this,1));
        jMenuHelp.setText("Help");
        jMenuHelpAbout.setText("About");
        jMenuHelpAbout.addActionListener(new mainFrame_jMenuHelpAbout_ActionAdapter(this,0));
        openFileButton.setIcon(openFileIcon);
        openFileButton.setToolTipText("Open File");
        saveAsButton.setIcon(saveAsIcon);
        openFileButton.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent ae){
            openFile();
          }
        });
        saveAsButton.setToolTipText("Save results as");
        saveAsButton.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent ae){
            saveFile();
          }
        });
        saveDefaultButton.setIcon(saveDefaultIcon);
        saveDefaultButton.setToolTipText("Save results to default file: "+fileName);
        saveDefaultButton.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent ae){
            saveDefaultFile();
          }
        });
        openDefaultButton.setIcon(openDefaultIcon);
        openDefaultButton.setToolTipText("Open default file: "+fileName);
        openDefaultButton.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent ae){
            openDefaultFile();
          }
        });
        generatorButton.setIcon(generatorIcon);
        generatorButton.setToolTipText("Open generator window");
        generatorButton.addActionListener(new mainFrame_jMenuHelpAbout_ActionAdapter(this,1));
        buyButton.setIcon(buyIcon);
        buyButton.setToolTipText("Buy PRO version to generate 2000 keywords");
        buyButton.addActionListener(new mainFrame_jMenuHelpAbout_ActionAdapter(this,2));
        homeButton.setIcon(homeIcon);
        homeButton.setToolTipText("Visit developer's home page");
        homeButton.addActionListener(new mainFrame_jMenuHelpAbout_ActionAdapter(this,3));
        aboutButton.setIcon(aboutIcon);
        aboutButton.setToolTipText("About");
        aboutButton.addActionListener(new mainFrame_jMenuHelpAbout_ActionAdapter(this,0));
        jToolBar.add(generatorButton);
        jToolBar.addSeparator();
        jToolBar.add(openFileButton);
        jToolBar.add(openDefaultButton);
        jToolBar.addSeparator();
        jToolBar.add(saveDefaultButton);
        jToolBar.add(saveAsButton);
        jToolBar.addSeparator();
        jToolBar.add(aboutButton);
        jToolBar.addSeparator();
        jToolBar.add(buyButton);
        jToolBar.add(homeButton);

        jMenuFile.add(jMenuFileOpen);
        jMenuFile.add(jMenuFileSave);
        jMenuFile.addSeparator();
        jMenuFile.add(jMenuOpenDefaultFile);
        jMenuFile.add(jMenuSaveDefaultFile);
        jMenuFile.addSeparator();
        jMenuFile.add(jMenuFileExit);
        jMenuMain.add(jMenuRun);
        jMenuHelp.add(jMenuHelpAbout);
        jMenuBar1.add(jMenuFile);
        jMenuBar1.add(jMenuMain);
        jMenuBar1.add(jMenuHelp);
        this.setJMenuBar(jMenuBar1);
        contentPane.add(jToolBar, BorderLayout.NORTH);
        contentPane.add(statusBar, BorderLayout.SOUTH);
        contentPane.add(desk,BorderLayout.CENTER);
        // The advertising frame is the first frame on the desktop, placed at (10,2).
        KWGAdvertising adv = new KWGAdvertising();
        adv.setLocation(10,2);
        adv.setVisible(true);
        desk.add(adv); //add all frames to the desktop
      }
    //File | Exit action performed
    public void jMenuFileExit_actionPerformed(ActionEvent e) {
      System.exit(0);
    }
    //Help | About action performed
    public void jMenuHelpAbout_actionPerformed(ActionEvent e) {
        mainFrame_AboutBox dlg = new mainFrame_AboutBox(this);
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = getSize();
        Point loc = getLocation();
        // Centres the dialog over this frame, e.g. frame 800x600 at (100,50) and dialog 400x300
        // give (300,200).
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        // Modal, so show() blocks until the About box is closed.
        dlg.setModal(true);
        dlg.pack();
        dlg.show();
    }
    public void openDefaultFile(){
        File sf = new File(fileName);       //Create a file object with a filename
        statusBar.setText("Default file is: "+fileName);  //The status bar reflects what the user looks at
        // If the default file does not exist, only a message is shown and no list frame is
        // created.
        if (sf!=null && sf.exists()){   //If the input file variable is actually a file and it exists
           KWGList lst = new KWGList();
            FileReader stream=null;    //prepare for errors coming later
            try {
                stream = new FileReader(sf); //Create a stream we can use
                lst.setKeywords(stream);
            }catch(FileNotFoundException ex) { //it exists but can not be read
                JOptionPane.showMessageDialog(desk, "File was not opened!", "Information window", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Every open adds a new list frame, so several lists can be on the desktop at once.
            desk.add(lst);
            lst.toFront();
            try{
             // A vetoed selection is ignored; the frame is still in front.
             lst.setSelected(true);
            } catch (PropertyVetoException ex) {
            }
        }else{
          JOptionPane.showMessageDialog(desk, "Default file does not exist! Save it first.", "Information window", JOptionPane.INFORMATION_MESSAGE);
       }

    }
     //FileAction
     //Note the JFileChooser just gives you a JFile that can have a name and path - it doesn't actually bring up the file.
     // We need to do that using standard stream processing.
     public void openFile(){
         JFileChooser chooser = new JFileChooser(); //Create a file chooser
         chooser.setMultiSelectionEnabled(false);
         int option = chooser.showOpenDialog(this);       //Open a standard file-opening dialog
         if (option==JFileChooser.APPROVE_OPTION) { //user actually picked a file
             File sf = chooser.getSelectedFile();
             // "nothing" is shown only if the dialog was approved without a selected file.
             String filelist = ( sf!=null) ? (sf.getName()): "nothing";
             statusBar.setText("You chose "+filelist);  //The status bar reflects what the user looks at
             if (sf!=null){   //If a file was selected
                KWGList lst = new KWGList();
                FileReader stream=null;    //prepare for errors coming later
                try {
                    stream = new FileReader(sf); //Create a stream we can use
                    lst.setKeywords(stream);
                }catch(FileNotFoundException ex) {
                    JOptionPane.showMessageDialog(desk, "File was not opened!", "Information window", JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                desk.add(lst);
                lst.toFront();
                try{
                    lst.setSelected(true);
                } catch (PropertyVetoException ex) {
                }
             }
         }else{                         //if they didn't choose say so exactly
             statusBar.setText("You canceled.");
         }
     }
    //Overridden so we can exit when window is closed
    protected void processWindowEvent(WindowEvent e) {
        // super runs first so registered window listeners still see the event. After that, closing
        // always ends the whole VM.
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            jMenuFileExit_actionPerformed(null);
        }
    }
    /**
     * Keeps at most one generator window. A second request only brings the existing one to the
     * front.
     */
    public void runGenerator() {
        if (kwg == null){
               kwg = new KWGgenerator();
               kwg.toFront();
               try{
                 kwg.setSelected(true);
               } catch (PropertyVetoException ex) {
               }
               desk.add(kwg);
        } else {
          kwg.toFront();
          try{
           kwg.setSelected(true);
          } catch (PropertyVetoException ex) {  }
        }
    }
     /**
      * Overwrites the default file with the current results, one per line. If there are no
      * results, nothing is written and no message appears.
      */
     public void saveDefaultFile(){
       File results=new File(fileName); //The default output file
       if (results!=null){
         if (yahooAPI.getSize()>0){   //Don't do anything if the list is emtpy
             // The size is read once. Keywords added by a running generator thread during the
             // write are not saved.
             int capacity = yahooAPI.getSize(); //Read once
             // FileWriter truncates an existing file and uses the platform default encoding.
             try (FileWriter out=new FileWriter(results)) { //catch any exception on write
                 for (int i=0;i<capacity;i++){ //go through the list
                     out.write(yahooAPI.getElementAt(i)+"\n");  //Write one element and then a newline
                 }
                 out.close();
                 JOptionPane.showMessageDialog(desk, "File was saved as:"+fileName, "Information window", JOptionPane.INFORMATION_MESSAGE);
             }catch (IOException ex){
                 JOptionPane.showMessageDialog(desk, "File was not saved! Try SAVE AS.", "Information window", JOptionPane.INFORMATION_MESSAGE);
             }
         }
       }
     }
     /**
      * Same output format as saveDefaultFile, but the user picks the target. Errors show a message
      * and success shows none.
      */
     public void saveFile(){
       JFileChooser chooser = new JFileChooser(); //Create a file chooser
       int option = chooser.showSaveDialog(this); //Open the dialog in Save mode
       File results=null; //The chosen output file
       if (option==JFileChooser.APPROVE_OPTION) { //If the user actually finished picking a file by pressing ok
         results = chooser.getSelectedFile();
       }else{           //if they canceled out of the file picker dialog, say so
         statusBar.setText("You canceled.");
       }
       if (results!=null) { //If the user didn't cancel
         if (yahooAPI.getSize()>0){ //Don't do anything if the list is emtpy
             int capacity = yahooAPI.getSize(); //Read if only once
             try (FileWriter out=new FileWriter(results)) { //catch any exception on write
                 for (int i=0;i<capacity;i++){ //go through the list
                     out.write(yahooAPI.getElementAt(i)+"\n");  //Write one element and then a newline
                 }
                 out.close();
             }catch (IOException ex){
                 JOptionPane.showMessageDialog(desk, "File was not saved!", "Information window", JOptionPane.INFORMATION_MESSAGE);
             }
         }
       }
     }
}
