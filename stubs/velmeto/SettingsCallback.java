package velmeto;

import android.os.IInterface;

/** Stand-in for the ad SDK's settings callback (outside code no registry serves): a Binder interface the settings manager may be given. */
public interface SettingsCallback extends IInterface {
}
