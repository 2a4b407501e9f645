package androidx.activity;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the view-binding lookup under the machine name the callers use: finds a view below root by id. */
public final class m {
    private m() {
    }

    /** Searches the children of root (not root itself); null when root holds no view with that id. */
    public static View d(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int index = 0; index < group.getChildCount(); index++) {
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
