package gartalix.pos.brill;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import gartalix.pos.brill.rules.FirstGuessRule;
import gartalix.pos.brill.rules.StartStateRule;
import gartalix.pos.brill.rules.UnknownRuleException;
import gartalix.pos.brill.rules.guess.FirstGuessRuleFactory;
import gartalix.pos.brill.rules.start.StartRuleFactory;
import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.tokens.POSTokeniser;
import gartalix.pos.brill.utils.FileUtils;

/**
 * This class applies the StartStateRule rules to untagged sentences.
 * <br><br>
 * To use the rules, only need to pass the
 * sentence to the tag(Iterable) method. The tagging process will take place,
 * with the result of each token object tagged with a tag in the POSTagable
 * object. As a result of applying this start
 * state tagger, the tool provides an initial tagging of the
 * POSTagable objects usable by the final state tagger.
 * <br><br>
 * To adapt the tagging process to another language, you only need to prepare
 * a text file with rules (and the lists of words used by the rules).
 * Of course, the appropiate resources to compile the tagging rules and the
 * lexicon information are needed.
 *
 * @see FinalStateTagger
 */
public class StartStateTagger {

    /**
     * One bundle of tables, handed to each lexical rule in applyRulesToTags().
     */
    private StartStateLexicons lexs = new StartStateLexicons();
    /* Lexical rules applied to the tags guessed for unknown words. */
    private LinkedList<StartStateRule> ruleList;
    /**
     * These values are overwritten in initialize() with the lexicon's most frequent tags; the
     * setters can change them afterwards.
     */
    private String MOST_LIKELY_TAG_NON_CAPITALIZED = "NN";
    private String MOST_LIKELY_TAG_CAPITALIZED = "NNP";
    private ArrayList<FirstGuessRule> guessRules = new ArrayList<FirstGuessRule>();

    /**
     * Constructor using the default data files.
     */
    public StartStateTagger() throws IOException, UnknownRuleException {
        initialize(new FileReader("etc/spanish-pos/FIRSTGUESS"),
                new FileReader("etc/spanish-pos/LEXICON"),
                FileUtils.getNumberOfFilledLines(new FileReader("etc/spanish-pos/LEXICON")),
                new FileReader("etc/spanish-pos/LEXICALRULEFILE"),
                new FileReader("etc/spanish-pos/BIGRAMS"),
                null, 0);
    }

    /**
     * Constructor coming from the files to be used.
     *
     * @param firstGuessRuleFile FIRSTGUESS rule file name
     * @param lexiconFile LEXICON file name
     * @param lexicalRuleFile LEXICALRULEFILE file name
     * @param bigramFile BIGRAM file name
     */
    public StartStateTagger(String firstGuessRuleFile, String lexiconFile,
            String lexicalRuleFile, String bigramFile)
            throws IOException, UnknownRuleException {
        initialize(new FileReader(firstGuessRuleFile), new FileReader(lexiconFile),
                FileUtils.getNumberOfFilledLines(lexiconFile),
                new FileReader(lexicalRuleFile), new FileReader(bigramFile),
                null, 0);
    }

    /**
     * Constructor coming from the file names, including a list of words
     * labelled <code>unknown</code>.
     *
     * @param firstGuessRuleFile FIRSTGUESS rule file name
     * @param lexiconFile LEXICON file name
     * @param lexicalRuleFile LEXICALRULEFILE file name
     * @param bigramFile BIGRAM file name
     * @param wordListFile words labelled as unknown but suspected to be known
     */
    public StartStateTagger(String firstGuessRuleFile, String lexiconFile,
            String lexicalRuleFile, String bigramFile, String wordListFile)
            throws IOException, UnknownRuleException {
        initialize(new FileReader(firstGuessRuleFile), new FileReader(lexiconFile),
                FileUtils.getNumberOfFilledLines(lexiconFile),
                new FileReader(lexicalRuleFile), new FileReader(bigramFile),
                new FileReader(wordListFile), FileUtils.getNumberOfFilledLines(wordListFile));
    }

