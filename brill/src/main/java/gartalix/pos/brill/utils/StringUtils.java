package gartalix.pos.brill.utils;

/**
 * String helpers used by the lexical rules.
 */
public class StringUtils {

    private StringUtils() { }

    /**
     * @param s the string to search
     * @param chars the characters to look for
     * @return the index of the first character of s that is one of chars, -1 when there is none
     */
    public static int indexOfAnyChar(String s, char[] chars) {
        for (int i = 0; i < s.length(); i++) {
            for (char c : chars) {
                if (s.charAt(i) == c) {
                    return i;
                }
            }
        }
        return -1;
    }
}
