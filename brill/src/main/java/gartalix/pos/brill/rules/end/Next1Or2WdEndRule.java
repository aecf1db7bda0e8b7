/*
 * Retags the current token when the text at +1 or +2 equals nextWord. Where +2 is outside the
 * window, it checks +1 only.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class Next1Or2WdEndRule extends AbstractFinalStateRule {

    private String nextWord;

    public Next1Or2WdEndRule(String oldTag, String newTag, String nextWord) {
        super(oldTag, newTag);
        this.nextWord = nextWord;
    }

    @Override
    public void apply(WindowView<POSTagable> wv) {
        // The contains checks keep get inside the window. With only +1 present, one text is
        // compared, and without +1 the rule does nothing.
        if (wv.contains(1)) {
            if (wv.contains(2)) {
                // Either position suffices. For example, nextWord "of" with texts "all", "of" at
                // +1 and +2 matches.
                if (nextWord.equals(wv.get(1).getText()) ||
                        nextWord.equals(wv.get(2).getText())) {
                    wv.getCurrent().setPOS(newTag);
                }
            } else {
                if (nextWord.equals(wv.get(1).getText())) {
                    wv.getCurrent().setPOS(newTag);
                }
            }
        }
    }

    @Override
    public String toString() {
        // Renders, for example, as Next1Or2WdEndRule{if NN, Wd(1,2): of, => JJ}.
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName());
        sb.append("{");
        sb.append("if ");
        sb.append(oldTag);
        sb.append(", ");
        sb.append("Wd(1,2): ");
        sb.append(nextWord);
        sb.append(", => ");
        sb.append(newTag);
        sb.append("}");
        return sb.toString();
    }
}
