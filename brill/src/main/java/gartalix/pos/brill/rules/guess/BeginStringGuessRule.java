package gartalix.pos.brill.rules.guess;

import gartalix.pos.brill.rules.FirstGuessRule;
import gartalix.pos.brill.tokens.POSTagable;

/**
 * <p/>
 * <p>A Brill Guess Rule that looks for words that begin with a specified string.</p>
 * <p/>
 * <p>Rules of this type usage:</p>
 * <p><code>begin <string> <POS></code></p>
 * For example:</p>
 * <p><code>begin DAA G ADJ</code></p>
 */

public class BeginStringGuessRule implements FirstGuessRule {

    /**
     * The new POS tag
     */
    private String newTag;

    /**
     * The string to match
     */
    private String beginning;

    /**
     * Constructor
     *
     * @param beginning the string to match
     * @param tag the new tag
     */
    public BeginStringGuessRule(String beginning, String tag) {
        // The tag and the string to match are stored as given, with no check for null or blank.
        newTag = tag;
        this.beginning = beginning;
    }

    /**
     * Applies the the rule to the specified token.
     *
     * @param token the token to be updated.
     */
    public void apply(POSTagable token) {
        // Sets the tag unconditionally, replacing any tag already on the token; isTriggeredBy is
        // not rechecked here.
        token.setPOS(newTag);
    }

    /**
     * Returns the assignable tag for this rule
     *
     * @return the tag assigned by this rule
     */
    public String getAssignableTag() {
        return newTag;
    }

    /**
     * Tests if the rule is triggered by the passed string
     *
     * @param word the word to match
     * @return true if rule is triggered, false otherwise;
     */
    public boolean isTriggeredBy(String word) {
        // Case-sensitive prefix test; a word equal to the beginning also matches. For example,
        // "DAA" matches "DAA" and "DAAG" but not "daag".
        if (word.startsWith(beginning))
            return true;
        else return false;
    }
}
