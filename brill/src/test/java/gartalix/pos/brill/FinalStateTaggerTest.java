/*
 * Tests FinalStateTagger, the contextual stage, which rewrites tags already assigned to a
 * sentence. Each case builds a tagger from a lexicon text and a rule text, feeds it tokens written
 * as "word/TAG", and compares the rewritten sentence. Rule lines read "FROM TO KEYWORD args…".
 * Each test sentence puts tokens that meet the condition next to near misses, so a rule that looks
 * at the wrong offset or the wrong argument order fails.
 */
package gartalix.pos.brill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import gartalix.pos.brill.rules.UnknownRuleException;
import gartalix.pos.brill.tokens.POSToken;

public class FinalStateTaggerTest {

    /**
     * Tags "word/TAG ..." with the rules and gives back the sentence in the same form.
     */
    private static String tag(String lexicon, String rules, String sentence) throws Exception {
        FinalStateTagger tagger = new FinalStateTagger(
                new Lexicon(new StringReader(lexicon), 10), new StringReader(rules));
        List<POSToken> tokens = new ArrayList<POSToken>();
        // Each space-separated part must have the form word/TAG, since parts[1] is read as the
        // starting tag.
        for (String t : sentence.split(" ")) {
            String[] parts = t.split("/");
            tokens.add(new POSToken(parts[0], parts[1]));
        }
        tagger.tag(tokens);
        StringBuilder sb = new StringBuilder();
        for (POSToken t : tokens) {
            // Tokens are joined with single spaces and printed through POSToken.toString, which
            // the expected strings show as word/TAG.
            sb.append(sb.length() > 0 ? " " : "").append(t);
        }
        return sb.toString();
    }

    private static void check(String rule, String sentence, String expected) throws Exception {
        // The rule is the assertion message, so a failure names the rule. The lexicon is empty
        // here, so no word is held to a fixed set of tags.
        assertEquals(rule, expected, tag("", rule, sentence));
    }

    @Test
    public void rulesLookThreeTokensAway() throws Exception {
        String lexicon = "W NN VB\n";
        // W may be NN or VB. The "." is 2 tokens after W here and 3 after it in the next case, so
        // W becomes VB both times. In the third case it is 4 tokens away, out of reach, and W
        // stays NN.
        assertEquals("W/VB X/JJ ./.", tag(lexicon, "NN VB NEXT1OR2OR3TAG .", "W/NN X/JJ ./."));
        assertEquals("W/VB X/JJ Y/JJ ./.",
                tag(lexicon, "NN VB NEXT1OR2OR3TAG .", "W/NN X/JJ Y/JJ ./."));
        assertEquals("W/NN X/JJ Y/JJ Z/JJ ./.",
                tag(lexicon, "NN VB NEXT1OR2OR3TAG .", "W/NN X/JJ Y/JJ Z/JJ ./."));
        assertEquals("a/DT X/JJ Y/JJ W/VB",
                tag(lexicon, "NN VB PREV1OR2OR3TAG DT", "a/DT X/JJ Y/JJ W/NN"));
        assertEquals("W/VB X/JJ Y/JJ el/DT",
                tag(lexicon, "NN VB NEXT1OR2OR3WD el", "W/NN X/JJ Y/JJ el/DT"));
        assertEquals("el/DT X/JJ Y/JJ W/VB",
                tag(lexicon, "NN VB PREV1OR2OR3WD el", "el/DT X/JJ Y/JJ W/NN"));
    }

    @Test
    public void tagContextRules() throws Exception {
        // c and f follow a P and change. a has no predecessor and stays X.
        check("X Y PREVTAG P", "a/X b/P c/X d/Q e/P f/X", "a/X b/P c/Y d/Q e/P f/Y");
        // e is last, so it has no next tag and stays X.
        check("X Y NEXTTAG P", "a/X b/P c/X d/P e/X", "a/Y b/P c/Y d/P e/X");
        check("X Y PREV2TAG P", "a/X b/P c/Q d/X e/P f/Q g/X", "a/X b/P c/Q d/Y e/P f/Q g/Y");
        check("X Y NEXT2TAG P", "a/X b/Q c/P d/X e/Q f/P g/X", "a/Y b/Q c/P d/Y e/Q f/P g/X");
        // c has P at -1. i has P at -2 (g). e has P only at -3 (b), so it is left alone.
        check("X Y PREV1OR2TAG P", "a/X b/P c/X d/Q e/X f/Q g/P h/Q i/X",
                "a/X b/P c/Y d/Q e/X f/Q g/P h/Q i/Y");
        check("X Y NEXT1OR2TAG P", "a/X b/Q c/P d/X e/Q f/Q g/X h/P i/X",
                "a/Y b/Q c/P d/X e/Q f/Q g/Y h/P i/X");
        // Only d has L just before it and R just after it. g has L before it but no following
        // token.
        check("X Y SURROUNDTAG L R", "a/X b/R c/L d/X e/R f/L g/X", "a/X b/R c/L d/Y e/R f/L g/X");
        // PREVBIGRAM names the tag at -1 first, then the one at -2.
        check("X Y PREVBIGRAM P Q", "a/X b/Q c/P d/X e/Q f/P g/X h/P i/Q j/X",
                "a/X b/Q c/P d/Y e/Q f/P g/Y h/P i/Q j/X");
        // The arguments name the tag at +1 and then the one at +2. So g, followed by Q then P,
        // does not match.
        check("X Y NEXTBIGRAM P Q", "a/X b/P c/Q d/X e/P f/Q g/X h/Q i/P j/X",
                "a/Y b/P c/Q d/Y e/P f/Q g/X h/Q i/P j/X");
    }

