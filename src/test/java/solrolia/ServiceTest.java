/*
 * End-to-end tests that drive the running Swing program through TestGui. They generate keywords
 * from seeds and check the results against stubs/phrases.txt. They check that the trust manager
 * refuses unknown certificates and leaves ./cacerts untouched. They follow the banner and toolbar
 * links through the browser log, and they save and reopen results. All GUI tests share one main
 * frame from TestGui.frame(), so yahooAPI's results, the stat window and the default file carry
 * over between tests; each test first clears or sets what it depends on.
 */
package solrolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static solrolia.TestGui.all;
import static solrolia.TestGui.await;
import static solrolia.TestGui.choose;
import static solrolia.TestGui.click;
import static solrolia.TestGui.closeMessage;
import static solrolia.TestGui.frame;

import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Tests that reach the stand-ins of stubs/, which the README's test command starts. */
public class ServiceTest {
    /**
     * Relative to the working directory. Tests delete it first and then poll until the addresses
     * the program opened appear in it, one per line.
     */
    private static final File BROWSER_LOG = new File("browser.log");

    /** Opens the generator window, types the seed and presses "Start generator". */
    static void start(String seed) throws Exception {
        click("Open generator window");
        // The click was only queued on the event thread, so await polls until mainFrame.kwg has
        // been set.
        KWGgenerator generator = await(() -> mainFrame.kwg);
        // Both steps run in one invokeAndWait so the seed is in the first text field before the
        // first button fires, and the call returns only after the click handler has run.
        SwingUtilities.invokeAndWait(() -> {
            all(generator, KWGText.class).get(0).setText(seed);
            all(generator, KWGButton.class).get(0).doClick();
        });
    }

    /** Runs the generator on the seed with the slider at count, and returns the final message. */
    static String generate(String seed, int count) throws Exception {
        // The slider is static and is set before the window opens; it caps how many keywords a run
        // collects, as the first test checks with 10.
        KWGgenerator.inSlider.setValue(count);
        start(seed);
        return closeMessage();
    }

    /**
     * Returns the lines holding the word as a whole space-separated token, in file order and with
     * exact case; for "car", "red car" counts but "carpet" and "Car" do not.
     */
    static List<String> phrasesWith(String word) throws IOException {
        List<String> phrases = new ArrayList<>();
        for (String phrase : Files.readAllLines(Paths.get("stubs/phrases.txt"))) {
            if (Arrays.asList(phrase.split(" ")).contains(word)) {
                phrases.add(phrase);
            }
        }
        return phrases;
    }

    /**
     * Copies the items of yahooAPI.getResArr() as strings; an item that is not a String fails with
     * ClassCastException.
     */
    static List<String> results() {
        List<String> results = new ArrayList<>();
        for (Object keyword : yahooAPI.getResArr()) {
            results.add((String) keyword);
        }
        return results;
    }

    /**
     * A missing or unreadable file reads as an empty list, so await keeps polling until the
     * program has written it.
     */
    static List<String> lines(File file) {
        try {
            return Files.readAllLines(file.toPath());
        } catch (IOException missing) {
            return Collections.emptyList();
        }
    }

    @Test
    public void generatorListsUniqueKeywordsUpToTheSliderCount() throws Exception {
        // Ensures the main window exists, since any test may be the first to run.
        frame();
        // its first reply is cheap flights and last minute flights, and only the first leads on;
        // the stat window of this run gives way to the next one's
        assertEquals("Work is done, save it!", generate("flights", 3));
        assertEquals("Work is done, save it!", generate("car", 10));
        // The run must stop at the slider count of 10, hold no duplicates, and take every keyword
        // from phrases holding "car".
        List<String> results = results();
        assertEquals(10, results.size());
        assertEquals(10, new HashSet<>(results).size());
        assertTrue(phrasesWith("car").containsAll(results));
        // The status label reports the count in bold HTML.
        assertTrue(KWGgenerator.status.getText().contains("<b>10</b> keywords generated"));
        JTextArea stats = all(yahooAPI.st, JTextArea.class).get(0);
        // The stat window fills its text area later, so the test waits for every result, each
        // followed by a newline.
        await(() -> stats.getText().equals(String.join("\n", results) + "\n"));

        // The window is held before an empty-seed start so that assertSame can show that no new
        // stat window replaced it and the results stayed as they were.
        StatWindow window = yahooAPI.st;
        start("");
        assertSame(window, yahooAPI.st);
        assertEquals(results, results());
    }

    @Test
    public void seedWithNoMatchEndsWithAllPossibleKeywordsGenerated() throws Exception {
        frame();
        // No phrase holds "zzz", so the reply is empty and the generator ends with nothing
        // collected and a different closing message.
        assertEquals("Work is done, all possible keywords are generated!", generate("zzz", 10));
        assertEquals(0, yahooAPI.getSize());
    }

