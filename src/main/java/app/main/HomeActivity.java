/*
 * Base activity that, when created, makes the system bars transparent and draws under them, then
 * sets up billing, an in-app update check and an in-app review prompt. Billing callbacks set
 * isUpgraded once the premium product is found or any product is bought. A launch counter in
 * PREFERENCE_APP_DROP_1 decides when a review is requested. The request's result goes to
 * ReviewLaunchListener on the main thread, which opens the review dialog.
 */
package app.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import billing.BillingProcessor;
import billing.PurchaseCache;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import completion.TaskCompletionSource;
import helpers.PreferenceHelper;
import review.RequestReviewTask;
import review.ReviewClient;
import review.ReviewManager;
import app.tasks.CompleteDispatcher;
import app.tasks.MainThreadExecutor;
import app.tasks.Task;
import app.tasks.TaskExecutors;
import updates.UpdateInfoListener;

import com.sanojpunchihewa.updatemanager.UpdateManager;

import java.util.ArrayList;

/**
 * The activity passes itself as the billing handler to the processor it builds in onCreate.
 */
public class HomeActivity extends AppCompatActivity implements BillingProcessor.BillingHandler {
    /**
     * Set to true once billing reports ready. Nothing in this class resets it.
     */
    public boolean billingReady;
    public BillingProcessor billing;
    public ReviewManager reviewManager;

    @Override
    public final void onBillingError(int errorCode, Throwable th) {
        Log.i("IAP", "Error code: " + errorCode + "Exception: " + th);
    }

    @Override
    public final void onBillingReady() {
        this.billingReady = true;
        BillingProcessor billingProcessor = this.billing;
        // Reloads the purchase cache and then looks for app_drop_premium. A match sets isUpgraded
        // to true. If the product is absent, any earlier value is left as it was.
        PurchaseCache cache = billingProcessor.cache;
        cache.reload();
        if (cache.purchases.containsKey("app_drop_premium")) {
            new PreferenceHelper(this).preferences.edit().putBoolean("isUpgraded", true).apply();
        }
    }

    @Override
    public final void onProductPurchased(String productId) {
        // Any purchased product id upgrades the user, because productId is not checked here.
        SharedPreferences sharedPref = getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        new ArrayList();
        sharedPref.edit().putBoolean("isUpgraded", true).apply();
        Toast.makeText(this, "Congratulations, You have been upgraded!", 0).show();
    }

    @Override
    public final void onPurchaseHistoryRestored() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(512, 512);
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= 30) {
            // Both branches let content extend under the status and navigation bars, and the
            // colours set below make those bars transparent.
            WindowCompat.setDecorFitsSystemWindows(window, false);
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        Window window2 = getWindow();
        window2.setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        new ArrayList();
        // Enables the Play Core dialog wrapper activity without killing the app.
        // ReviewLaunchListener starts that activity to show the review.
        getPackageManager().setComponentEnabledSetting(new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when there is no application context.
        Context context = applicationContext == null ? this : applicationContext;
        this.reviewManager = new ReviewManager(new ReviewClient(context));
        this.billing = new BillingProcessor(this, this);
        // The update manager is created once and kept until the activity is destroyed.
        if (UpdateManager.n == null) {
            UpdateManager.n = new UpdateManager(this);
        }
        // The log lines trace each step of the update setup: creating the instance, choosing
        // flexible mode, and checking for updates. The answer to that check goes to an
        // UpdateInfoListener.
        Log.d("InAppUpdateManager", "Instance created");
        UpdateManager updateManager = UpdateManager.n;
        Log.d("InAppUpdateManager", "Set update mode to : FLEXIBLE");
        updateManager.j = 0;
        updateManager.k.b(updateManager.m);
        Log.d("InAppUpdateManager", "Checking for updates");
        updateManager.l.e(new UpdateInfoListener(updateManager));
        SharedPreferences sharedPref2 = getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        new ArrayList();
        // The counter defaults to 1 and the incremented value is saved before the test, so the
        // test sees this launch's number. For example, a stored 15 triggers the review and saves
        // 16. The next prompt comes when 30 is read.
        int ratingCount = sharedPref2.getInt("ratingCount", 1);
        SharedPreferences sharedPref3 = getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
        new ArrayList();
        sharedPref3.edit().putInt("ratingCount", ratingCount + 1).apply();
        // Ask for an in-app review on every 15th launch.
        if (ratingCount % 15 == 0) {
            ReviewManager manager = this.reviewManager;
            ReviewClient client = (ReviewClient) manager.client;
            ReviewClient.logger.log(4, "requestInAppReview (%s)", new Object[]{client.packageName});
            // The request is posted to the client's service connection along with this completion
            // source, and the listener below waits on the source's task.
            TaskCompletionSource completionSource = new TaskCompletionSource();
            client.serviceConnection.post(new RequestReviewTask(client, completionSource, completionSource));
            Task task = (Task) completionSource.task;
            // ReviewLaunchListener receives this activity as its owner. The dispatcher runs it on
            // the main-thread executor, and dispatchIfComplete is called right after the listener
            // is added.
            ReviewLaunchListener event = new ReviewLaunchListener(this);
            MainThreadExecutor executor = TaskExecutors.mainThreadExecutor;
            task.listeners.add(new CompleteDispatcher<>(executor, event));
            task.dispatchIfComplete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released, so the next activity makes its own update manager and none keeps this one.
        UpdateManager.n = null;
    }
}
