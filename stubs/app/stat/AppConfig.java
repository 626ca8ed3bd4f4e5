// Stand-in for Baidu's mobile statistics SDK (not served here): the SDK's settings; enabled stops activity tracking.
package app.stat;

public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    public boolean enabled;

    public static AppConfig get() {
        return INSTANCE;
    }
}
