package weight.watcher.fitnesslose.executing.rest

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import viewmodel.HiltViewModelFactory2

/** The base that Hilt would generate for RestExecutionFragment: its view models come from the app's component. */
abstract class Hilt_RestExecutionFragment(@LayoutRes layout: Int = 0) : Fragment(layout) {
    override fun getDefaultViewModelProviderFactory() =
        HiltViewModelFactory2.createFactory(this, super.getDefaultViewModelProviderFactory())
}
