// Stand-in for Baidu's mobile statistics SDK (not served here): the AIDL interface of the device's open device identifier service.
package app.stat;

import android.os.IInterface;
import android.os.RemoteException;

public interface IOpenDeviceIdentifier extends IInterface {
    String getOaid() throws RemoteException;
}
