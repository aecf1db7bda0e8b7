/*
 * Retags a word holding currentTag whose last characters equal a fixed suffix, without any lexicon
 * lookup. apply walks the shared tag map once and sets values in place.
 */
package gartalix.pos.brill.rules.start;

import java.util.Map;

import gartalix.pos.brill.StartStateLexicons;
import gartalix.pos.brill.rules.StartStateRule;

/**
 * 1: Change the tag of word w from tagi to tagj in context
 * C if the following morphological condition is true:
 * the last letters of w are x.
 */
class FHasSuffixStartRule implements StartStateRule {

    private String tag;
    private String currentTag;
    private char[] suffix;


    public FHasSuffixStartRule(final String tag, final String suffix, final String currentTag) {
        this.tag = tag;
        this.suffix = suffix.toCharArray();
        this.currentTag = currentTag;
    }

    public void apply(final StartStateLexicons ssl) {

        for (Map.Entry<String,String> me : ssl.tags.entrySet()) {
            // Only entries whose tag equals currentTag are candidates.
            if (currentTag.equals(me.getValue())) {

                final String word = me.getKey();

                final int begin = word.length() - suffix.length;
                // A begin below 1 means the word is no longer than the suffix, so a word equal to
                // the suffix keeps its tag; "ing" with suffix "ing" gives begin 0.
                if (begin < 1) continue;

                int i = begin;
                // i walks the tail and i-begin walks the suffix; "going" with "ing" gives begin 2
                // and ends at 5 on a full match.
                while (i < word.length() && suffix[i-begin] == word.charAt(i)) {
                    i++;
                }

                if (i == word.length()) {
                    me.setValue(tag);
                }
            }
        }
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("FDeleteSuffixRule{");
        sb.append(suffix);
        sb.append(", ");
        sb.append(currentTag);
        sb.append(" => ");
        sb.append(tag);
        sb.append("}");
        return sb.toString();
    }
}
