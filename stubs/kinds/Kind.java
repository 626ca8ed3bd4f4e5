// Stand-in for the Kotlin compiler libraries' built-ins kind (not served under this name): which set of built-ins a module provides.
package kinds;

public interface Kind {
}
