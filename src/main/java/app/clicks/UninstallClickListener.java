/*
 * Handles two kinds of click, chosen by kind. Kind 0 dismisses an AppInfoSheet and then acts on
 * the sheet's app. When showActions is set, it asks the system uninstaller to remove the package
 * and to report back to MainActivity. When showActions is not set, it removes the app from the
 * list of every attached UninstallFragment and saves the remaining list to preferences as JSON.
 * Any other kind scrolls MainActivity's lists to the top.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import model.AppInfo;

import runtime.RuntimeChecks;

import com.privitor.uninstall.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class UninstallClickListener implements View.OnClickListener {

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
                // showActions chooses between asking the system to uninstall the package and only
                // dropping the app from the saved list.
                if (this$0.showActions) {
                    AppInfo appInfo = this$0.appData;
                    if (appInfo == null) {
                        RuntimeChecks.throwUninitialized("appData");
                        throw null;
                    }
                    String packageName = appInfo.packageName;
                    RuntimeChecks.checkParameterNotNull(packageName, "packageName");
                    ComponentActivity activity = this$0.requireActivity();
                    Intent intent = null;
                    try {
                        Uri dataUri = Uri.parse("package:".concat(packageName));
                        intent = new Intent("android.intent.action.UNINSTALL_PACKAGE", dataUri);
                        // RETURN_RESULT asks the uninstaller to send a result back, which arrives
                        // at the activity under request code 2.
                        intent.putExtra("android.intent.extra.RETURN_RESULT", true);
                        intent.putExtra("pkg", packageName);
                        MainActivity.Companion companion2 = MainActivity.Companion;
                        // The package is stored in the static pendingPackage before the request is
                        // started, so the value is already set by the time a result can arrive.
                        MainActivity.pendingPackage = packageName;
                        activity.startActivityForResult(intent, 2);
                    } catch (Exception e) {
                        // Any failure to build or start the request becomes a toast. The
                        // exception's text is appended directly after the message, with no space.
                        Toast.makeText(activity, "Failed to uninstall apk." + e, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    MainActivity mactivity = (MainActivity) this$0.requireActivity();
                    AppInfo appInfo2 = this$0.appData;
                    if (appInfo2 == null) {
                        RuntimeChecks.throwUninitialized("appData");
                        throw null;
                    }
                    List<Fragment> fragments = mactivity.getSupportFragmentManager().getFragments();
                    RuntimeChecks.checkExpressionNotNull(fragments, "supportFragmentManager.fragments");
                    // Every attached fragment is checked. In each UninstallFragment found, only
                    // the first entry whose package name matches is removed.
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof UninstallFragment fragment2) {
                            List<AppInfo> data = fragment2.getAppListAdapter().apps;
                            int size = data.size();
                            int i = 0;
                            while (true) {
                                int next = i + 1;
                                // size is read once before the loop. That is enough because the
                                // loop breaks right after its single removal.
                                if (i < size) {
                                    if (RuntimeChecks.areEqual(data.get(i).packageName, appInfo2.packageName)) {
                                        // For example, with apps [a, b, c] and b as the target,
                                        // index 1 is removed, notifyItemRemoved(1) updates just
                                        // that row, and [a, c] is saved.
                                        fragment2.getAppListAdapter().apps.remove(i);
                                        fragment2.getAppListAdapter().notifyItemRemoved(i);
                                        SharedPreferences sharedPreferences = mactivity.getSharedPreferences("PREFERENCE_APP_DROP_1", Context.MODE_PRIVATE);
                                        RuntimeChecks.checkExpressionNotNull(sharedPreferences, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
                                        ArrayList<AppInfo> arrayList = new ArrayList<>();
                                        List<AppInfo> list = fragment2.getAppListAdapter().apps;
                                        RuntimeChecks.checkParameterNotNull(list, "appDropList");
                                        // The whole remaining list is written as JSON under
                                        // app_drop_list, replacing the previous value. apply
                                        // writes asynchronously.
                                        sharedPreferences.edit().putString("app_drop_list", new Gson().toJson(list)).apply();
                                        break;
                                    }
                                    i = next;
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            default -> {
                MainActivity this$02 = (MainActivity) target;
                MainActivity.Companion companion = MainActivity.Companion;
                RuntimeChecks.checkParameterNotNull(this$02, "this$0");
                this$02.scrollListsToTop();
            }
        }
    }

    public UninstallClickListener(Object binding, int kind) {
        this.kind = kind;
        this.target = binding;
    }
}
