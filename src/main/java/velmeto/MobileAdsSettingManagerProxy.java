/*
 * Calling side of the settings-manager binder interface. Each method takes a data parcel from
 * obtainData, writes its arguments and sends a fixed transaction code through RemoteProxy. Codes
 * 1, 6, 11, 12 and 14 go through transactNoReply. getAdapterStatuses sends code 13 through
 * transactWithReply and reads a typed list of AdapterStatusParcel before recycling the reply. The
 * codes and argument order must match what the receiving side reads.
 */
package velmeto;

import android.os.IBinder;
import android.os.Parcel;

import dynamic.ObjectWrapper;
import shared.AdapterCreator;
import shared.AdapterStatusParcel;
import shared.InitializationListener;
import shared.ParcelCompat;
import shared.RemoteProxy;

import java.util.ArrayList;
import java.util.List;

public final class MobileAdsSettingManagerProxy extends RemoteProxy implements IMobileAdsSettingManager {
    public MobileAdsSettingManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final void setAdapterCreator(AdapterCreator adapterCreator) {
        Parcel data = obtainData();
        ParcelCompat.writeInterface(data, adapterCreator);
        // Sent without a reply, so the caller learns nothing of failures on the other side.
        transactNoReply(11, data);
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final void setRequestConfiguration(RequestConfigParcel config) {
        Parcel data = obtainData();
        ParcelCompat.writeParcelable(data, config);
        transactNoReply(14, data);
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final List getAdapterStatuses() {
        Parcel reply = transactWithReply(13, obtainData());
        // The list is read before recycle, because a parcel must not be used after it is recycled.
        ArrayList createTypedArrayList = reply.createTypedArrayList(AdapterStatusParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final void initialize() {
        transactNoReply(1, obtainData());
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final void setInitializationListener(InitializationListener listener) {
        Parcel data = obtainData();
        ParcelCompat.writeInterface(data, listener);
        transactNoReply(12, data);
    }

    @Override // velmeto.IMobileAdsSettingManager
    public final void registerWrapper(String str, ObjectWrapper wrapper) {
        Parcel data = obtainData();
        // The string is written before the wrapper, and the receiver must read them in that order.
        data.writeString(str);
        ParcelCompat.writeInterface(data, wrapper);
        transactNoReply(6, data);
    }
}
