/*
 * Retags the current token when the text of the next token equals word.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class NextWdEndRule extends AbstractFinalStateRule {

    private String word;

    public NextWdEndRule(String oldTag, String newTag, String word) {
        super(oldTag, newTag);
        this.word = word;
    }

    @Override
    public void apply(WindowView<POSTagable> wv) {
        // contains(1) guards get(1), so the last token of the window is never retagged by this
        // rule.
        if (wv.contains(1) && word.equals(wv.get(1).getText())) {
            wv.getCurrent().setPOS(newTag);
        }
    }

    @Override
    public String toString() {
        // Renders, for example, as NextWdEndRule{if VB, Wd(1): of, => NN}.
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName());
        sb.append("{");
        sb.append("if ");
        sb.append(oldTag);
        sb.append(", ");
        sb.append("Wd(1): ");
        sb.append(word);
        sb.append(", => ");
        sb.append(newTag);
        sb.append("}");
        return sb.toString();
    }
}
