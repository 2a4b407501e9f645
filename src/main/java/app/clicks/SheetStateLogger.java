/*
 * Bottom sheet callback used only for logging: slide events are ignored and a single state value
 * produces a log line under tag BSD.
 */
package app.clicks;

import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateLogger extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public final void onSlide(View view, float slideOffset) {}

    @Override
    public final void onStateChanged(View view, int i) {
        // state 5: sheet hidden
        if(i == 5) Log.i("BSD", "Hidden");
    }
}
