/*
 * Runs onboarding in a ViewPager2 whose pages are built from OnboardingScreen.screens, with
 * swiping turned off. Each page selection logs the screen, sets the status bar icon style, and on
 * a generating screen starts the view model's switch signal. Two view model flows are collected in
 * lifecycleScope. Each viewSubject emission moves the pager forward one page. A finishSubject
 * emission opens MainActivity with NEW_TASK and CLEAR_TOP and then finishes this activity.
 */
package weight.watcher.fitnesslose.ui.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.onboarding.OnboardingScreen
import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.databinding.ActivityOnboardingBinding
import weight.watcher.fitnesslose.ui.main.MainActivity

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    private val viewModel by viewModels<OnboardingViewModel>()
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val windowInsets = WindowInsetsControllerCompat(
            window,
            window.decorView
        )

        // With user input disabled, the page changes only through the viewSubject collector below.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Both the fragment for a position and the page count come from the same screens
                // list, so the two stay in step.
                return OnboardingScreen.screens[position].createFragment()
            }

            override fun getItemCount(): Int {
                return OnboardingScreen.screens.size
            }
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.logScreen(OnboardingScreen.screens[position])
                // The first page and the subscription page always use dark status bar icons
                if (position != 0 && OnboardingScreen.screens[position] != OnboardingScreen.SubscriptionScreen) {
                    // Every other page uses light status bar icons on phones and dark icons on
                    // tablets.
                    windowInsets.isAppearanceLightStatusBars = !resources.getBoolean(R.bool.isTablet)
                } else {
                    windowInsets.isAppearanceLightStatusBars = false
                }
                if (OnboardingScreen.screens[position] is OnboardingScreen.GeneratingScreen) {
                    viewModel.startSwitchSignal()
                }
            }
        })

        viewModel.finishSubject
            .onEach {
                startActivity(
                    Intent(
                        this,
                        MainActivity::class.java
                    )
                   .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                   .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
                finish()
            }
           .launchIn(lifecycleScope)

        // The emitted value is ignored; each emission moves forward by exactly one page from the
        // current item.
        viewModel.viewSubject
            .onEach { _ ->
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
            }
           .launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }
}
