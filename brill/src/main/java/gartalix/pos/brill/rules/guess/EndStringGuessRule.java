package gartalix.pos.brill.rules.guess;

import gartalix.pos.brill.rules.FirstGuessRule;
import gartalix.pos.brill.tokens.POSTagable;

/**
 * <p/>
 * <p>A Brill Guess Rule that looks for words that end with a specified string.</p>
 * <p/>
 * <p>Rules of this type usage:</p>
 * <p><code>end <string> <POS></code></p>
 * For example:</p>
 * <p><code>end G NN</code></p>
 */

public class EndStringGuessRule implements FirstGuessRule {

    /**
     * The new POS tag
     */
    private String newTag;

    /**
     * The string to match
     */
    private String ending;

    /**
     * Constructor
     *
     * @param ending the string to match
     * @param tag the new tag
     */
    public EndStringGuessRule(String ending, String tag) {
        // The tag and the ending are stored as given, with no check for null or blank.
        newTag = tag;
        this.ending = ending;
    }

    /**
     * Applies the the rule to the specified token.
     *
     * @param token the token to be updated.
     */
    public void apply(POSTagable token) {
        // Sets the tag unconditionally; isTriggeredBy is not rechecked here.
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
        // Case-sensitive suffix test; a word equal to the ending also matches. For example, "G"
        // matches "DOG" and "G" but not "dog".
        if (word.endsWith(ending))
            return true;
        else return false;
    }
}
