/*
 * Retags a word holding currentTag whose first characters equal a fixed prefix, with no lexicon
 * lookup. apply makes one pass over the shared tag map and changes values in place.
 */
package gartalix.pos.brill.rules.start;

import java.util.Map;

import gartalix.pos.brill.StartStateLexicons;
import gartalix.pos.brill.rules.StartStateRule;

/**
 * 1: Change the tag of word w from tagi to tagj in context
 * C if the following morphological condition is true:
 * the first letters of w are x.
 */
class FHasPrefixStartRule implements StartStateRule {


    private String tag;
    private String currentTag;
    private char[] prefix;


    public FHasPrefixStartRule(final String tag, final String prefix, final String currentTag) {
        this.tag = tag;
        this.prefix = prefix.toCharArray();
        this.currentTag = currentTag;
    }

    public void apply(final StartStateLexicons ssl) {

        for (Map.Entry<String,String> me : ssl.tags.entrySet()) {
            // Only words tagged currentTag are tested.
            if (currentTag.equals(me.getValue())) {

                final String word = me.getKey();

                // A word must be strictly longer than the prefix, so a word equal to the prefix
                // keeps its tag; with prefix "un", "un" is skipped but "undo" qualifies.
                if (word.length() <= prefix.length) {
                    continue;
                }

                int i=0;
                while (i < prefix.length && prefix[i] == word.charAt(i)) {
                    i++;
                }

                // i reaches prefix.length only if no character differed, so a full prefix match
                // alone sets the tag.
                if (i == prefix.length) {
                    me.setValue(tag);
                }
            }
        }
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("FHasPrefixRule{");
        sb.append(prefix);
        sb.append(", ");
        sb.append(currentTag);
        sb.append(" => ");
        sb.append(tag);
        sb.append("}");
        return sb.toString();
    }
}
