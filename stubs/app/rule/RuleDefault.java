// Stand-in for the Kotlin compiler libraries' default rule object (not served under this name): the one shared instance RuleConstants hands out.
package app.rule;

public final class RuleDefault {
}
