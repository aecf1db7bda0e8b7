/*
 * Retags the current token when the token right after it carries nextTag.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class NextTagEndRule extends AbstractFinalStateRule {

    private String nextTag;

    public NextTagEndRule(String oldTag, String newTag, String nextTag) {
        super(oldTag, newTag);
        this.nextTag = nextTag;
    }

    @Override
    public void apply(WindowView<POSTagable> wv) {
        // For the last token of the window contains(1) is false, so the rule does nothing and
        // get(1) is never reached.
        if (wv.contains(1) && 
            nextTag.equals(wv.get(1).getPOS())) {
            wv.getCurrent().setPOS(newTag);
        }
    }

    @Override
    public String toString() {
        // Renders, for example, as NextTagEndRule{if NN, Tag(1): DT, => VB}.
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName());
        sb.append("{");
        sb.append("if ");
        sb.append(oldTag);
        sb.append(", ");
        sb.append("Tag(1): ");
        sb.append(nextTag);
        sb.append(", => ");
        sb.append(newTag);
        sb.append("}");
        return sb.toString();
    }
}
