package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Views of R.layout.category_layout (the two tabs, included in activity_main as categoryLayout).
 * button is the highlight that switchTab moves onto the chosen tab by constraints on rootLayout.
 */
public final class CategoryLayoutBinding {
    public final MaterialButton button;
    public final LinearLayout cardInstall;
    public final LinearLayout cardUninstalled;
    public final ConstraintLayout rootLayout;
    public final ImageView install;
    public final TextView installText;
    public final ImageView uninstalled;
    public final TextView uninstalledText;

    public CategoryLayoutBinding(MaterialButton button, LinearLayout cardInstall, LinearLayout cardUninstalled,
            ConstraintLayout rootLayout, ImageView install, TextView installText, ImageView uninstalled,
            TextView uninstalledText) {
        this.button = button;
        this.cardInstall = cardInstall;
        this.cardUninstalled = cardUninstalled;
        this.rootLayout = rootLayout;
        this.install = install;
        this.installText = installText;
        this.uninstalled = uninstalled;
        this.uninstalledText = uninstalledText;
    }
}
