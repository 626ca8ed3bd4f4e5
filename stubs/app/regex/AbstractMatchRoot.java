// Stand-in for the root of Kotlin's abstract collection classes as bundled here (not served under this name): only a supertype.
package app.regex;

public abstract class AbstractMatchRoot {
}
