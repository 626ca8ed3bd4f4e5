// Stand-in for the Kotlin compiler libraries' default built-ins kind (not served under this name): the one shared instance.
package kinds;

public final class DefaultKind implements Kind {
    public static final DefaultKind INSTANCE = new DefaultKind();
}
