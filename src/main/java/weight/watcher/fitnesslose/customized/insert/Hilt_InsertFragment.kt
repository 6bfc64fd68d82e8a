package weight.watcher.fitnesslose.customized.insert

import viewmodel.HiltViewModelFactory2
import weight.watcher.base.FullScreenBottomSheetDialog

/** The base that Hilt would generate for InsertFragment: its view models come from the app's component. */
abstract class Hilt_InsertFragment : FullScreenBottomSheetDialog() {
    override fun getDefaultViewModelProviderFactory() =
        HiltViewModelFactory2.createFactory(this, super.getDefaultViewModelProviderFactory())
}
