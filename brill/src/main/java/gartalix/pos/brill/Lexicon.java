package gartalix.pos.brill;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import gartalix.pos.brill.utils.FileUtils;

/**
 * This class implements a Lexicon with a HashMap.
 * A Lexicon stores mappings from words to tags. These tags can be several
 * for the same word. Each entry is stored in a HashMap, mapping words
 * to tag arrays, the first tag being the most likely one.
 * <br><br>
 * The most likely tags for words not capitalized and capitalized are
 * stored too. They are the first tags most often found for non-capitalized
 * and capitalized words of the lexicon.
 *
 * @see StartStateTagger
 */
public class Lexicon extends HashMap<String, String[]> {

    private static final long serialVersionUID = 8661100069951797021L;
    /**
     * Stays empty until loadLexicon finishes, and also if the lexicon has no entries.
     */
    private String MOST_LIKELY_CAPITALIZED = "";
    private String MOST_LIKELY_NON_CAPITALIZED = "";

    /**
     * This constructor uses the lexicon resource bundled
     * in the package.
     *
     * @throws IOException if the lexicon can't be read
     */
    public Lexicon() throws IOException {
        // The resource is opened twice: once to count filled lines for sizing the map, and once to
        // load it.
        this(FileUtils.getResourceAsReader("/gartalix/pos/data/LEXICON"),
                FileUtils.getNumberOfFilledLines(
                FileUtils.getResourceAsReader("/gartalix/pos/data/LEXICON")));
    }

    /**
     * This constructor accepts the entries from a LEXICON file.
     *
     * @param fileName the lexicon file
     */
    public Lexicon(String fileName) throws IOException {
        this(new FileReader(fileName),
                FileUtils.getNumberOfFilledLines(new File(fileName)));
    }

    /**
     * This constructor accepts the entries from a LEXICON file.
     *
     * @param fileName the lexicon file
     */
    public Lexicon(File fileName) throws IOException {
        this(new FileReader(fileName),
                FileUtils.getNumberOfFilledLines(fileName));
    }

    /**
     * This constructor accepts the entries of a LEXICON from a reader, which is closed once read.
     *
     * @param reader the lexicon reader to load
     * @param numElements number of elements of the lexicon
     */
    public Lexicon(Reader reader, int numElements) throws IOException {
        // Initial capacity is three quarters of the entry count, e.g. 1000 lines give 750. The map
        // still grows as needed, so this only affects resizing.
        super((numElements * 3) / 4);

        // Closed here, as the other constructors hand on a reader that they opened themselves.
        try (reader) {
            if (reader instanceof BufferedReader) {
                loadLexicon((BufferedReader) reader);
            } else {
                loadLexicon(new BufferedReader(reader));
            }
        }
    }

    private void loadLexicon(BufferedReader br) throws IOException {
        String line;
        String[] tagList = null;
        HashMap<String, Integer> tagsDistr = new HashMap<String, Integer>(100);
        while ((line = br.readLine()) != null) {
            line = line.trim();
            if (line.length() == 0) {
                continue;
            }
            String[] tokens = line.split("\\s+");
            // The tags after the word, kept in file order with the most likely first. Each line
            // needs at least one tag, because tagList[0] is read below.
            tagList = new String[tokens.length - 1];
            for (int i = 1; i < tokens.length; i++) {
                tagList[i - 1] = tokens[i];
            }
            // A duplicate word keeps its first entry, but its tags are still counted in the
            // distribution below.
            if (containsKey(tokens[0])) {
                System.err.println("WORD " + tokens[0] + " already present in lexicon.");
            } else {
                put(tokens[0], tagList);
            }

            // Stores the tag distribution of words not capitalized and
            // capitalized.
            if (Character.isUpperCase(tokens[0].charAt(0))) {
                // Keys are the first tag prefixed with "1" for capitalized words and "0" for the
                // rest, e.g. "1NNP", so one map counts both groups.
                Integer val = tagsDistr.get("1" + tagList[0]);
                if (val == null) {
                    tagsDistr.put("1" + tagList[0], 1);
                } else {
                    tagsDistr.put("1" + tagList[0], val + 1);
                }
            } else {
                Integer val = tagsDistr.get("0" + tagList[0]);
                if (val == null) {
                    tagsDistr.put("0" + tagList[0], 1);
                } else {
                    tagsDistr.put("0" + tagList[0], val + 1);
                }
            }
        }

        // Summarises the information to collect most likely tags.
        int capMaxNum = -1;
        int nCapMaxNum = -1;
        String capTag = "";
        String nCapTag = "";
        // Counts start at -1, so the first entry in each group always wins at first. On a tie the
        // earlier entry in HashMap iteration order is kept, and that order is unspecified.
        for (Map.Entry<String, Integer> me : tagsDistr.entrySet()) {
            // The first character is the group prefix; substring(1) removes it to get the tag.
            if (me.getKey().charAt(0) == '1') {
                if (capMaxNum < me.getValue()) {
                    capTag = me.getKey().substring(1);
                    capMaxNum = me.getValue();
                }
            } else if (nCapMaxNum < me.getValue()) {
                nCapTag = me.getKey().substring(1);
                nCapMaxNum = me.getValue();
            }
        }

        MOST_LIKELY_CAPITALIZED = capTag;
        MOST_LIKELY_NON_CAPITALIZED = nCapTag;
    }

    /**
     * Returns false both when the word is missing and when the tag is not among its tags.
     */
    public boolean containsPair(String word, String pos) {
        if (containsKey(word)) {
            for (String p : get(word)) {
                if (p.equals(pos)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Returns the most likely tag according to the Lexicon, i.e. the first
     * tag listed for the word.
     *
     * @param word the word for which we want the most likely tag
     * @return null if the word is not in lexicon, or the most likely tag
     */
    public String getMostLikelyTag(String word) {
        String[] val = get(word);
        if (val == null) {
            return null;
        }
        // The first listed tag is the most likely one.
        return val[0];
    }

    /**
     * Returns the most likely tag for non-capitalized words.
     *
     * @return the most likely tag for non-capitalized words.
     */
    public String getMostLikelyNonCapitalized() {
        return MOST_LIKELY_NON_CAPITALIZED;
    }

    /**
     * Returns the most likely tag for capitalized words.
     *
     * @return the most likely tag for capitalized words.
     */
    public String getMostLikelyCapitalized() {
        return MOST_LIKELY_CAPITALIZED;
    }
}
