/*
 * Handles two kinds of click, chosen by kind. Kind 0 is for an AppInfoSheet. It closes the sheet
 * and starts the launch activity of the sheet's app, or shows a toast when the app has no launch
 * intent. Any other kind is for a MainActivity. It builds and shows a bottom sheet from the
 * item_upgrade layout with the reward button hidden. In that sheet, a click on the root layout
 * goes to a DialogDismissClickListener and a click on the upgrade button goes to a
 * PurchaseClickListener.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.main.BottomSheetShowListener;
import app.main.DialogDismissClickListener;
import app.main.PurchaseClickListener;

import model.AppInfo;

import androidx.core.content.ContextCompat;

import runtime.RuntimeChecks;

import com.privitor.uninstall.R;
import com.privitor.uninstall.main.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

public final class AppLaunchClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. With 0, target is treated as an AppInfoSheet. With any other
     * value, target is treated as a MainActivity.
     */
    public final int kind;
    /**
     * Cast in onClick according to kind, so a target of the wrong type fails there with a
     * ClassCastException.
     */
    public final Object target;

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0 -> {
                AppInfoSheet this$0 = (AppInfoSheet) target;
                AppInfoSheet.Companion companion = AppInfoSheet.Companion;
                RuntimeChecks.checkParameterNotNull(this$0, "this$0");
                // The sheet is dismissed before the app is looked up, so it closes whether the
                // launch succeeds or ends in the toast.
                this$0.dismiss();
                AppInfo appInfo = this$0.appData;
                if (appInfo == null) {
                    RuntimeChecks.throwUninitialized("appData");
                    throw null;
                }
                String packageName = appInfo.packageName;
                RuntimeChecks.checkParameterNotNull(packageName, "packageName");
                PackageManager packageManager = this$0.requireContext().getPackageManager();
                AppInfo appInfo2 = this$0.appData;
                if (appInfo2 == null) {
                    RuntimeChecks.throwUninitialized("appData");
                    throw null;
                }
                // getLaunchIntentForPackage returns null when the package has no launchable
                // activity, and that case takes the toast branch below.
                Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(appInfo2.packageName);
                Context context = this$0.requireContext();
                if (launchIntentForPackage != null) {
                    context.startActivity(launchIntentForPackage);
                } else {
                    Toast.makeText(context, "No app found!", Toast.LENGTH_LONG).show();
                }
            }
            default -> {
                MainActivity this$02 = (MainActivity) target;
                MainActivity.Companion companion = MainActivity.Companion;
                RuntimeChecks.checkParameterNotNull(this$02, "this$0");
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this$02);
                // Because the parent passed to inflate is null, the layout root's own layout
                // params are not applied while inflating.
                bottomSheetDialog.setContentView(this$02.getLayoutInflater().inflate(R.layout.item_upgrade, (ViewGroup) null));
                bottomSheetDialog.setOnShowListener(new BottomSheetShowListener(bottomSheetDialog));
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                Window window = bottomSheetDialog.getWindow();
                if (window != null) {
                    window.setNavigationBarColor(ContextCompat.getColor(this$02, R.color.grey_back_light));
                }

                View findViewById = bottomSheetDialog.findViewById(R.id.rootView);
                // Each checkNotNull fails fast if the upgrade layout is missing one of these four
                // views, before the cast runs.
                RuntimeChecks.checkNotNull(findViewById);
                LinearLayout linearLayout = (LinearLayout) findViewById;
                View findViewById2 = bottomSheetDialog.findViewById(R.id.upgrade);
                RuntimeChecks.checkNotNull(findViewById2);
                MaterialButton materialButton = (MaterialButton) findViewById2;
                View findViewById3 = bottomSheetDialog.findViewById(R.id.reward);
                RuntimeChecks.checkNotNull(findViewById3);
                MaterialButton materialButton2 = (MaterialButton) findViewById3;
                View findViewById4 = bottomSheetDialog.findViewById(R.id.progress);
                RuntimeChecks.checkNotNull(findViewById4);
                ProgressBar progressBar = (ProgressBar) findViewById4;
                linearLayout.setOnClickListener(new DialogDismissClickListener(bottomSheetDialog));
                // This branch hides the reward button, so only the upgrade button and the root
                // layout get click handlers. The progress bar is looked up but not used here.
                materialButton2.setVisibility(View.GONE);
                materialButton.setOnClickListener(new PurchaseClickListener(bottomSheetDialog, this$02));
                bottomSheetDialog.show();
            }
        }
    }

    public AppLaunchClickListener(Object binding, int kind) {
        this.kind = kind;
        this.target = binding;
    }
}
