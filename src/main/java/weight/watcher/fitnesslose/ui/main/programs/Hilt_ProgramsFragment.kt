package weight.watcher.fitnesslose.ui.main.programs

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import viewmodel.HiltViewModelFactory2

/** The base that Hilt would generate for ProgramsFragment: its view models come from the app's component. */
abstract class Hilt_ProgramsFragment(@LayoutRes layout: Int = 0) : Fragment(layout) {
    override fun getDefaultViewModelProviderFactory() =
        HiltViewModelFactory2.createFactory(this, super.getDefaultViewModelProviderFactory())
}
