/*
 * GUI tests of the main window's dialogs and desktop: the About box, the single generator window,
 * opening files into keyword lists, the missing default file message, and the parser's tag
 * stripping. Like ServiceTest, they share TestGui's frame and act through tool-tip clicks and
 * polling. listTexts supplies the desktop's list text that both test classes check.
 */
package solrolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static solrolia.TestGui.all;
import static solrolia.TestGui.await;
import static solrolia.TestGui.choose;
import static solrolia.TestGui.click;
import static solrolia.TestGui.closeMessage;
import static solrolia.TestGui.frame;
import static solrolia.TestGui.showing;

import java.awt.Dimension;
import java.awt.Point;
import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class WindowTest {
    /** The texts of the keyword lists on the desktop. */
    static String listTexts() {
        StringBuilder texts = new StringBuilder();
        // Takes the first text area of each list and joins the texts with no separator, so callers
        // look for substrings.
        for (KWGList list : all(mainFrame.desk, KWGList.class)) {
            texts.append(all(list, JTextArea.class).get(0).getText());
        }
        return texts.toString();
    }

    @Test
    public void aboutBoxIsModalAndCentredOverTheMainWindow() throws Exception {
        mainFrame frame = frame();
        click("About");
        mainFrame_AboutBox box = showing(mainFrame_AboutBox.class);
        assertTrue(box.isModal());
        Dimension size = box.getPreferredSize();
        // Centred means half the leftover size past the frame's corner; an 800x600 frame at (100,
        // 50) and a 200x100 box give (400, 300).
        assertEquals(new Point((frame.getWidth() - size.width) / 2 + frame.getX(),
                (frame.getHeight() - size.height) / 2 + frame.getY()), box.getLocation());
        // The OK click runs through invokeAndWait, so the dialog is already disposed when
        // isShowing is checked.
        SwingUtilities.invokeAndWait(all(box, JButton.class).get(0)::doClick);
        assertFalse(box.isShowing());
    }

    @Test
    public void generatorWindowIsMadeOnceAndClosingItLetsTheNextRunMakeAFreshOne() throws Exception {
        frame();
        click("Open generator window");
        KWGgenerator generator = await(() -> mainFrame.kwg);
        click("Open generator window");
        // This empty task waits until the second click has been handled, so the checks see that it
        // reused the open window.
        SwingUtilities.invokeAndWait(() -> { });
        assertSame(generator, mainFrame.kwg);
        assertEquals(1, all(mainFrame.desk, KWGgenerator.class).size());
        // Closing through doDefaultCloseAction must clear mainFrame.kwg and remove the window from
        // the desktop.
        SwingUtilities.invokeAndWait(generator::doDefaultCloseAction);
        assertNull(mainFrame.kwg);
        assertEquals(0, all(mainFrame.desk, KWGgenerator.class).size());
    }

    @Test
    public void openedFilesShowTheirLinesInAList() throws Exception {
        File file = File.createTempFile("keywords", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "red car\nblue car\n".getBytes());
        click("Open File");
        choose(file);
        // The regex allows any whitespace, including the list's line separator, between the two
        // lines.
        await(() -> listTexts().matches("(?s).*red car\\s+blue car.*"));

        // Writes the default file directly so that "Open default file" has known content.
        Files.write(new File(frame().fileName).toPath(), "green car\n".getBytes());
        click("Open default file");
        await(() -> listTexts().contains("green car"));
    }

    @Test
    public void openingAMissingDefaultFileShowsAMessageAndNoList() throws Exception {
        new File(frame().fileName).delete();
        // Counts the lists first, so the test can show that a missing file adds none.
        int lists = all(mainFrame.desk, KWGList.class).size();
        click("Open default file");
        assertEquals("Default file does not exist! Save it first.", closeMessage());
        assertEquals(lists, all(mainFrame.desk, KWGList.class).size());
    }

    @Test
    public void parserGivesThePageTextWithoutTags() {
        String page = "<html><head><title>Cars</title></head><body><p>Red <b>cars</b></p><br>fast</body></html>";
        // Tags are removed and the text pieces are joined with nothing between them, so "Red "
        // keeps its own space but <br> adds none.
        assertEquals("CarsRed carsfast", new KWGParser().getText(new BufferedReader(new StringReader(page))));
    }
}
