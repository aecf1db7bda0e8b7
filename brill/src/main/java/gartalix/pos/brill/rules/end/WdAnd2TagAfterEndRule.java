package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

/**
 * Mixes a word test and a tag test: current text must equal word and the tag at +2 must equal
 * nextTag; +1 is ignored.
 */
class WdAnd2TagAfterEndRule extends AbstractFinalStateRule {

	private String word;
	private String nextTag;

	public WdAnd2TagAfterEndRule(String oldTag, String newTag, String word, String nextTag) {
		super(oldTag, newTag);
		this.word = word;
		this.nextTag = nextTag;
	}
	
	/**
	 * With no +2 token get(2) is skipped and nothing changes.
	 */
	@Override
	public void apply(WindowView<POSTagable> wv) {
		// if the POS of +2 = nextTag
		// and the word of current word = word
		// then change the POS of the current word to newTag
		if (wv.contains(2) && word.equals(wv.getCurrent().getText()) && nextTag.equals(wv.get(2).getPOS())) {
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
		sb.append("Tag(+2): ");
		sb.append(nextTag);
		sb.append(", => ");
		sb.append(newTag);
		sb.append("}");
		return sb.toString();
	}

}
