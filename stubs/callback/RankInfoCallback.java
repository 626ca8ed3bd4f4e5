// Stand-in for a library function interface (not served here): turns one value into another.
package callback;

public interface RankInfoCallback {
    Object apply(Object input);
}
