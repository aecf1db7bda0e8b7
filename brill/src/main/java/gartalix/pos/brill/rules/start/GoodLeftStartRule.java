/*
 * Retags a word when the pair of that word followed by a fixed right word appears in the bigram
 * map, whatever its current tag. apply scans the shared tag map once and changes values in place.
 */
package gartalix.pos.brill.rules.start;

import java.util.Map;

import gartalix.pos.brill.StartStateLexicons;
import gartalix.pos.brill.rules.StartStateRule;

/**
 * 1: Change the tag of word x from tagi to tagj if the next word is w.
 */
class GoodLeftStartRule implements StartStateRule {

    private String tag;
    private char[] rightWord;


    public GoodLeftStartRule(final String tag, final String rightWord) {
        this.tag = tag;
        this.rightWord = rightWord.toCharArray();
    }

    public void apply(final StartStateLexicons ssl) {

        final StringBuffer sb = new StringBuffer(50);

        for (Map.Entry<String,String> me : ssl.tags.entrySet()) {
            // Entries that already have the target tag are skipped, so the bigram is looked up
            // only for words it could change.
            if (!tag.equals(me.getValue())) {

                // The key is rebuilt in one reused buffer as word, one space, right word; "the"
                // with right word "dog" gives "the dog".
                sb.setLength(0);
                sb.append(me.getKey());
                sb.append(' ');
                sb.append(rightWord);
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
        sb.append("GoodLeftRule{");
        sb.append(rightWord);
        sb.append(", =>");
        sb.append(tag);
        sb.append("}");
        return sb.toString();
    }
}
