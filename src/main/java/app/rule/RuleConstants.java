/*
 * Holds two shared instances created at class initialization: INSTANCE of this class and DEFAULT,
 * a RuleDefault.
 */
package app.rule;

public final class RuleConstants {
    public static final RuleConstants INSTANCE = new RuleConstants();
    public static final RuleDefault DEFAULT = new RuleDefault();
}
