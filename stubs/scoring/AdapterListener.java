// Stand-in for a media library's score provider (not served here): scores one candidate.
package scoring;

public interface AdapterListener {
    int testItem(Object item);
}
