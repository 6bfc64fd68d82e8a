package weight.watcher.fitnesslose.executing.details

import viewmodel.HiltViewModelFactory2
import weight.watcher.base.FullScreenBottomSheetDialog

/** The base that Hilt would generate for ExecutingDetailsFragment: its view models come from the app's component. */
abstract class Hilt_ExecutingDetailsFragment : FullScreenBottomSheetDialog() {
    override fun getDefaultViewModelProviderFactory() =
        HiltViewModelFactory2.createFactory(this, super.getDefaultViewModelProviderFactory())
}
