/*
 * Retags start-state lexicon words: each word not already carrying the rule's tag takes that tag
 * when leftWord, a space and the word together form a key of ssl.bigrams. The tags map is changed
 * in place through its entries, so the caller's lexicon holds the result.
 */
package gartalix.pos.brill.rules.start;

import java.util.Map;

import gartalix.pos.brill.StartStateLexicons;
import gartalix.pos.brill.rules.StartStateRule;

class GoodRightStartRule implements StartStateRule {
    private String tag;
    private char[] leftWord;

    public GoodRightStartRule(String tag, String leftWord) {
        this.tag = tag;
        this.leftWord = leftWord.toCharArray();
    }

    public void apply(StartStateLexicons ssl) {
        StringBuffer sb = new StringBuffer(50);
        for (Map.Entry<String,String> me : ssl.tags.entrySet()) {
            if (!tag.equals(me.getValue())) {
                // The buffer is reused for each word; for leftWord "the" and word "dog" the key
                // looked up is "the dog".
                sb.setLength(0);
                sb.append(leftWord);
                sb.append(' ');
                sb.append(me.getKey());
                String word = sb.toString();
                if (ssl.bigrams.containsKey(word)) {
                    me.setValue(tag);
                }
            }
        }
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("GoodRightRule{");
        sb.append(leftWord);
        sb.append(", =>");
        sb.append(tag);
        sb.append("}");
        return sb.toString();
    }
}
