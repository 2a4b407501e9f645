/*
 * Robolectric tests for the task library, the review types and the small helpers. The task tests
 * use an executor that only collects Runnables, and runQueued runs them later. This shows whether
 * listeners run at once or go through their executor. Every listener writes into the shared events
 * list, whose order the tests assert. After each test the static InstantAppDetector cache is
 * cleared, because it keeps a context and an answer between tests.
 */
package com.privitor.uninstall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.dialog.OutsideTouchDismissListener;
import app.main.CompletionLogger;
import app.main.FailureLogger;
import app.main.ServiceProviderLoader;
import app.packages.InstantAppDetector;
import app.packages.PackageQueryHelper;
import app.tasks.CompleteDispatcher;
import app.tasks.RuntimeExecutionException;
import app.tasks.Task;
import app.tasks.TaskExecutors;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import review.PendingReviewInfo;
import review.ReviewInfo;
import signature.ObjectKey;
import throwable.SuppressingThrowableStrategy;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowLog;

/** Library parts: app.tasks, review and the small helpers. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private final List<String> events = new ArrayList<>();
    private final List<Runnable> queued = new ArrayList<>();
    /**
     * An Executor that queues each Runnable without running it.
     */
    private final Executor queue = queued::add;

    @After
    public void forgetInstantAppAnswer() {
        // The detector caches its context and answer in static fields, and the last test relies on
        // that cache.
        InstantAppDetector.cachedContext = null;
        InstantAppDetector.cachedIsInstantApp = null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void runQueued() {
        // Runs the Runnables in the order they were queued, then clears them so the next call does
        // not run them again.
        queued.forEach(Runnable::run);
        queued.clear();
    }

    /** Adds success, failure and complete listeners that record into events, all on the queue executor. */
    private void listen(Task<String> task) {
        task.addOnSuccessListener(queue, r -> events.add("success " + r));
        task.addOnFailureListener(queue, e -> events.add("failure " + e.getMessage()));
        // The complete listener is put straight into the listeners list. dispatchIfComplete is
        // then called so that on a finished task the new listeners are handed to the executor, as
        // the second round in the next test needs.
        task.listeners.add(new CompleteDispatcher<>(queue, t -> events.add("complete")));
        task.dispatchIfComplete();
    }

    @Test
    public void taskCompletesOnceAndGetResultThrowsAsWritten() {
        Task<String> pending = new Task<>();
        // getResult on a task that has not finished throws IllegalStateException.
        assertThrows(IllegalStateException.class, pending::getResult);
        pending.setResult("r");
        // A second completion of either kind throws, and the first result "r" stays.
        assertThrows(IllegalStateException.class, () -> pending.setResult("again"));
        assertThrows(IllegalStateException.class, () -> pending.setException(new Exception("late")));
        assertEquals("r", pending.getResult());
        assertTrue(pending.isSuccessful());

        Task<String> failed = new Task<>();
        Exception cause = new Exception("boom");
        failed.setException(cause);
        assertThrows(IllegalStateException.class, () -> failed.setResult("late"));
        assertFalse(failed.isSuccessful());
        // The failure comes back wrapped in RuntimeExecutionException, with the original exception
        // as its cause.
        RuntimeExecutionException thrown = assertThrows(RuntimeExecutionException.class, failed::getResult);
        assertSame(cause, thrown.getCause());
    }

    @Test
    public void listenersRunOnTheirExecutorsBeforeAndAfterCompletion() {
        Task<String> ok = new Task<>();
        Task<String> bad = new Task<>();
        listen(ok);
        listen(bad);
        ok.setResult("r");
        bad.setException(new Exception("boom"));
        assertTrue(events.isEmpty()); // handed to the executors, not run in place
        runQueued();
        listen(ok); // added after completion
        listen(bad);
        runQueued();
        // Each task's listeners run in the order they were added. The success listener does not
        // fire for the failed task, and the failure listener does not fire for the successful one.
        assertEquals(List.of("success r", "complete", "failure boom", "complete",
                "success r", "complete", "failure boom", "complete"), events);

        // The default success executor posts to the main looper.
        Task<String> main = new Task<>();
        main.addOnSuccessListener(r -> events.add("main " + r));
        main.setResult("m");
        // The listener has not run yet because it was posted, not called in place.
        assertFalse(events.contains("main m"));
        idle();
        assertTrue(events.contains("main m"));
    }

    @Test
    public void pendingReviewInfoEqualsByItsPendingIntent() {
        Context context = RuntimeEnvironment.getApplication();
        // Two PendingIntents with different request codes and actions.
        PendingIntent a = PendingIntent.getActivity(context, 1, new Intent("a"), PendingIntent.FLAG_IMMUTABLE);
        PendingIntent b = PendingIntent.getActivity(context, 2, new Intent("b"), PendingIntent.FLAG_IMMUTABLE);
        PendingReviewInfo info = new PendingReviewInfo(a);
        ReviewInfo other = new ReviewInfo() {
            @Override
            public PendingIntent getPendingIntent() {
                return a;
            }
        };
        assertEquals(info, new PendingReviewInfo(a));
        // Equality compares against any ReviewInfo's getPendingIntent, so an anonymous ReviewInfo
        // with the same intent counts as equal.
        assertEquals(info, other);
        assertNotEquals(info, new PendingReviewInfo(b));
        // The bare PendingIntent is not a ReviewInfo and is not equal to it.
        assertNotEquals(info, a);
    }

    @Test
    public void reviewFlowLoggersLogCompletionAndFailure() {
        ShadowLog.clear();
        Task<Object> task = new Task<>();
        // CompletionLogger and FailureLogger are attached as the complete and failure listeners,
        // both on the main thread executor. After the failure and an idle, they log under "OPS" in
        // the order they were added.
        task.listeners.add(new CompleteDispatcher<>(TaskExecutors.mainThreadExecutor, CompletionLogger.INSTANCE));
        task.addOnFailureListener(TaskExecutors.mainThreadExecutor, FailureLogger.instance);
        task.setException(new Exception("no store"));
        idle();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OPS")) {
            logged.add(item.msg);
        }
        assertEquals(List.of("Comp", "Fail no store"), logged);
    }

    @Test
    public void objectKeyTakesEqualityAndDigestFromItsObject() throws Exception {
        ObjectKey key = new ObjectKey("icon");
        // Equality follows the wrapped object.
        assertEquals(key, new ObjectKey("icon"));
        assertNotEquals(key, new ObjectKey("other"));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        // The key feeds the UTF-8 bytes of "icon" into the digest, so its SHA-256 equals the hash
        // of those bytes alone.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("icon".getBytes(StandardCharsets.UTF_8)),
                digest.digest());
    }

    @Test
    public void suppressingStrategyAttachesTheExceptionToItsCause() {
        Throwable cause = new IllegalStateException("cause");
        Throwable second = new RuntimeException("second");
        new SuppressingThrowableStrategy().addSuppressed(cause, second);
        // The second throwable ends up as the only suppressed entry of the first.
        assertArrayEquals(new Throwable[]{second}, cause.getSuppressed());
    }

    @Test
    public void outsideTouchReachesTheDialogAndInsideTouchIsLeftToTheContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        FrameLayout root = new FrameLayout(activity);
        View content = new View(activity);
        content.setId(android.R.id.content);
        root.addView(content);
        // The root spans 400 by 400 pixels, and the content view covers only its top-left 100 by
        // 100.
        root.layout(0, 0, 400, 400);
        content.layout(0, 0, 100, 100);
        OutsideTouchDismissListener listener = new OutsideTouchDismissListener(dialog, new Rect(16, 16, 0, 0));

        // (60, 110) is treated as inside: the listener returns false and the dialog stays open.
        // (10, 60), with x below the rect's 16, is treated as outside.
        assertFalse(listener.onTouch(root, touch(MotionEvent.ACTION_UP, 60, 110)));
        assertTrue(dialog.isShowing());
        MotionEvent outside = touch(MotionEvent.ACTION_UP, 10, 60);
        assertTrue(listener.onTouch(root, outside));
        // After handling it, the listener leaves the event's action as ACTION_UP.
        assertEquals(MotionEvent.ACTION_UP, outside.getAction());
        assertFalse(dialog.isShowing());
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    private static void installPackage(String packageName, boolean instant) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = "Label " + packageName;
        // PRIVATE_FLAG_INSTANT marks the package as an instant app.
        info.applicationInfo.privateFlags = instant ? ApplicationInfo.PRIVATE_FLAG_INSTANT : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void packageQueriesAndInstantAppChecks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageQueryHelper helper = new PackageQueryHelper(context);
        installPackage("com.example.instant", true);
        assertEquals("Label com.example.instant", helper.getApplicationLabel2("com.example.instant").toString());
        assertEquals("com.example.instant", helper.getPackageInfo2("com.example.instant", 0).packageName);
        // A package that is not installed throws NameNotFoundException.
        assertThrows(PackageManager.NameNotFoundException.class, () -> helper.getApplicationInfo2("com.example.none", 0));

        // A remote caller is asked about by its own package name; an unknown uid is not instant.
        ShadowBinder.setCallingUid(4321);
        // uid 4321 maps to the instant package. 4322 maps to no package, so the check is false.
        shadowOf(context.getPackageManager()).setNameForUid(4321, "com.example.instant");
        assertTrue(helper.isCallerInstantApp());
        ShadowBinder.setCallingUid(4322);
        assertFalse(helper.isCallerInstantApp());
        // Restores this process's uid, so the next checks take the local-caller path.
        ShadowBinder.setCallingUid(android.os.Process.myUid());

        // A local caller gets this app's answer, asked once and then cached for the application context.
        installPackage(context.getPackageName(), true);
        assertTrue(helper.isCallerInstantApp());
        // The package is reinstalled as not instant, yet the answer stays true. The first answer
        // was cached and is not asked again.
        installPackage(context.getPackageName(), false);
        assertTrue(InstantAppDetector.isInstantApp2(context));
    }

    @Test
    public void serviceProviderLoaderGivesTheAndroidMainDispatcherFactory() {
        Iterator providers = ServiceProviderLoader.loadProviders();
        // The loader yields exactly one provider, the Android main dispatcher factory.
        assertTrue(providers.next() instanceof AndroidDispatcherFactory);
        assertFalse(providers.hasNext());
    }
}
