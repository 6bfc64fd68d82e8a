package weight.watcher.fitnesslose.ui.onboarding

import androidx.annotation.LayoutRes
import com.elrono.show.repository.util.rx.BaseRxFragment
import viewmodel.HiltViewModelFactory2

/** The base that Hilt would generate for OnboardingSubscriptionFragment: its view models come from the app's component. */
abstract class Hilt_OnboardingSubscriptionFragment(@LayoutRes layout: Int = 0) : BaseRxFragment(layout) {
    override fun getDefaultViewModelProviderFactory() =
        HiltViewModelFactory2.createFactory(this, super.getDefaultViewModelProviderFactory())
}
