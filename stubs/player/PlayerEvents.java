// Stand-in for a media library's player event listener (ExoPlayer is served, but not under the renamed names the code uses): one method per event, each a no-op
// unless a listener overrides it.
package player;

import cue.CueList;
import metadata.MetadataValue;
import video.VideoSize;

import java.util.List;

public interface PlayerEvents {
    default void onMediaMetadataChanged(MediaMetadataValue mediaMetadata) {
    }

    default void onCues(List cues) {
    }

    default void onCues(CueList cues) {
    }

    default void onMetadata(MetadataValue metadata) {
    }

    default void onDeviceInfoChanged(DeviceInfoValue deviceInfo) {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }
}