    /**
     * Order matters: the lexicon comes first because the fallback tags are read from it, and the
     * lexical rules fill goodRight and goodLeft before loadBigrams reads them.
     */
    private void initialize(Reader firstGuessRules, Reader lexiconFile,
            int numLexicalEntries, Reader lexicalRulesFile,
            Reader bigramFile, Reader wordListFile, int numWordList)
            throws IOException, UnknownRuleException {
        // Every reader is closed once loaded, also when a rule fails to parse; the lexicon closes
        // its own, and the word list may be null.
        try (firstGuessRules; lexicalRulesFile; bigramFile; wordListFile) {
            lexs.lexicon = new Lexicon(lexiconFile, numLexicalEntries);
            this.MOST_LIKELY_TAG_NON_CAPITALIZED = lexs.lexicon.getMostLikelyNonCapitalized();
            this.MOST_LIKELY_TAG_CAPITALIZED = lexs.lexicon.getMostLikelyCapitalized();

            // The word list is optional
            if (wordListFile != null) {
                loadWordList(wordListFile, numWordList);
            }

            // Load rules and help free memory
            HashMap<String, String> goodRight = new HashMap<String, String>();
            HashMap<String, String> goodLeft = new HashMap<String, String>();
            loadLexicalRules(lexicalRulesFile, goodRight, goodLeft);
            loadBigrams(bigramFile, goodRight, goodLeft);
            // Drops the references so the maps can be collected once the bigrams are filtered.
            goodRight = null;
            goodLeft = null;

            loadFirstGuessRules(firstGuessRules);

            // Creates the tags map, which tag() needs to be present.
            reset();
        }
    }

    private void loadWordList(Reader wordListReader, int numEntries)
            throws IOException {
        // Sized so that all entries fit under the default load factor
        lexs.wordList = new HashMap<String, String>((int) ((numEntries * 4.0) / 3) + 1);
        BufferedReader br = FileUtils.getBufferedReader(wordListReader);
        String line;
        while ((line = br.readLine()) != null) {
            line = line.trim();
            if (line.length() == 0) {
                continue;
            }
            // Only the presence of a key matters; the values are always null.
            lexs.wordList.put(line, null);
        }
    }

    private void loadLexicalRules(Reader lexicalRulesFile, Map<String, String> goodRight,
            Map<String, String> goodLeft) throws IOException, UnknownRuleException {
        ruleList = new LinkedList<StartStateRule>();
        BufferedReader br = FileUtils.getBufferedReader(lexicalRulesFile);
        String line;
        while ((line = br.readLine()) != null) {
            line = line.trim();
            if (line.length() == 0) {
                continue;
            }
            String[] ruleParts = line.split("\\s+");
            ruleList.add(StartRuleFactory.newRule(ruleParts));
            // A "goodright" or "goodleft" in field 1 records the word in field 0, and "fgoodright"
            // or "fgoodleft" in field 2 records field 1. A line must have at least three fields to
            // reach the ruleParts[2] checks.
            if (goodRight != null) {
                if (ruleParts[1].equals("goodright")) {
                    goodRight.put(ruleParts[0], null);
                    continue;
                }
                if (ruleParts[2].equals("fgoodright")) {
                    goodRight.put(ruleParts[1], null);
                    continue;
                }
                if (ruleParts[1].equals("goodleft")) {
                    goodLeft.put(ruleParts[0], null);
                    continue;
                }
                if (ruleParts[2].equals("fgoodleft")) {
                    goodLeft.put(ruleParts[1], null);
                }
            }
        }
    }

    private void loadBigrams(Reader bigramsReader, Map<String, String> goodRight,
            Map<String, String> goodLeft) throws IOException {
        // A bigram is kept only if its first word appears in a goodright rule or its second word
        // in a goodleft rule. The key is "w1 w2" and the value null.
        BufferedReader br = FileUtils.getBufferedReader(bigramsReader);
        lexs.bigrams = new HashMap<String, String>();
        String line;
        while ((line = br.readLine()) != null) {
            line = line.trim();
            if (line.length() == 0) {
                continue;
            }
            String[] bigramsTokens = line.split("\\s+");
            if (goodRight.containsKey(bigramsTokens[0])) {
                lexs.bigrams.put(bigramsTokens[0] + " " + bigramsTokens[1], null);
            }
            if (goodLeft.containsKey(bigramsTokens[1])) {
                lexs.bigrams.put(bigramsTokens[0] + " " + bigramsTokens[1], null);
            }
        }
    }

    public Lexicon getLexicon() {
        return lexs.lexicon;
    }

    /**
     * Resets the tagger, discarding the tags guessed so far for
     * unknown words.
     */
    public void reset() {
        // Clearing the old map before replacing it means anything still holding it sees it empty.
        if (lexs.tags != null) {
            lexs.tags.clear();
        }
        this.lexs.tags = new HashMap<String, String>();
    }

