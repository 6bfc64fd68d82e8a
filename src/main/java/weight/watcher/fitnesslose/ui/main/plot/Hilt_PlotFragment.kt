package weight.watcher.fitnesslose.ui.main.plot

import androidx.annotation.LayoutRes
import com.elrono.show.repository.util.rx.BaseRxFragment
import viewmodel.HiltViewModelFactory2

/** The base that Hilt would generate for PlotFragment: its view models come from the app's component. */
abstract class Hilt_PlotFragment(@LayoutRes layout: Int) : BaseRxFragment(layout) {
    override fun getDefaultViewModelProviderFactory() =
        HiltViewModelFactory2.createFactory(this, super.getDefaultViewModelProviderFactory())
}
