/*
 * Retags a word when stripping a fixed prefix leaves a known word, looking the rest up in the
 * lexicon and then in the word list, which may be null. apply makes one pass over the shared tag
 * map and sets entry values in place, so rules applied later see these tags.
 */
package gartalix.pos.brill.rules.start;

import java.util.Map;

import gartalix.pos.brill.StartStateLexicons;
import gartalix.pos.brill.rules.StartStateRule;

/**
 * <p>Changing an unannotated word from tagi to tagj if deleting the prefix x results
 * in a word (deletes prefix x from all words tagged with tagi).</p>
 */
class DeletePrefixStartRule implements StartStateRule {

    private String tag;
    private char[] prefix;


    public DeletePrefixStartRule(final String tag, final String prefix) {
        this.tag = tag;
        this.prefix = prefix.toCharArray();
    }

    public void apply(final StartStateLexicons ssl) {

        for (Map.Entry<String,String> me : ssl.tags.entrySet()) {
            // Entries that already hold the target tag are skipped without a lookup.
            if (!tag.equals(me.getValue())) {

                String word = me.getKey();

                // The word must be strictly longer than the prefix, so the rest is never empty.
                if (word.length() <= prefix.length) {
                    continue;
                }

                int i=0;
                while (i < prefix.length && prefix[i] == word.charAt(i)) {
                    i++;
                }

                // The loop stops at the first mismatch, so i reaches prefix.length only on a full
                // match; with prefix "un", "undo" leaves "do" to look up.
                if (i == prefix.length) {

                    word = word.substring(prefix.length);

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
        sb.append("DeletePrefixRule{");
        sb.append(prefix);
        sb.append(", =>");
        sb.append(tag);
        sb.append("}");
        return sb.toString();
    }
}
