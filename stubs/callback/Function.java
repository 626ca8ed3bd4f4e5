// Stand-in for a library function interface (not served here): turns one value into another.
package callback;

public interface Function {
    Object apply(Object input);
}
