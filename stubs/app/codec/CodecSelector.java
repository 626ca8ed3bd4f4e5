// Stand-in for a media library's codec list (ExoPlayer is served, but not under the renamed names the code uses): the device codecs and their feature checks.
package app.codec;

import android.media.MediaCodecInfo;

public interface CodecSelector {
    int getCodecCount();

    MediaCodecInfo getCodecInfo(int index);

    boolean isAvailable();

    boolean supportsFeature(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean requiresFeature(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
