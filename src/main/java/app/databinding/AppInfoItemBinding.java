package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * The app item at the head of the app sheet (R.layout.item_app_list included as appInfo): icon is
 * appIcon, name is appName, size is appSize and card is cardApp.
 */
public final class AppInfoItemBinding {
    public final ImageView icon;
    public final TextView name;
    public final TextView size;
    public final MaterialCardView card;

    public AppInfoItemBinding(ImageView icon, TextView name, TextView size, MaterialCardView card) {
        this.icon = icon;
        this.name = name;
        this.size = size;
        this.card = card;
    }
}
