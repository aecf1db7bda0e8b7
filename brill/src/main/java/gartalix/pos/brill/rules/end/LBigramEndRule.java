/*
 * Retags the current token when its text and the text of the token just before it both equal fixed
 * words. For example, word run with prevWord to matches the pair "to run".
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class LBigramEndRule extends AbstractFinalStateRule {

    private String word;
    private String prevWord;

    public LBigramEndRule(String oldTag, String newTag,
                          String word, String prevWord) {
        super(oldTag, newTag);
        this.word = word;
        this.prevWord = prevWord;
    }

    @Override
    public void apply(WindowView<POSTagable> wv) {
        // contains(-1) is tested first, and && stops there when it is false. So get(-1) is never
        // called on the first token of the window, where this rule cannot match.
        if (wv.contains(-1) && 
        	word.equals(wv.getCurrent().getText()) &&
            prevWord.equals(wv.get(-1).getText())) {
            wv.getCurrent().setPOS(newTag);
        }
    }

    @Override
    public String toString() {
        // The output lists the previous word before the current word, which mirrors their order in
        // the text.
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName());
        sb.append("{");
        sb.append("if ");
        sb.append(oldTag);
        sb.append(", ");
        sb.append("Wd(-1): ");
        sb.append(prevWord);
        sb.append("Wd(0): ");
        sb.append(word);
        sb.append(", => ");
        sb.append(newTag);
        sb.append("}");
        return sb.toString();
    }
}
