/*
 * Runs the onboarding step that keeps its top label clear of the system bars. Whenever the
 * activity-scoped OnboardingViewModel fires switchSignal, it asks that same view model to show the
 * subscription screen. Because the view model comes from activityViewModels, switchSignal and
 * viewSubject are shared with the host activity and its other fragments.
 */
package weight.watcher.fitnesslose.ui.onboarding.generating

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.onboarding.OnboardingScreen
import app.ui.passThrough as identity
import app.ui.setInsetsListener
import app.ui.setMargins
import app.ui.viewBinding
import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.databinding.FragmentOnboardingGeneratingBinding
import weight.watcher.fitnesslose.ui.onboarding.OnboardingViewModel

@AndroidEntryPoint
class OnboardingGeneratingFragment :
    Hilt_OnboardingGeneratingFragment(R.layout.fragment_onboarding_generating) {

    private val binding by viewBinding(FragmentOnboardingGeneratingBinding::bind)
    private val activityViewModel: OnboardingViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The left, top and right margins are each margin_large plus the matching system-bar
        // inset. For example, a 16px margin_large and a 24px status bar give a 40px top margin.
        // Bottom is passed as null.
        binding.topLabelView.setInsetsListener { _, insets, _ ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.topLabelView.setMargins(
                left = resources.getDimensionPixelSize(R.dimen.margin_large) + systemInsets.left,
                top = resources.getDimensionPixelSize(R.dimen.margin_large) + systemInsets.top,
                right = resources.getDimensionPixelSize(R.dimen.margin_large) + systemInsets.right,
                bottom = null
            )
            insets.identity()
        }

        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed.
        // Each emission requests SubscriptionScreen through tryEmit, which does not suspend.
        activityViewModel.switchSignal.onEach {
            activityViewModel.viewSubject.tryEmit(OnboardingScreen.SubscriptionScreen)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
