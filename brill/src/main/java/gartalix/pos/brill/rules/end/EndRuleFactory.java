/*
 * Turns one split rule line into a FinalStateRule by comparing its third part with a fixed set of
 * rule-type names and handing the other parts to the matching constructor. Parts 0 and 1 are
 * always passed as the old and new tag. Part 3, and for two-value types also part 4, carries the
 * context values. A name that matches nothing ends in UnknownRuleException, never in a null
 * result.
 */
package gartalix.pos.brill.rules.end;

import gartalix.pos.brill.rules.FinalStateRule;
import gartalix.pos.brill.rules.UnknownRuleException;

/**
 * EndRuleFactory is a factory class that creates <code>FinalStateRule</code>
 * instances from the parts of a rule.
 * 
 */
public class EndRuleFactory {

	/**
	 * Private constructor, so the class is used only through the static newRule.
	 */
	private EndRuleFactory() {
	}

	/**
	 * ruleParts[2] is read before anything else, so an array shorter than three throws
	 * ArrayIndexOutOfBoundsException, and types that read ruleParts[4] need five parts. Names are
	 * matched exactly and case-sensitively, the first match wins, and parts beyond those read are
	 * ignored. For example, {"NN","VB","PREVTAG","TO"} builds a PrevTagEndRule from NN, VB and TO.
	 */
	public static FinalStateRule newRule(String[] ruleParts)
			throws UnknownRuleException {
		if (ruleParts[2].equals("SURROUNDTAG")) {
			return new SurroundTagEndRule(ruleParts[0], ruleParts[1],
					ruleParts[3], ruleParts[4]);
		} else if (ruleParts[2].equals("NEXTTAG")) {
			return new NextTagEndRule(ruleParts[0], ruleParts[1], ruleParts[3]);
		} else if (ruleParts[2].equals("NEXT2TAG")) {
			return new Next2TagEndRule(ruleParts[0], ruleParts[1], ruleParts[3]);
		} else if (ruleParts[2].equals("NEXT1OR2TAG")) {
			return new Next1Or2TagEndRule(ruleParts[0], ruleParts[1],
					ruleParts[3]);
		} else if (ruleParts[2].equals("NEXT1OR2OR3TAG")) {
			return new Next1Or2Or3TagEndRule(ruleParts[0], ruleParts[1],
					ruleParts[3]);
		} else if (ruleParts[2].equals("PREVTAG")) {
			return new PrevTagEndRule(ruleParts[0], ruleParts[1], ruleParts[3]);
		} else if (ruleParts[2].equals("PREV2TAG")) {
			return new Prev2TagEndRule(ruleParts[0], ruleParts[1], ruleParts[3]);
		} else if (ruleParts[2].equals("PREV1OR2TAG")) {
			return new Prev1Or2TagEndRule(ruleParts[0], ruleParts[1],
					ruleParts[3]);
		} else if (ruleParts[2].equals("PREV1OR2OR3TAG")) {
			return new Prev1Or2Or3TagEndRule(ruleParts[0], ruleParts[1],
					ruleParts[3]);
		} else if (ruleParts[2].equals("NEXTWD")) {
			return new NextWdEndRule(ruleParts[0], ruleParts[1], ruleParts[3]);
		} else if (ruleParts[2].equals("CURWD")) {
			return new CurWdEndRule(ruleParts[0], ruleParts[1], ruleParts[3]);
		} else if (ruleParts[2].equals("NEXT2WD")) {
			return new Next2WdEndRule(ruleParts[0], ruleParts[1], ruleParts[3]);
		} else if (ruleParts[2].equals("NEXT1OR2WD")) {
			return new Next1Or2WdEndRule(ruleParts[0], ruleParts[1],
					ruleParts[3]);
		} else if (ruleParts[2].equals("NEXT1OR2OR3WD")) {
			return new Next1Or2Or3WdEndRule(ruleParts[0], ruleParts[1],
					ruleParts[3]);
		} else if (ruleParts[2].equals("PREVWD")) {
			return new PrevWdEndRule(ruleParts[0], ruleParts[1], ruleParts[3]);
		} else if (ruleParts[2].equals("PREV2WD")) {
			return new Prev2WdEndRule(ruleParts[0], ruleParts[1], ruleParts[3]);
		} else if (ruleParts[2].equals("PREV1OR2WD")) {
			return new Prev1Or2WdEndRule(ruleParts[0], ruleParts[1],
					ruleParts[3]);
		} else if (ruleParts[2].equals("PREV1OR2OR3WD")) {
			return new Prev1Or2Or3WdEndRule(ruleParts[0], ruleParts[1],
					ruleParts[3]);
		} else if (ruleParts[2].equals("PREVBIGRAM")) {
			return new PrevBigramEndRule(ruleParts[0], ruleParts[1],
					ruleParts[3], ruleParts[4]);
		} else if (ruleParts[2].equals("NEXTBIGRAM")) {
			// For NEXTBIGRAM, part 3 is the tag required at +1 and part 4 the tag required at +2,
			// in the order NextBigramEndRule's constructor takes them.
			return new NextBigramEndRule(ruleParts[0], ruleParts[1],
					ruleParts[3], ruleParts[4]);
		} else if (ruleParts[2].equals("LBIGRAM")) {
			// For LBIGRAM, part 3 is the current word and part 4 the word before it, in the order
			// LBigramEndRule's constructor takes them.
			return new LBigramEndRule(ruleParts[0], ruleParts[1], ruleParts[3],
					ruleParts[4]);
		} else if (ruleParts[2].equals("WDPREVTAG")) {
			return new WdPrevTagEndRule(ruleParts[0], ruleParts[1],
					ruleParts[3], ruleParts[4]);
		} else if (ruleParts[2].equals("RBIGRAM")) {
			return new RBigramEndRule(ruleParts[0], ruleParts[1], ruleParts[3],
					ruleParts[4]);
		} else if (ruleParts[2].equals("WDNEXTTAG")) {
			return new WdNextTagEndRule(ruleParts[0], ruleParts[1],
					ruleParts[3], ruleParts[4]);
		} else if (ruleParts[2].equals("WDAND2BFR")) {
			return new WdAnd2BeforeEndRule(ruleParts[0], ruleParts[1],
					ruleParts[3], ruleParts[4]);
		} else if (ruleParts[2].equals("WDAND2TAGBFR")) {
			return new WdAnd2TagBeforeEndRule(ruleParts[0], ruleParts[1],
					ruleParts[3], ruleParts[4]);
		} else if (ruleParts[2].equals("WDAND2AFT")) {
			return new WdAnd2AfterEndRule(ruleParts[0], ruleParts[1],
					ruleParts[3], ruleParts[4]);
		} else if (ruleParts[2].equals("WDAND2TAGAFT")) {
			return new WdAnd2TagAfterEndRule(ruleParts[0], ruleParts[1],
					ruleParts[3], ruleParts[4]);
		}

		// Reached only when no name matched. The parts are joined with no separator, so
		// {"NN","VB","FOO","x"} gives the message FinalStateRule: NNVBFOOx.
		StringBuffer rule = new StringBuffer("FinalStateRule: ");

		for (String tok : ruleParts) {
			rule.append(tok);
		}

		throw new UnknownRuleException(rule.toString());
	}
}
