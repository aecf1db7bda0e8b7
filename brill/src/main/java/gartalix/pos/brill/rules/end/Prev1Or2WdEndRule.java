/*
 * Retags the centre token of a window view when the word text one or two places to its left equals
 * the stored word, and prints the rule as text. Matching is exact and case-sensitive through
 * String.equals.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class Prev1Or2WdEndRule extends AbstractFinalStateRule {

	private String word;

	public Prev1Or2WdEndRule(String oldTag, String newTag, String word) {
		super(oldTag, newTag);
		this.word = word;
	}

	@Override
	public void apply(WindowView<POSTagable> wv) {
		// if the word of -1 = word 
		// or the word of -2 = word
		// then change the POS the current word to newTag
		if (wv.contains(-1)) {
			if (wv.contains(-2)) {
				if ( word.equals(wv.get(-1).getText()) || word.equals(wv.get(-2).getText()) ) {
					wv.getCurrent().setPOS(newTag);
				}
			}
			else if ( word.equals(wv.get(-1).getText()) ) {
				wv.getCurrent().setPOS(newTag);
			}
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
		sb.append("Wd(-1,-2): ");
		sb.append(word);
		sb.append(", => ");
		sb.append(newTag);
		sb.append("}");
		return sb.toString();
	}

}
