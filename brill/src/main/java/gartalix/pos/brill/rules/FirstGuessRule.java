package gartalix.pos.brill.rules;

import gartalix.pos.brill.tokens.POSTagable;

/**
 * <p>
 * A FirstGuessRule is used by Brill's algorithm to perform "first guess" tagging.
 * 
 */
public interface FirstGuessRule {

    /**
     * If <code>word</code> triggers this rule, this method will assign a tag to it.
     * 
     * @param word The token to be tagged.
     */
    void apply(POSTagable word);
    
    /**
     * Returns the tag to be assigned.
     * 
     * @return the tag to be assigned
     */
    String getAssignableTag();

    /**
     * To be called when a token string is examined.
     * 
     * @param word The token string to be examined
     * @return true if <code>word</code> triggers this rule, false otherwise
     */
    boolean isTriggeredBy(String word);
}
