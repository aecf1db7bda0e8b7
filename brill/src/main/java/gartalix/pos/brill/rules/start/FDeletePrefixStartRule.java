/*
 * Retags a word that holds currentTag when stripping a fixed prefix leaves a known word, found in
 * the lexicon or, if present, the word list. apply makes one pass over the shared tag map and
 * rewrites values in place.
 */
package gartalix.pos.brill.rules.start;

import java.util.Map;

import gartalix.pos.brill.StartStateLexicons;
import gartalix.pos.brill.rules.StartStateRule;

/**
 * <p>Changing an unannotated word from tagi to tagj in context C if deleting the prefix x results
 * in a word (deletes prefix x from all words tagged with tagi).</p>
 */
class FDeletePrefixStartRule implements StartStateRule {

    private String tag;
    private String currentTag;
    private char[] prefix;


    public FDeletePrefixStartRule(final String tag, final String prefix, final String currentTag) {
        this.tag = tag;
        this.prefix = prefix.toCharArray();
        this.currentTag = currentTag;
    }

    public void apply(final StartStateLexicons ssl) {

        for (Map.Entry<String,String> me : ssl.tags.entrySet()) {
            // Only words tagged currentTag are tested, so the rule leaves words with any other tag
            // as they are.
            if (currentTag.equals(me.getValue())) {

                String word = me.getKey();

                // Words no longer than the prefix are skipped, so a non-empty rest always remains
                // to look up.
                if (word.length() <= prefix.length) {
                    continue;
                }

                int i=0;
                while (i < prefix.length && prefix[i] == word.charAt(i)) {
                    i++;
                }

                // i equals prefix.length only when every prefix character matched; with prefix
                // "re", "redo" leaves "do".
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
        sb.append("FDeletePrefixRule{");
        sb.append(prefix);
        sb.append(", ");
        sb.append(currentTag);
        sb.append(" => ");
        sb.append(tag);
        sb.append("}");
        return sb.toString();
    }
}
