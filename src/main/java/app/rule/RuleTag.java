/*
 * DEFAULT is set through createDefault, so it refers to the same RuleDefault object as
 * RuleConstants.DEFAULT.
 */
package app.rule;

public interface RuleTag {
    public static final RuleDefault DEFAULT = createDefault();

    static RuleDefault createDefault() {
        return RuleConstants.DEFAULT;
    }
}
