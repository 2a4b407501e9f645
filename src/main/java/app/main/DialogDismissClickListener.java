/*
 * Click handler that closes the bottom sheet dialog it was built with, whichever view was tapped.
 */
package app.main;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    @Override
    public final void onClick(View view) {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        bottomSheetDialog.dismiss();
    }

    public DialogDismissClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }
}
