/*
 * Reads Android's Build.VERSION.SDK_INT by reflection once, at class load, into sdkVersion; the
 * value stays null when the field is missing, isn't an Integer, isn't positive, or any Throwable
 * is raised.
 */
package app.device;

public abstract class SdkVersion {
    public static final Integer sdkVersion = loadSdkVersion();

    private static Integer loadSdkVersion() {
        try {
            Object sdkInt = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (sdkInt instanceof Integer) {
                Integer value = (Integer) sdkInt;
                if (value > 0) {
                    return value;
                }
            }
            return null;
        } catch (Throwable throwable) {
            return null;
        }
    }
}
