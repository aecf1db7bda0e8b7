package gartalix.pos.brill;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.LinkedList;

import gartalix.pos.brill.rules.FinalStateRule;
import gartalix.pos.brill.rules.UnknownRuleException;
import gartalix.pos.brill.rules.end.EndRuleFactory;
import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.tokens.POSTokeniser;
import gartalix.pos.brill.utils.WindowView;

/**
 * This class applies the FinalStateRule rules to tagged sentences.
 * Usually, the rules may contain contextual information like:
 * <code>"Change the tag from NN to VB when the next token has been tagged
 * as TO"</code>.
 * To use the rules, only need to pass the
 * sentence, in the form of POSTagable tokens, to the tag(Iterable) method. The tagging
 * process will take place, with the only constraint that the tagging
 * with the start tagger has been made.
 * <br><br>
 * This way, the POSTagable tokens will be the same having tags assigned from the start
 * state tagger and modified after the final state tagger.
 * <br>
 * Rules to be applied are stored in the ruleList LinkedList object
 * of this class.
 * <br><br>
 * To adapt the tagging process to another language, you only need to prepare
 * a FinalStateRule ruleList list of tagging rules.
 *
 * @see StartStateTagger
 */
public class FinalStateTagger {

    private static final boolean RESTRICT_MOVE = true;
    private Lexicon lexicon;
    /**
     * Rules are kept in file order. At each position tag() tries them in that order, so a later
     * rule sees the tags changed by earlier ones.
     */
    private LinkedList<FinalStateRule> ruleList = new LinkedList<FinalStateRule>();

    /**
     * Constructor coming from a Lexicon object probably some-
     * where as part of the StartStateTagger class.
     * <br><br>
     * The contextual rules in CONTEXTUALRULEFILE will be used.
     *
     * @param lexicon the Lexicon with tagged information
     */
    public FinalStateTagger(Lexicon lexicon)
            throws IOException, UnknownRuleException {
        this.lexicon = lexicon;
        // Relative path, resolved against the working directory.
        try (BufferedReader br = new BufferedReader(
                new FileReader("etc/spanish-pos/CONTEXTUALRULEFILE"))) {
            loadContextualRules(br);
        }
    }

    /**
     * Constructor coming from the Lexicon entries and a
     * file with contextual rules.
     *
     * @param lexicon the Lexicon with tagged information
     * @param contextRuleFile the name of the file with the context rule list
     */
    public FinalStateTagger(Lexicon lexicon, String contextRuleFile)
            throws IOException, UnknownRuleException {
        this.lexicon = lexicon;
        try (BufferedReader br = new BufferedReader(new FileReader(contextRuleFile))) {
            loadContextualRules(br);
        }
    }

    /**
     * Constructor coming from the Lexicon entries and a
     * reader with contextual rules.
     *
     * @param lexicon the Lexicon with tagged information
     * @param contextRuleReader a Reader with the context rule list
     */
    public FinalStateTagger(Lexicon lexicon, Reader contextRuleReader)
            throws IOException, UnknownRuleException {
        this.lexicon = lexicon;
        // An existing BufferedReader is used as is rather than wrapped a second time.
        if (contextRuleReader instanceof BufferedReader) {
            loadContextualRules((BufferedReader) contextRuleReader);
        } else {
            loadContextualRules(new BufferedReader(contextRuleReader));
        }
    }

    /**
     * One rule per non-blank line, with whitespace-separated fields passed to EndRuleFactory. An
     * UnknownRuleException stops loading, and the rules read before it stay in ruleList.
     */
    private void loadContextualRules(BufferedReader br)
            throws IOException, UnknownRuleException {
        String line;
        while ((line = br.readLine()) != null) {
            line = line.trim();
            if (line.length() == 0) {
                continue;
            }
            String[] ruleParts = line.split("\\s+");
            ruleList.add(EndRuleFactory.newRule(ruleParts));
        }
    }

    /**
     * Applies the final state tagging to a sentence.
     *
     * @param sentence POSTagable Objects with the POS information previo-
     * usly assigned (with start state tagging)
     */
    public void tag(Iterable<? extends POSTagable> sentence) {
        // Every token position is visited once; all rules are tried at the current token before
        // shift() moves to the next one.
        WindowView<POSTagable> wv = new WindowView<POSTagable>(sentence, 3);
        // An empty sentence has no current token for the rules to look at.
        if (!wv.contains(0)) {
            return;
        }
        do {
            for (FinalStateRule rule : ruleList) {
                POSTagable token = wv.getCurrent();
                if (rule.isTriggeredBy(token)) {
                    // Known words only take tags the lexicon allows for them
                    if (!lexicon.containsKey(token.getText())) {
                        // A word absent from the lexicon accepts any rule's tag; continue skips
                        // the lexicon check below.
                        rule.apply(wv);
                        continue;
                    }
                    // A known word changes only to a tag the lexicon lists for it.
                    if (lexicon.containsPair(token.getText(), rule.getAssignableTag())) {
                        rule.apply(wv);
                    }
                }
            }
        } while (wv.shift());
    }

    /**
     * A test method.
     *
     * @param argv no args required.
     */
    public static void main(String[] argv) throws Exception {
        // Paths are relative to the working directory.
        StartStateTagger sst = new StartStateTagger("etc/spanish-pos/FIRSTGUESS",
                "etc/spanish-pos/LEXICON", "etc/spanish-pos/LEXICALRULEFILE", "etc/spanish-pos/BIGRAMS");

        FinalStateTagger fst = new FinalStateTagger(sst.getLexicon());
        System.out.println(fst.ruleList);
        String str = "This sentence is the second.";
        Iterable<POSTagable> sent = POSTokeniser.getTokens(str);

        sst.tag(sent);
        System.out.println(sent);

        fst.tag(sent);
        System.out.println(sent);
    }
}
