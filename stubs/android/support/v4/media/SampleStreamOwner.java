// Stand-in for a media library's sample stream owner (ExoPlayer is served, but not under the renamed names the code uses): its track slots, whether it is done, and a pending load error.
package android.support.v4.media;

import java.io.IOException;

public class SampleStreamOwner {
    public final Object[] slots;
    public boolean done;
    public IOException pending;

    public SampleStreamOwner(Object... slots) {
        this.slots = slots;
    }
}