    public void setMostLikelyTagNonCapitalized(String tag) {
        MOST_LIKELY_TAG_NON_CAPITALIZED = tag;
    }

    public void setMostLikelyTagCapitalized(String tag) {
        MOST_LIKELY_TAG_CAPITALIZED = tag;
    }

    /**
     * Guessed tags persist in lexs.tags until reset(), so a word is guessed only once across
     * sentences.
     */
    private void loadUnknownTags(Iterable<? extends POSTagable> sentence) {
        boolean ruleNotApplied = true;
        for (POSTagable token : sentence) {
            String word = token.getText();
            // Empty text is skipped, which also keeps charAt(0) below from failing.
            if (word.length() <= 0) {
                continue;
            }

            // Words in the lexicon or already guessed are skipped
            if (lexs.lexicon.containsKey(word) || lexs.tags.containsKey(word)) {
                continue;
            }

            // The first guess rule that matches wins, in file order.
            ruleNotApplied = true;
            for (FirstGuessRule rule : guessRules) {
                if (rule.isTriggeredBy(word)) {
                    lexs.tags.put(word, rule.getAssignableTag());
                    ruleNotApplied = false;
                    break;
                }
            }
            if (!ruleNotApplied) {
                continue;
            }
            // Counts as capitalized only if the first letter is upper case and the second is not,
            // e.g. "Madrid" gets the capitalized tag while "ONU" gets the other one.
            if (Character.isUpperCase(word.charAt(0)) && (word.length() == 1
                    || !Character.isUpperCase(word.charAt(1)))) {
                lexs.tags.put(word, MOST_LIKELY_TAG_CAPITALIZED);
            } else {
                lexs.tags.put(word, MOST_LIKELY_TAG_NON_CAPITALIZED);
            }
        }
    }

    public void tag(Iterable<? extends POSTagable> sentence) {
        // Order matters: unknown words are guessed first, then the lexical rules rewrite those
        // guesses, and only then are the tokens tagged.
        loadUnknownTags(sentence);
        applyRulesToTags();
        setStartTagging(sentence);
    }

    private void applyRulesToTags() {
        // Each rule runs once over the whole table of guesses, in file order.
        for (StartStateRule rule : ruleList) {
            rule.apply(lexs);
        }
    }

    private void setStartTagging(Iterable<? extends POSTagable> sentence) {
        for (POSTagable token : sentence) {
            String word = token.getText();
            // A token that already has a tag keeps it. Otherwise the lexicon's first tag is used,
            // falling back to the guessed tag.
            if (token.getPOS() == null) {
                String tag = lexs.lexicon.getMostLikelyTag(word);
                if (tag == null) {
                    tag = this.lexs.tags.get(word);
                }
                token.setPOS(tag);
            }
        }
    }

    /**
     * Lines starting with "#" are skipped. Calling this again appends rules to those already
     * loaded.
     */
    public void loadFirstGuessRules(Reader firstGuessRule)
            throws IOException, UnknownRuleException {
        String line;
        BufferedReader br = new BufferedReader(firstGuessRule);
        while ((line = br.readLine()) != null) {
            line = line.trim();
            if (line.length() == 0) {
                continue;
            }
            if (line.startsWith("#")) {
                continue;
            }
            String[] ruleParts = line.split("\\s+");
            guessRules.add(FirstGuessRuleFactory.newRule(ruleParts));
        }
        // The list does not change after loading, so spare capacity is released.
        guessRules.trimToSize();
    }

    public static void main(String[] argv) throws Exception {
        // The first timing includes reading all data files.
        long ini = System.currentTimeMillis();
        StartStateTagger stt = new StartStateTagger();
        System.out.print("LOAD OF LEXICONS (ms): ");
        System.out.println(System.currentTimeMillis() - ini);
        ini = System.currentTimeMillis();
        System.out.println();

        Iterable<POSTagable> sent = POSTokeniser.getTokens("Hay una lista de tokens aqui.");
        System.out.println(sent);
        stt.tag(sent);
        System.out.println(sent);
        System.out.print("TAGGING OF A SENTENCE (ms): ");
        System.out.println(System.currentTimeMillis() - ini);
        System.out.println();
        ini = System.currentTimeMillis();

        sent = POSTokeniser.getTokens("Uno de ellos deber\u00eda ser el segundo.");
        System.out.println(sent);
        stt.tag(sent);
        System.out.println(sent);
        System.out.print("TAGGING OF A SENTENCE (ms): ");
        System.out.println(System.currentTimeMillis() - ini);
    }
}
