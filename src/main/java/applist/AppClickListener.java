package applist;

import appdata.AppInfo;

/**
 * Notified after a row's selection has been toggled in selection mode.
 */
public interface AppClickListener {
    void onAppClick(AppInfo appInfo);
}
