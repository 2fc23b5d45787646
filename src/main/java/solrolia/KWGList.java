/*
 * A 500×500 window that shows keywords in a scrollable text area. Lines can be appended, the whole
 * text replaced, or the text loaded from a file.
 */
package solrolia;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class KWGList extends KWGFrame {
private JTextArea text = new JTextArea();
public KWGList()
{
  super("KeyWord viewer",500,500);
  text.setWrapStyleWord(true);
  addComponent(new JScrollPane(text),10,10,480,470);
  setVisible(true);
}
public void addKeywords(String words)
{
text.append(words + "\r");
}
public void setKeyWords(String words)
{
text.setText(words + "\n");
}
public void setKeywords(FileReader stream)
{
  BufferedReader reader = new BufferedReader(stream);
  try {
   String line = reader.readLine();
   text.setText("");
   while (line != null)
   {
     // The line gets "\n" here and "\r" in addKeywords, so every stored line ends with both.
     addKeywords(line + "\n");
     line = reader.readLine();
   }
  } catch (IOException ex) {
   // Text was cleared before the loop, so after a read error the lines read so far stay shown.
   JOptionPane.showMessageDialog(mainFrame.desk, "File was not read to the end!", "Information window", JOptionPane.INFORMATION_MESSAGE);
  }
}

}
