package gartalix.pos.brill;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

import gartalix.pos.brill.rules.UnknownRuleException;
import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.tokens.POSTokeniser;

/**
 * Brill's part of speech (POS) tagger.
 * <br><br>
 * This POS tagger assigns a part-of-speech tag to each word
 * in a sentence.
 * This is performed passing the sentence to the tag(String) method, which
 * returns the sentence with each word tagged. Or, it can be done tagging
 * a sentence in the form of an Iterable of tokens with the tag(Iterable) method.
 * <br><br>
 * The form of sentences to be tagged can be formed easily with the POSTokeniser
 * class.
 * <br><br>
 * To adapt the tagger to another language the only
 * way is to compile the tagging rules and lexicon information, and assign them
 * to the correct files as specified in the {@link StartStateTagger}
 * and the {@link FinalStateTagger}.
 * <br><br>
 * <b>IMPORTANT</b>: Keep in mind, that since the aim of the tagger is to guess
 * what tag should be assigned to each token, there are many cases in which it
 * will guess wrong. For example, many words can be nouns or verbs depending
 * on the context.
 *
 * @see StartStateTagger
 * @see FinalStateTagger
 * @see POSTokeniser
 */
public class BrillTagger {

    /**
     * Both taggers share one Lexicon, because the final tagger is built from
     * firstTagger.getLexicon(); the final tagger checks rule tags against the same entries the
     * start tagger used.
     */
    private StartStateTagger firstTagger;
    private FinalStateTagger finalTagger;
    /**
     * Shared by every caller of getDefaultTagger(). The first file-based constructor to finish
     * fills it, and setDefaultTagger() replaces it at any time.
     */
    private static BrillTagger defaultTagger;

    /**
     * Constructor zero-argument
     *
     * Alternatively, the tagger can be loaded assigning the files implied
     * and using another constructor.
     */
    public BrillTagger() throws IOException, UnknownRuleException {
        // The start tagger has to be built first, since the final tagger is constructed from its
        // lexicon.
        firstTagger = new StartStateTagger();
        finalTagger = new FinalStateTagger(firstTagger.getLexicon());
    }

    /**
     * Constructor coming from StartStateTagger and FinalStateTagger parameters
     * loads the tagger with the parameters provided.
     * <br><br>
     * If the tagger has not been previously initialized as a default tagger,
     * this will become the default tagger.
     * You may want to check the javadoc in the FinalStateTagger and
     * StartStateTagger corresponding constructors.
     *
     * @param firstGuessRuleFile FIRSTGUESS file name
     * @param lexiconFile LEXICON file name
     * @param lexicalRuleFile LEXICALRULEFILE file name
     * @param bigramFile BIGRAMS file name
     * @param contextualRuleFile CONTEXTUALRULEFILE file name
     * @param wordListFile words listed as unknown but suspected to be known
     */
    public BrillTagger(String firstGuessRuleFile, String lexiconFile, String lexicalRuleFile,
            String bigramFile, String contextualRuleFile, String wordListFile) throws IOException, UnknownRuleException {
        firstTagger = new StartStateTagger(firstGuessRuleFile, lexiconFile, lexicalRuleFile, bigramFile, wordListFile);
        finalTagger = new FinalStateTagger(firstTagger.getLexicon(), contextualRuleFile);
        // Only the first tagger built from files becomes the default; later ones leave it as it
        // is. The zero-argument constructor never sets it.
        if (defaultTagger == null) {
            setDefaultTagger(this);
        }
    }

    /**
     * Constructor without word list.
     * (see the javadoc of public BrillTagger(String, String, String,String,
     *     String,String)).
     */
    public BrillTagger(String firstGuessRuleFile, String lexiconFile,
            String lexicalRuleFile, String bigramFile, String contextualRuleFile)
            throws IOException, UnknownRuleException {
        firstTagger = new StartStateTagger(firstGuessRuleFile, lexiconFile,
                lexicalRuleFile, bigramFile);
        finalTagger = new FinalStateTagger(firstTagger.getLexicon(), contextualRuleFile);
        if (defaultTagger == null) {
            setDefaultTagger(this);
        }
    }

    /**
     * Returns the default tagger.
     * The first time this method is invoked without a default tagger set,
     * the tagger will be initialized with the zero-argument constructor
     * (i.e. the lexicons, etc. will be loaded). The following times the loaded
     * tagger will be returned. This tagger can be set with
     * {@link #setDefaultTagger(BrillTagger) setDefaultTagger(BrillTagger)}.
     * <br><br>
     * If any exception occurs while loading, it is printed and null is returned.
     *
     * @return the default tagger if present, null if there is any problem
     * @see #setDefaultTagger(BrillTagger)
     */
    public static BrillTagger getDefaultTagger() {
        // Loaded lazily. If loading fails, defaultTagger stays null, so every later call tries to
        // load again and prints the error again.
        if (defaultTagger == null) {
            try {
                defaultTagger = new BrillTagger();
            } catch (Exception e) {
                e.printStackTrace();
                System.err.println("Default Tagger could not be loaded! ");
            }
        }
        return defaultTagger;
    }

