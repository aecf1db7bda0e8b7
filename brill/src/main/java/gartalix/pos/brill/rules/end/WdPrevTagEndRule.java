package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

/**
 * Current text must equal word, case included, and the tag at -1 must equal prevTag before the
 * current tag becomes newTag.
 */
class WdPrevTagEndRule extends AbstractFinalStateRule {

	private String word;
	private String prevTag;

	public WdPrevTagEndRule(String oldTag, String newTag, String word, String prevTag) {
		super(oldTag, newTag);
		this.word = word;
		this.prevTag = prevTag;
	}

	/**
	 * With no -1 token get(-1) is skipped and nothing changes.
	 */
	@Override
	public void apply(WindowView<POSTagable> wv) {
		//if the POS of -1 = prevTag
		// and the word of current word = word
		// then change the POS of the current word to newTag
		if (wv.contains(-1) && word.equals(wv.getCurrent().getText()) && prevTag.equals(wv.get(-1).getPOS())) {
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
		sb.append("Tag(-1): ");
		sb.append(prevTag);
		sb.append(", => ");
		sb.append(newTag);
		sb.append("}");
		return sb.toString();
	}

}
