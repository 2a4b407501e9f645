/*
 * Handles two kinds of click, chosen by kind. Kind 0 copies the installed APK of an AppInfoSheet's
 * app into a folder under the public Downloads directory. It does this only when the private
 * preferences file marks the user as upgraded or rewarded; otherwise it shows the upgrade bottom
 * sheet with both the purchase button and the reward button. Using a reward clears the
 * isUserRewarded flag before the copy starts. Any other kind hides the MainActivity's top view and
 * animates its side panel. Every exception from either branch is caught and shown as a failure
 * toast.
 */
package app.clicks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.main.BottomSheetBackgroundListener;
import app.main.DialogOrTabClickListener;
import app.main.PurchaseRetryClickListener;
import app.main.RewardAdClickListener;

import model.AppInfo;

import ads.RewardedAdLoader;

import androidx.core.content.ContextCompat;

import runtime.RuntimeChecks;

import com.privitor.uninstall.R;
import com.privitor.uninstall.main.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public final class ExtractApkClickListener implements View.OnClickListener {

    /**
     * 0 selects the APK copy for an AppInfoSheet. Any other value selects the MainActivity panel
     * branch.
     */
    public final int kind;
    /**
     * A target of the wrong type throws a ClassCastException inside the try block. In this class
     * that exception is caught and shown as an extraction-failure toast rather than crashing.
     */
    public final Object target;

    @Override
    public void onClick(View view) {
        // Exceptions from the package lookup and the copy are caught at the end and shown in a
        // toast, so a failed extraction does not crash the app.
        try {
            switch (kind) {
                case 0 -> {
                    AppInfoSheet this$0 = (AppInfoSheet) target;
                    AppInfoSheet.Companion companion = AppInfoSheet.Companion;
                    RuntimeChecks.checkParameterNotNull(this$0, "this$0");
                    // isUpgraded and isUserRewarded are read from the same preferences file. Both
                    // default to false when absent, and either one being true lets the extraction
                    // run.
                    SharedPreferences sharedPreferences = this$0.requireContext().getSharedPreferences("PREFERENCE_APP_DROP_1", Context.MODE_PRIVATE);
                    RuntimeChecks.checkExpressionNotNull(sharedPreferences, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
                    ArrayList<AppInfo> arrayList = new ArrayList<>();
                    boolean z = sharedPreferences.getBoolean("isUpgraded", false);
                    SharedPreferences sharedPreferences2 = this$0.requireContext().getSharedPreferences("PREFERENCE_APP_DROP_1", Context.MODE_PRIVATE);
                    RuntimeChecks.checkExpressionNotNull(sharedPreferences2, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
                    ArrayList<AppInfo> arrayList2 = new ArrayList<>();
                    boolean z2 = sharedPreferences2.getBoolean("isUserRewarded", false);
                    // When neither flag is set, the method shows the upgrade sheet and returns
                    // without copying anything.
                    if (!z && !z2) {
                        MainActivity mainActivity = (MainActivity) this$0.requireActivity();
                        // The rewarded-ad loader is created here and passed to the reward button's
                        // listener, together with the progress bar, the activity and the dialog.
                        RewardedAdLoader reward = new RewardedAdLoader(mainActivity);
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mainActivity);
                        bottomSheetDialog.setContentView(mainActivity.getLayoutInflater().inflate(R.layout.item_upgrade, (ViewGroup) null));
                        bottomSheetDialog.setOnShowListener(new BottomSheetBackgroundListener(bottomSheetDialog));
                        bottomSheetDialog.setCanceledOnTouchOutside(true);
                        Window window = bottomSheetDialog.getWindow();
                        if (window != null) {
                            window.setNavigationBarColor(ContextCompat.getColor(mainActivity, R.color.grey_back_light));
                        }

                        View findViewById = bottomSheetDialog.findViewById(R.id.rootView);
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
                        linearLayout.setOnClickListener(new DialogOrTabClickListener(bottomSheetDialog, 0));
                        // 0 is View.VISIBLE. Unlike the sheet built by the launch listener, this
                        // sheet offers the reward button.
                        materialButton2.setVisibility(0);
                        materialButton.setOnClickListener(new PurchaseRetryClickListener(bottomSheetDialog, mainActivity));
                        materialButton2.setOnClickListener(new RewardAdClickListener(progressBar, reward, mainActivity, bottomSheetDialog));
                        bottomSheetDialog.show();
                        return;
                    } else {
                        SharedPreferences sharedPreferences3 = this$0.requireContext().getSharedPreferences("PREFERENCE_APP_DROP_1", Context.MODE_PRIVATE);
                        RuntimeChecks.checkExpressionNotNull(sharedPreferences3, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
                        ArrayList<AppInfo> arrayList3 = new ArrayList<>();
                        // The reward flag is cleared before the package lookup and the copy. One
                        // reward therefore allows one attempt, even if the copy then fails.
                        // isUpgraded is never written here, so an upgraded user keeps access.
                        sharedPreferences3.edit().putBoolean("isUserRewarded", false).apply();
                        AppInfo appInfo = this$0.appData;
                        if (appInfo == null) {
                            RuntimeChecks.throwUninitialized("appData");
                            throw null;
                        }
                        String packageName = appInfo.packageName;
                        RuntimeChecks.checkParameterNotNull(packageName, "packageName");
                        // Throws NameNotFoundException if the package is gone. The outer catch
                        // shows it.
                        PackageInfo packageInfo = this$0.requireContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                        Context context = this$0.requireContext();
                        // sourceDir is the path of the installed base APK, and only that single
                        // file is copied.
                        File sourceFile = new File(packageInfo.applicationInfo.sourceDir);
                        // The file name joins the package name, "_v" and the version code, and
                        // ends in ".apk". For package com.example.notes at versionCode 12, the
                        // name ends in com.example.notes_v12.apk.
                        File destination = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), androidx.activity.e_2.b("/App Drop/").append(packageInfo.packageName).append("_v").append(packageInfo.versionCode).append(".apk").toString());
                        // By operator precedence the && pair is evaluated first. The method throws
                        // when the folder is missing and cannot be created, or when the path
                        // exists but is not a directory.
                        if (!destination.getParentFile().exists() && !destination.getParentFile().mkdirs() || !destination.getParentFile().isDirectory()) {
                            throw new IOException(androidx.activity.e_2.b("Cannot create directory: ").append(destination.getParentFile().getAbsolutePath()).toString());
                        }
                        // An existing file is never overwritten. Instead, a numbered suffix is
                        // inserted before the extension.
                        if (destination.exists()) {
                            String name = destination.getName();
                            // The built name ends in ".apk", so lastIndexOf finds that final dot
                            // and splits the name into base and extension.
                            int dotIndex = name.lastIndexOf(".");
                            String extension = name.substring(dotIndex);
                            String name2 = name.substring(0, dotIndex);
                            int i = 0;
                            File file = destination;
                            // Tries the suffixes -0, -1 and so on, stopping at the first free
                            // name. If notes_v12.apk and notes_v12-0.apk both exist, the loop
                            // creates -0 (taken) and then -1 (free), so the copy goes to
                            // notes_v12-1.apk.
                            while (file.exists()) {
                                File newFile = new File(destination.getParentFile(), new StringBuilder(name2).append("-").append(i).append(extension).toString());
                                i++;
                                file = newFile;
                            }
                            destination = file;
                        }
                        try (FileInputStream fileInputStream = new FileInputStream(sourceFile);
                             FileOutputStream fileOutStream = new FileOutputStream(destination)) {
                            FileChannel inChannel = fileInputStream.getChannel();
                            FileChannel outChannel = fileOutStream.getChannel();
                            // transferTo moves data channel to channel, from offset 0 over the
                            // source's full size. The success toast appears only if this returns
                            // without an IOException.
                            inChannel.transferTo(0L, inChannel.size(), outChannel);
                            fileInputStream.close();
                            fileOutStream.close();
                            Toast.makeText(context, "Apk extracted to InternalStorage/Downloads/AppDrop", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            // Only the IOException's message is kept, and the outer catch puts it
                            // into the failure toast.
                            throw new Exception(e.getMessage());
                        }
                        // The destination must exist after the copy. If it is missing, that is
                        // reported through the same failure toast as any other error.
                        if (!destination.exists()) {
                            throw new Exception("cannot extract file [no root]");
                        }
                        destination.toString();
                    }
                }
                default -> {
                    // For any kind other than 0, the target must be a MainActivity. This branch
                    // copies nothing and shows no sheet.
                    MainActivity this$02 = (MainActivity) target;
                    MainActivity.Companion companion = MainActivity.Companion;
                    RuntimeChecks.checkParameterNotNull(this$02, "this$0");
                    this$02.getBinding().topView.setVisibility(View.GONE);
                    this$02.animateSidePanel(1.0f, 0.0f);
                }
            }
        } catch (Exception exception) {
            // The toast uses the clicked view's context, so it works in both branches whatever
            // type the target has.
            Toast.makeText(view.getContext(), "Apk extraction failed: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public ExtractApkClickListener(Object binding, int kind) {
        this.kind = kind;
        this.target = binding;
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so this cast does no check at run time and any Throwable passes through.
        // The method never returns normally, even though its declared return type is
        // RuntimeException.
        throw (T) thrown;
    }

}
