package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

/**
 * Sets newTag when the current text equals word and the text at +1 equals nextWord; both
 * comparisons are case-sensitive.
 */
class RBigramEndRule extends AbstractFinalStateRule {

	private String word;
	private String nextWord;

	public RBigramEndRule(String oldTag, String newTag, String word, String nextWord) {
		super(oldTag, newTag);
		this.word = word;
		this.nextWord = nextWord;
	}

	/**
	 * contains(1) guards get(1); with no +1 token the rule does nothing.
	 */
	@Override
	public void apply(WindowView<POSTagable> wv) {
		// if the word of current word = word
		// and the word of +1 = nextWord,
		// then change the POS of the current word to newTag
		if (wv.contains(1) && word.equals(wv.getCurrent().getText()) && nextWord.equals(wv.get(1).getText())) {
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
		sb.append("Wd(0): ");
		sb.append(word);
		sb.append(", ");
		sb.append("Wd(+1): ");
		sb.append(nextWord);
		sb.append(", => ");
		sb.append(newTag);
		sb.append("}");
		return sb.toString();
	}

}
