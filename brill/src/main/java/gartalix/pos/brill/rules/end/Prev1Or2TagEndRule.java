/*
 * Retags the centre token of a window view when the tag one or two places to its left equals
 * prevTag, and prints the rule as text. Offsets are read only after contains confirms that they
 * exist.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class Prev1Or2TagEndRule extends AbstractFinalStateRule {

	private String prevTag;

	public Prev1Or2TagEndRule(String oldTag, String newTag, String prevTag) {
		super(oldTag, newTag);
		this.prevTag = prevTag;
	}

	@Override
	public void apply(WindowView<POSTagable> wv) {
		// if the POS of -1 = prevTag 
		// or the POS of -2 = prevTag
		// then change the POS the current word to newTag
		if (wv.contains(-1)) {
			if (wv.contains(-2)) {
				if ( prevTag.equals(wv.get(-1).getPOS()) || prevTag.equals(wv.get(-2).getPOS()) ) {
					wv.getCurrent().setPOS(newTag);
				}
			}
			else if ( prevTag.equals(wv.get(-1).getPOS()) ) {
				wv.getCurrent().setPOS(newTag);
			}
		}
	}
	
	@Override
	public String toString() {
		// For example, oldTag NN, newTag VB and prevTag TO give "Prev1Or2TagEndRule{if NN,
		// Tag(-1,-2): TO, => VB}".
		StringBuffer sb  = new StringBuffer();
		sb.append(this.getClass().getSimpleName());
		sb.append("{");
		sb.append("if ");
		sb.append(oldTag);
		sb.append(", ");
		sb.append("Tag(-1,-2): ");
		sb.append(prevTag);
		sb.append(", => ");
		sb.append(newTag);
		sb.append("}");
		return sb.toString();
	}

}
