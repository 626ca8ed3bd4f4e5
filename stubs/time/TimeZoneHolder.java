// Stand-in for OkHttp's UTC time zone holder as bundled here (not served under this name): the GMT zone HTTP dates use.
package time;

import java.util.TimeZone;

public final class TimeZoneHolder {
    public static final TimeZone timeZone = TimeZone.getTimeZone("GMT");
}
