package gartalix.pos.brill.rules.guess;

import gartalix.pos.brill.rules.FirstGuessRule;
import gartalix.pos.brill.tokens.POSTagable;

/**
 * <p>A Brill Guess Rule that always matches.</p>
 * <p/>
 * <p>Typically rules of this type are used at the end of the rule list to
 * specify a default value.</p>
 * <p/>
 * <p>Rules of this type usage:</p>
 * <p><code>default <string></code></p>
 * For example:</p>
 * <p><code>default NN</code></p>
 */

public class DefaultGuessRule implements FirstGuessRule {

    /**
     * The new POS tag
     */
    private String newTag;

    /**
     * Constructor
     *
     * @param tag the new tag
     */
    public DefaultGuessRule( String tag) {
        // The tag is stored as given, with no check for null or blank.
        newTag = tag;
    }

    /**
     * Applies the the rule to the specified token.
     *
     * @param token the token to be updated.
     */
    public void apply(POSTagable token) {
        // Sets the tag unconditionally, replacing any tag already on the token.
        token.setPOS( newTag);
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
        // Matches every word, including the empty string, so this rule always fires and supplies a
        // fallback tag.
        return true;
    }
}
