/*
 * Retags the current token when the text of any of the next one, two or three tokens equals
 * nextWord. Near the end of the window it compares only the following positions that exist, so the
 * rule still works on the last tokens.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class Next1Or2Or3WdEndRule extends AbstractFinalStateRule {

    private String nextWord;

    public Next1Or2Or3WdEndRule(String oldTag, String newTag, String nextWord) {
        super(oldTag, newTag);
        this.nextWord = nextWord;
    }

    @Override
    public void apply(WindowView<POSTagable> wv) {
        // The nested contains checks decide how many following tokens may be read, so get is never
        // called past the window. With +1 and +2 present but not +3, two texts are compared. With
        // no +1 nothing happens.
        if (wv.contains(1)) {
            if (wv.contains(2)) {
                if (wv.contains(3)) {
                    // Any single match suffices. For example, nextWord "the" with texts "saw",
                    // "the", "dog" at +1, +2, +3 retags the current token.
                    if (nextWord.equals(wv.get(1).getText()) ||
                            nextWord.equals(wv.get(2).getText()) ||
                            nextWord.equals(wv.get(3).getText())) {
                        wv.getCurrent().setPOS(newTag);
                    }
                } else {
                    if (nextWord.equals(wv.get(1).getText()) ||
                            nextWord.equals(wv.get(2).getText())) {
                        wv.getCurrent().setPOS(newTag);
                    }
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
        // Renders, for example, as Next1Or2Or3WdEndRule{if VB, Wd(1,2,3): the, => NN}.
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName());
        sb.append("{");
        sb.append("if ");
        sb.append(oldTag);
        sb.append(", ");
        sb.append("Wd(1,2,3): ");
        sb.append(nextWord);
        sb.append(", => ");
        sb.append(newTag);
        sb.append("}");
        return sb.toString();
    }
}
