/*
 * Retags a word holding currentTag when cutting a fixed suffix leaves a known word, checked in the
 * lexicon and then in the word list if that is not null. apply walks the shared tag map once and
 * sets values in place.
 */
package gartalix.pos.brill.rules.start;

import java.util.Map;

import gartalix.pos.brill.StartStateLexicons;
import gartalix.pos.brill.rules.StartStateRule;

/**
 * <p>Changing an unannotated word from tagi to tagj in context C if deleting the suffix x results
 * in a word (delete suffix x from all words tagged with tagi).</p>
 *
 */
class FDeleteSuffixStartRule implements StartStateRule {

    private String tag;
    private String currentTag;
    private char[] suffix;


    public FDeleteSuffixStartRule(final String tag, final String suffix, final String currentTag) {
        this.tag = tag;
        this.suffix = suffix.toCharArray();
        this.currentTag = currentTag;
    }

    public void apply(final StartStateLexicons ssl) {

        for (Map.Entry<String,String> me : ssl.tags.entrySet()) {
            // Only entries whose tag equals currentTag are considered.
            if (currentTag.equals(me.getValue())) {

                String word = me.getKey();

                int begin = word.length() - suffix.length;

                // begin below 1 means the word is no longer than the suffix; "ly" with suffix "ly"
                // gives begin 0 and is skipped.
                if (begin < 1) continue;

                int i = begin;
                // i walks the word's tail while i-begin walks the suffix; "quickly" with "ly"
                // gives begin 5 and stops at 7 on a full match.
                while (i < word.length() && suffix[i-begin] == word.charAt(i)) {
                    i++;
                }

                if (i == word.length()) {

                    // For "quickly" the stem "quick" is what gets looked up.
                    word = word.substring(0, begin);
                    if (ssl.lexicon.containsKey(word)
                            || (ssl.wordList != null && ssl.wordList.containsKey(word))) {
                        me.setValue(tag);
                    }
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
