package gartalix.pos.brill.rules.start;

import java.util.Map;

import gartalix.pos.brill.StartStateLexicons;
import gartalix.pos.brill.rules.StartStateRule;

/**
 * <p>Changing an unannotated word from tagi to tagj in context C if adding the prefix x results
 * in a word (adds prefix x to all words tagged with tagi).</p>
 *
 * <p>Should this rule trigger if there is no word in the lexicon/wordList which
 * was created with the prefix?</p>

 */
class FAddPrefixStartRule implements StartStateRule {

    private String tag;
    private String currentTag;
    private char[] prefix;


    public FAddPrefixStartRule(final String tag, final String prefix, final String currentTag) {
        this.tag = tag;
        this.prefix = prefix.toCharArray();
        this.currentTag = currentTag;
    }

    public void apply(final StartStateLexicons ssl) {

        final StringBuffer sb = new StringBuffer();

        for (Map.Entry<String,String> me : ssl.tags.entrySet()) {
            // Only entries whose tag is currently currentTag are candidates, unlike
            // AddPrefixStartRule, which takes any tag other than the target.
            if (currentTag.equals(me.getValue())) {

                // The buffer is reused for every entry, so clearing it first keeps the previous
                // candidate out.
                sb.setLength(0);
                sb.append(prefix);
                sb.append(me.getKey());
                final String word = sb.toString();

                // For example, prefix "re" and key "do" give "redo". Retag if the lexicon, or the
                // wordList when present, holds it.
                if (ssl.lexicon.containsKey(word) || (ssl.wordList != null && ssl.wordList.containsKey(word))) {
                    // setValue edits the entry in place, which is not a structural change, so
                    // iteration continues.
                    me.setValue(tag);
                }
            }
        }
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("FAddPrefixRule{");
        sb.append(prefix);
        sb.append(", ");
        sb.append(currentTag);
        sb.append(" => ");
        sb.append(tag);
        sb.append("}");
        return sb.toString();
    }
}
