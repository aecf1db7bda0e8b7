/*
 * Retags the current token when its own text equals a fixed word, without looking at any
 * neighbour. The old-tag condition is tested separately, by the inherited isTriggeredBy.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class CurWdEndRule extends AbstractFinalStateRule {

    private String word;

    public CurWdEndRule(String oldTag, String newTag, String word) {
        super(oldTag, newTag);
        this.word = word;
    }

    @Override
    public void apply(WindowView<POSTagable> wv) {
        // Only position 0 is read, so no contains check is needed before getCurrent.
        if (word.equals(wv.getCurrent().getText())) {
            wv.getCurrent().setPOS(newTag);
        }
    }

    @Override
    public String toString() {
        // Renders, for example, as CurWdEndRule{if NN, Wd(0): run, => VB}.
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName());   
        sb.append("{");
        sb.append("if ");
        sb.append(oldTag);
        sb.append(", ");
        sb.append("Wd(0): ");
        sb.append(word);  
        sb.append(", => ");
        sb.append(newTag);
        sb.append("}");
        return sb.toString();
    }
}
