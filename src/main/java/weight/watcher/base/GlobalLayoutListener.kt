/*
 * Runs once after the content view's first layout pass, expanding the dialog's bottom sheet and
 * setting its peek height to the content's measured height.
 */
package weight.watcher.base

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class GlobalLayoutListener(val view: View, val fragment: FullScreenBottomSheetDialog) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing itself first keeps this one-shot, so later layouts do not expand the sheet
        // again.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val dialog = fragment.dialog as BottomSheetDialog
        // If the sheet view is missing or not a FrameLayout, the sheet is left unchanged.
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as? FrameLayout ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val contentHeight = view.measuredHeight
        val params = bottomSheet.layoutParams

        // Peek at the full content height once it has been measured.
        if (contentHeight > 0) {
            behavior.peekHeight = contentHeight

        }

        bottomSheet.layoutParams = params
    }
}
