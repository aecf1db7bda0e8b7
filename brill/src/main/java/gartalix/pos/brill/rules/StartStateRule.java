package gartalix.pos.brill.rules;

import gartalix.pos.brill.StartStateLexicons;

/**
 * <p>
 * A StartStateRule is used by Brill's algorithm to assign the initial tags
 * to untagged tokens.
 * 
 */
public interface StartStateRule {
    
    /**
     * Applies this rule using the given lexicons.
     * 
     * @param lexicons The Lexicons that contain tokens and their tags.
     */
    void apply(StartStateLexicons lexicons);
}
