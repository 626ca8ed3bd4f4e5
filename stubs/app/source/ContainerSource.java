// Stand-in for the Kotlin compiler libraries' deserialized container source (not served under this name): only a supertype of StabilityWrapper.
package app.source;

public interface ContainerSource {
}
