/*
 * Holds the lexicon and word maps that StartStateTagger fills and passes to every start rule.
 */
package gartalix.pos.brill;

import java.util.HashMap;

public class StartStateLexicons {

    public Lexicon lexicon;
    /**
     * Guessed tags of unknown words, replaced on each reset.
     */
    public HashMap<String, String> tags;
    public HashMap<String, String> wordList;
    public HashMap<String, String> bigrams;
}