    /**
     * Sets the default tagger. This not needs to be called
     * to initialize the default tagger, in this case, the tagger will
     * initialized with the files used in the zero-argument constructor
     * at the time of loading. This is useful if you want to use a different
     * set of tagger files.
     *
     * @param tagger the BrillTagger to be used as default tagger
     * @see #getDefaultTagger()
     */
    public static void setDefaultTagger(BrillTagger tagger) {
        defaultTagger = tagger;
    }

    /**
     * Applies part of speech tagging to a sentence given as an
     * Iterable of POSTagable objects.
     * For example, one
     * such as the one obtained from the POSTokeniser getTokens(String).
     * After this method, each word will have a POS tag assigned in
     * the form of a String
     * accessible through the getPOS() method.
     * If you want to change a tag the method is setPOS(String).
     *
     * @param sentence the sentence to be tagged as tokens.
     * The tokens can be created with the POSTokeniser getTokens(String).
     */
    public void tag(Iterable<? extends POSTagable> sentence) {
        // Order matters: the final state rules read and change the tags the start tagger assigned,
        // so they must run second.
        firstTagger.tag(sentence);
        finalTagger.tag(sentence);
    }

    /**
     * An easier method to tag a sentence in the form of a string,
     * by applying tagging and providing a tagged-word representation of the
     * tagged sentence, with the tokens separated by spaces.
     *
     * @param sentence the sentence to be tagged as String.
     * @return the tokens tagged in form of word/TAG.
     * @see #tag(Iterable)
     */
    public String tag(String sentence) {
        // Tokens are tagged in place, so the same Iterable is read back below to build the output.
        Iterable<POSTagable> sent = POSTokeniser.getTokens(sentence);
        firstTagger.tag(sent);
        finalTagger.tag(sent);
        StringBuffer sb = new StringBuffer(200);
        // i counts the tokens written, so one space goes between tokens and none at either end,
        // e.g. "a/DT b/NN".
        int i = 0;
        for (POSTagable token : sent) {
            if (i > 0) {
                sb.append(" ");
            }
            sb.append(token.getText());
            sb.append("/");
            sb.append(token.getPOS());
            i++;
        }
        return sb.toString();
    }

    /**
     * Resets the tagger to be able to tag new sentences.
     */
    public void reset() {
        // Only the start tagger keeps state between sentences (the tags guessed for unknown
        // words); the final tagger holds only its lexicon and rules.
        firstTagger.reset();
    }

    private static void printSyntax() {
        System.err.println("Tags a file. The file must contain a sentence per line");
        System.err.println("Usage: java BrillTagger [-n] [fileToTag [outputFile]]");
        System.err.println("    -n  Do not use the default Brill Tagger (static copy)");
    }

    /**
     * Main method to run the tagger with files.
     * The input file must contain a sentence per line, and the program
     * will output the sentences in the input file tagged with the tagger.
     *
     * @param argv [-n] [input-file [output-file]]
     */
    public static void main(String[] argv) throws IOException, UnknownRuleException {
        PrintStream out = System.out;
        BufferedReader in = null;
        BrillTagger tagger = null;
        int i = 0;

        // More than three arguments cannot fit the form [-n] [in [out]].
        if (argv.length > 3) {
            printSyntax();
            System.exit(1);
        }
        if (argv.length == 0) {
            in = new BufferedReader(new InputStreamReader(System.in));
            tagger = getDefaultTagger();
        } else {
            // "-n" is recognised only as the first argument; i then skips it, so the file names
            // are read from argv[i].
            if (argv[0].equals("-n")) {
                tagger = new BrillTagger();
                i++;
            } else if (argv[0].equals("--help") || argv[0].equals("-h")) {
                printSyntax();
                System.exit(1);
            }
            // Without -n the shared default tagger is used, which is null if loading it failed.
            if (tagger == null) {
                tagger = getDefaultTagger();
            }
            // argv.length - i selects the mode: 0 reads standard input, 1 reads a file, 2 reads a
            // file and writes another. Example: "-n in.txt out.txt" gives i = 1 and length 3.
            if (argv.length == i) {
                in = new BufferedReader(new InputStreamReader(System.in));
            } else if (argv.length == i + 1) {
                in = new BufferedReader(new FileReader(argv[i]));
            } else if (argv.length == i + 2) {
                in = new BufferedReader(new FileReader(argv[i]));
                out = new PrintStream(argv[i + 1]);
            } else {
                // Three arguments without "-n" fit no mode.
                printSyntax();
                System.exit(1);
            }
        }
        // The default tagger is null when it could not be loaded; the error is already printed.
        if (tagger == null) {
            System.exit(1);
        }

        String sentence;
        try {
            while ((sentence = in.readLine()) != null) {
                // Blank input lines come out as empty lines, so output line k matches input line k.
                sentence = sentence.trim();
                if (sentence.length() == 0) {
                    out.println();
                } else {
                    out.println(tagger.tag(sentence));
                }
            }
        } finally {
            out.flush();
            // System.in and System.out are not closed, so they stay usable after this method; the
            // files are closed even when reading or tagging fails.
            if (out != System.out) {
                out.close();
            }
            if (argv.length > i) {
                in.close();
            }
        }
    }
}
