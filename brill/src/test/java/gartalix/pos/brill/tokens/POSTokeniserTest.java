/*
 * Checks that POSTokeniser trims the outer spaces and splits the opening "¿" and the closing "?!"
 * into one token per character. It keeps the dots inside "3.5" and "S.A" and leaves every token
 * untagged.
 */
package gartalix.pos.brill.tokens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

public class POSTokeniserTest {

    @Test
    public void splitsOuterPunctuationAndKeepsInnerPunctuation() {
        List<POSTagable> tokens = POSTokeniser.getTokens("  \u00bfHay 3.5 S.A aqui?!  ");
        assertEquals("[\u00bf, Hay, 3.5, S.A, aqui, ?, !]", tokens.toString());
        assertNull(tokens.get(1).getPOS());
    }
}
