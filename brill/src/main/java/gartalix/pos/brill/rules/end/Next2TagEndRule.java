/*
 * Retags the current token when the token two places ahead carries next2Tag. The token at +1 is
 * never examined.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class Next2TagEndRule extends AbstractFinalStateRule {

    private String next2Tag;

    public Next2TagEndRule(String oldTag, String newTag, String next2Tag) {
        super(oldTag, newTag);
        this.next2Tag = next2Tag;
    }

    @Override
    public void apply(WindowView<POSTagable> wv) {
        // If the window holds no token at +2, the rule does nothing. The contains check comes
        // first so get(2) stays inside the window.
        if (wv.contains(2) && 
            next2Tag.equals(wv.get(2).getPOS())) {
            wv.getCurrent().setPOS(newTag);
        }
    }

    @Override
    public String toString() {
        // Renders, for example, as Next2TagEndRule{if NN, Tag(2): DT, => VB}.
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName());
        sb.append("{");
        sb.append("if ");
        sb.append(oldTag);
        sb.append(", ");
        sb.append("Tag(2): ");
        sb.append(next2Tag);
        sb.append(", => ");
        sb.append(newTag);
        sb.append("}");
        return sb.toString();
    }
}
