/*
 * Opens this app's store listing. It first tries a market scheme intent for the package name. If
 * no activity can handle that, it retries with the equivalent Play Store web address, which a
 * browser can open.
 */
package app.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privitor.uninstall.main.MainActivity;

public final class PlayStoreClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PlayStoreClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException unused) {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
