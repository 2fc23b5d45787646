/*
 * Extracts the plain text of an HTML stream by running the Swing HTML parser with this object as
 * its callback. Tags are ignored, and every text run is appended to one buffer. getText(reader)
 * returns the accumulated text, or null if parsing throws. The buffer is never cleared, so a
 * second parse on the same instance also returns the earlier text.
 */
package solrolia;

import java.io.BufferedReader;
import java.io.IOException;

import javax.swing.text.BadLocationException;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

public class KWGParser extends HTMLEditorKit.ParserCallback
{
    private StringBuffer buffer = new StringBuffer("");

    public KWGParser()
    {
    }

    public void flush()
        throws BadLocationException
    {
      // flush the parser
      super.flush();
    }

    public String getText(BufferedReader reader)
    {

        try
        {
            ParserDelegator parser = new ParserDelegator();
            HTMLDocument doc = new HTMLDocument();
            doc.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
            // Set the HTML Document parser and load file
            doc.setParser(parser);
            // The true argument makes the parser ignore a charset directive in the page instead of
            // throwing ChangedCharSetException.
            parser.parse(reader,
                         this,
                         true);

            return getText();

        }
        catch (IOException ioe)
        {

        }
        catch(Exception x)
        {

        }
        System.gc();
        return null;
    }
    public String getText()
    {
        return buffer.toString();

    }

    public void handleEndOfLineString(String eol)
    {
        super.handleEndOfLineString(eol);
    }

    public void handleEndTag(HTML.Tag t,
        int pos)
    {
        // Do Nothing
    }

    public void handleSimpleTag(HTML.Tag t,
        MutableAttributeSet a,
        int pos)
    {
        // doNothing
    }

    public void handleStartTag(HTML.Tag t,
        MutableAttributeSet a,
        int pos)
    {
    }

    public void handleText(char[] base,
        int pos)
    {
        // Runs are appended with no separator, so the last word of one run joins the first word of
        // the next.
        buffer.append(base);

    }

    public String toString()
    {
        return "You are using FPparser.class";
    }
}
