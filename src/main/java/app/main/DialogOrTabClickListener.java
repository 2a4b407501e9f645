/*
 * Click handler whose kind, fixed at construction, picks the action: kind 0 dismisses a
 * BottomSheetDialog target, and any other kind treats the target as MainActivity and moves its
 * pager to the first page.
 */
package app.main;

import android.view.View;

import com.privitor.uninstall.main.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogOrTabClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.target;
                bottomSheetDialog.dismiss();
                return;
            }
            default: {
                MainActivity mainActivity = (MainActivity) this.target;
                // The page change is skipped while the options card is visible; INVISIBLE or GONE
                // lets it happen.
                if (mainActivity.getBinding().cardOptions.getVisibility() != View.VISIBLE) {
                    mainActivity.getBinding().viewPager.setCurrentItem(0);
                }
                return;
            }
        }
    }

    /**
     * Arguments come target first, then kind; the target's type must fit the kind or onClick fails
     * with a ClassCastException.
     */
    public DialogOrTabClickListener(Object obj, int n) {
        this.kind = n;
        this.target = obj;
    }
}
