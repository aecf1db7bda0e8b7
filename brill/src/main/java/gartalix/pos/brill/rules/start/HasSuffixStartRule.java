/*
 * Retags every start-state lexicon word that ends with the rule's suffix and is longer than it,
 * unless the word already has the rule's tag; ssl.tags is changed in place.
 */
package gartalix.pos.brill.rules.start;

import java.util.Map;

import gartalix.pos.brill.StartStateLexicons;
import gartalix.pos.brill.rules.StartStateRule;

class HasSuffixStartRule implements StartStateRule {
    private String tag;
    private char[] suffix;

    public HasSuffixStartRule(String tag, String suffix) {
        this.tag = tag;
        this.suffix = suffix.toCharArray();
    }

    public void apply(StartStateLexicons ssl) {
        for (Map.Entry<String,String> me : ssl.tags.entrySet()) {
            if (!tag.equals(me.getValue())) {
                String word = me.getKey();
                // This is the index where the suffix would start. For suffix "ly" and word
                // "slowly" it is 4, so characters 4 and 5 are compared; for the word "ly" it is 0.
                int begin = word.length() - suffix.length;
                if (begin < 1) continue;     // the word must be longer than the suffix
                int i = begin;
                for (; i < word.length() && suffix[i - begin] == word.charAt(i); i++) {}
                // i reaches the word's end only if every suffix character matched.
                if (i == word.length()) {
                    me.setValue(tag);
                }
            }
        }
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("HasSuffixRule{");
        sb.append(suffix);
        sb.append(", =>");
        sb.append(tag);
        sb.append("}");
        return sb.toString();
    }
}
