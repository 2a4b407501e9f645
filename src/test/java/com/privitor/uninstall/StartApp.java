/*
 * Runs the app in Robolectric against a fake package list read from a text file, walks from the
 * intro to the main screen, and saves what the installed-apps list shows. Each three-field line of
 * the input becomes a non-system package through Device.install. The rows the list has laid out
 * are written as name-tab-size lines, and the whole window is drawn with native graphics into a
 * PNG, both under target/start.
 */
package com.privitor.uninstall;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privitor.uninstall.main.IntroActivity;
import com.privitor.uninstall.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way its host does: the launcher activity on a device whose installed apps
 * are read from the file named by -Dapps (lines "name,package,size in bytes"), past the intro to
 * the main screen. Writes target/start/main.png and target/start/rows.txt. Run it by name:
 * mvn test -Dtest=StartApp -Dapps=apps.txt
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The apps system property names the file; without it, apps.txt is read relative to the
        // working directory.
        File input = new File(System.getProperty("apps", "apps.txt"));
        for (String line : Files.readAllLines(input.toPath())) {
            String[] parts = line.split(",");
            // A line such as "Notes,com.example.notes,2048" gives three parts; blank lines and
            // names containing commas do not, so they are skipped. A non-numeric size throws
            // NumberFormatException and fails the run.
            if (parts.length == 3) {
                Device.install(parts[0].trim(), parts[1].trim(), Long.parseLong(parts[2].trim()), false);
            }
        }
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(R.id.getStarted).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = Device.installedList(main);
        File out = new File("target/start");
        out.mkdirs();
        List<String> rows = new ArrayList<>();
        // Only children the RecyclerView has laid out are counted, so apps beyond the visible area
        // are not written to rows.txt.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.appName)).getText() + "\t"
                    + ((TextView) row.findViewById(R.id.appSize)).getText());
        }
        Files.write(new File(out, "rows.txt").toPath(), rows);
        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode lets draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, "main.png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Wrote target/start/main.png and target/start/rows.txt:\n" + String.join("\n", rows));
    }
}
