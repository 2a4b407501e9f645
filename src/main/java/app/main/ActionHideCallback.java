/*
 * Serves two unrelated callback roles through one owner object, and the owner's runtime type
 * decides which is valid: onStop needs a MainActivity owner and call needs an UploadWorker owner,
 * otherwise the cast throws.
 */
package app.main;

import android.view.View;

import anim.AnimationStopListener;
import com.privitor.uninstall.main.MainActivity;
import sync.LockGuard;
import upload.UploadWorker;

public final class ActionHideCallback implements AnimationStopListener, LockGuard.Section {
    public final Object owner;

    @Override
    public final void onStop() {
        MainActivity mainActivity = (MainActivity) this.owner;
        // INVISIBLE hides the sort card but keeps its space in the layout, unlike GONE.
        mainActivity.getBinding().cardSortOptions.setVisibility(View.INVISIBLE);
    }

    @Override
    public final Object call() {
        ((UploadWorker) this.owner).metricsStore.resetMetrics();
        return null;
    }

    public ActionHideCallback(Object obj) {
        this.owner = obj;
    }
}
