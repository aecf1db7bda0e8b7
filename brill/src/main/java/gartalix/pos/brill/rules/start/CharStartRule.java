package gartalix.pos.brill.rules.start;

import java.util.Map;

import gartalix.pos.brill.StartStateLexicons;
import gartalix.pos.brill.rules.StartStateRule;
import gartalix.pos.brill.utils.StringUtils;

/**
 * <p>Change tagi to tagj when the word contains character c (any chr in)</p>
 *
 * from example
 * <br>1: Change a word’s tag to CD if it contains a digit.
 * <br>2: Change a word’s tag to CD if it contains a period.
 */
class CharStartRule implements StartStateRule {

    private char[] chars;
    private String tag;

    public CharStartRule(final String tag, final String chars) {
        this.chars = chars.toCharArray();
        this.tag = tag;
    }

    public void apply(final StartStateLexicons ssl) {
        for (Map.Entry<String,String> me : ssl.tags.entrySet()) {
            // Retags any word not already tagged tag if it contains at least one of chars
            // anywhere. For example, chars "0123456789" retags "4th".
            if (!tag.equals(me.getValue()) &&
                    StringUtils.indexOfAnyChar(me.getKey(), chars) > -1) {
                me.setValue(tag);
            }
        }
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append("CharRule{");

        // The chars are printed back to back with no separator.
        for (int i=0; i<chars.length; i++) {
            sb.append(chars[i]);
        }
        sb.append(", =>");
        sb.append(tag);
        sb.append("}");
        return sb.toString();
    }
}
