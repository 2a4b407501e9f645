/*
 * Binds each entry of the app list to a row showing the name, an optional size, a selection
 * overlay and a circular icon that Glide loads from the installed package, or from a bundled
 * fallback. Once the icon is ready, its dominant colour tints the card in light mode, while night
 * mode uses a fixed dark grey. Taps and long presses go to ItemClickListener and
 * ItemLongClickListener, which read this adapter's list, fragment manager, listener and selection
 * flag back from its public fields.
 */
package applist;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.privitor.uninstall.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.AppInfo;

import z8.e_2;

public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final AppClickListener appClickListener;
    /**
     * This is the caller's list itself, not a copy, and the row count and every position index
     * straight into it, so rows only reflect changes to it after a notify call.
     */
    public final List<AppInfo> apps;
    /**
     * Fixed for the adapter's life. When true, a tap toggles selection and a long press opens the
     * info sheet. When false, a tap opens the sheet and no long-press listener is set.
     */
    public final boolean selectionMode;

    public AppListAdapter(Context context, FragmentManager fragmentManager, AppClickListener appClickListener, List<AppInfo> appDataList, boolean selectionMode) {
        e_2.i(appClickListener, "appClick");
        e_2.i(appDataList, "appDataList");
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.appClickListener = appClickListener;
        this.apps = appDataList;
        this.selectionMode = selectionMode;
    }

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        e_2.i(viewGroup, "parent");
        // Passing false for attachToRoot leaves attaching the row to RecyclerView, which adds and
        // removes item views itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_list, viewGroup, false);
        e_2.h(inflate, "view");
        return new AppViewHolder(inflate);
    }

    /**
     * Looks up the row's views once per holder, so later binds of recycled holders only set their
     * values.
     */
    public static final class AppViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout selectionView;
        public final MaterialCardView cardView;
        public final ImageView iconView;
        public final TextView nameView;
        public final TextView sizeView;

        public AppViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.selection);
            e_2.h(findViewById, "itemView.findViewById(R.id.selection)");
            this.selectionView = (RelativeLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.cardApp);
            e_2.h(findViewById2, "itemView.findViewById(R.id.cardApp)");
            this.cardView = (MaterialCardView) findViewById2;
            View findViewById3 = view.findViewById(R.id.cardIcon);
            e_2.h(findViewById3, "itemView.findViewById(R.id.cardIcon)");
            MaterialCardView materialCardView = (MaterialCardView) findViewById3;
            View findViewById4 = view.findViewById(R.id.appIcon);
            e_2.h(findViewById4, "itemView.findViewById(R.id.appIcon)");
            this.iconView = (ImageView) findViewById4;
            View findViewById5 = view.findViewById(R.id.appName);
            e_2.h(findViewById5, "itemView.findViewById(R.id.appName)");
            this.nameView = (TextView) findViewById5;
            View findViewById6 = view.findViewById(R.id.appSize);
            e_2.h(findViewById6, "itemView.findViewById(R.id.appSize)");
            this.sizeView = (TextView) findViewById6;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Drawable icon;
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        AppInfo appInfo = this.apps.get(i);
        // Both branches set visibility because a recycled holder keeps whatever state its previous
        // item left.
        if (appInfo.selected) {
            appViewHolder.selectionView.setVisibility(0);
        } else {
            appViewHolder.selectionView.setVisibility(8);
        }
        appViewHolder.nameView.setText(appInfo.name);
        appViewHolder.sizeView.setText(appInfo.sizeText);
        Context context = this.context;
        e_2.i(context, "context");
        // Mode 0 is private mode, and the preference is read on every bind. A missing
        // "showApkSize" key counts as true, so sizes show by default.
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        e_2.h(sharedPreferences, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
        List arrayList = new ArrayList();
        if (sharedPreferences.getBoolean("showApkSize", true)) {
            appViewHolder.sizeView.setVisibility(0);
        } else {
            appViewHolder.sizeView.setVisibility(8);
        }
        // No long-press listener is ever set when the flag is false, so recycled holders never
        // carry a stale one.
        if (this.selectionMode) {
            appViewHolder.cardView.setOnLongClickListener(new ItemLongClickListener(appInfo, this));
        }
        // A new listener per bind captures this item and its position, replacing the one from the
        // holder's previous item.
        appViewHolder.cardView.setOnClickListener(new ItemClickListener(this, appInfo, i));
        RequestManager requestManager = Glide.with(this.context);
        Objects.requireNonNull(requestManager);
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
        String packageName = appInfo.packageName;
        try {
            icon = this.context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException unused) {
            Object obj = b0.a_2.a;
            icon = b0.a_2.b_2.b(this.context, R.drawable.android);
        }
        // The source is an in-memory drawable, so disk caching is turned off.
        RequestBuilder<Drawable> requestOptions = requestBuilder.load(icon).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
        Objects.requireNonNull(requestOptions);
        // Glide calls the listener before it sets the image. Returning false from each callback
        // lets Glide still put the result into iconView.
        requestOptions.transform(new CircleCrop()).listener(new RequestListener<Drawable>() {
            @Override
            public final boolean onResourceReady(Drawable o2, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                Drawable drawable = (Drawable) o2;
                int nightMode;
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap == null || bitmap.isRecycled()) {
                    throw new IllegalArgumentException("Bitmap is not valid");
                }
                // Palette.from shrinks large icons to at most 12544 pixels before quantizing.
                // Example: 192×192 = 36864 px gives scale sqrt(12544/36864) = 112/192, so the
                // copy is 112×112.
                // Only the scaled copy is recycled. The source bitmap belongs to the drawable.
                // The dominant swatch has the largest population, and the first one wins a tie. It
                // stays null only when there are no swatches.
                Palette.Swatch dominantSwatch = Palette.from(bitmap).generate().getDominantSwatch();
                Context context2 = AppListAdapter.this.context;
                Object obj = b0.a_2.a;
                // This light grey is used when Palette finds no swatch.
                int baseColor = b0.a_2.c_2.a(context2, R.color.grey_bg_light);
                if (dominantSwatch != null) {
                    baseColor = dominantSwatch.getRgb();
                }
                // Masking with 48 keeps the night bits of uiMode, and 32 means night mode is on.
                if ((AppListAdapter.this.context.getResources().getConfiguration().uiMode & 48) == 32) {
                    nightMode = 1;
                } else {
                    nightMode = 0;
                }
                // In night mode the card gets dark grey whatever the icon's colour.
                if (nightMode != 0) {
                    appViewHolder.cardView.setCardBackgroundColor(b0.a_2.c_2.a(AppListAdapter.this.context, R.color.dark_grey));
                    return false;
                }
                // light mode: 10% of the icon colour blended into white
                MaterialCardView materialCardView2 = appViewHolder.cardView;
                // Each channel is 0.1 × icon + 0.9 × white, truncated. A pure red 0xFFFF0000 gives
                // alpha 255 and red 255, while green and blue are 0.9 × 255 = 229.5, cut to 229,
                // for a pale pink of 255, 229, 229.
                float alpha = (Color.alpha(baseColor) * 0.100000024f) + (Color.alpha(-1) * 0.9f);
                float red = (Color.red(baseColor) * 0.100000024f) + (Color.red(-1) * 0.9f);
                float green = (Color.green(baseColor) * 0.100000024f) + (Color.green(-1) * 0.9f);
                float blue = (Color.blue(baseColor) * 0.100000024f) + (Color.blue(-1) * 0.9f);
                materialCardView2.setCardBackgroundColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
                return false;
            }

            @Override
            public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On failure the card colour is not touched, and returning false leaves the
                // failure to Glide's own handling.
                return false;
            }
        }).into(appViewHolder.iconView);
    }
}
