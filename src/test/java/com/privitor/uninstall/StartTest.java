/*
 * Checks the first-run path end to end: the intro hands off to MainActivity and finishes, and the
 * installed-apps list shows only the packages not flagged as system apps, in the asserted order.
 */
package com.privitor.uninstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privitor.uninstall.main.IntroActivity;
import com.privitor.uninstall.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsIntroThenMainScreenListsInstalledApps() throws Exception {
        Device.install("Notes", "com.example.notes", 2048, false);
        Device.install("Weather", "com.example.weather", 4096, false);
        // The final true marks this package as a system app, which the list must leave out.
        Device.install("Settings", "com.example.system", 1024, true);

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(R.id.getStarted).performClick();
        // Follows the intent the intro started instead of building MainActivity directly, so the
        // hand-off itself is under test.
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = Device.installedList(main);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.appName)).getText().toString());
        }
        // Notes comes before Weather, and Settings, the system app, is absent.
        assertEquals(List.of("Notes", "Weather"), names);
    }
}
