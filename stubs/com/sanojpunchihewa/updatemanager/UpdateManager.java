// Stand-in for the in-app update manager library (com.sanojpunchihewa.updatemanager) and the
// store's update service behind it. No store runs here: the update check always answers "no
// update available". Fields as the app uses them: n the shared instance, j the update mode
// (0 flexible, 1 immediate), k the update service, l the pending update-info answer, m the
// install-state listener registered with k.
package com.sanojpunchihewa.updatemanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import updates.UpdateInfoListener;

public class UpdateManager {
    public static UpdateManager n;

    public int j;
    public final UpdateService k;
    public final UpdateInfoRequest l;
    public final InstallStateListener m;

    public UpdateManager(Context context) {
        this.k = new UpdateService();
        this.l = k.requestUpdateInfo();
        this.m = state -> Log.d("InAppUpdateManager", "Install state: " + state);
    }

    /** The store's answer about the app. */
    public static final class UpdateInfo {
        public final boolean updateAvailable;

        public UpdateInfo(boolean updateAvailable) {
            this.updateAvailable = updateAvailable;
        }
    }

    public interface InstallStateListener {
        void onStateUpdate(int state);
    }

    /** The store's update service: it knows of no newer version of the app. */
    public static final class UpdateService {
        public final List<InstallStateListener> listeners = new ArrayList<>();

        /** Registers a listener for install progress (there is none without an update). */
        public void b(InstallStateListener listener) {
            listeners.add(listener);
        }

        public UpdateInfoRequest requestUpdateInfo() {
            return new UpdateInfoRequest(new UpdateInfo(false));
        }
    }

    /** An update check in flight: listeners hear its answer on the main thread. */
    public static final class UpdateInfoRequest {
        public final UpdateInfo answer;

        public UpdateInfoRequest(UpdateInfo answer) {
            this.answer = answer;
        }

        public void e(UpdateInfoListener listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(answer));
        }
    }
}
