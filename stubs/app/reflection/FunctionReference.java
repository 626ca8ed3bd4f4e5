// Stand-in for a reflection library's function reference (not served here): a function and the JVM method or constructor behind it.
package app.reflection;

import java.lang.reflect.Member;

public class FunctionReference {
    public final Member member;

    public FunctionReference(Member member) {
        this.member = member;
    }
}
