package gartalix.pos.brill.rules.guess;

import gartalix.pos.brill.rules.FirstGuessRule;
import gartalix.pos.brill.tokens.POSTagable;

/**
 * <p>A Brill Guess Rule that matches strings with the first letter capitalized.</p>
 * <p/>
 * <p>Rules of this type usage:</p>
 * <p><code>begin <first-cap> <POS></code></p>
 * For example:</p>
 * <p><code>begin <first-cap> NNP</code></p>
 */

public class FirstCapitalizedGuessRule implements FirstGuessRule {

    /**
     * The new POS tag
     */
    private String newTag;

    /**
     * Constructor
     *
     * @param tag the new tag
     */
    public FirstCapitalizedGuessRule(String tag) {
        newTag = tag;
    }

    /**
     * Applies the the rule to the specified token.
     *
     * @param token the token to be updated.
     */
    public void apply(POSTagable token) {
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
        // Requires a non-empty word, because charAt(0) throws on an empty string. Matches only
        // when the first char is upper case and the second, if any, is not. So "Paris" and "A"
        // match, while "USA" and "paris" do not.
        if (Character.isUpperCase(word.charAt(0))
                && (word.length() == 1 || !Character.isUpperCase(word.charAt(1)))) {
            return true;
        }
        return false;
    }
}
