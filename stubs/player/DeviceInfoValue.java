// Stand-in for a media library's device info value (not served here).
package player;

public class DeviceInfoValue {
}
