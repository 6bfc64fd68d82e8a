/*
 * Shows the first onboarding page. onViewCreated attaches a muted player for a bundled intro clip
 * and makes the sign-up button ask the shared onboarding view model for the focus screen;
 * onDestroyView releases that player.
 */
package weight.watcher.fitnesslose.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.media2.MediaSourceFactory
import app.media2.PlayerFactory
import app.onboarding.OnboardingScreen
import app.ui.viewBinding
import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.databinding.FragmentOnboardingWelcomeBinding

/**
 * The first onboarding page: a looping muted intro video and the button that moves on to the
 * focus areas.
 */
class OnboardingWelcomeFragment : Fragment(R.layout.fragment_onboarding_welcome) {

    private val binding by viewBinding(FragmentOnboardingWelcomeBinding::bind)
    /**
     * Scoped to the hosting activity, so each onboarding fragment that uses activityViewModels
     * gets this same instance.
     */
    private val activityViewModel: OnboardingViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.playerView.player = PlayerFactory(requireContext()).createPlayer().apply {
            volume = 0f
            setMediaSource(MediaSourceFactory(requireContext()).createMediaSource("asset:///onboarding_welcome.mp4"))
            prepare()
        }
        binding.signUpButton.setOnClickListener {
            activityViewModel.sendNext(OnboardingScreen.FocusScreen)
        }
    }

    override fun onDestroyView() {
        // Each view creation builds a new player, so the one attached to this view is freed here
        // before the view goes away.
        binding.playerView.player?.release()
        super.onDestroyView()
    }
}
