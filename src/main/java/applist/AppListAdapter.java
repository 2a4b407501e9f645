package applist;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.x;
import androidx.recyclerview.widget.RecyclerView;

import com.privitor.uninstall.R;
import com.bumptech.glide.k_2;
import com.bumptech.glide.l_2;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import appdata.AppInfo;

import o3.i_2;

import w3.f_2;
import w3.g_2;

import z8.e_2;

/**
 * Binds AppInfo rows. In light mode each card is tinted from the most common colour of the app's
 * icon.
 */
public final class AppListAdapter extends RecyclerView.e_2<RecyclerView.b0_2> {
    public final Context context;
    public final x fragment;
    public final AppClickListener appClickListener;
    public final List<AppInfo> appList;
    public final boolean selectionMode;

    public AppListAdapter(Context context, x fragment, AppClickListener appClickListener, List<AppInfo> appDataList, boolean selectionMode) {
        e_2.i(appClickListener, "appClick");
        e_2.i(appDataList, "appDataList");
        this.context = context;
        this.fragment = fragment;
        this.appClickListener = appClickListener;
        this.appList = appDataList;
        this.selectionMode = selectionMode;
    }

    @Override
    public final int c() {
        return this.appList.size();
    }

    @Override
    public final RecyclerView.b0_2 i(ViewGroup viewGroup) {
        e_2.i(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_list, viewGroup, false);
        e_2.h(inflate, "view");
        return new AppViewHolder(inflate);
    }

