// Stand-in for a media library's score provider (ExoPlayer is served, but not under the renamed names the code uses): scores one candidate.
package scoring;

public interface AdapterListener {
    int testItem(Object item);
}
