/*
 * Kind 0 dismisses an AppInfoSheet and opens its app's store listing. It tries a market: URI first
 * and falls back to the web store page when no activity handles that URI. Any other kind toggles
 * MainActivity's sort options.
 */
package app.clicks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import model.AppInfo;

import runtime.RuntimeChecks;

import com.privitor.uninstall.main.MainActivity;

public final class StoreLinkClickListener implements View.OnClickListener {

    /**
     * 0 selects the AppInfoSheet branch. Any other value selects the MainActivity branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public void onClick(View view) {

        switch (kind) {
            case 0 -> {
                AppInfoSheet this$0 = (AppInfoSheet) target;
                AppInfoSheet.Companion companion = AppInfoSheet.Companion;
                RuntimeChecks.checkParameterNotNull(this$0, "this$0");
                this$0.dismiss();
                AppInfo appInfo = this$0.appData;
                if (appInfo == null) {
                    RuntimeChecks.throwUninitialized("appData");
                    throw null;
                }
                String packageName = appInfo.packageName;
                RuntimeChecks.checkParameterNotNull(packageName, "packageName");
                // ActivityNotFoundException means no installed app handles market: URIs. In that
                // case the https store page is opened instead, using the same package name.
                try {
                    this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(RuntimeChecks.concat("market://details?id=", packageName))));
                } catch (ActivityNotFoundException e) {
                    this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(RuntimeChecks.concat("https://play.google.com/store/apps/details?id=", packageName))));
                }
            }
            default -> {
                MainActivity this$02 = (MainActivity) target;
                MainActivity.Companion companion = MainActivity.Companion;
                RuntimeChecks.checkParameterNotNull(this$02, "this$0");
                this$02.toggleSortOptions();
            }
        }

    }

    public StoreLinkClickListener(Object binding, int kind) {
        this.kind = kind;
        this.target = binding;
    }
}