    @Test
    public void httpsClientReturnsEachListItemOnce() throws IOException {
        // The client must return the list items in page order, each once, which are exactly the
        // phrases holding "car".
        assertEquals(phrasesWith("car"), new httpsClient().runHttpsClient("car"));
    }

    @Test
    public void certificatesNotInTheTrustStoreAreRefusedAndNotStored() throws Exception {
        // Any one certificate is taken from the JDK's own trust store; a null password loads it
        // without an integrity check.
        KeyStore jdk = KeyStore.getInstance(new File(System.getProperty("java.home"), "lib/security/cacerts"), (char[]) null);
        X509Certificate[] chain = {(X509Certificate) jdk.getCertificate(jdk.aliases().nextElement())};
        // The program's trust store is read before the checks, so the last assert can prove that
        // refusing the chain did not write it into the store.
        byte[] store = Files.readAllBytes(Paths.get("cacerts"));
        TrustManagerToVerify manager = new TrustManagerToVerify();
        assertFalse(manager.isServerTrusted(chain));
        assertFalse(manager.isClientTrusted(chain));
        assertTrue(Arrays.equals(store, Files.readAllBytes(Paths.get("cacerts"))));
    }

    @Test
    public void bannerShowsTheAdServersLineAndAClickOpensItsTarget() throws Exception {
        frame();
        BROWSER_LOG.delete();
        // Waits until conStr holds KWGGUI.cmd followed by a quoted target, then strips the command
        // and both quotes; with cmd "open " and conStr open "t", substring(6, 7) gives t.
        String quoted = await(() -> KWGAdvertising.conStr.startsWith(KWGGUI.cmd + "\"") ? KWGAdvertising.conStr : null);
        String target = quoted.substring(KWGGUI.cmd.length() + 1, quoted.length() - 1);
        // The icon description is the image half; together with the target it must equal one
        // IMAGE;;;TARGET line of banners.txt.
        String image = ((ImageIcon) KWGAdvertising.adLabel.getIcon()).getDescription();
        assertTrue(Files.readAllLines(Paths.get("stubs/banners.txt")).contains(image + ";;;" + target));
        // Sends a synthetic single click at (5, 5) on the banner label, on the event thread.
        SwingUtilities.invokeAndWait(() -> KWGAdvertising.adLabel.dispatchEvent(
                new MouseEvent(KWGAdvertising.adLabel, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false)));
        // The log must hold exactly the target, showing that the click opened it and nothing else.
        await(() -> lines(BROWSER_LOG).equals(Arrays.asList(target)));
    }

    @Test
    public void keyAndHomeButtonsOpenTheBuyAndHomePages() throws Exception {
        // The log is cleared so each click appends one line; the second await also checks the
        // order: buy page first, then home page.
        BROWSER_LOG.delete();
        click("Buy PRO version");
        await(() -> lines(BROWSER_LOG).equals(Arrays.asList(KWGGUI.APPURL + "/buy.php")));
        click("Visit developer's home page");
        await(() -> lines(BROWSER_LOG).equals(Arrays.asList(KWGGUI.APPURL + "/buy.php", KWGGUI.APPURL)));
    }

    @Test
    public void savedResultsHoldOneKeywordALineAndOpenAgain() throws Exception {
        // fileName is the frame's default save path; deleting it and emptying yahooAPI's results
        // lets the test check that saving no results writes no file.
        File defaultFile = new File(frame().fileName);
        defaultFile.delete();
        yahooAPI.resetArr();
        click("Save results to default file");
        // An empty invokeAndWait returns only after the queued save click has been handled, so the
        // exists check sees its effect.
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(defaultFile.exists());

        generate("loan", 3);
        List<String> results = results();
        click("Save results to default file");
        // The message joins "File was saved as:" and the path with no space between them.
        assertEquals("File was saved as:" + defaultFile.getPath(), closeMessage());
        assertEquals(results, Files.readAllLines(defaultFile.toPath()));

        File chosen = File.createTempFile("saved", ".txt");
        chosen.deleteOnExit();
        click("Save results as");
        // The chosen file already exists; await polls because choose returns before the write is
        // done.
        choose(chosen);
        await(() -> lines(chosen).equals(results));
        click("Save results as");
        // A file inside a directory that does not exist cannot be written, so the failure message
        // must appear.
        choose(new File(chosen.getPath() + ".missing", "keywords.txt"));
        assertEquals("File was not saved!", closeMessage());

        click("Open default file");
        // The test expects the opened list to join the lines with "\n\r".
        await(() -> WindowTest.listTexts().contains(String.join("\n\r", results)));
    }
}
