/*
 * Retags a word holding currentTag when the pair of a fixed left word followed by that word
 * appears in the bigram map. apply walks the shared tag map once and sets values in place, reusing
 * one buffer for every key.
 */
package gartalix.pos.brill.rules.start;

import java.util.Map;

import gartalix.pos.brill.StartStateLexicons;
import gartalix.pos.brill.rules.StartStateRule;

/**
 * 1: Change the tag of word x from tagi to tagj in context
 * C if the previous word is w.
 */
class FGoodRightStartRule implements StartStateRule {

    private String tag;
    private String currentTag;
    private char[] leftWord;


    public FGoodRightStartRule(final String tag, final String leftWord, final String currentTag) {
        this.tag = tag;
        this.leftWord = leftWord.toCharArray();
        this.currentTag = currentTag;
    }

    public void apply(final StartStateLexicons ssl) {

        final StringBuffer sb = new StringBuffer(50);

        for (Map.Entry<String,String> me : ssl.tags.entrySet()) {
            // Only entries whose tag equals currentTag are considered.
            if (currentTag.equals(me.getValue())) {

                // The key puts the fixed word first: left word "the" and word "dog" give "the
                // dog", the reverse order of the right-word rule.
                sb.setLength(0);
                sb.append(leftWord);
                sb.append(' ');
                sb.append(me.getKey());
                final String word = sb.toString();

                if (ssl.bigrams.containsKey(word)) {
                    me.setValue(tag);
                }
            }
        }
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("FGoodRightRule{");
        sb.append(leftWord);
        sb.append(", ");
        sb.append(currentTag);
        sb.append(" => ");
        sb.append(tag);
        sb.append("}");
        return sb.toString();
    }
}
