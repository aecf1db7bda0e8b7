/*
 * Retags the centre token of a window view when the tag two places to its left equals prevTag, and
 * renders the rule as text.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class Prev2TagEndRule extends AbstractFinalStateRule {

	private String prevTag;

	public Prev2TagEndRule(String oldTag, String newTag, String prevTag) {
		super(oldTag, newTag);
		this.prevTag = prevTag;
	}

	@Override
	public void apply(WindowView<POSTagable> wv) {
		// if the POS of -2 = prevTag
		// then change the POS the current word to newTag
		if (wv.contains(-2) && prevTag.equals(wv.get(-2).getPOS())) {
			wv.getCurrent().setPOS(newTag);
		}
	}

	@Override
	public String toString() {
		StringBuffer sb  = new StringBuffer();
		sb.append(this.getClass().getSimpleName());
		sb.append("{");
		sb.append("if ");
		sb.append(oldTag);
		sb.append(", ");
		sb.append("Tag(-2): ");
		sb.append(prevTag);
		sb.append(", => ");
		sb.append(newTag);
		sb.append("}");
		return sb.toString();
	}

}
