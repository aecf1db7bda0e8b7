package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

/**
 * Sets newTag when the current text equals word and the text two positions back equals prevWord;
 * the token at -1 is not checked.
 */
class WdAnd2BeforeEndRule extends AbstractFinalStateRule {

	private String word;
	private String prevWord;

	public WdAnd2BeforeEndRule(String oldTag, String newTag, String word, String prevWord) {
		super(oldTag, newTag);
		this.word = word;
		this.prevWord = prevWord; 
	}

	/**
	 * With no -2 token get(-2) is skipped and nothing changes.
	 */
	@Override
	public void apply(WindowView<POSTagable> wv) {
		// if the word of -2 = prevWord
		// and the word of current word = word
		// then change the POS of the current word to newTag
		if (wv.contains(-2) && word.equals(wv.getCurrent().getText()) && prevWord.equals(wv.get(-2).getText())) {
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
		sb.append("Wd(-2): ");
		sb.append(prevWord);
		sb.append(", => ");
		sb.append(newTag);
		sb.append("}");
		return sb.toString();
	}

}
