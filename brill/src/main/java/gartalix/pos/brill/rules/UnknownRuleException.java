/*
 * Checked exception thrown when the parts of a rule name no known rule type; the message carries
 * the rule text.
 */
package gartalix.pos.brill.rules;

public class UnknownRuleException extends Exception {

	private static final long serialVersionUID = 3622829591278857338L;

	public UnknownRuleException() {
	}
	
	public UnknownRuleException(String msg) {
		super(msg);
	}
}
