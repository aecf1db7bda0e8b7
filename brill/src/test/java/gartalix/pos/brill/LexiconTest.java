/*
 * Tests Lexicon loading, from the resource bundled on the class path and from a reader. Both cover
 * a word's tags and the most likely tags for capitalized and for lowercase words.
 */
package gartalix.pos.brill;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import org.junit.Test;

public class LexiconTest {

    @Test
    public void bundledLexiconLoadsFromTheClassPath() throws Exception {
        Lexicon lexicon = new Lexicon();
        assertEquals("MD", lexicon.getMostLikelyTag("debería"));
        assertEquals("NNP", lexicon.getMostLikelyCapitalized());
        assertEquals("NN", lexicon.getMostLikelyNonCapitalized());
    }

    @Test
    public void entriesAndMostLikelyTags() throws Exception {
        // The blank line is skipped. The second "casa" line does not change the first entry. Two
        // capitalized words give NP and one gives DT, so NP wins.
        String text = "casa NN\n\ncasa VB\nRoma NP\nLima NP\nEl DT\nmesa NN JJ\n";
        Lexicon lexicon = new Lexicon(new StringReader(text), 7);
        assertEquals("NP", lexicon.getMostLikelyCapitalized());
        assertEquals("NN", lexicon.getMostLikelyNonCapitalized());
        assertArrayEquals(new String[] {"NN"}, lexicon.get("casa"));
        // A word not in the lexicon gives null.
        assertNull(lexicon.getMostLikelyTag("nada"));
        // Any listed tag counts, not only the first.
        assertTrue(lexicon.containsPair("mesa", "JJ"));
        assertFalse(lexicon.containsPair("mesa", "VB"));
        assertFalse(lexicon.containsPair("nada", "NN"));
    }
}
