// Stand-in for a library's int array holder (not served here): the numbers read from a stream.
package values;

public class IntValues {
    public final int[] values;

    public IntValues(int[] values) {
        this.values = values;
    }
}
