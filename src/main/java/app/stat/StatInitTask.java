/*
 * Runs one of three startup or shutdown jobs for a StatManager, chosen by the mode given to the
 * constructor. Mode 0 decides whether to upload logs, calls LogSendTask, and then clears the
 * host's running flag. Mode 1 reads metadata values through MetaDataReader once per host to set up
 * crash logging and to write send-strategy, interval and Wi-Fi preferences, then marks the host
 * initialized. Every other mode either stops activity lifecycle tracking or ends a session that
 * has been idle past its timeout.
 */
package app.stat;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobstat.NativeCrashHandler;

import java.util.List;

import strategy.SendType;
import upload.LogSendTask;

public final class StatInitTask implements Runnable {
    public final int mode;
    public final StatManager host;
    public final Context context;

    public StatInitTask(StatManager host, Context context, int mode) {
        this.mode = mode;
        this.host = host;
        this.context = context;
    }

    @Override
    public final void run() {
        // Values other than 0 and 1 all fall to the default branch; no mode is rejected.
        switch (this.mode) {
            case 0:
                // Breaking out of this labelled block skips the send but still reaches the reset
                // of host.running below.
                checkAndSend:
                {
                    try {
                        ActivityManager sActivityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
                        if (sActivityManager != null) {
                            try {
                                // Integer.MAX_VALUE asks for every running service; the loop stops
                                // at the first one whose class name matches.
                                List infos = sActivityManager.getRunningServices(Integer.MAX_VALUE);
                                for (int i = 0; null != infos && i < infos.size(); i++) {
                                    if ("com.baidu.bottom.service.BottomService".equals(((ActivityManager.RunningServiceInfo) infos.get(i)).service.getClassName())) {
                                        // nothing is sent while the bottom service is running
                                        break checkAndSend;
                                    }
                                }
                            } catch (Exception e) {
                                // A failed scan is only logged, and the send then goes ahead as if
                                // the service were absent.
                                StatLogger.logException(e);
                            }
                        }
                        // The loop below changes sendType only when an entry equals 2, so sendType
                        // is 2 on every path that reaches the send; for example, entries {1, 3}
                        // and {1, 2, 3} both send with 2.
                        int sendType = 2;
                        int[] types = SendType.typesFor(4);
                        int j = types.length;
                        for (int i = 0; i < j; i++) {
                            int type;
                            switch (types[i]) {
                                case 1:
                                    type = 1;
                                    break;
                                case 2:
                                    type = 2;
                                    break;
                                case 3:
                                    type = 3;
                                    break;
                                case 4:
                                    type = 4;
                                    break;
                                default:
                                    // An entry outside 1 to 4 throws here; the Throwable catch
                                    // swallows it, so nothing is sent on that run.
                                    throw new NullPointerException();
                            }
                            if (type == 2) {
                                sendType = types[i];
                                break;
                            }
                        }
                        LogSendTask.send(sendType, this.context);
                    } catch (Throwable ignored) {
                    }
                }
                // Reached whether the send ran, was skipped by the service check, or threw.
                this.host.running = false;
                return;
            case 1:
                // Once this block has finished, later mode-1 tasks for the same host do nothing.
                if (!this.host.initialized) {
                    Context ctx = this.context;
                    StatPrefs p = StatPrefs.instance;
                    try {
                        String metaValue;
                        try {
                            int sendtype = 1;
                            try {
                                try {
                                    // Crash capture is switched on only for the exact string true;
                                    // any failure in this step is swallowed, and the strategy step
                                    // still runs.
                                    metaValue = MetaDataReader.read(ctx, "BaiduMobAd_EXCEPTION_LOG");
                                    if ((!TextUtils.isEmpty(metaValue)) && ("true".equals(metaValue))) {
                                        ExceptionLogger logger = ExceptionLogger.instance;
                                        Context context = ctx.getApplicationContext();
                                        logger.context = context;
                                        // logger.context is replaced on every call, but the
                                        // handlers are installed only the first time a non-null
                                        // application context is seen.
                                        if ((context != null) && (!logger.initialized)) {
                                            logger.initialized = true;
                                            CrashHandlerHolder h = CrashHandlerHolder.instance;
                                            h.context = context;
                                            // The current default handler is saved only when none
                                            // is saved yet, so a second install cannot record h as
                                            // its own predecessor.
                                            if (h.defaultHandler == null) {
                                                h.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                                                Thread.setDefaultUncaughtExceptionHandler(h);
                                            }
                                            NativeCrashHandler.init(logger.context);
                                        }
                                    }
                                } catch (Exception e) {
                                }
                                // The three recognised strategies map to local sendtype 1, 2 and 3
                                // and to stored sendLogtype 0, 1 and 2, and ONCE_A_DAY also stores
                                // a 24-hour interval; an empty or unrecognised value leaves
                                // sendtype at 1 and writes nothing.
                                metaValue = MetaDataReader.read(ctx, "BaiduMobAd_SEND_STRATEGY");
                                if (TextUtils.isEmpty(metaValue)) {
                                    sendtype = 1;
                                } else if (metaValue.equals("APP_START")) {
                                    p.get(ctx).edit().putInt("sendLogtype", 0).commit();
                                    sendtype = 1;
                                } else if (metaValue.equals("ONCE_A_DAY")) {
                                    sendtype = 2;
                                    p.get(ctx).edit().putInt("sendLogtype", 1).commit();
                                    p.get(ctx).edit().putInt("timeinterval", 24).commit();
                                } else if (metaValue.equals("SET_TIME_INTERVAL")) {
                                    sendtype = 3;
                                    p.get(ctx).edit().putInt("sendLogtype", 2).commit();
                                }
                            } catch (Exception e) {
                            }
                            // Example: a value of 6 is stored as timeinterval when
                            // SendType.fromCode(sendtype) returns 2; 0, 25 or a non-numeric value
                            // is not stored, and a parse failure skips only this step, so the
                            // Wi-Fi flag is still read.
                            metaValue = MetaDataReader.read(ctx, "BaiduMobAd_TIME_INTERVAL");
                            if (!TextUtils.isEmpty(metaValue)) {
                                int intervalHours = Integer.parseInt(metaValue);
                                if ((SendType.fromCode(sendtype) == 2) && (intervalHours > 0) && (intervalHours <= 24)) {
                                    p.get(ctx).edit().putInt("timeinterval", intervalHours).commit();
                                }
                            }
                        } catch (Exception ex) {
                        }
                        // Only the exact strings true and false change the stored onlywifi flag;
                        // any other value keeps the previous one.
                        metaValue = MetaDataReader.read(ctx, "BaiduMobAd_ONLY_WIFI");
                        if (!TextUtils.isEmpty(metaValue)) {
                            if ("true".equals(metaValue)) {
                                ctx.getSharedPreferences("__Baidu_Stat_SDK_SendRem", Context.MODE_PRIVATE)
                                        .edit().putBoolean("onlywifi", true).commit();
                            } else if ("false".equals(metaValue)) {
                                ctx.getSharedPreferences("__Baidu_Stat_SDK_SendRem", Context.MODE_PRIVATE)
                                        .edit().putBoolean("onlywifi", false).commit();
                            }
                        }
                    } catch (Exception ex) {
                    }
                    // Set even when some metadata steps failed, so a bad value is not retried by
                    // later mode-1 tasks.
                    this.host.initialized = true;
                }
                return;
            default:
                try {
                    AppConfig config = AppConfig.get();
                    Context ctx = this.context;
                    // When AppConfig is enabled, lifecycle tracking is stopped and its callbacks
                    // are unregistered; the session timeout check runs only when it is disabled.
                    if (config.enabled) {
                        ActivityLifecycleTracker t = ActivityLifecycleTracker.instance;
                        t.stop();
                        try {
                            ((Application) ctx.getApplicationContext()).unregisterActivityLifecycleCallbacks(t.callbacks);
                        } catch (Exception e) {
                            // A failed unregister, such as a cast failure on a context that is not
                            // an Application, is printed and otherwise ignored.
                            e.printStackTrace();
                        }
                    } else {
                        SessionTracker session = this.host.session;
                        long currentTimeMillis = System.currentTimeMillis();
                        long lastTime = session.lastTime;
                        // A lastTime of zero or less means no activity has been recorded, so no
                        // session is ended.
                        if (lastTime > 0) {
                            long elapsed = currentTimeMillis - lastTime;
                            // A non-positive timeout is written back as 30000 ms before the
                            // comparison.
                            if (session.timeout <= 0) {
                                session.timeout = 30000;
                            }
                            // Example: a lastTime 40000 ms ago with the default 30000 ms timeout
                            // ends the session, while one 20000 ms ago leaves it open.
                            if (elapsed > session.timeout) {
                                session.end(ctx, -1L, false, 0);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
