// Stand-in for Kotlin's two-argument function type as bundled here (not served under this name): only a type in coroutines.Context's fold signature.
package functions;

public interface BinaryFunction {
}
