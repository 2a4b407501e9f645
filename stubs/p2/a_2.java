// Stand-in for the store client library's logger (p2.a_2): formats a message and writes it to the
// Android log under the tag it was made with.
package p2;

import android.util.Log;

import java.util.Locale;

public final class a_2 {
    public final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    /** Logs at the given android.util.Log priority. */
    public void log(int priority, String format, Object... args) {
        Log.println(priority, tag, String.format(Locale.US, format, args));
    }

    /** Logs an error with its throwable. */
    public void c(Throwable throwable, String format, Object... args) {
        Log.e(tag, String.format(Locale.US, format, args), throwable);
    }
}
