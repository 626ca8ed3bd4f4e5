// Stand-in for Kotlin's regex match result (not served under this name): holds the java.util.regex.Matcher that matched.
package com.app.main;

public final class MatcherHolder {
    public final Object target;

    public MatcherHolder(Object target) {
        this.target = target;
    }
}
