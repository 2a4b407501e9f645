/*
 * Bundles the views of the app sheet, the app item at its head and the action cards under it, and
 * stores each reference exactly as the constructor receives it.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** Views of R.layout.fragment_app_info (the app sheet); appInfo is its included app item. */
public final class AppInfoBinding {
    public final LinearLayout root;
    /**
     * Its icon, name, size and card fields come from the included item and are reached through
     * this one reference.
     */
    public final AppInfoItemBinding appInfo;
    public final MaterialCardView cardBackup;
    public final MaterialCardView cardOpen;
    public final MaterialCardView cardPlayStore;
    public final MaterialCardView cardShare;
    public final MaterialCardView cardUninstall;
    public final TextView uText;

    public AppInfoBinding(LinearLayout root, AppInfoItemBinding appInfo, MaterialCardView cardBackup,
            MaterialCardView cardOpen, MaterialCardView cardPlayStore, MaterialCardView cardShare,
            MaterialCardView cardUninstall, TextView uText) {
        this.root = root;
        this.appInfo = appInfo;
        this.cardBackup = cardBackup;
        this.cardOpen = cardOpen;
        this.cardPlayStore = cardPlayStore;
        this.cardShare = cardShare;
        this.cardUninstall = cardUninstall;
        this.uText = uText;
    }
}
