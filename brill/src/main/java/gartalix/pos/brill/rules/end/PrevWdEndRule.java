/*
 * Retags the centre token of a window view when the text of the token directly before it equals
 * the stored word, and renders the rule as text.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class PrevWdEndRule extends AbstractFinalStateRule {

	private String word;
		
	public PrevWdEndRule(String oldTag, String newTag, String word) {
		super(oldTag, newTag);
		this.word = word;
	}
	
	@Override
	public void apply(WindowView<POSTagable> wv) {
		// if the word of -1 = word
		// then change the POS the current word to newTag
		if (wv.contains(-1) && word.equals(wv.get(-1).getText())) {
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
		sb.append("Wd(-1): ");
		sb.append(word);
		sb.append(", => ");
		sb.append(newTag);
		sb.append("}");
		return sb.toString();
	}

}
