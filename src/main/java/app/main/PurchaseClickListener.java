/*
 * Click handler for the buy button in a bottom sheet: it closes the sheet, then starts a purchase
 * through the activity's billing object if billing is ready, or shows an error toast if not.
 */
package app.main;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PurchaseClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final HomeActivity activity;

    public PurchaseClickListener(BottomSheetDialog dialog, HomeActivity homeActivity) {
        this.dialog = dialog;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        HomeActivity homeActivity = this.activity;
        // Dismissing comes first, so the sheet closes whether or not the purchase can start.
        bottomSheetDialog.dismiss();
        // When billingReady is false the user only sees a short toast; nothing is queued or
        // retried.
        if (homeActivity.billingReady) {
            homeActivity.billing.purchase(homeActivity);
        } else {
            Toast.makeText(homeActivity, "Error, please try again", Toast.LENGTH_SHORT).show();
        }
    }
}
