// Stand-in for a library's shared state holder (not served here): only named as a field type.
package app.core;

public class SharedState {
}
