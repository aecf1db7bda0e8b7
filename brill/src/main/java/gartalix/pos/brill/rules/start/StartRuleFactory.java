/*
 * Turns a split rule line into a start-state rule object. The kind name is looked up at
 * ruleParts[1] for plain rules and at ruleParts[2] for the f-prefixed ones, tried in a fixed order
 * so the first match wins. Every rule takes its tag from the second-to-last element and its
 * argument from ruleParts[0]; f-rules are also given ruleParts[1]. An array that matches no kind
 * raises UnknownRuleException.
 */
package gartalix.pos.brill.rules.start;

import gartalix.pos.brill.rules.StartStateRule;
import gartalix.pos.brill.rules.UnknownRuleException;

/**
 * Starting state rule factory
 */
public class StartRuleFactory {
    /**
     * Private so the class is used only through its static method.
     */
    private StartRuleFactory() {}

    /**
     * ruleParts needs at least three elements unless ruleParts[1] is "char", since every other
     * path reads ruleParts[2]. For ["ly", "hassuf", "RB", "x"] the result is a HasSuffixStartRule
     * with suffix "ly" and tag "RB".
     */
    public static StartStateRule newRule(String[] ruleParts) throws UnknownRuleException {
        if (ruleParts[1].equals("char")) { return new CharStartRule(ruleParts[ruleParts.length - 2], ruleParts[0]); }
        else if (ruleParts[2].equals("fchar")) { return new FCharStartRule(ruleParts[ruleParts.length - 2], ruleParts[1], ruleParts[0]); }

        else if (ruleParts[1].equals("deletepref")) { return new DeletePrefixStartRule(ruleParts[ruleParts.length - 2], ruleParts[0]); }
        else if (ruleParts[2].equals("fdeletepref")) { return new FDeletePrefixStartRule(ruleParts[ruleParts.length - 2], ruleParts[1], ruleParts[0]); }
        else if (ruleParts[1].equals("haspref")) { return new HasPrefixStartRule(ruleParts[ruleParts.length - 2], ruleParts[0]); }
        else if (ruleParts[2].equals("fhaspref")) { return new FHasPrefixStartRule(ruleParts[ruleParts.length - 2], ruleParts[1], ruleParts[0]); }

        else if (ruleParts[1].equals("deletesuf")) { return new DeleteSuffixStartRule(ruleParts[ruleParts.length - 2], ruleParts[0]); }
        else if (ruleParts[2].equals("fdeletesuf")) { return new FDeleteSuffixStartRule(ruleParts[ruleParts.length - 2], ruleParts[1], ruleParts[0]); }
        else if (ruleParts[1].equals("hassuf")) { return new HasSuffixStartRule(ruleParts[ruleParts.length - 2], ruleParts[0]); }
        else if (ruleParts[2].equals("fhassuf")) { return new FHasSuffixStartRule(ruleParts[ruleParts.length - 2], ruleParts[1], ruleParts[0]); }

        else if (ruleParts[1].equals("addpref")) { return new AddPrefixStartRule(ruleParts[ruleParts.length - 2], ruleParts[0]); }
        else if (ruleParts[2].equals("faddpref")) { return new FAddPrefixStartRule(ruleParts[ruleParts.length - 2], ruleParts[1], ruleParts[0]); }

        else if (ruleParts[1].equals("addsuf")) { return new AddSuffixStartRule(ruleParts[ruleParts.length - 2], ruleParts[0]); }
        else if (ruleParts[2].equals("faddsuf")) { return new FAddSuffixStartRule(ruleParts[ruleParts.length - 2], ruleParts[1], ruleParts[0]); }

        else if (ruleParts[1].equals("goodleft")) { return new GoodLeftStartRule(ruleParts[ruleParts.length - 2], ruleParts[0]); }
        else if (ruleParts[2].equals("fgoodleft")) { return new FGoodLeftStartRule(ruleParts[ruleParts.length - 2], ruleParts[1], ruleParts[0]); }
        else if (ruleParts[1].equals("goodright")) { return new GoodRightStartRule(ruleParts[ruleParts.length - 2], ruleParts[0]); }
        else if (ruleParts[2].equals("fgoodright")) { return new FGoodRightStartRule(ruleParts[ruleParts.length - 2], ruleParts[1], ruleParts[0]); }

        // The tokens are appended with no separator, so ["a", "b", "c"] gives the message "Rule:
        // abc".
        StringBuffer rule = new StringBuffer("Rule: ");
        for (String tok : ruleParts) { rule.append(tok); }
        throw new UnknownRuleException(rule.toString());
    }
}
