// Stand-in for a media library's device info value (ExoPlayer is served, but not under the renamed names the code uses).
package player;

public class DeviceInfoValue {
}
