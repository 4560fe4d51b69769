/*
 * Checks how TagParser splits a header string into leading bracket tags, both bare flags and
 * key:value tags, and the text left over.
 */
package tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The tag rules of the book screens' chapter headers and boxes (ChapterBox, XBoxView).
 */
public class TagParserTest {

    @Test
    public void readsFlagsValuesAndTheTextLeft() {
        // Only the first colon ends the key, so "Time: 10:30" keeps its inner colons. The newlines
        // and the space before the text are trimmed away.
        TagParser parser = new TagParser("\n[sample][label:Part one][title:Time: 10:30] The words\n");

        assertTrue(parser.hasTag("[sample]"));
        assertFalse(parser.hasTag("[plain]"));
        assertEquals("Part one", parser.getPrefixedTagValue("[label:"));
        assertEquals("Time: 10:30", parser.getValue("[title:"));
        assertFalse(parser.hasValue("[audio:"));
        assertNull(parser.getValue("[audio:"));
        assertEquals("The words", parser.getText());
    }

    @Test
    public void bracketsInsideTheTextAreNotTags() {
        // The text starts before the brackets, so "[this]" is not read as a tag and the string
        // comes back whole.
        TagParser parser = new TagParser("Say [this] again");

        assertFalse(parser.hasTag("[this]"));
        assertEquals("Say [this] again", parser.getText());
    }
}
