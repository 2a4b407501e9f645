/*
 * Logs a failed task's localized message under the OPS tag through one shared instance. The static
 * helper appends two strings to a builder and returns the builder's whole content.
 */
package app.main;

import android.util.Log;

import app.tasks.OnFailureListener;

public final class FailureLogger implements OnFailureListener {
    public static final FailureLogger instance = new FailureLogger();

    public static String append(StringBuilder builder, String s, String s1) {
        builder.append(s);
        builder.append(s1);
        return builder.toString();
    }

    @Override
    public void onFailure(Exception e) {
        Log.i("OPS", "Fail " + e.getLocalizedMessage());
    }
}
