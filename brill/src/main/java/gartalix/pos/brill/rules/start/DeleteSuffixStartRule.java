/*
 * Retags a word when cutting a fixed suffix off its end leaves a known word, checked in the
 * lexicon and then in the word list if present. apply walks the shared tag map once and changes
 * entry values in place.
 */
package gartalix.pos.brill.rules.start;

import java.util.Map;

import gartalix.pos.brill.StartStateLexicons;
import gartalix.pos.brill.rules.StartStateRule;

/**
 * <p>Changing an unannotated word from tagi to tagj if deleting the suffix x results
 * in a word (delete suffix x from all words tagged with tagi).</p>
 *
 */
class DeleteSuffixStartRule implements StartStateRule {

    private String tag;
    private char[] suffix;


    public DeleteSuffixStartRule(final String tag, final String suffix) {
        this.tag = tag;
        this.suffix = suffix.toCharArray();
    }

    public void apply(final StartStateLexicons ssl) {

        for (Map.Entry<String,String> me : ssl.tags.entrySet()) {
            if (!tag.equals(me.getValue())) {

                String word = me.getKey();

                // begin is the index where the suffix would start in this word.
                int begin = word.length() - suffix.length;

                // A begin below 1 means the word is no longer than the suffix, so no stem would
                // remain; "ed" with suffix "ed" gives begin 0.
                if (begin < 1) continue;

                int i = begin;
                // i runs over the word's tail while i-begin runs over the suffix from 0; "walked"
                // with "ed" gives begin 4, matches 'e' and 'd', and ends at 6.
                while (i < word.length() && suffix[i-begin] == word.charAt(i)) {
                    i++;
                }

                if (i == word.length()) {

                    // For "walked" the stem "walk" is what gets looked up.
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
        sb.append("DeleteSuffixRule{");
        sb.append(suffix);
        sb.append(", =>");
        sb.append(tag);
        sb.append("}");
        return sb.toString();
    }
}
