// Stand-in for the Kotlin compiler libraries' ABI stability value (not served under this name): only a type StabilityWrapper holds and prints.
package app.stability;

public interface Stability {
}
