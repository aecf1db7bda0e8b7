/*
 * Retags the current token when any of the next one, two or three tokens carries nextTag. Near the
 * end of the window it compares only the following positions that exist, so a rule can still fire
 * on the last few tokens.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class Next1Or2Or3TagEndRule extends AbstractFinalStateRule {

    private String nextTag;

    public Next1Or2Or3TagEndRule(String oldTag, String newTag, String nextTag) {
        super(oldTag, newTag);
        this.nextTag = nextTag;
    }

    @Override
    public void apply(WindowView<POSTagable> wv) {
        // The nested contains checks choose how many following positions may be read, so get is
        // never called past the window. With +1 and +2 present but not +3, only those two tags are
        // compared. With no +1 the rule does nothing.
        if (wv.contains(1)) {
            if (wv.contains(2)) {
                if (wv.contains(3)) {
                    // One match is enough. For example, nextTag DT with tags NN, DT, VB at +1, +2,
                    // +3 retags the current token.
                    if (nextTag.equals(wv.get(1).getPOS()) ||
                            nextTag.equals(wv.get(2).getPOS()) ||
                            nextTag.equals(wv.get(3).getPOS())) {
                        wv.getCurrent().setPOS(newTag);
                    }
                } else {
                    if (nextTag.equals(wv.get(1).getPOS()) ||
                            nextTag.equals(wv.get(2).getPOS())) {
                        wv.getCurrent().setPOS(newTag);
                    }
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
        // Renders, for example, as Next1Or2Or3TagEndRule{if NN, tag(1,2,3): DT, => VB}.
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName());   
        sb.append("{");
        sb.append("if ");
        sb.append(oldTag);
        sb.append(", ");
        sb.append("tag(1,2,3): ");
        sb.append(nextTag);
        sb.append(", => ");
        sb.append(newTag);
        sb.append("}");
        return sb.toString();
    }
}
