/*
 * A window where the user types a seed keyword, picks a count up to 100 on the shared slider, and
 * starts generation. A click clears yahooAPI's stored results and starts a new yahooAPI with the
 * text. The slider and the status and progress labels are public statics that other classes can
 * reach.
 */
package solrolia;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JSlider;

public class KWGgenerator extends KWGFrame
{
private final KWGLabel hint;
public static JSlider inSlider;
private final KWGText keyWord = new KWGText();
public static final KWGLabel progress = new KWGLabel("Progress status: ");
private final KWGButton run = new KWGButton("Start generator");
public static final KWGLabel status = new KWGLabel("Current status: ");
public KWGgenerator()
{
super("KeyWord generator window",300,300);
hint = new KWGLabel("<html>Set quantity of keywords to be generated.<br>Max quantity is 100");
setLocation(new Point(10,110));
addInternalFrameListener(new internalListener(internalListener.GeneratorWindow));
run.addActionListener(new ActionListener() {
 public void actionPerformed(ActionEvent ae) {
   String text = keyWord.getText();
   // Nothing starts while the field is empty.
   if ( (text != null) && (!text.equalsIgnoreCase("")) )
   {
     yahooAPI.resetArr();
     new yahooAPI(text);
   }
 }
});
inSlider.setMinorTickSpacing(1);
inSlider.setMajorTickSpacing(5);
inSlider.setPaintTicks(true);
inSlider.setPaintLabels(true);
// Labels every 25 from 0, giving 0, 25, 50, 75 and 100.
inSlider.setLabelTable(inSlider.createStandardLabels(25,0));
addComponent(keyWord,10,10,200,21);
addComponent(run,10,40,200,21);
addComponent(hint,10,65,250,61);
addComponent(inSlider,10,125,200,41);
addComponent(status,10,166,300,21);
addComponent(progress,10,190,300,21);
setVisible(true);
}
static
{
inSlider = new JSlider(JSlider.HORIZONTAL,0,100,25);
}
}
