/*
 * Shows an onboarding screen where the user picks body areas to focus on and then moves on to the
 * next step. Taps on the area views are sent to OnboardingFocusViewModel, and its areasState flow
 * decides which views are drawn as selected. The sign-up button asks the activity-scoped
 * OnboardingViewModel to show the generating screen. The button and top label are also offset so
 * they clear the system bars.
 */
package weight.watcher.fitnesslose.ui.onboarding.focus

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding.OnboardingScreen
import app.ui.passThrough as identity
import app.ui.setBottomMarginWithInsets
import app.ui.setInsetsListener
import app.ui.setMargins
import app.ui.viewBinding
import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.databinding.FragmentOnboardingFocusBinding
import weight.watcher.fitnesslose.ui.onboarding.OnboardingViewModel
import model.Area
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class OnboardingFocusFragment : Hilt_OnboardingFocusFragment(R.layout.fragment_onboarding_focus) {
    private val binding: FragmentOnboardingFocusBinding by viewBinding(FragmentOnboardingFocusBinding::bind)
    private val viewModel: OnboardingFocusViewModel by viewModels()
    private val activityViewModel: OnboardingViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.signUpButton.setBottomMarginWithInsets(
            resources.getDimensionPixelSize(R.dimen.margin_button_small)
        )
        // The top label's left, top and right margins are the default margin plus the system bar
        // inset on that side; if margin_default is 16px and the status bar is 24px tall, the top
        // margin becomes 40px.
        binding.topLabelView.setInsetsListener { view, insets, initialState ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            val defaultPadding = resources.getDimensionPixelSize(R.dimen.margin_default)

            binding.topLabelView.setMargins(
                left = defaultPadding + systemBarsInsets.left,
                top = defaultPadding + systemBarsInsets.top,
                right = defaultPadding + systemBarsInsets.right
            )

            insets.identity()
        }

        // Collecting in the view lifecycle scope stops when the view is destroyed, and StateFlow
        // hands over its current value first, so a re-created view shows the stored selection
        // straight away.
        viewModel.areasState.onEach { selectedAreas ->
            binding.fullBodyView.isSelected = selectedAreas.size == Area.values().size
            binding.armView.isSelected = selectedAreas.indexOfFirst { it == Area.ARM } != -1
            binding.buttView.isSelected = selectedAreas.indexOfFirst { it == Area.BUTT } != -1
            binding.thighView.isSelected = selectedAreas.indexOfFirst { it == Area.THIGH } != -1
            binding.bellyView.isSelected = selectedAreas.indexOfFirst { it == Area.BELLY } != -1
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each area view toggles only its own area; the view model adds it if missing or removes
        // it if present.
        binding.armView.setOnClickListener {
            viewModel.addTarget(Area.ARM)
        }
        binding.bellyView.setOnClickListener {
            viewModel.addTarget(Area.BELLY)
        }
        binding.thighView.setOnClickListener {
            viewModel.addTarget(Area.THIGH)
        }
        binding.buttView.setOnClickListener {
            viewModel.addTarget(Area.BUTT)
        }
        // Full body switches between all areas and none, not area by area.
        binding.fullBodyView.setOnClickListener {
            viewModel.addAll()
        }

        // tryEmit does not suspend, so it can be called from a click listener.
        binding.signUpButton.setOnClickListener {
            activityViewModel.viewSubject.tryEmit(OnboardingScreen.GeneratingScreen)
        }
    }
}
