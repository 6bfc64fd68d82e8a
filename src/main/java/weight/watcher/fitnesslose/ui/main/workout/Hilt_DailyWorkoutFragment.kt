package weight.watcher.fitnesslose.ui.main.workout

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import viewmodel.HiltViewModelFactory2

/** The base that Hilt would generate for DailyWorkoutFragment: its view models come from the app's component. */
abstract class Hilt_DailyWorkoutFragment(@LayoutRes layout: Int = 0) : Fragment(layout) {
    override fun getDefaultViewModelProviderFactory() =
        HiltViewModelFactory2.createFactory(this, super.getDefaultViewModelProviderFactory())
}
