/*
 * Retags the current token when the token at +1 or +2 carries nextTag. At the end of the window it
 * falls back to +1 alone.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class Next1Or2TagEndRule extends AbstractFinalStateRule {

    private String nextTag;

    public Next1Or2TagEndRule(String oldTag, String newTag, String nextTag) {
        super(oldTag, newTag);
        this.nextTag = nextTag;
    }

    @Override
    public void apply(WindowView<POSTagable> wv) {
        // contains(1) and contains(2) guard every get. With only +1 present, just that tag is
        // compared. With neither present, the rule does nothing.
        if (wv.contains(1)) {
            if (wv.contains(2)) {
                // Either position suffices. For example, nextTag NN with JJ at +1 and NN at +2
                // matches.
                if (nextTag.equals(wv.get(1).getPOS()) ||
                        nextTag.equals(wv.get(2).getPOS())) {
                    wv.getCurrent().setPOS(newTag);
                }
            } else {
                if (nextTag.equals(wv.get(1).getPOS())) {
                    wv.getCurrent().setPOS(newTag);
                }
            }
        }
    }

    @Override
    public String toString() {
        // Renders, for example, as Next1Or2TagEndRule{if VB, Tag(1,2): NN, => NN}.
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName());
        sb.append("{");
        sb.append("if ");
        sb.append(oldTag);
        sb.append(", ");
        sb.append("Tag(1,2): ");
        sb.append(nextTag);
        sb.append(", => ");
        sb.append(newTag);
        sb.append("}");
        return sb.toString();
    }
}
