/*
 * Callback told about an app after a row tap in selection mode.
 */
package applist;

import model.AppInfo;

public interface AppClickListener {
    void onAppClick(AppInfo appInfo);
}
