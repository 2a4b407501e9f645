package velmeto;

import android.os.IInterface;

import dynamic.ObjectWrapper;
import shared.AdapterCreator;
import shared.InitializationListener;

import java.util.List;

/**
 * Stand-in for the ad SDK's settings manager Binder interface (outside code no registry serves):
 * the calls MobileAdsSettingManagerProxy sends; the stub side adds the local-only calls.
 */
public interface IMobileAdsSettingManager extends IInterface {
    void initialize();

    void registerWrapper(String str, ObjectWrapper wrapper);

    void setAdapterCreator(AdapterCreator adapterCreator);

    void setInitializationListener(InitializationListener listener);

    List getAdapterStatuses();

    void setRequestConfiguration(RequestConfigParcel config);
}
