package weight.watcher.fitnesslose.ui.main.plot.change

import viewmodel.HiltViewModelFactory2
import weight.watcher.base.FullScreenBottomSheetDialog

/** The base that Hilt would generate for ChangeWeightFragment: its view models come from the app's component. */
abstract class Hilt_ChangeWeightFragment : FullScreenBottomSheetDialog() {
    override fun getDefaultViewModelProviderFactory() =
        HiltViewModelFactory2.createFactory(this, super.getDefaultViewModelProviderFactory())
}
