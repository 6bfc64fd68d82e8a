package weight.watcher.fitnesslose.customized.details

import viewmodel.HiltViewModelFactory2
import weight.watcher.base.FullScreenBottomSheetDialog

/** The base that Hilt would generate for PreviewDetailsFragment: its view models come from the app's component. */
abstract class Hilt_PreviewDetailsFragment : FullScreenBottomSheetDialog() {
    override fun getDefaultViewModelProviderFactory() =
        HiltViewModelFactory2.createFactory(this, super.getDefaultViewModelProviderFactory())
}
