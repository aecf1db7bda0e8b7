package gartalix.pos.brill.tokens;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a sentence into untagged POSToken objects, ready for the BrillTagger.
 * <br><br>
 * Words are split on whitespace. Punctuation at the start or end of a word becomes a token of its
 * own, one per character ("aqui." gives "aqui" and "."), while punctuation inside a word stays in
 * it ("3.5", "S.A").
 */
public class POSTokeniser {

    private POSTokeniser() { }

    /**
     * @param sentence the sentence to split
     * @return the tokens, in sentence order, with no tag
     */
    public static List<POSTagable> getTokens(String sentence) {
        List<POSTagable> tokens = new ArrayList<POSTagable>();
        for (String word : sentence.trim().split("\\s+")) {
            int begin = 0;
            int end = word.length();
            while (begin < end && isPunctuation(word.charAt(begin))) {
                tokens.add(new POSToken(word.substring(begin, begin + 1)));
                begin++;
            }
            while (end > begin && isPunctuation(word.charAt(end - 1))) {
                end--;
            }
            if (begin < end) {
                tokens.add(new POSToken(word.substring(begin, end)));
            }
            for (int i = end; i < word.length(); i++) {
                tokens.add(new POSToken(word.substring(i, i + 1)));
            }
        }
        return tokens;
    }

    private static boolean isPunctuation(char c) {
        return !Character.isLetterOrDigit(c);
    }
}
