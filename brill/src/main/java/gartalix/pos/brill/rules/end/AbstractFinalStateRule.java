/*
 * Shared base for the contextual rules. It holds the tag a token must already have (oldTag) and
 * the tag it is given (newTag). isTriggeredBy tests the first, while each subclass's apply tests
 * only the surrounding context and writes newTag.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.rules.FinalStateRule;
import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

abstract class AbstractFinalStateRule implements FinalStateRule {

    protected String newTag;
    protected String oldTag;
        
	public AbstractFinalStateRule(String oldTag, String newTag) {
		this.oldTag = oldTag;
		this.newTag = newTag;
	}

	public abstract void apply(WindowView<POSTagable> wv);

	public String getAssignableTag() {
        return newTag;
    }
    
    /**
     * Exact, case-sensitive comparison of oldTag with the token's present tag.
     */
    public boolean isTriggeredBy(POSTagable word) {
        return oldTag.equals(word.getPOS());
    }
}
