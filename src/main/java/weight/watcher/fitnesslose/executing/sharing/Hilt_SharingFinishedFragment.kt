package weight.watcher.fitnesslose.executing.sharing

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import viewmodel.HiltViewModelFactory2

/** The base that Hilt would generate for SharingFinishedFragment: its view models come from the app's component. */
abstract class Hilt_SharingFinishedFragment(@LayoutRes layout: Int = 0) : DialogFragment(layout) {
    override fun getDefaultViewModelProviderFactory() =
        HiltViewModelFactory2.createFactory(this, super.getDefaultViewModelProviderFactory())
}
