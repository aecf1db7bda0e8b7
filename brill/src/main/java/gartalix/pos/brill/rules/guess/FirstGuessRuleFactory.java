/*
 * Builds one guess rule from a rule line already split into parts, choosing the class by the first
 * part compared case-insensitively: "end" and "begin" take a string and a tag, "default" takes
 * only a tag. The needed parts are read without a length check.
 */
package gartalix.pos.brill.rules.guess;

import gartalix.pos.brill.rules.FirstGuessRule;
import gartalix.pos.brill.rules.UnknownRuleException;

public class FirstGuessRuleFactory {

    private FirstGuessRuleFactory() { }

    public static FirstGuessRule newRule( final String[] ruleParts)  throws UnknownRuleException {

        if( ruleParts[0].equalsIgnoreCase( "end")) {
            return new EndStringGuessRule( ruleParts[1], ruleParts[2]);
        } else if( ruleParts[0].equalsIgnoreCase( "begin")) {
            // Any second part starting with "<first-cap", such as "<first-cap>", selects the
            // capitalization test rather than a literal prefix match.
            if (ruleParts[1].startsWith("<first-cap")) {
                return new FirstCapitalizedGuessRule(ruleParts[2]);
            } else {
                return new BeginStringGuessRule(ruleParts[1], ruleParts[2]);
            }
        } else if( ruleParts[0].equalsIgnoreCase( "default")) {
            return new DefaultGuessRule( ruleParts[1]);
        } else {
            // An unknown keyword is reported with every part, each preceded by two spaces, for
            // example "Guess Rule:  foo  x  NN".
            final StringBuffer rule = new StringBuffer("Guess Rule:");

            for (String tok : ruleParts) {
                rule.append("  ");
                rule.append(tok);
            }

            throw new UnknownRuleException(rule.toString());
        }
    }
}
