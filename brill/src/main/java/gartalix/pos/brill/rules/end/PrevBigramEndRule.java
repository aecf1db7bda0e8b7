/*
 * Retags the centre token of a window view when the tags at -1 and -2 equal prev1 and prev2
 * respectively, and prints the rule as text.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class PrevBigramEndRule extends AbstractFinalStateRule {

	private String prev1;
	private String prev2;

	public PrevBigramEndRule(String oldTag, String newTag, String prev1, String prev2) {
		super(oldTag, newTag);
		this.prev1 = prev1;
		this.prev2 = prev2;
	}

	@Override
	public void apply(WindowView<POSTagable> wv) {
		// if the POS of -1 = prev1
		// and the POS of -2 = prev2
		// then change the POS the current word to newTag
		if (wv.contains(-2) && wv.contains(-1) && prev1.equals(wv.get(-1).getPOS()) && prev2.equals(wv.get(-2).getPOS())) {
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
		// prev1 is printed under Tag(-1) before prev2 under Tag(-2), in constructor argument
		// order.
		sb.append("Tag(-1): ");
		sb.append(prev1);
		sb.append(", ");
		sb.append("Tag(-2): ");
		sb.append(prev2);
		sb.append(", => ");
		sb.append(newTag);
		sb.append("}");
		return sb.toString();
	}

}
