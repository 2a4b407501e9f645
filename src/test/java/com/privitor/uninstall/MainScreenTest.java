/*
 * Launches MainActivity under Robolectric, always through the intent IntroActivity starts once its
 * first-time flag is off, and checks the installed and uninstalled grids: first and cached loads,
 * the uninstalled record with its resume reload, the category cards and pager, the sort card and
 * its five keys, search, column span and scroll-to-top. Installed apps come from Device.install,
 * and the uninstalled record is seeded through AppListStore. The "PREFERENCE_APP_DROP_1"
 * preferences carry the sort key, span count and cached list from one launch to the next.
 * Background loads are awaited with waitFor, which mixes looper idling with real sleeps, while
 * clicks and animations only need idle to advance the main looper clock.
 */
package com.privitor.uninstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.InstallFragment;
import app.clicks.UninstallFragment;
import app.data.AppListStore;
import app.databinding.ActivityMainBinding;
import com.privitor.uninstall.main.IntroActivity;
import com.privitor.uninstall.main.MainActivity;
import model.AppInfo;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The main screen's jobs, each run from the launcher through the app's own classes. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Milliseconds in one day; stamp and app multiply day counts by it, so 3 days is 259,200,000
     * ms after the epoch, which gives every app a distinct whole-day date for the date sort.
     */
    private static final long DAY = 86_400_000L;

    @Before
    public void reset() {
        // pendingApps is static and outlives activity instances, so without this an earlier test's
        // entries would leak into the next launch.
        MainActivity.pendingApps.clear();
    }

    // With no cached list the grid waits for the package manager on its first load.
    @Test
    public void installedTabListsNonSystemAppsOnFirstLoadAndSavesThem() throws Exception {
        // Zeta is installed first and is also the larger app, so the expected Alpha-then-Zeta
        // order cannot come from install order.
        Device.install("Zeta", "test.zeta", 2_000_000, false);
        Device.install("Alpha", "test.alpha", 5_000, false);
        // The last argument marks Kernel as a system app; the expected lists below leave it out.
        Device.install("Kernel", "test.kernel", 9_000, true);
        List<String> atViewCreation = new ArrayList<>();
        // watched registers the fragment callback before setup runs create, so the
        // InstallFragment's very first view creation is recorded.
        MainActivity main = watched(launcherIntent(), atViewCreation).setup().get();
        RecyclerView list = Device.installedList(main);

        // A null adapter at view creation shows that nothing was cached, so the rows can only have
        // come from the later package manager load.
        assertEquals(Arrays.asList("no adapter"), atViewCreation);
        assertEquals(Arrays.asList("Alpha", "Zeta"), installedNames(main));
        View row = list.getChildAt(0);
        assertEquals("Alpha", ((TextView) row.findViewById(R.id.appName)).getText().toString());
        // The expected size text is built with the same Formatter call on the byte count, so the
        // check holds under whatever locale the test runs in.
        assertEquals(Formatter.formatFileSize(main, 5_000), ((TextView) row.findViewById(R.id.appSize)).getText().toString());
        ImageView icon = row.findViewById(R.id.appIcon);
        // Icons arrive after background work rather than on a looper tick, so this waits in real
        // time instead of calling idle.
        waitFor("the row's icon never loaded", () -> icon.getDrawable() != null);
        // The first load writes its result back under "app_list", which savedInstalled parses.
        assertEquals(Arrays.asList("Alpha", "Zeta"), savedInstalled());
    }

    // With a cached list the stored rows show at once, then the reload replaces them.
    @Test
    public void cachedInstalledListShowsAtOnceThenReloadReplacesIt() throws Exception {
        Device.install("Alpha", "test.alpha", 5_000, false);
        // Caches one row for "test.ghost", a package that was never installed, so its later
        // disappearance proves the reload ran; commit writes it before the activity reads it.
        prefs().edit().putString("app_list", new com.google.gson.Gson().toJson(Arrays.asList(app("Ghost", "test.ghost", 1, 1)))).commit();
        List<String> atViewCreation = new ArrayList<>();
        MainActivity main = watched(launcherIntent(), atViewCreation).setup().get();
        Device.installedList(main);
        // The reload finishes on background work, so this polls until the cached Ghost row has
        // been replaced.
        waitFor("the reload never replaced the cached rows", () -> !installedNames(main).contains("Ghost"));

        // "[Ghost]" is the toString of the names list, recorded at view creation, before any
        // reload could have run.
        assertEquals(Arrays.asList("[Ghost]"), atViewCreation);
        assertEquals(Arrays.asList("Alpha"), installedNames(main));
        assertEquals(Arrays.asList("Alpha"), savedInstalled());
    }

    // The record sorted by the stored sort, reinstalled apps dropped, reloaded on resume.
    @Test
    public void uninstalledTabListsRecordSortedWithoutReinstalledAppsAndReloadsOnResume() throws Exception {
        Device.install("Beta", "test.beta", 5_000, false);
        // Beta is in the record but is also installed, so it must be dropped; only Zulu and Alpha
        // are truly gone.
        store().save(new ArrayList<>(Arrays.asList(
                app("Zulu", "gone.zulu", 1, 1), app("Alpha", "gone.alpha", 1, 1), app("Beta", "test.beta", 1, 1))));
        ActivityController<MainActivity> controller = launch();
        UninstallFragment fragment = openUninstalled(controller.get());
        // No sort key is stored in this test, and the record is saved as Zulu before Alpha, so
        // Alpha appearing first shows the list was sorted.
        assertEquals(Arrays.asList("Alpha", "Zulu"), names(fragment.getAppListAdapter().apps));

        List<AppInfo> stored = store().load();
        // Mike is added to the stored record only after the first display, so it can only appear
        // if the resume reloads from the store.
        stored.add(app("Mike", "gone.mike", 1, 1));
        store().save(stored);
        controller.pause().resume();
        // Gives the reload started on resume time to post its result to the adapter.
        idle(500);
        assertEquals(Arrays.asList("Alpha", "Mike", "Zulu"), names(fragment.getAppListAdapter().apps));
    }

    // The cards move the pager (not while the uninstall bar shows), the page moves the highlight.
    @Test
    public void tabCardsMovePagerAndHighlightFollowsPage() throws Exception {
        Device.install("Alpha", "test.alpha", 5_000, false);
        MainActivity main = launch().get();
        Device.installedList(main);
        ActivityMainBinding binding = main.getBinding();

        binding.categoryLayout.cardUninstalled.performClick();
        // The pager's page change and the highlight update run over time, so the looper is
        // advanced before anything is checked.
        idle(1000);
        assertEquals(1, binding.viewPager.getCurrentItem());
        assertHighlight(main, binding.categoryLayout.uninstalledText, binding.categoryLayout.installText,
                binding.categoryLayout.cardUninstalled.getId());

        binding.categoryLayout.cardInstall.performClick();
        idle(1000);
        assertEquals(0, binding.viewPager.getCurrentItem());
        assertHighlight(main, binding.categoryLayout.installText, binding.categoryLayout.uninstalledText,
                binding.categoryLayout.cardInstall.getId());

        // Showing the uninstall bar must block the cards, so the tap that follows leaves the pager
        // on page 0.
        binding.cardOptions.setVisibility(View.VISIBLE);
        binding.categoryLayout.cardUninstalled.performClick();
        idle(1000);
        assertEquals(0, binding.viewPager.getCurrentItem());
    }

    // The sort card opens and closes; an option sorts and saves both lists; the next start highlights it.
    @Test
    public void sortCardSortsAndSavesBothListsAndNextStartHighlightsTheChoice() throws Exception {
        installThree();
        store().save(goneThree());
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        Device.installedList(main);
        UninstallFragment uninstalled = openUninstalled(main);
        ActivityMainBinding binding = main.getBinding();
        // The sort card starts collapsed: invisible and zero height, until cardSortBy expands it.
        assertEquals(View.INVISIBLE, binding.cardSortOptions.getVisibility());
        assertEquals(0, binding.cardSortOptions.getLayoutParams().height);

        binding.cardSortBy.performClick();
        idle(1000);
        assertEquals(View.VISIBLE, binding.cardSortOptions.getVisibility());
        assertTrue(main.slideDistance > 0);
        // When opened, the card's height is set to slideDistance, truncated to int, and the arrow
        // turns 180 degrees.
        assertEquals((int) main.slideDistance, binding.cardSortOptions.getLayoutParams().height);
        assertEquals(180f, binding.sortIcon.getRotation(), 0.01f);
        // Tapping the container closes the card again and turns the arrow back to 0.
        binding.sortContainer.performClick();
        idle(1000);
        assertEquals(View.INVISIBLE, binding.cardSortOptions.getVisibility());
        assertEquals(0f, binding.sortIcon.getRotation(), 0.01f);

        binding.cardSortBy.performClick();
        idle(1000);
        binding.sizeSmallest.performClick();
        idle(1000);
        // Size ascending by bytes: Bravo 900, Charlie 2,000, Alpha 15,000.
        List<String> bySize = Arrays.asList("Bravo", "Charlie", "Alpha");
        // The key stored under "sortBy" is the option's visible label, which later launches read
        // back.
        assertEquals("Size (smallest)", prefs().getString("sortBy", null));
        assertEquals(purple(main), binding.sizeSmallest.getCurrentTextColor());
        assertEquals(grey(main), binding.nameAtoZ.getCurrentTextColor());
        assertEquals(View.INVISIBLE, binding.cardSortOptions.getVisibility());
        // The first visible row of the uninstalled grid shows that its adapter, not only its data,
        // was resorted.
        View firstRow = ((RecyclerView) uninstalled.getBinding().recyclerView).getChildAt(0);
        assertEquals("Bravo", ((TextView) firstRow.findViewById(R.id.appName)).getText().toString());
        assertEquals(bySize, savedInstalled());
        // The tap rewrites both the installed cache and the uninstalled record in the new order.
        assertEquals(bySize, names(store().load()));

        // A fresh activity has nothing to go on but the stored key to choose which option to
        // colour.
        controller.pause().stop().destroy();
        MainActivity next = launch().get();
        assertEquals(purple(next), next.getBinding().sizeSmallest.getCurrentTextColor());
        assertEquals(grey(next), next.getBinding().nameAtoZ.getCurrentTextColor());
    }

    // Each of the five sort keys, by tap and on the next load; size counts bytes, not its text.
    @Test
    public void eachSortKeyOrdersBothListsByTapAndOnNextLoad() throws Exception {
        installThree();
        int[] options = {R.id.nameAtoZ, R.id.nameZtoA, R.id.sizeSmallest, R.id.sizeLargest, R.id.date};
        // Traced from installThree: A-Z is Alpha, Bravo, Charlie; Z-A reverses it; smallest is
        // 900, 2,000, 15,000 bytes; largest reverses that; date puts the newest first, day 3
        // Charlie, day 2 Alpha, day 1 Bravo. Sorting the formatted size text instead would place
        // the 15,000-byte app before the 2,000-byte one, since "1" sorts before "2".
        List<List<String>> expected = Arrays.asList(Arrays.asList("Alpha", "Bravo", "Charlie"),
                Arrays.asList("Charlie", "Bravo", "Alpha"), Arrays.asList("Bravo", "Charlie", "Alpha"),
                Arrays.asList("Alpha", "Charlie", "Bravo"), Arrays.asList("Charlie", "Alpha", "Bravo"));
        store().save(goneThree());
        ActivityController<MainActivity> first = launch();
        MainActivity main = first.get();
        Device.installedList(main);
        UninstallFragment uninstalled = openUninstalled(main);
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < options.length; i++) {
            main.findViewById(options[i]).performClick();
            idle(500);
            // The keys are taken from what each tap stored, so the second loop replays them
            // without hard-coding the labels.
            keys.add(prefs().getString("sortBy", null));
            assertEquals(expected.get(i), installedNames(main));
            assertEquals(expected.get(i), names(uninstalled.getAppListAdapter().apps));
        }
        first.pause().stop().destroy();
        for (int i = 0; i < options.length; i++) {
            // Dropping the cached list forces a fresh load under the stored key, and the record is
            // saved again unsorted because the earlier taps rewrote it.
            prefs().edit().putString("sortBy", keys.get(i)).remove("app_list").commit();
            store().save(goneThree());
            ActivityController<MainActivity> next = launch();
            Device.installedList(next.get());
            assertEquals(expected.get(i), installedNames(next.get()));
            assertEquals(expected.get(i), names(openUninstalled(next.get()).getAppListAdapter().apps));
            next.pause().stop().destroy();
        }
    }

    // Three letters filter both lists after the pause, sorted by name; the search key filters
    // at once; clearing restores the stored lists.
    @Test
    public void searchFiltersBothListsByNameAndClearingRestoresThem() throws Exception {
        Device.install("Alpine", "test.alpine", 9_000, false);
        Device.install("Alpha", "test.alpha", 5_000, false);
        Device.install("Bravo", "test.bravo", 7_000, false);
        // Under size-largest the unfiltered installed order is Alpine 9,000, Bravo 7,000, Alpha
        // 5,000, which differs from the name order a filtered result uses.
        prefs().edit().putString("sortBy", "Size (largest)").commit();
        store().save(new ArrayList<>(Arrays.asList(
                app("Zulu", "gone.zulu", 1, 1), app("Alpaca", "gone.alpaca", 1, 1), app("Yalp", "gone.yalp", 1, 1))));
        MainActivity main = launch().get();
        Device.installedList(main);
        UninstallFragment uninstalled = openUninstalled(main);

        main.getBinding().search.setText("ALP");
        // After 400 ms the filter has not yet run, so the full list in size order is still shown.
        idle(400);
        assertEquals(Arrays.asList("Alpine", "Bravo", "Alpha"), installedNames(main));
        idle(200);
        // By 600 ms the filter has run: matching ignores case and finds "alp" anywhere, so "Yalp"
        // matches on the uninstalled side, and the results are in name order.
        assertEquals(Arrays.asList("Alpha", "Alpine"), installedNames(main));
        assertEquals(Arrays.asList("Alpaca", "Yalp"), names(uninstalled.getAppListAdapter().apps));

        main.getBinding().search.setText("bra");
        // The search key filters at once; no idle follows before the assertions.
        main.getBinding().search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("Bravo"), installedNames(main));
        // No uninstalled name contains "bra", so that grid is left empty rather than unfiltered.
        assertEquals(Arrays.asList(), names(uninstalled.getAppListAdapter().apps));

        main.getBinding().search.setText("");
        idle(600);
        assertEquals(Arrays.asList("Alpine", "Bravo", "Alpha"), installedNames(main));
        // Every record app has size 1, so under the size key they stay in their saved order, Zulu,
        // Alpaca, Yalp.
        assertEquals(Arrays.asList("Zulu", "Alpaca", "Yalp"), names(uninstalled.getAppListAdapter().apps));
    }

    // Under three letters nothing is filtered, neither after the pause nor by the search key.
    @Test
    public void searchUnderThreeLettersDoesNothing() throws Exception {
        Device.install("Alpha", "test.alpha", 5_000, false);
        Device.install("Bravo", "test.bravo", 7_000, false);
        MainActivity main = launch().get();
        Device.installedList(main);

        main.getBinding().search.setText("al");
        // A full second is well past the delay that applied the three-letter filter above, yet two
        // letters still change nothing.
        idle(1000);
        main.getBinding().search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("Alpha", "Bravo"), installedNames(main));
    }

    // The span button switches both grids between two and one columns; the next start keeps it.
    @Test
    public void spanButtonSwitchesBothGridsAndNextStartKeepsIt() throws Exception {
        Device.install("Alpha", "test.alpha", 5_000, false);
        store().save(goneThree());
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        Device.installedList(main);
        UninstallFragment uninstalled = openUninstalled(main);
        // Two columns is what a first start shows when no span count is stored.
        assertEquals(2, installed(main).getGridLayoutManager().getSpanCount());

        main.getBinding().span.performClick();
        assertEquals(1, installed(main).getGridLayoutManager().getSpanCount());
        assertEquals(1, uninstalled.getGridLayoutManager().getSpanCount());
        assertEquals(1, prefs().getInt("spanCount", 0));
        main.getBinding().span.performClick();
        assertEquals(2, installed(main).getGridLayoutManager().getSpanCount());
        assertEquals(2, uninstalled.getGridLayoutManager().getSpanCount());
        assertEquals(2, prefs().getInt("spanCount", 0));
        // A third tap leaves one column, which the next start must restore from "spanCount".
        main.getBinding().span.performClick();

        controller.pause().stop().destroy();
        MainActivity next = launch().get();
        Device.installedList(next);
        assertEquals(1, installed(next).getGridLayoutManager().getSpanCount());
        assertEquals(1, openUninstalled(next).getGridLayoutManager().getSpanCount());
    }

    // The category bar and the top options each bring both lists back to the top.
    @Test
    public void categoryBarAndTopOptionsScrollBothListsToTop() throws Exception {
        List<AppInfo> gone = new ArrayList<>();
        // Forty apps per list, enough that scrolling to position 39 moves the first visible item
        // away from 0.
        for (int i = 10; i < 50; i++) {
            Device.install("App " + i, "test.app" + i, 5_000, false);
            gone.add(app("Gone " + i, "gone.app" + i, 1, 1));
        }
        store().save(gone);
        MainActivity main = launch().get();
        Device.installedList(main);
        View[] taps = {main.getBinding().categoryLayout.rootLayout, main.getBinding().topOptions};
        for (View tap : taps) {
            InstallFragment installed = installed(main);
            ((RecyclerView) installed.getBinding().recyclerView).scrollToPosition(39);
            idle(100);
            assertTrue(installed.getGridLayoutManager().findFirstVisibleItemPosition() > 0);
            UninstallFragment uninstalled = openUninstalled(main);
            RecyclerView uninstalledList = (RecyclerView) uninstalled.getBinding().recyclerView;
            uninstalledList.scrollToPosition(39);
            idle(100);
            assertTrue(uninstalled.getGridLayoutManager().findFirstVisibleItemPosition() > 0);

            // A single tap has to reset both lists, including the installed one on the page not
            // currently shown.
            tap.performClick();
            idle(100);
            assertEquals(0, uninstalled.getGridLayoutManager().findFirstVisibleItemPosition());
            main.getBinding().categoryLayout.cardInstall.performClick();
            idle(1000);
            // The pager must still hold the same InstallFragment, otherwise a recreated list would
            // start at the top and the check below would prove nothing.
            assertSame(installed, installed(main));
            assertEquals(0, installed.getGridLayoutManager().findFirstVisibleItemPosition());
        }
    }

    private static void installThree() throws Exception {
        // The same sizes and day counts as goneThree, so each sort key gives the installed and
        // uninstalled lists the same order; the date comes from each APK's modification time.
        stamp(Device.install("Alpha", "test.alpha", 15_000, false).applicationInfo.sourceDir, 2);
        stamp(Device.install("Bravo", "test.bravo", 900, false).applicationInfo.sourceDir, 1);
        stamp(Device.install("Charlie", "test.charlie", 2_000, false).applicationInfo.sourceDir, 3);
    }

    /** The same three apps, uninstalled, in an order that no sort gives. */
    private static List<AppInfo> goneThree() {
        // Bravo, Alpha, Charlie matches none of the five expected orders in
        // eachSortKeyOrdersBothListsByTapAndOnNextLoad, so an unsorted list cannot pass by chance.
        return new ArrayList<>(Arrays.asList(app("Bravo", "gone.bravo", 900, 1), app("Alpha", "gone.alpha", 15_000, 2),
                app("Charlie", "gone.charlie", 2_000, 3)));
    }

    private static void stamp(String path, int days) {
        // setLastModified reports failure with false; asserting it keeps a failed stamp from
        // leaving all three dates equal.
        assertTrue(new File(path).setLastModified(days * DAY));
    }

    private static AppInfo app(String name, String packageName, long size, int days) {
        // The APK path does not exist; the size text is formatted the same way the screen formats
        // it, and the date is days times DAY.
        return new AppInfo(name, "/nowhere/" + packageName + ".apk", null, packageName, "0_1.0",
                Formatter.formatFileSize(RuntimeEnvironment.getApplication(), size), size, days * DAY, false, false);
    }

    private static AppListStore store() {
        return new AppListStore(RuntimeEnvironment.getApplication());
    }

    private static List<String> installedNames(MainActivity main) {
        return names(installed(main).getAppListAdapter().apps);
    }

    private static List<String> savedInstalled() {
        // A missing key parses as "[]", giving an empty list instead of null.
        return names(AppInfo.PARSER.fromJson(prefs().getString("app_list", "[]")));
    }

    private static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE, the same file ServicesTest opens.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE_APP_DROP_1", 0);
    }

    /** The launcher with the intro already seen: its started intent leads to the main screen. */
    private static Intent launcherIntent() {
        // With isFirstTime false the intro forwards straight away; the check confirms it went to
        // MainActivity.
        prefs().edit().putBoolean("isFirstTime", false).commit();
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static ActivityController<MainActivity> launch() {
        // setup runs create, start, postCreate, resume and visible in order.
        return Robolectric.buildActivity(MainActivity.class, launcherIntent()).setup();
    }

    /** Records what the installed grid holds the moment its view is created. */
    private static ActivityController<MainActivity> watched(Intent intent, List<String> seen) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        // false means only fragments held directly by the activity's manager are reported, not
        // their child fragments.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                        if (fragment instanceof InstallFragment) {
                            InstallFragment installed = (InstallFragment) fragment;
                            // Reads the adapter field at the moment the view exists, before any
                            // later load can fill it.
                            seen.add(installed.appListAdapter == null ? "no adapter" : names(installed.appListAdapter.apps).toString());
                        }
                    }
                }, false);
        return controller;
    }

    private static UninstallFragment openUninstalled(MainActivity main) {
        main.getBinding().categoryLayout.cardUninstalled.performClick();
        // The pager creates the uninstalled page only when it is shown, so the fragment is looked
        // up after the scroll has settled.
        idle(1000);
        return fragment(main, UninstallFragment.class);
    }

    private static InstallFragment installed(MainActivity main) {
        return fragment(main, InstallFragment.class);
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Reached when the pager has not yet created a fragment of the requested type.
        throw new AssertionError(type.getSimpleName() + " not created");
    }

    private static void assertHighlight(MainActivity main, TextView chosen, TextView other, int cardId) {
        assertEquals(ContextCompat.getColor(main, R.color.black), chosen.getCurrentTextColor());
        assertEquals(grey(main), other.getCurrentTextColor());
        // main.textView must point at the chosen label; the sliding button's start and end
        // constraints must both target the chosen card.
        assertEquals(chosen, main.textView);
        ConstraintLayout.LayoutParams button =
                (ConstraintLayout.LayoutParams) main.getBinding().categoryLayout.button.getLayoutParams();
        assertEquals(cardId, button.startToStart);
        assertEquals(cardId, button.endToEnd);
    }

    private static int purple(MainActivity main) {
        return ContextCompat.getColor(main, R.color.purple_200);
    }

    private static int grey(MainActivity main) {
        return ContextCompat.getColor(main, R.color.grey_text_color);
    }

    private static List<String> names(List<AppInfo> apps) {
        List<String> names = new ArrayList<>();
        for (AppInfo app : apps) {
            names.add(app.name);
        }
        return names;
    }

    /** Runs the main looper for up to 5 s of real time until the background work makes done true. */
    private static void waitFor(String failure, BooleanSupplier done) throws InterruptedException {
        // Five seconds of wall-clock time; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 5_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail(failure);
            }
            // Each turn runs 20 ms of looper time for posted results, then sleeps 20 ms so
            // background threads can progress.
            idle(20);
            Thread.sleep(20);
        }
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by the given time, running each task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
