/*
 * Interface with no methods; it adds CONSTANTS, an alias of RuleConstants.INSTANCE, next to the
 * DEFAULT it inherits from RuleTag.
 */
package app.rule;

public interface RuleHolder extends RuleTag {
    public static final RuleConstants CONSTANTS = RuleConstants.INSTANCE;
}