    @Test
    public void wordContextRules() throws Exception {
        // w/Z is not changed, because a rule only rewrites tokens whose tag is its FROM tag.
        check("X Y CURWD w", "w/X v/X w/Z w/X", "w/Y v/X w/Z w/Y");
        check("X Y PREVWD w", "v/X w/Q v/X w/Q v/X", "v/X w/Q v/Y w/Q v/Y");
        check("X Y NEXTWD w", "v/X w/Q v/X w/Q v/X", "v/Y w/Q v/Y w/Q v/X");
        // Only the last v has w two positions back.
        check("X Y PREV2WD w", "v/X w/Q u/Q v/X", "v/X w/Q u/Q v/Y");
        check("X Y NEXT2WD w", "v/X u/Q w/Q v/X", "v/Y u/Q w/Q v/X");
        check("X Y PREV1OR2WD w", "v/X w/Q v/X u/Q v/X w/Q u/Q v/X",
                "v/X w/Q v/Y u/Q v/X w/Q u/Q v/Y");
        check("X Y NEXT1OR2WD w", "v/X u/Q w/Q v/X w/Q v/X", "v/Y u/Q w/Q v/Y w/Q v/X");
        // LBIGRAM names the current word first, then the previous one.
        check("X Y LBIGRAM v w", "v/X w/Q v/X u/Q v/X", "v/X w/Q v/Y u/Q v/X");
        // The current word is named first, then the next word.
        check("X Y RBIGRAM v w", "v/X w/Q v/X u/Q v/X", "v/Y w/Q v/X u/Q v/X");
        // The last token sits after P but its word is u, not v, so it is not changed.
        check("X Y WDPREVTAG v P", "v/X u/P v/X u/P u/X", "v/X u/P v/Y u/P u/X");
        check("X Y WDNEXTTAG v P", "v/X u/P u/X u/P v/X", "v/Y u/P u/X u/P v/X");
        // The second v has u, not w, two before it, so only the first match changes.
        check("X Y WDAND2BFR v w", "v/X w/Q u/Q v/X u/Q v/X", "v/X w/Q u/Q v/Y u/Q v/X");
        check("X Y WDAND2AFT v w", "v/X u/Q w/Q v/X", "v/Y u/Q w/Q v/X");
        check("X Y WDAND2TAGBFR v P", "v/X u/P u/Q v/X", "v/X u/P u/Q v/Y");
        check("X Y WDAND2TAGAFT v P", "v/X u/Q u/P v/X", "v/Y u/Q u/P v/X");
    }

    @Test
    public void knownWordsTakeOnlyTheirLexiconTagsAndLaterRulesSeeChanges() throws Exception {
        // Lexicon: v may be X or Y, w only X, u is absent. So v goes to Y and w's X→Y is blocked.
        // u is unknown, becomes Y, and the later Y→Z rule then sees that Y and makes it Z.
        String rules = "X Y CURWD v\nX Y CURWD w\nX Y CURWD u\nY Z CURWD u\n";
        assertEquals("v/Y w/X u/Z", tag("v X Y\nw X\n", rules, "v/X w/X u/X"));
    }

    @Test
    public void unknownRuleKeywordIsRejected() throws Exception {
        try {
            tag("", "X Y NEXTTAGS P\n", "a/X");
            fail("rule accepted");
        } catch (UnknownRuleException e) {
            // The message puts the rule's fields together with no spaces between them.
            assertEquals("FinalStateRule: XYNEXTTAGSP", e.getMessage());
        }
    }
}
