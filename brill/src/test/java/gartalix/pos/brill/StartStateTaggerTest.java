/*
 * Tests StartStateTagger, which sets the first tags of a sentence. Unknown words take a tag from
 * the first matching guess or, failing that, from the lexicon's most likely tag, and lexical rules
 * may then retag them. Each tagger is built from five temporary files: first guesses, the shared
 * LEXICON, lexical rules, bigrams, and a word list holding only "mesa". Unknown keywords in the
 * guess or rule files are rejected while the tagger is built.
 */
package gartalix.pos.brill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import gartalix.pos.brill.rules.UnknownRuleException;
import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.tokens.POSTokeniser;

public class StartStateTaggerTest {

    /**
     * "hacer", "prever", "gatos" and "casa" are the words that the delete, add and suffix rules
     * below produce from the test words.
     */
    private static final String LEXICON = "el DT\nde IN\ncasa NN\nhacer VB\nprever VB\ngatos NNS\n"
            + "Roma NP\nLima NP\nmesa N\nsilla N\n";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String write(String text) throws Exception {
        // newFile() with no name gives each call its own file, so one tagger's five files don't
        // clash.
        File f = tmp.newFile();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f.getPath();
    }

    private StartStateTagger tagger(String firstGuess, String lexicalRules, String bigrams)
            throws Exception {
        return new StartStateTagger(write(firstGuess), write(LEXICON), write(lexicalRules),
                write(bigrams), write("mesa\n"));
    }

    private String tag(StartStateTagger tagger, String sentence) {
        List<POSTagable> tokens = POSTokeniser.getTokens(sentence);
        tagger.tag(tokens);
        return tokens.toString();
    }

    @Test
    public void unknownWordsTakeTheFirstMatchingGuessElseTheLexiconsMostLikelyTag()
            throws Exception {
        // Guesses are tried in order. "cansado" matches "ado" before the "o" rule gives MASC.
        // "antigua" matches only "anti". "Berlin" matches none and gets the lexicon's capitalized
        // NP. The known "mesa" keeps its lexicon tag N.
        String guesses = "# comment\nend ado VBN\nend o MASC\nbegin anti JJ\n";
        StartStateTagger tagger = tagger(guesses, "", "");
        assertEquals("[cansado/VBN, antiguo/MASC, antigua/JJ, Berlin/NP, ONU/N, mesa/N]",
                tag(tagger, "cansado antiguo antigua Berlin ONU mesa"));

        // Added after the other guesses, the "<first-cap>" begin rule gives Berlin CAP where no
        // earlier guess matched it.
        tagger = tagger(guesses + "begin <first-cap> CAP\n", "", "");
        assertEquals("[Berlin/CAP]", tag(tagger, "Berlin"));
    }

    @Test
    public void lexicalRulesRetagUnknownWords() throws Exception {
        // xxa starts with xx; aqq ends with qq. Removing "des" gives hacer, removing "zz" gives
        // casa and mesa, adding "pre" gives prever, adding "s" gives gatos: all lexicon words. b2b
        // holds a digit. zorro follows el and kilo precedes de in the bigrams. el and de are known
        // and keep DT and IN.
        String sentence = "xxa aqq deshacer casazz mesazz ver gato b2b el zorro kilo de";
        String bigrams = "el zorro\nkilo de\n";
        String expected = "[xxa/HP, aqq/HS, deshacer/DP, casazz/DS, mesazz/DS, ver/AP, gato/AS,"
                + " b2b/CD, el/DT, zorro/GR, kilo/GL, de/IN]";

        // The number before each tag matches the length of the affix the rule names (2 for "xx", 3
        // for "des").
        String plain = "xx haspref 2 HP 1\nqq hassuf 2 HS 1\ndes deletepref 3 DP 1\n"
                + "zz deletesuf 2 DS 1\npre addpref 3 AP 1\ns addsuf 1 AS 1\n"
                + "0123456789 char CD 1\nel goodright GR 1\nde goodleft GL 1\n";
        assertEquals(expected, tag(tagger("default NN\n", plain, bigrams), sentence));

        // The f-rules take the tag a word must have first; here the marker "C" is replaced by that
        // tag.
        String fRules = "C xx fhaspref 2 HP 1\nC qq fhassuf 2 HS 1\nC des fdeletepref 3 DP 1\n"
                + "C zz fdeletesuf 2 DS 1\nC pre faddpref 3 AP 1\nC s faddsuf 1 AS 1\n"
                + "C 0123456789 fchar CD 1\nC el fgoodright GR 1\nC de fgoodleft GL 1\n";
        assertEquals(expected,
                tag(tagger("default NN\n", fRules.replace("C ", "NN "), bigrams), sentence));
        // The f-rules change only words whose current tag is the one they name.
        assertEquals("[xxa/NN, aqq/NN, deshacer/NN, casazz/NN, mesazz/NN, ver/NN, gato/NN,"
                + " b2b/NN, el/DT, zorro/NN, kilo/NN, de/IN]",
                tag(tagger("default NN\n", fRules.replace("C ", "JJ "), bigrams), sentence));
    }

    @Test
    public void unknownRuleKeywordsAreRejected() throws Exception {
        try {
            // "middle" is not a guess keyword, and the message lists the rule's fields.
            tagger("middle x NN\n", "", "");
            fail("guess rule accepted");
        } catch (UnknownRuleException e) {
            assertEquals("Guess Rule:  middle  x  NN", e.getMessage());
        }
        try {
            // The message puts the rule's fields together with no spaces between them.
            tagger("default NN\n", "xx hasinfix 2 NN 1\n", "");
            fail("lexical rule accepted");
        } catch (UnknownRuleException e) {
            assertEquals("Rule: xxhasinfix2NN1", e.getMessage());
        }
    }
}
