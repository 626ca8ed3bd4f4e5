// Stand-in for a video library's source factory (not served here): a video source described by its frame, variant, scale and profile.
package source;

import frame.Frame;
import variant.Variant;

public final class VideoSources {
    public static Source toVideoSource(Frame frame, Variant variant, float scale, ROAPProfile profile, boolean strict) {
        return new Source(frame, variant, scale, profile, strict);
    }

    public static final class Source {
        public final Frame frame;
        public final Variant variant;
        public final float scale;
        public final ROAPProfile profile;
        public final boolean strict;

        Source(Frame frame, Variant variant, float scale, ROAPProfile profile, boolean strict) {
            this.frame = frame;
            this.variant = variant;
            this.scale = scale;
            this.profile = profile;
            this.strict = strict;
        }
    }
}
