/*
 * Holds the root, list and relative-layout views of the fragment_install screen; the constructor
 * stores each reference as given and checks none of them.
 */
package app.databinding;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Views of R.layout.fragment_install. */
public final class InstallFragmentBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final RelativeLayout relativeLayout;

    public InstallFragmentBinding(ConstraintLayout root, RecyclerView recyclerView, RelativeLayout relativeLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
    }
}
