/*
 * Retags the current token when the text of any of the one, two or three tokens before it equals
 * word. Near the start of the window it reads only the earlier positions that exist.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class Prev1Or2Or3WdEndRule extends AbstractFinalStateRule {

    private String word;

    public Prev1Or2Or3WdEndRule(String oldTag, String newTag, String word) {
        super(oldTag, newTag);
        this.word = word;
    }

    @Override
    public void apply(WindowView<POSTagable> wv) {
        // contains(-1), contains(-2) and contains(-3) choose how many earlier texts are compared,
        // so get never reaches before the window. Without -1 the rule does nothing.
        if (wv.contains(-1)) {
            if (wv.contains(-2)) {
                if (wv.contains(-3)) {
                    // One match suffices. For example, word "to" with texts "go", "to", "want" at
                    // -1, -2, -3 retags the current token.
                    if (word.equals(wv.get(-1).getText()) ||
                        word.equals(wv.get(-2).getText()) ||
                        word.equals(wv.get(-3).getText())) {
                        wv.getCurrent().setPOS(newTag);
                    }
                } else {
                    if (word.equals(wv.get(-1).getText()) ||
                            word.equals(wv.get(-2).getText())) {
                        wv.getCurrent().setPOS(newTag);
                    }
                }
            } else {
                if (word.equals(wv.get(-1).getText())) {
                    wv.getCurrent().setPOS(newTag);
                }
            }
        }
    }

    @Override
    public String toString() {
        // Renders, for example, as Prev1Or2Or3WdEndRule{if NN, Wd(-1,-2,-3): to, => VB}.
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName());   
        sb.append("{");
        sb.append("if ");
        sb.append(oldTag);
        sb.append(", ");
        sb.append("Wd(-1,-2,-3): ");
        sb.append(word);
        sb.append(", => ");
        sb.append(newTag);
        sb.append("}");        
        return sb.toString();
    }
}
