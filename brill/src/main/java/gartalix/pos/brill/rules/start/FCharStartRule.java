/*
 * Moves words from one given tag to another when they contain any of a set of characters. apply
 * scans the shared tag map once and changes values in place. toString lists the characters one by
 * one, then the current tag and the target tag.
 */
package gartalix.pos.brill.rules.start;

import java.util.Map;

import gartalix.pos.brill.StartStateLexicons;
import gartalix.pos.brill.rules.StartStateRule;
import gartalix.pos.brill.utils.StringUtils;

/**
 * <p>Change tagi to tagj in context C when the word contains character c (any chr in)</p>
 *
 */
class FCharStartRule implements StartStateRule {

    private char[] chars;
    private String tag;
    private String currentTag;

    public FCharStartRule(final String tag, final String chars, final String currentTag) {
        this.chars = chars.toCharArray();
        this.currentTag = currentTag;
        this.tag = tag;
    }

    public void apply(final StartStateLexicons ssl) {
        for (Map.Entry<String,String> me : ssl.tags.entrySet()) {
            // Only entries whose tag equals currentTag are candidates; every other entry is left
            // as it is.
            if (currentTag.equals(me.getValue())) {

                // A result above -1 from indexOfAnyChar counts as a hit, so one matching character
                // anywhere in the word is enough.
                if(StringUtils.indexOfAnyChar(me.getKey(), chars) > -1) {
                    me.setValue(tag);
                }
            }
        }
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("FCharRule{");

        for (int i=0; i<chars.length; i++) {
            sb.append(chars[i]);
        }
        sb.append(", ");
        sb.append(currentTag);
        sb.append(" => ");
        sb.append(tag);
        sb.append("}");
        return sb.toString();
    }
}
