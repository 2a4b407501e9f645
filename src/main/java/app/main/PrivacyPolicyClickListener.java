/*
 * Opens the privacy policy. It builds a VIEW intent whose data is the URI held in the
 * privacy_policy string resource and starts it, leaving the system to choose which app shows the
 * page.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privitor.uninstall.R;
import com.privitor.uninstall.main.MainActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PrivacyPolicyClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(activity.getResources().getString(R.string.privacy_policy)));
        activity.startActivity(intent);
    }
}
