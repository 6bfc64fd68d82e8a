package weight.watcher.fitnesslose.ui.main.plot

import androidx.annotation.LayoutRes
import viewmodel.HiltViewModelFactory2
import weight.watcher.fitnesslose.ui.main.BaseMainFragment

/** The base that Hilt would generate for PlotFragment: its view models come from the app's component. */
abstract class Hilt_PlotFragment(@LayoutRes layout: Int) : BaseMainFragment(layout) {
    override fun getDefaultViewModelProviderFactory() =
        HiltViewModelFactory2.createFactory(this, super.getDefaultViewModelProviderFactory())
}
