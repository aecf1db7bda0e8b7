/*
 * Retags the current token when any of the one, two or three tokens before it carries prevTag. At
 * the start of the window it compares only the earlier positions that exist.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class Prev1Or2Or3TagEndRule extends AbstractFinalStateRule {

    private String prevTag;

    public Prev1Or2Or3TagEndRule(String oldTag, String newTag, String prevTag) {
        super(oldTag, newTag);
        this.prevTag = prevTag;
    }

    @Override
    public void apply(WindowView<POSTagable> wv) {

        // The nested contains checks decide how far back get may read. With -1 and -2 present but
        // not -3, two tags are compared. On the first token of the window, with no -1, the rule
        // does nothing.
        if (wv.contains(-1)) {
            if (wv.contains(-2)) {               
                if (wv.contains(-3)) {
                    // A single match is enough. For example, prevTag TO with tags MD, TO, NN at
                    // -1, -2, -3 retags the current token.
                    if (prevTag.equals(wv.get(-1).getPOS()) ||
                        prevTag.equals(wv.get(-2).getPOS()) ||
                        prevTag.equals(wv.get(-3).getPOS())) {
                        wv.getCurrent().setPOS(newTag);
                    }
                } else {
                    if (prevTag.equals(wv.get(-1).getPOS()) ||
                            prevTag.equals(wv.get(-2).getPOS())) {
                        wv.getCurrent().setPOS(newTag);
                    }
                }
            } else {
                if (prevTag.equals(wv.get(-1).getPOS())) {
                    wv.getCurrent().setPOS(newTag);
                }
            }
        }
    }

    @Override
    public String toString() {
        // Renders, for example, as Prev1Or2Or3TagEndRule{if NN, Tag(-1,-2,-3): TO, => VB}.
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName());
        sb.append("{");
        sb.append("if ");
        sb.append(oldTag);
        sb.append(", ");
        sb.append("Tag(-1,-2,-3): ");
        sb.append(prevTag);        
        sb.append(", => ");
        sb.append(newTag);
        sb.append("}");
        return sb.toString();
    }
}
