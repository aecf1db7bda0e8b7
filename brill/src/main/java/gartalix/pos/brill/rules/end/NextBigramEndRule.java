/*
 * Retags the current token when the next two tokens carry the tags next1 and next2, in that order.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class NextBigramEndRule extends AbstractFinalStateRule {

    private String next1;
    private String next2;

    public NextBigramEndRule(String oldTag, String newTag,
                             String next1, String next2) {
        super(oldTag, newTag);
        this.next1 = next1;
        this.next2 = next2;
    }

    @Override
    public void apply(WindowView<POSTagable> wv) {
        // Both positions are checked with contains before either get. Order matters: with next1 DT
        // and next2 NN, the rule matches DT at +1 and NN at +2, but not NN then DT.
        if (wv.contains(2) && wv.contains(1) &&
                next1.equals(wv.get(1).getPOS()) &&
                next2.equals(wv.get(2).getPOS())) {
            wv.getCurrent().setPOS(newTag);
        }
    }

    @Override
    public String toString() {
        // Renders, for example, as NextBigramEndRule{if VB, Tag(1): DT, Tag(2): NN, => NN}.
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName());
        sb.append("{");
        sb.append("if ");
        sb.append(oldTag);
        sb.append(", ");
        sb.append("Tag(1): ");
        sb.append(next1);
        sb.append(", ");
        sb.append("Tag(2): ");
        sb.append(next2);
        sb.append(", => ");
        sb.append(newTag);
        sb.append("}");
        return sb.toString();
    }
}
