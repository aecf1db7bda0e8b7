/*
 * Retags every start-state lexicon word that begins with the rule's prefix and is strictly longer
 * than it, unless the word already has the rule's tag; ssl.tags is changed in place.
 */
package gartalix.pos.brill.rules.start;

import java.util.Map;

import gartalix.pos.brill.StartStateLexicons;
import gartalix.pos.brill.rules.StartStateRule;

class HasPrefixStartRule implements StartStateRule {
    private String tag;
    private char[] prefix;

    public HasPrefixStartRule(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix.toCharArray();
    }

    public void apply(gartalix.pos.brill.StartStateLexicons ssl) {
        for (Map.Entry<String,String> me : ssl.tags.entrySet()) {
            if (!tag.equals(me.getValue())) {
                String word = me.getKey();
                // A word equal to the prefix is skipped, and this check also keeps charAt in
                // range.
                if (word.length() <= prefix.length) continue;
                int i = 0;
                for (; i < prefix.length && prefix[i] == word.charAt(i); i++) {}
                // The loop stops at the first mismatch, so i reaches prefix.length only on a full
                // match: prefix "un" retags "undo" but not "up".
                if (i == prefix.length) {
                    me.setValue(tag);
                }
            }
        }
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("HasPrefixRule{");
        sb.append(prefix);
        sb.append(", =>");
        sb.append(tag);
        sb.append("}");
        return sb.toString();
    }
}
