/*
 * Sets up a bottom sheet dialog as it appears: clears the sheet container's background, opens it
 * fully expanded, tints the navigation bar and attaches a state callback.
 */
package app.clicks

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.privitor.uninstall.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val fragment: AppInfoSheet
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        // Only a BottomSheetDialog is accepted; any other dialog type makes this cast throw.
        val sheet = dialog as BottomSheetDialog

        val bottomSheet = sheet.findViewById<View>(
            R.id.design_bottom_sheet
        ) as FrameLayout
        bottomSheet.setBackgroundResource(android.R.color.transparent)

        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Opens the sheet at full height rather than its collapsed peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        sheet.window?.navigationBarColor = ContextCompat.getColor(
            fragment.requireContext(),
            R.color.grey_back_light
        )

        behavior.addBottomSheetCallback(SheetStateLogger())
    }
}
