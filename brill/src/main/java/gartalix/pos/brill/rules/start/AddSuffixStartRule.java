package gartalix.pos.brill.rules.start;

import java.util.Map;

import gartalix.pos.brill.StartStateLexicons;
import gartalix.pos.brill.rules.StartStateRule;

/**
 * <p>Changing an unannotated word from tagi to tagj if adding the suffix x results
 * in a word (add suffix x to all words tagged with tagi).</p>
 *
 * <p>Should this rule trigger if there is no word in the lexicon/wordList which
 * was created with the suffix?</p>
 *
 */
class AddSuffixStartRule implements StartStateRule {

    private String tag;
    private char[] suffix;


    public AddSuffixStartRule(final String tag, final String suffix) {
        this.tag = tag;
        this.suffix = suffix.toCharArray();
    }

    public void apply(final StartStateLexicons ssl) {

        final StringBuffer sb = new StringBuffer();

        for (Map.Entry<String,String> me : ssl.tags.entrySet()) {
            // Entries already carrying the target tag are skipped; every other tag is a candidate.
            if (!tag.equals(me.getValue())) {

                // The buffer is reused for every entry, so clearing it first keeps the previous
                // candidate out.
                sb.setLength(0);
                sb.append(me.getKey());
                sb.append(suffix);
                final String word = sb.toString();

                // For example, suffix "s" and key "dog" give "dogs". The tag changes if the
                // lexicon, or the wordList when present, holds that word.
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
        sb.append("AddSuffixRule{");
        sb.append(suffix);
        sb.append(", =>");
        sb.append(tag);
        sb.append("}");
        return sb.toString();
    }
}
