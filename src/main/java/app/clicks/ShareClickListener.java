/*
 * Handles two kinds of click, chosen by kind. Kind 0 closes an AppInfoSheet and opens a chooser to
 * share, as plain text, the app's name and its Play Store page. The send intent is built step by
 * step with the calling package and, when one can be found, the calling activity. Any other kind
 * hands every one of MainActivity's pending apps to a ListAddConsumer, empties the pending list,
 * then starts the next uninstall and shows the uninstall bar.
 */
package app.clicks;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import app.main.ListAddConsumer;

import model.AppInfo;

import runtime.RuntimeChecks;

import com.privitor.uninstall.main.MainActivity;

public final class ShareClickListener implements View.OnClickListener {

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
                String appName = appInfo.name;
                String packageName = appInfo.packageName;
                Context context = this$0.requireContext();
                Intent action = new Intent().setAction("android.intent.action.SEND");
                Activity activity = null;
                // The calling package is stored under both the androidx key and the older support
                // key, so a receiver that reads either key finds it.
                action.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
                action.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
                action.addFlags(524288);
                Context context2 = context;
                // Unwraps ContextWrapper layers until an Activity turns up. If the chain ends
                // without one, activity stays null and the calling-activity extras are left out.
                while (true) {
                    if (!(context2 instanceof ContextWrapper)) {
                        break;
                    } else if (context2 instanceof Activity) {
                        activity = (Activity) context2;
                        break;
                    } else {
                        context2 = ((ContextWrapper) context2).getBaseContext();
                    }
                }
                if (activity != null) {
                    ComponentName componentName = activity.getComponentName();
                    action.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                    action.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                }
                action.setType("text/plain");
                action.putExtra("android.intent.extra.SUBJECT", appName);
                // For the name "Notes" and the package com.example.notes, the text is "Notes: "
                // followed by the store page address, which ends in id=com.example.notes.
                action.putExtra("android.intent.extra.TEXT", (CharSequence) (appName + ": http://play.google.com/store/apps/details?id=" + packageName));
                action.setAction("android.intent.action.SEND");
                // Only text is shared, so no stream extra, clip data or read-URI grant flag is
                // left on the intent.
                action.removeExtra("android.intent.extra.STREAM");
                action.setClipData(null);
                action.setFlags(action.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(action, "Share App"));
            }
            default -> {
                MainActivity this$02 = (MainActivity) target;
                MainActivity.Companion companion = MainActivity.Companion;
                RuntimeChecks.checkParameterNotNull(this$02, "this$0");
                // pendingApps is static and shared. Each entry is passed to the consumer before
                // the list is cleared; clearing first would leave nothing to pass on.
                MainActivity.pendingApps.forEach(new ListAddConsumer(this$02));
                MainActivity.pendingApps.clear();
                // Once the pending entries have been handed over, the uninstall sequence starts.
                this$02.uninstallNext();
                this$02.showUninstallBar();
            }
        }
    }

    public ShareClickListener(Object binding, int kind) {
        this.kind = kind;
        this.target = binding;
    }
}
