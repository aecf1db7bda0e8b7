/*
 * Retags the centre token of a window view when the tags on both sides, at -1 and +1, equal left
 * and right, and renders the rule as text.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class SurroundTagEndRule extends AbstractFinalStateRule {

	private String left;
	private String right;

	public SurroundTagEndRule(String oldTag, String newTag, String left, String right) {
		super(oldTag, newTag);
		this.left = left;
		this.right = right;
	}

	@Override
	public void apply(WindowView<POSTagable> wv) {
		// if the POS of -1 = Left
		// and the POS of +1 = Right
		// then change the POS the current word to newTag
		if (wv.contains(1) && wv.contains(-1) && left.equals(wv.get(-1).getPOS()) && right.equals(wv.get(1).getPOS())) {
			wv.getCurrent().setPOS(newTag);
		}
	}

	@Override
	public String toString() {
		// For example, left DT and right NN print as "Tag(-1): DT, Tag(+1): NN".
		StringBuffer sb  = new StringBuffer();
		sb.append(this.getClass().getSimpleName());
		sb.append("{");
		sb.append("if ");
		sb.append(oldTag);
		sb.append(", ");
		sb.append("Tag(-1): ");
		sb.append(left);
		sb.append(", ");
		sb.append("Tag(+1): ");
		sb.append(right);
		sb.append(", => ");
		sb.append(newTag);
		sb.append("}");
		return sb.toString();
	}

}
