package weight.watcher.fitnesslose.ui.main.leaderboard

import androidx.fragment.app.Fragment
import viewmodel.HiltViewModelFactory2

/** The base that Hilt would generate for LeaderboardFragment: its view models come from the app's component. */
abstract class Hilt_LeaderboardFragment : Fragment() {
    override fun getDefaultViewModelProviderFactory() =
        HiltViewModelFactory2.createFactory(this, super.getDefaultViewModelProviderFactory())
}
