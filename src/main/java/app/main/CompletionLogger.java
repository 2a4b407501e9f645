/*
 * Provides one shared, stateless completion listener that only writes a fixed info line to the
 * log, plus a small string-joining helper.
 */
package app.main;

import android.util.Log;

import app.tasks.OnCompleteListener;
import app.tasks.Task;

public final class CompletionLogger implements OnCompleteListener {
    public static final CompletionLogger INSTANCE;

    @Override
    public void onComplete(Task task) {
        Log.i("OPS", "Comp");
    }

    static {
        CompletionLogger completionLogger = new CompletionLogger();
        INSTANCE = completionLogger;
    }

    /**
     * Concatenates in argument order, e.g. ("w", 3, "h", 4) gives "w3h4".
     */
    public static String joinParts(String string, int n, String string2, int n2) {
        return string + n + string2 + n2;
    }
}
