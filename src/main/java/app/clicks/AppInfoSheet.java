/*
 * Bottom sheet that shows one app's icon, name and size above five action cards.
 * Companion.newInstance stores the AppInfo under "AD" and a flag under "TYPE", and onCreate reads
 * both back into appData and showActions. onCreateView inflates the layout and builds the two
 * bindings. onViewCreated then fills the header from appData and gives each card a click listener
 * that holds this sheet. onViewCreated depends on the lifecycle order, since it reads the binding
 * and appData that the two earlier callbacks set, while onCreateDialog supplies the
 * BottomSheetDialog and its show listener.
 */
package app.clicks;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privitor.uninstall.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

import model.AppInfo;
import app.databinding.AppInfoBinding;
import app.databinding.AppInfoItemBinding;

public final class AppInfoSheet extends BottomSheetDialogFragment {
    /**
     * Factory holder; building the sheet through newInstance is what guarantees the "AD" and
     * "TYPE" arguments onCreate expects.
     */
    public static final Companion Companion = new Companion();
    /**
     * Assigned in onCreateView and read in onViewCreated, so it is null before the view exists.
     */
    public AppInfoBinding binding;
    public AppInfo appData;
    /**
     * Stays true when the fragment has no arguments bundle, so every action card is shown by
     * default.
     */
    public boolean showActions = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments appData stays null and onViewCreated fails at appData.name, so the
        // sheet must be created with a bundle such as the one newInstance builds.
        Bundle args = getArguments();
        if (args != null) {
            // Key "AD" must match the one used in Companion.newInstance.
            Parcelable parcelable = args.getParcelable("AD");
            z8.e_2.f(parcelable);
            appData = (AppInfo) parcelable;
            // A false value hides the open and backup actions in onViewCreated.
            showActions = args.getBoolean("TYPE");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        z8.e_2.i(inflater, "inflater");
        // Inflated with a null parent and never attached here; the container argument is not used.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_app_info, null, false);
        // i holds the ID of the top-level view being checked and i3 the ID inside appInfo, so each
        // throw names the exact view that was missing.
        int i = R.id.appInfo;
        View appInfo = androidx.activity.m.d(rootView, R.id.appInfo);
        if (appInfo != null) {
            int i3 = R.id.appIcon;
            ImageView appIcon = (ImageView) androidx.activity.m.d(appInfo, R.id.appIcon);
            if (appIcon != null) {
                i3 = R.id.appName;
                TextView appName = (TextView) androidx.activity.m.d(appInfo, R.id.appName);
                if (appName != null) {
                    i3 = R.id.appSize;
                    TextView appSize = (TextView) androidx.activity.m.d(appInfo, R.id.appSize);
                    if (appSize != null) {
                        i3 = R.id.cardApp;
                        MaterialCardView cardApp = (MaterialCardView) androidx.activity.m.d(appInfo, R.id.cardApp);
                        if (cardApp != null) {
                            i3 = R.id.cardIcon;
                            MaterialCardView cardIcon = (MaterialCardView) androidx.activity.m.d(appInfo, R.id.cardIcon);
                            if (cardIcon != null) {
                                i3 = R.id.selection;
                                RelativeLayout selection = (RelativeLayout) androidx.activity.m.d(appInfo, R.id.selection);
                                if (selection != null) {
                                    // root, cardIcon and selection are looked up only so that
                                    // their absence throws; the item binding receives just the
                                    // icon, name, size and cardApp views.
                                    ConstraintLayout root = (ConstraintLayout) appInfo;
                                    AppInfoItemBinding appItemBinding = new AppInfoItemBinding(appIcon, appName, appSize, cardApp);
                                    i = R.id.cardBackup;
                                    MaterialCardView cardBackup = (MaterialCardView) androidx.activity.m.d(rootView, R.id.cardBackup);
                                    if (cardBackup != null) {
                                        i = R.id.cardOpen;
                                        MaterialCardView cardOpen = (MaterialCardView) androidx.activity.m.d(rootView, R.id.cardOpen);
                                        if (cardOpen != null) {
                                            i = R.id.cardPlayStore;
                                            MaterialCardView cardPlayStore = (MaterialCardView) androidx.activity.m.d(rootView, R.id.cardPlayStore);
                                            if (cardPlayStore != null) {
                                                i = R.id.cardShare;
                                                MaterialCardView cardShare = (MaterialCardView) androidx.activity.m.d(rootView, R.id.cardShare);
                                                if (cardShare != null) {
                                                    i = R.id.cardUninstall;
                                                    MaterialCardView cardUninstall = (MaterialCardView) androidx.activity.m.d(rootView, R.id.cardUninstall);
                                                    if (cardUninstall != null) {
                                                        i = R.id.uText;
                                                        TextView uText = (TextView) androidx.activity.m.d(rootView, R.id.uText);
                                                        if (uText != null) {
                                                            LinearLayout root2 = (LinearLayout) rootView;
                                                            binding = new AppInfoBinding(root2, appItemBinding, cardBackup, cardOpen, cardPlayStore, cardShare, cardUninstall, uText);
                                                            z8.e_2.h(root2, "binding.root");
                                                            return root2;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
                                }
                            }
                        }
                    }
                }
            }
            // Names a missing child of appInfo, resolved through appInfo's resources with the ID
            // left in i3.
            throw new NullPointerException("Missing required view with ID: ".concat(appInfo.getResources().getResourceName(i3)));
        }
        // Reached only when appInfo itself is missing, so i still holds R.id.appInfo at this
        // point.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        z8.e_2.i(view, "view");
        // With showActions false the open and backup cards disappear and the label becomes
        // "Remove", while the share, store and uninstall cards stay visible.
        if (!showActions) {
            binding.cardOpen.setVisibility(View.GONE);
            binding.cardBackup.setVisibility(View.GONE);
            binding.uText.setText("Remove");
        }
        AppInfoItemBinding appItemBinding = binding.appInfo;
        Context context = requireContext();
        appItemBinding.name.setTextColor(b0.a_2.c_2.a(context, R.color.white_text_color));
        TextView textView = appItemBinding.name;
        textView.setText(appData.name);
        TextView textView2 = appItemBinding.size;
        textView2.setText(appData.sizeText);
        RequestManager requestManager = Glide.with(requireContext());
        Objects.requireNonNull(requestManager);
        ImageView iconImage = appItemBinding.icon;
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
        String packageName = appData.packageName;
        Drawable appIcon;
        try {
            // The icon is looked up from the package manager by package name each time the sheet
            // opens, not taken from appData.
            appIcon = requireContext().getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e2) {
            // fall back to the default icon when the package is gone
            appIcon = b0.a_2.b_2.b(requireContext(), R.drawable.android);
        }
        // DiskCacheStrategy.NONE keeps Glide from writing this in-memory drawable to its disk
        // cache, so every display works from the drawable just fetched.
        RequestBuilder<Drawable> icon = requestBuilder.load(appIcon).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
        Objects.requireNonNull(icon);
        // CircleCrop makes the icon round before Glide places it into the header ImageView.
        icon.transform(new CircleCrop()).into(iconImage);
        appItemBinding.card.setCardBackgroundColor(b0.a_2.c_2.a(requireContext(), R.color.grey_back_light));
        // Each card gets its own listener built from this sheet and 0, so the listeners reach the
        // app through this fragment.
        binding.cardOpen.setOnClickListener(new AppLaunchClickListener(this, 0));
        binding.cardBackup.setOnClickListener(new ExtractApkClickListener(this, 0));
        binding.cardShare.setOnClickListener(new ShareClickListener(this, 0));
        binding.cardPlayStore.setOnClickListener(new StoreLinkClickListener(this, 0));
        binding.cardUninstall.setOnClickListener(new UninstallClickListener(this, 0));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the fragment's theme; the show listener receives this sheet so it can act once the
        // dialog is on screen.
        Dialog dialog = new BottomSheetDialog(getContext(), getTheme());
        dialog.setOnShowListener(new BottomSheetShowListener(this));
        return dialog;
    }

    public static final class Companion {
        /**
         * The add flag becomes showActions in onCreate; passing false hides the open and backup
         * cards.
         */
        public final AppInfoSheet newInstance(AppInfo appData, boolean add) {
            AppInfoSheet sheet = new AppInfoSheet();
            Bundle bundle = new Bundle();
            bundle.putParcelable("AD", appData);
            bundle.putBoolean("TYPE", add);
            sheet.setArguments(bundle);
            return sheet;
        }
    }
}
