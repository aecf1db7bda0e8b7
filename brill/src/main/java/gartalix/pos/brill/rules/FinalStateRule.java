package gartalix.pos.brill.rules;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

/**
 * <p>
 * A FinalStateRule is used by Brill's algorithm to perform contextual
 * transformation on a set of previously tagged tokens.
 * 
 */
public interface FinalStateRule {
    
    /**
     * Assigns a new tag to the current token of <code>wv</code> if its context matches this rule.
     * 
     * @param wv The window of view that the token stays in.
     */
    void apply(WindowView<POSTagable> wv);
    
    /**
     * Returns the tag to be assigned.
     * 
     * @return the tag to be assigned
     */
    String getAssignableTag();
    
    /**
     * To be called when a token is examined.
     * 
     * @param word The examined token.
     * @return true if <code>word</code> triggers this rule, false otherwise
     */
    boolean isTriggeredBy(POSTagable word);
}
