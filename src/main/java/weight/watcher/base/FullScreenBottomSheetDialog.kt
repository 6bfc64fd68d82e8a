/*
 * On view creation, attaches a one-shot layout listener that fully expands this bottom sheet and
 * sizes its peek to the measured content.
 */
package weight.watcher.base

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class FullScreenBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(view, this))
    }
}
