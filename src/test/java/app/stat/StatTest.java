package app.stat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.content.*;
import android.os.*;
import com.app.music.notification.TypedHolder;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class StatTest {
    final Application app = RuntimeEnvironment.getApplication();
    final StatManager host = new StatManager();
    /**
     * The prefs file where the init task stores the send settings.
     */
    final SharedPreferences prefs = app.getSharedPreferences("__Baidu_Stat_SDK_SendRem", 0);

    void run(int mode) {
        new StatInitTask(host, app, mode).run();
    }

    @Test
    public void manifestSettingsAppliedOnce() {
        Bundle meta = new Bundle();
        meta.putString("BaiduMobAd_SEND_STRATEGY", "ONCE_A_DAY");
        meta.putString("BaiduMobAd_TIME_INTERVAL", "6");
        meta.putString("BaiduMobAd_ONLY_WIFI", "true");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        // Strategy ONCE_A_DAY is stored as 1, with the interval and wifi-only flag beside it.
        run(1);
        assertEquals(1, prefs.getInt("sendLogtype", -1));
        assertEquals(6, prefs.getInt("timeinterval", -1));
        assertTrue(prefs.getBoolean("onlywifi", false));
        meta.putString("BaiduMobAd_SEND_STRATEGY", "APP_START");
        // While the host stays initialized a new strategy is not read again.
        run(1);
        assertEquals(1, prefs.getInt("sendLogtype", -1));
        host.initialized = false;
        // Once initialized is cleared the new strategy applies, 0 for APP_START, and the interval
        // stays 6.
        run(1);
        assertEquals(0, prefs.getInt("sendLogtype", -1));
        assertEquals(6, prefs.getInt("timeinterval", -1));
    }

    @Test
    public void staleSessionEnds() {
        SessionTracker session = host.session;
        long recent = System.currentTimeMillis() - 20000;
        session.lastTime = recent;
        // A session last used 20 s ago, within the 30 s timeout, is kept.
        run(2);
        assertEquals(recent, session.lastTime);
        assertEquals(30000, session.timeout);
        session.lastTime = System.currentTimeMillis() - 40000;
        run(2);
        // One idle for 40 s, past the timeout, is reset to 0.
        assertEquals(0, session.lastTime);
    }

    @Test
    public void sendClearsRunningAlsoWhileBottomServiceRuns() {
        host.running = true;
        run(0);
        assertFalse(host.running);
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName("x", "com.baidu.bottom.service.BottomService");
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(info));
        host.running = true;
        // Mode 0 clears running whether or not the listed service is running.
        run(0);
        assertFalse(host.running);
    }

    @Test
    public void oaidFromServiceStored() {
        OaidHost oaidHost = new OaidHost();
        TypedHolder holder = new TypedHolder();
        holder.value = app;
        oaidHost.context = holder;
        new OaidServiceConnection(oaidHost).onServiceConnected(null, new Binder() {
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                // Only transaction code 1 answers with the oaid, which ends up under api_oaid.
                reply.writeString(code == 1 ? "oaid-1" : null);
                return true;
            }
        });
        assertEquals("oaid-1", prefs.getString("api_oaid", null));
    }
}
