package dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the ad SDK's object wrapper (outside code no registry serves): carries one object across a Binder call as a local binder. */
public final class ObjectWrapper extends Binder implements IInterface {
    public final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