    public static final class AppViewHolder extends RecyclerView.b0_2 {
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
    public final void h(RecyclerView.b0_2 viewHolder, int i) {
        Drawable icon;
        AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
        AppInfo appInfo = this.appList.get(i);
        // 0 is VISIBLE and 8 is GONE. Holders are reused, so both states must be set on every
        // bind.
        if (appInfo.selected) {
            appViewHolder.selectionView.setVisibility(0);
        } else {
            appViewHolder.selectionView.setVisibility(8);
        }
        appViewHolder.nameView.setText(appInfo.appName);
        appViewHolder.sizeView.setText(appInfo.apkSize);
        Context context = this.context;
        e_2.i(context, "context");
        // Read on every bind, so a change to showApkSize shows on the next bind. A missing key
        // shows the size.
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        e_2.h(sharedPreferences, "context.getSharedPrefere\u2026patActivity.MODE_PRIVATE)");
        List arrayList = new ArrayList();
        if (sharedPreferences.getBoolean("showApkSize", true)) {
            appViewHolder.sizeView.setVisibility(0);
        } else {
            appViewHolder.sizeView.setVisibility(8);
        }
        // The long-press listener is set only in selection mode.
        if (this.selectionMode) {
            appViewHolder.cardView.setOnLongClickListener(new ItemLongClickListener(appInfo, this));
        }
        // The position i is captured here, and the selection map is keyed by it.
        appViewHolder.cardView.setOnClickListener(new ItemClickListener(this, appInfo, i));
        l_2 requestManager = com.bumptech.glide.b_2.e(this.context);
        Objects.requireNonNull(requestManager);
        k_2 requestBuilder = new k_2(requestManager.i, requestManager, Drawable.class, requestManager.j);
        String packageName = appInfo.packageName;
        try {
            // An unknown or uninstalled package falls back to the bundled android drawable.
            icon = this.context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException unused) {
            Object obj = b0.a_2.a;
            icon = b0.a_2.b_2.b(this.context, R.drawable.android);
        }
        w3.a_2 requestOptions = requestBuilder.y(icon).a(g_2.q(h3.l_2.a));
        Objects.requireNonNull(requestOptions);
        o3.l_2.b_2 strategy = o3.l_2.c;
        ((k_2) requestOptions.m(new i_2())).x(new f_2<Drawable>() {
            // Receives the loaded icon. It must be a BitmapDrawable with a live bitmap, or the
            // cast or the check below throws.
            @Override
            public final void b(Object o2) {
                Drawable drawable = (Drawable) o2;
                Bitmap scaledBitmap;
                int nightMode;
                int maxPopulation;
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                ArrayList targets = new ArrayList();
                List filters = new ArrayList();
                if (bitmap == null || bitmap.isRecycled()) {
                    throw new IllegalArgumentException("Bitmap is not valid");
                }
                filters.add(c1.b_2.a);
                targets.add(c1.c_2.d);
                targets.add(c1.c_2.e);
                targets.add(c1.c_2.f);
                targets.add(c1.c_2.g);
                targets.add(c1.c_2.h);
                targets.add(c1.c_2.i);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                double scale = -1.0d;
                int area = width * height;
                // shrink large icons to at most 12544 pixels before quantizing
                if (area > 12544) {
                    // Example: 192×192 = 36864 px gives scale sqrt(12544/36864) = 112/192, so the
                    // copy is 112×112.
                    scale = Math.sqrt(12544.0d / area);
                }
                // Scale stays -1 for small icons, which are used as they are.
                if (scale <= 0.0d) {
                    scaledBitmap = bitmap;
                } else {
                    int width2 = bitmap.getWidth();
                    int height2 = bitmap.getHeight();
                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(width2 * scale), (int) Math.ceil(height2 * scale), false);
                }
                int scaledWidth = scaledBitmap.getWidth();
                int scaledHeight = scaledBitmap.getHeight();
                int[] pixels = new int[scaledWidth * scaledHeight];
                scaledBitmap.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);
                c1.b_2.b_3[] filterArray = null;
                if (!filters.isEmpty()) {
                    filterArray = (c1.b_2.b_3[]) filters.toArray(new c1.b_2.b_3[filters.size()]);
                }
                c1.a_2 quantizer = new c1.a_2(pixels, 16, filterArray);
                // Only the scaled copy is recycled. The source bitmap belongs to the drawable.
                if (scaledBitmap != bitmap) {
                    scaledBitmap.recycle();
                }
                ArrayList swatches = quantizer.c;
                SparseBooleanArray usedColors = new SparseBooleanArray();
                q.g_2 selectedSwatches = new q.a_2<>();
                c1.b_2.c_2 dominantSwatch = null;
                int highestPopulation = Integer.MIN_VALUE;
                int size = swatches.size();
                // The dominant swatch has the largest population, and the first one wins a tie. It
                // stays null only when there are no swatches.
                for (int i4 = 0; i4 < size; i4++) {
                    c1.b_2.c_2 swatch = (c1.b_2.c_2) swatches.get(i4);
                    int population = swatch.e;
                    if (population > highestPopulation) {
                        dominantSwatch = swatch;
                        highestPopulation = population;
                    }
                }
                int targetCount = targets.size();
                // Targets run in list order, and each claims its winner's colour, so earlier
                // targets get first pick.
                for (int i6 = 0; i6 < targetCount; i6++) {
                    c1.c_2 target = (c1.c_2) targets.get(i6);
                    float weightSum = 0.0f;
                    int length = target.c.length;
                    for (int i7 = 0; i7 < length; i7++) {
                        float weight = target.c[i7];
                        if (weight > 0.0f) {
                            weightSum += weight;
                        }
                    }
                    // Positive weights are scaled to sum to 1, e.g. 1, 2, 1 become 0.25, 0.5,
                    // 0.25. An all-zero list is left alone to avoid dividing by zero.
                    if (weightSum != 0.0f) {
                        int length2 = target.c.length;
                        for (int i8 = 0; i8 < length2; i8++) {
                            float[] weights = target.c;
                            if (weights[i8] > 0.0f) {
                                weights[i8] = weights[i8] / weightSum;
                            }
                        }
                    }
                    int swatchCount = swatches.size();
                    float bestScore = 0.0f;
                    c1.b_2.c_2 bestSwatch = null;
                    for (int i9 = 0; i9 < swatchCount; i9++) {
                        c1.b_2.c_2 swatch = (c1.b_2.c_2) swatches.get(i9);
                        float[] hsl = swatch.b();
                        boolean matches = true;
                        // A swatch qualifies only if hsl[1] lies within target.a[0]..a[2] and
                        // hsl[2] within target.b[0]..b[2], and its colour is not yet claimed.
                        if (hsl[1] < target.a[0] || hsl[1] > target.a[2] || hsl[2] < target.b[0] || hsl[2] > target.b[2] || usedColors.get(swatch.d)) {
                            matches = false;
                        }
                        if (matches) {
                            float[] swatchHsl = swatch.b();
                            if (dominantSwatch != null) {
                                maxPopulation = dominantSwatch.e;
                            } else {
                                maxPopulation = 1;
                            }
                            // Each term is weight times closeness to the middle value: weight 0.5
                            // at distance 0.2 gives 0.4. The third term compares population with
                            // the dominant swatch's.
                            float saturationScore = target.c[0] > 0.0f ? target.c[0] * (1.0f - Math.abs(swatchHsl[1] - target.a[1])) : 0.0f;
                            float lightnessScore = target.c[1] > 0.0f ? (1.0f - Math.abs(swatchHsl[2] - target.b[1])) * target.c[1] : 0.0f;
                            float score = saturationScore + lightnessScore + (target.c[2] > 0.0f ? target.c[2] * (((float) swatch.e) / maxPopulation) : 0.0f);
                            // The strict > keeps the earliest swatch when scores are equal. A
                            // target with no qualifying swatch maps to null.
                            if (bestSwatch == null || score > bestScore) {
                                bestSwatch = swatch;
                                bestScore = score;
                            }
                        }
                    }
                    if (bestSwatch != null) {
                        usedColors.append(bestSwatch.d, true);
                    }
                    selectedSwatches.put(target, bestSwatch);
                }
                usedColors.clear();
                Context context2 = AppListAdapter.this.context;
                Object obj = b0.a_2.a;
                // Fallback tint for an icon that yields no swatches.
                int baseColor = b0.a_2.c_2.a(context2, R.color.grey_bg_light);
                if (dominantSwatch != null) {
                    baseColor = dominantSwatch.d;
                }
                // 48 masks the night bits of uiMode, and 32 means night mode is on.
                if ((AppListAdapter.this.context.getResources().getConfiguration().uiMode & 48) == 32) {
                    nightMode = 1;
                } else {
                    nightMode = 0;
                }
                // Dark mode uses a fixed card colour and ignores the icon.
                if (nightMode != 0) {
                    appViewHolder.cardView.setCardBackgroundColor(b0.a_2.c_2.a(AppListAdapter.this.context, R.color.dark_grey));
                    return;
                }
                // light mode: 10% of the icon colour blended into white
                MaterialCardView materialCardView2 = appViewHolder.cardView;
                ThreadLocal threadLocal = d0.a_2.a;
                // Each channel of -1 is 255, so a red of 200 becomes 200*0.1 + 255*0.9 = 249.5,
                // truncated to 249.
                float alpha = (Color.alpha(baseColor) * 0.100000024f) + (Color.alpha(-1) * 0.9f);
                float red = (Color.red(baseColor) * 0.100000024f) + (Color.red(-1) * 0.9f);
                float green = (Color.green(baseColor) * 0.100000024f) + (Color.green(-1) * 0.9f);
                float blue = (Color.blue(baseColor) * 0.100000024f) + (Color.blue(-1) * 0.9f);
                materialCardView2.setCardBackgroundColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            }

            @Override
            public final void c() {
            }
        }).w(appViewHolder.iconView);
    }
}
