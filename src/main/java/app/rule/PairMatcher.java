/*
 * Declares a two-argument test over Term values that answers whether the pair matches.
 */
package app.rule;

import app.element.Term;

public interface PairMatcher {
    boolean matches(Term first, Term second);
}
