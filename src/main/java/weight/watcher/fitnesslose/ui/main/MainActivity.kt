/*
 * Hosts the app's main screen, where a bottom navigation bar and a side drawer both drive one
 * navigation host. Around that it wires interstitial, banner and exit native ads, an in-app review
 * prompt, consent and a deep-link session. onCreate first sends the user to onboarding or language
 * selection and returns before anything else is set up, so every later step assumes both are
 * resolved. Each destination change updates the drawer's checked item through selectNavigationItem
 * and may show a ready interstitial. The back callback keeps two flags so the exit ad appears at
 * most once before the activity finishes.
 */
package weight.watcher.fitnesslose.ui.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.ads.InstallmentPrefs
import app.analytics.TrackedEvent
import app.core.TaskToSingleKt
import app.interstitial.AdCallback
import app.interstitial.InterstitialController
import app.log.Logs
import advertising.BannerAdFlow
import advertising.ByeScreenLargeNative
import app.share.BranchSessionStarter
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Optional
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.databinding.ActivityMainBinding
import weight.watcher.fitnesslose.ui.language.LanguageActivity
import weight.watcher.fitnesslose.ui.onboarding.OnboardingActivity
import weight.watcher.fitnesslose.ui.rating.AppRatingActivity

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val viewModel by viewModels<MainViewModel>()
    /**
     * Holds the review-flow subscription so onDestroy can dispose it if the activity goes away
     * mid-flow.
     */
    private val disposable = CompositeDisposable()

    /**
     * Stays null until loadInterstitial runs, which only happens once the view model's
     * initializationState has completed; the destination listener checks it to choose between
     * showing an ad and creating a controller.
     */
    private var interstitialController: InterstitialController? = null

    private var navCount = 0

    private lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var branchSessionRepository: BranchSessionStarter

    /**
     * hasLoadedFinishAds turns true once an exit native ad view is added, and hasShownAds makes
     * sure that view is revealed only once, so the first unhandled back press shows the ad and the
     * next one finishes.
     */
    private var hasLoadedFinishAds = false
    private var hasShownAds = false

    /**
     * Each call builds a new controller, replaces any earlier one and starts loading it; the
     * placement string is passed through unchanged.
     */
    private fun loadInterstitial() {
        interstitialController = InterstitialController(this, "e53422eb727762ab").apply {
            setCallback(object : AdCallback() {
                override fun onAdHidden() {
                    super.onAdHidden()
                }
            })
        }
        interstitialController?.load()
    }

    /**
     * Screen items navigate only when their destination is not already current, while the other
     * items start outside activities; every branch falls through to closing the drawer and returns
     * true, so the tapped item counts as handled.
     */
    private val navigationItemSelectedListener =
        NavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_exercises -> navigateIfNotCurrent(R.id.exerciseContainerFragment)
                R.id.navigation_profile -> navigateIfNotCurrent(R.id.profileFragment)
                R.id.navigation_mealplan -> navigateIfNotCurrent(R.id.weightFlowFragment)
                R.id.navigation_sleep -> navigateIfNotCurrent(R.id.sleepContainerFragment)
                R.id.navigation_horoscope -> navigateIfNotCurrent(R.id.horoscopeContainerFragment)

                R.id.navigation_rate -> {
                    startActivity(Intent(this, AppRatingActivity::class.java))
                }

                // Sends the view model's share URL as plain text through a chooser; any exception
                // from starting it is caught and dropped, so the drawer still closes.
                R.id.navigation_invite -> {
                    try {
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.putExtra(Intent.EXTRA_TEXT, viewModel.appShareUrl)
                        shareIntent.type = "text/plain"
                        startActivity(Intent.createChooser(shareIntent, viewModel.getString(R.string.share)))
                    } catch (ignored: Exception) {
                    }
                }
                
                // Prefills the recipient and subject for a mail composer picked through a chooser,
                // swallowing start failures the same way as the share item.
                R.id.navigation_contact -> {
                    try {
                        val emailIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "plain/text"
                            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                            putExtra(Intent.EXTRA_SUBJECT, "About weight loss")
                        }
                        startActivity(Intent.createChooser(emailIntent, viewModel.getString(R.string.share)))
                    } catch (ignored: Exception) {
                    }
                }
            }

            binding.drawerLayout.closeDrawer(GravityCompat.START)

            true
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in place before any view is inflated.
        setTheme(R.style.AppTheme_Main)
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // Advertising setup runs before the onboarding and language checks, so it also starts when
        // the activity redirects right away.
        viewModel.initializeAdvertising(this)

        InstallmentPrefs.setAdsSuppressed(false)
        // Each redirect finishes this activity and returns, which skips the navigation setup,
        // listeners and ad flows below.
        if (!viewModel.isOnboardingPassed) {
            // if onboarding is not passed, show it
            startActivity(Intent(this, OnboardingActivity::class.java))
            finish()
            return
        }
        if (!viewModel.isLanguageResolved) {
            // if language isn't resolved, show language scren
            startActivity(LanguageActivity.createIntent(this, true))
            finish()
            return
        }
        if (viewModel.isNeedToShowRating()) {
            val manager = ReviewManagerFactory.create(this)
            // The review request Task becomes a Single of Optional: when review info is present,
            // the prompt is marked rated before the flow is launched; otherwise an empty Optional
            // keeps the chain's type. Errors reach the empty error handler.
            val review = TaskToSingleKt.toSingle(manager.requestReviewFlow())
                .flatMap {
                    if (it.isPresent) {
                        viewModel.setRated()
                        TaskToSingleKt.toSingle(manager.launchReviewFlow(this, it.get()))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                    } else {
                        Single.just(Optional.ofNullable(null))
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { },
                    {

                    }
                )
            disposable.add(review)
        }

        // The cast fails with an exception if the layout has no NavHostFragment under this id.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

        // NavigationUI keeps the bottom bar's selected item and the current destination in step in
        // both directions.
        NavigationUI.setupWithNavController(binding.bottomNavigationView, navHostFragment.navController)


        // The two string resources serve as the drawer's open and close descriptions; syncState
        // matches the toggle indicator to the drawer's current state.
        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout,
            binding.toolbar,
            android.R.string.ok,
            android.R.string.no
        )
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        // Set after syncState so the custom menu icon replaces the toggle's default one.
        binding.toolbar.setNavigationIcon(R.drawable.ic_menu)

        // Waits for advertising initialization before loading an interstitial; isActive stops a
        // load after the scope is cancelled, and any exception, cancellation included, is
        // swallowed.
        lifecycleScope.launch {
            try {
                viewModel.initializationState.await()
                if (isActive) {
                    loadInterstitial()
                }
            } catch (ignored: Exception) {
            }
        }

        // If the controller is ready, the ad is shown on this navigation. If there is no
        // controller yet but initialization has already completed, one is created here. Both
        // branches sync the drawer's checked item, so bottom-bar navigation is reflected in the
        // drawer too.
        navHostFragment.navController.addOnDestinationChangedListener { _, destination, _ ->
            if (++navCount > 0 && interstitialController != null && interstitialController?.isReady() == true) {
                interstitialController?.show()
                selectNavigationItem(destination.id)
            } else {
                if (interstitialController == null && viewModel.initializationState.isCompleted) {
                    loadInterstitial()
                }
                selectNavigationItem(destination.id)
            }
        }

        // Logged only on first creation, not when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            viewModel.logEvent(TrackedEvent.MainScreen)
        }

        // Setting a click listener makes the blocking view consume taps, so controls beneath it
        // can't be reached while it is visible.
        binding.adsBlockingView.setOnClickListener {

        }
        binding.finishButton.setOnClickListener {
            finish()
        }

        // Null emissions are filtered out, and each non-null native view is appended to the
        // container and marks the exit ad as available; collection lasts until lifecycleScope is
        // cancelled.
        lifecycleScope.launch {
            try {
                ByeScreenLargeNative(this@MainActivity).createNativeAdFlow().filter {
                    it != null
                }.map {
                    it!!
                }.collect {
                    hasLoadedFinishAds = true
                    binding.adsContainerView.addView(it)
                }
            } catch (ignored: Exception) {
            }
        }

        // Back first tries navigateUp, and the exit logic runs only at the graph's start. With an
        // ad loaded, the first press shows the blocking view and sets hasShownAds, and the second
        // finishes; with no ad loaded, it finishes at once.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentNavController = navHostFragment.navController
                val navigatedUp = currentNavController.navigateUp()
                if (!navigatedUp) {
                    // The exit ad is shown once before the activity can be closed
                    if (hasLoadedFinishAds && !hasShownAds) {
                        hasShownAds = true
                        binding.adsBlockingView.isVisible = true
                    } else {
                        finish()
                    }
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)

        // On API 29 and above, a launcher is registered under a random key and asks for the
        // full-screen-intent permission on every onCreate; the result callback does nothing.
        if (Build.VERSION.SDK_INT >= 29) {
            val requestPermissionLauncher = activityResultRegistry.register(
                UUID.randomUUID().toString(),
                ActivityResultContracts.RequestPermission()
            ) {
            }
            requestPermissionLauncher.launch("android.permission.USE_FULL_SCREEN_INTENT")
        }

        // Each emitted banner replaces the shown one: the container is cleared when it has more
        // than one child, and the view is detached from any previous parent, because addView
        // throws if the view already has one.
        BannerAdFlow(this, "ea8b8ec37f41780b").bannerFlow().onEach {
            if (binding.adsView.childCount > 1) {
                binding.adsView.removeAllViews()
            }
            if (it?.parent is ViewGroup) {
                (it.parent as? ViewGroup)?.removeAllViews()
            }
            if (it != null) {
                if (it.parent is ViewGroup) {
                    (it.parent as? ViewGroup)?.removeAllViews()
                }
                if (it.parent == null)
                    binding.adsView.addView(it)
            }
        }.launchIn(lifecycleScope)

        binding.navigationView.setNavigationItemSelectedListener(navigationItemSelectedListener)

        // Consent is shown if the view model decides it is needed; failures are logged instead of
        // crashing the screen.
        lifecycleScope.launch {
            try {
                viewModel.showConsentIfNecessary(this@MainActivity)
            } catch (t: Exception) {
                Logs.logError(t)
            }
        }
    }


    /**
     * Each time the activity becomes visible, ads are unsuppressed again and the session is
     * started from the current intent's data.
     */
    override fun onStart() {
        super.onStart()

        InstallmentPrefs.setAdsSuppressed(false)
        branchSessionRepository.initSessionFromUri(intent?.data)
    }

    /**
     * Maps a destination to its drawer item; any other destination leaves the checked item as it
     * is.
     */
    private fun selectNavigationItem(destinationId: Int) {
        when (destinationId) {
            R.id.exerciseContainerFragment -> binding.navigationView.setCheckedItem(R.id.navigation_exercises)
            R.id.profileFragment -> binding.navigationView.setCheckedItem(R.id.navigation_profile)
            R.id.weightFlowFragment -> binding.navigationView.setCheckedItem(R.id.navigation_mealplan)
            R.id.sleepContainerFragment -> binding.navigationView.setCheckedItem(R.id.navigation_sleep)
            R.id.horoscopeContainerFragment -> binding.navigationView.setCheckedItem(R.id.navigation_horoscope)
        }
    }

    /**
     * Skips navigate when already at the destination, so tapping the current item again doesn't
     * push a duplicate onto the back stack.
     */
    private fun navigateIfNotCurrent(destinationId: Int) {
        val currentNavController =
            (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

        if (currentNavController.currentDestination?.id != destinationId) {
            currentNavController.navigate(destinationId)
        }
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later intent reads, such as the one in onStart, see the new intent's
        // data before the session is started again.
        setIntent(intent)
        branchSessionRepository.initSession()
    }
}
