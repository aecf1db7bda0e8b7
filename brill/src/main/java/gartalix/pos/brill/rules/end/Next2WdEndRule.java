/*
 * Retags the current token when the text two places ahead equals next2Word. The token at +1 is not
 * read.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.tokens.POSTagable;
import gartalix.pos.brill.utils.WindowView;

class Next2WdEndRule extends AbstractFinalStateRule {

    private String next2Word;

    public Next2WdEndRule(String oldTag, String newTag, String next2Word) {
        super(oldTag, newTag);
        this.next2Word = next2Word;
    }

    @Override
    public void apply(WindowView<POSTagable> wv) {
        // When +2 lies outside the window the rule does nothing. contains(2) is tested first, so
        // get(2) stays in range.
        if (wv.contains(2) && 
            next2Word.equals(wv.get(2).getText())) {
            wv.getCurrent().setPOS(newTag);
        }
    }

    @Override
    public String toString() {
        // Renders, for example, as Next2WdEndRule{if VB, Wd(2): the, => NN}.
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getSimpleName());
        sb.append("{");
        sb.append("if ");
        sb.append(oldTag);
        sb.append(", ");
        sb.append("Wd(2): ");
        sb.append(next2Word);
        sb.append(", => ");
        sb.append(newTag);
        sb.append("}");
        return sb.toString();
    }
}
