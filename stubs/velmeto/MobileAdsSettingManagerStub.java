package velmeto;

import android.os.Parcel;

import dynamic.ObjectWrapper;
import shared.BinderStub;
import shared.ParcelCompat;

/**
 * Stand-in for the ad SDK's settings manager Binder stub (outside code no registry serves): the
 * local-only calls, and the plain-data transactions of MobileAdsSettingManagerProxy (1 initialize,
 * 13 adapter statuses, 14 request configuration) dispatched to this object.
 */
public abstract class MobileAdsSettingManagerStub extends BinderStub implements IMobileAdsSettingManager {
    public MobileAdsSettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    public abstract void setCallback(SettingsCallback callback);

    public abstract void setPluginName(String str);

    public abstract float getAppVolume();

    public abstract String getVersionString();

    public abstract void resetSettings();

    public abstract void setAppMuted(boolean muted);

    public abstract void setAppVolume(float volume);

    public abstract void openDebugMenu(ObjectWrapper wrapper, String str);

    public abstract boolean isAppMuted();

    public abstract void setMediationName(String str);

    /**
     * Answers only codes 1, 13 and 14 and returns false for any other, while the SDK's stub also
     * dispatches the volume, mute and other settings calls sent over Binder.
     */
    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            initialize();
        } else if (code == 13) {
            reply.writeNoException();
            reply.writeTypedList(getAdapterStatuses());
            return true;
        } else if (code == 14) {
            RequestConfigParcel config = (RequestConfigParcel) ParcelCompat.readParcelable(data, RequestConfigParcel.CREATOR);
            ParcelCompat.checkNoData(data);
            setRequestConfiguration(config);
        } else {
            return false;
        }
        reply.writeNoException();
        return true;
    }
}
