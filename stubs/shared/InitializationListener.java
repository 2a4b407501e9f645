package shared;

import android.os.IInterface;

import java.util.List;

/** Stand-in for the ad SDK's initialization listener (outside code no registry serves): told the adapter statuses once initialization ends. */
public interface InitializationListener extends IInterface {
    void onInitializationComplete(List statuses);
}
