package weight.watcher.fitnesslose.customized.replace

import viewmodel.HiltViewModelFactory2
import weight.watcher.base.FullScreenBottomSheetDialog

/** The base that Hilt would generate for ReplaceWorkoutFragment: its view models come from the app's component. */
abstract class Hilt_ReplaceWorkoutFragment : FullScreenBottomSheetDialog() {
    override fun getDefaultViewModelProviderFactory() =
        HiltViewModelFactory2.createFactory(this, super.getDefaultViewModelProviderFactory())
}
