/*
 * Once the bottom sheet dialog is shown, finds the Material sheet container, clears its background
 * so the dialog's own content drawing shows through, and turns off dragging so a swipe cannot pull
 * the sheet shut.
 */
package app.main;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.privitor.uninstall.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public final class BottomSheetBackgroundListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // The container exists only after the dialog has built its content, which is why this work
        // waits for onShow; if the view is missing this throws instead of failing later.
        Objects.requireNonNull(bottomSheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior.from(bottomSheet).setDraggable(false);
    }

    public BottomSheetBackgroundListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
