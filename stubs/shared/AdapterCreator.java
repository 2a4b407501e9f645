package shared;

import android.os.IInterface;

/** Stand-in for the ad SDK's mediation adapter creator (outside code no registry serves): a Binder interface handed to the settings manager. */
public interface AdapterCreator extends IInterface {
}
