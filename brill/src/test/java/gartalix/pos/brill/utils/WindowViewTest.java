/*
 * Tests WindowView, which walks a list one element at a time and exposes neighbours by offset from
 * the current element, up to the window size given at construction. shift() moves one step and
 * returns false once the last element is reached. shift(n) returns how many steps it actually
 * moved, stopping at the last element.
 */
package gartalix.pos.brill.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.tokens.POSToken;

public class WindowViewTest {

    @Test
    public void shiftVisitsEveryTokenWithItsContext() {
        List<POSToken> sentence = Arrays.asList(new POSToken("a"), new POSToken("b"),
                new POSToken("c"), new POSToken("d"));
        // With window 3 on four tokens, the do-while reads the first element before any shift and
        // stops when shift returns false. So each token is visited once.
        WindowView<POSTagable> wv = new WindowView<POSTagable>(sentence, 3);
        StringBuilder seen = new StringBuilder();
        do {
            seen.append(wv.getCurrent().getText());
        } while (wv.shift());
        assertEquals("abcd", seen.toString());
        // At the last element there is no +1, but -3 still reaches the first token.
        assertFalse(wv.contains(1));
        assertTrue(wv.contains(-3));
        assertEquals("a", wv.get(-3).getText());

        // A new view starts on the first element, so no negative offsets exist yet and +3 reaches
        // the last token.
        wv = new WindowView<POSTagable>(sentence, 3);
        assertFalse(wv.contains(-1));
        assertTrue(wv.contains(3));
        assertEquals("d", wv.get(3).getText());
    }

    @Test
    public void shiftByMoreThanTheInputStopsAtTheLastElement() {
        WindowView<String> wv = new WindowView<String>(Arrays.asList("a", "b", "c"), 1);
        // From "a", only 2 steps are possible, so the count is 2, not 5. A later shift(1) at the
        // end moves 0.
        assertEquals(2, wv.shift(5));
        assertEquals("c", wv.getCurrent());
        assertEquals("b", wv.get(-1));
        assertFalse(wv.contains(1));
        assertEquals(0, wv.shift(1));

        wv = new WindowView<String>(Arrays.asList("a b c d e f g h i j".split(" ")), 3);
        // Ten elements: from the first, at most 9 steps. The -3 context (g) is still there after
        // the long jump.
        assertEquals(9, wv.shift(100));
        assertEquals("j", wv.getCurrent());
        assertEquals("g", wv.get(-3));

        // On an empty list the first shift already returns false.
        assertFalse(new WindowView<String>(new ArrayList<String>(), 1).shift());
    }

    @Test
    public void shiftByMoreThanTwiceTheWindowKeepsTheContextOfTheNewCurrentElement() {
        WindowView<String> wv =
                new WindowView<String>(Arrays.asList("a b c d e f g h i j".split(" ")), 1);
        // Window 1 and a jump of 7 go from a to h, past anything the window held, yet both
        // neighbours g and i are in place.
        assertEquals(7, wv.shift(7));
        assertEquals("g", wv.get(-1));
        assertEquals("h", wv.getCurrent());
        assertEquals("i", wv.get(1));
    }
}
