/*
 * Reads the oaid string from a bound identifier service and keeps it in two places: the static
 * OaidCache field and a private shared-preferences file under the key api_oaid. The binder is
 * wrapped in an OpenDeviceIdentifierProxy unless it has a matching local interface. An empty oaid
 * leaves both places unchanged.
 */
package app.stat;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import com.app.music.notification.TypedHolder;

public final class OaidServiceConnection implements ServiceConnection {
    public final OaidHost owner;

    public OaidServiceConnection(OaidHost host) {
        this.owner = host;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            int state = OaidState.status;
            IOpenDeviceIdentifier service;
            if (binder == null) {
                service = null;
            } else {
                // A binder in the same process returns its local object here; a remote one returns
                // null, which leads to the proxy branch.
                IInterface local = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                if (local == null || !(local instanceof IOpenDeviceIdentifier)) {
                    service = new OpenDeviceIdentifierProxy();
                    ((OpenDeviceIdentifierProxy) service).binder = binder;
                } else {
                    service = (IOpenDeviceIdentifier) local;
                }
            }
            // Every later call goes through this cast; an exception from it or from getOaid is
            // caught below and printed, and nothing is stored.
            OpenDeviceIdentifierProxy info = (OpenDeviceIdentifierProxy) service;

            if (!TextUtils.isEmpty(info.getOaid())) {
                OaidHost host = this.owner;
                String oaid = info.getOaid();
                if (!TextUtils.isEmpty(oaid)) {
                    OaidCache.oaid = oaid;
                    // The owner's context field holds a TypedHolder whose value is the Context
                    // used to open the preferences.
                    TypedHolder holder = (TypedHolder) host.context;
                    if (!TextUtils.isEmpty(oaid)) {
                        ((Context) holder.value).getSharedPreferences("__Baidu_Stat_SDK_SendRem", Context.MODE_PRIVATE)
                                .edit().putString("api_oaid", oaid).commit();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disconnecting clears nothing, so the cached and stored values remain.
     */
    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
