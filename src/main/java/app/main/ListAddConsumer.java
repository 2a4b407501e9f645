/*
 * A two-argument consumer that ignores its first argument. It casts the second to AppInfo and adds
 * it to the activity's pendingUninstalls list. A second argument of another type throws
 * ClassCastException.
 */
package app.main;

import com.privitor.uninstall.main.MainActivity;

import model.AppInfo;

import java.util.function.BiConsumer;

public final class ListAddConsumer implements BiConsumer {
    public final MainActivity activity;

    public ListAddConsumer(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        MainActivity activity = this.activity;
        AppInfo appInfo = (AppInfo) obj2;
        activity.pendingUninstalls.add(appInfo);
    }
}
