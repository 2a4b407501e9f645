// Stand-in for the update manager library's update-info listener (part of the update service
// stand-in, see com.sanojpunchihewa.updatemanager.UpdateManager): it hears the store's answer to
// the check. The stand-in store never offers an update, so the answer is only logged.
package updates;

import android.util.Log;

import com.sanojpunchihewa.updatemanager.UpdateManager;

public final class UpdateInfoListener {
    public final UpdateManager manager;

    public UpdateInfoListener(UpdateManager manager) {
        this.manager = manager;
    }

    public void onSuccess(UpdateManager.UpdateInfo info) {
        String mode = manager.j == 0 ? "flexible" : "immediate";
        Log.d("InAppUpdateManager", (info.updateAvailable ? "The store offers an update" : "The store has no update") + " (" + mode + " mode)");
    }
}
