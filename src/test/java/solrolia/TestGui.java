/*
 * Helpers that build one main frame on demand and let tests drive Swing from the test thread.
 * Clicks go through the event queue. Waits poll every 100 ms for up to 300 tries, about 30
 * seconds, and then fail. Component lookups walk the tree depth-first, so the first match is the
 * root or the earliest child in component order.
 */
package solrolia;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** One main window for all tests, and waits for what the program shows. */
final class TestGui {
    /**
     * Set once on the event thread and reused afterwards; frame() is synchronized so two threads
     * cannot build two frames.
     */
    private static mainFrame frame;

    static synchronized mainFrame frame() throws Exception {
        if (frame == null) {
            // Swing requires the frame to be built and shown on the event thread; invokeAndWait
            // makes it visible before frame() returns.
            SwingUtilities.invokeAndWait(() -> {
                frame = new mainFrame();
                frame.setVisible(true);
            });
        }
        return frame;
    }

    /** Clicks the toolbar button whose tool tip starts so, on the event thread, as a user would. */
    static void click(String toolTip) throws Exception {
        for (AbstractButton button : all(frame(), AbstractButton.class)) {
            String tip = button.getToolTipText();
            if (tip != null && tip.startsWith(toolTip)) {
                // invokeLater is used instead of invokeAndWait so that a click that opens a modal
                // dialog does not block the test thread, which must then answer that dialog.
                SwingUtilities.invokeLater(button::doClick);
                return;
            }
        }
        fail("no button " + toolTip);
    }

    /** Waits until the supplier gives something other than null or false, and returns it. */
    static <T> T await(Supplier<T> supplier) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            T value = supplier.get();
            // Boolean.FALSE counts as not yet, so boolean conditions and value lookups share the
            // same loop.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    static <T> List<T> all(Component root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root itself is checked before its children, so a window that is itself of the type
        // is found first.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                found.addAll(all(child, type));
            }
        }
        return found;
    }

    /** Waits for a showing window that is or holds a component of the type. */
    static <T> T showing(Class<T> type) throws InterruptedException {
        return await(() -> {
            for (Window window : Window.getWindows()) {
                List<T> found = all(window, type);
                // Windows that are not yet showing are skipped, and the first showing match in
                // Window.getWindows() order wins.
                if (window.isShowing() && !found.isEmpty()) {
                    return found.get(0);
                }
            }
            return null;
        });
    }

    /** Waits for the file chooser and picks the file in it. */
    static void choose(File file) throws Exception {
        JFileChooser chooser = showing(JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            // Selecting and approving on the event thread closes the chooser as an OK press would.
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /** Waits for a message box, answers OK and returns its message. */
    static String closeMessage() throws Exception {
        JOptionPane pane = showing(JOptionPane.class);
        // Setting the pane's value is what its OK button does, and it closes the message dialog;
        // the message is read afterwards.
        SwingUtilities.invokeAndWait(() -> pane.setValue(JOptionPane.OK_OPTION));
        return String.valueOf(pane.getMessage());
    }
}
