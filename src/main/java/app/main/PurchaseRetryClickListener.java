/*
 * Handles a tap on a retry button inside a bottom sheet by closing the sheet and, only when the
 * activity reports billing as ready, launching the purchase flow; otherwise it shows a brief error
 * toast.
 */
package app.main;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PurchaseRetryClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final HomeActivity activity;

    public PurchaseRetryClickListener(BottomSheetDialog dialog, HomeActivity homeActivity) {
        this.dialog = dialog;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        HomeActivity homeActivity = this.activity;
        // The sheet is closed before the billing check, so it disappears on both outcomes.
        bottomSheetDialog.dismiss();
        // A purchase is attempted only with billingReady set; on false no call reaches the billing
        // object.
        if (homeActivity.billingReady) {
            homeActivity.billing.purchase(homeActivity);
        } else {
            Toast.makeText(homeActivity, "Error, please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
