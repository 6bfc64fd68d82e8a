/*
 * Defines the four onboarding screens as singleton objects, each carrying a name and building its
 * own fragment. ScreenViewLogger uses the name to log each screen at most once. The companion list
 * fixes the order Welcome, Focus, Generating, Subscription.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import weight.watcher.fitnesslose.ui.onboarding.OnboardingSubscriptionFragment
import weight.watcher.fitnesslose.ui.onboarding.OnboardingWelcomeFragment
import weight.watcher.fitnesslose.ui.onboarding.focus.OnboardingFocusFragment
import weight.watcher.fitnesslose.ui.onboarding.generating.OnboardingGeneratingFragment

sealed class OnboardingScreen(
    private val assignee: Class<out Fragment>,
    val name: String
) {
    /**
     * Each call returns a new fragment instance rather than a shared one.
     */
    abstract fun createFragment(): Fragment

    object WelcomeScreen : OnboardingScreen(OnboardingWelcomeFragment::class.java, "welcome") {
        override fun createFragment(): Fragment = OnboardingWelcomeFragment()
    }

    object FocusScreen : OnboardingScreen(OnboardingFocusFragment::class.java, "focus") {
        override fun createFragment(): Fragment = OnboardingFocusFragment()
    }

    object GeneratingScreen :
        OnboardingScreen(OnboardingGeneratingFragment::class.java, "generating") {
        override fun createFragment(): Fragment = OnboardingGeneratingFragment()
    }

    object SubscriptionScreen :
        OnboardingScreen(OnboardingSubscriptionFragment::class.java, "subscription") {
        override fun createFragment(): Fragment = OnboardingSubscriptionFragment()
    }

    companion object {
        /**
         * Holds the same objects in declaration order. A new subclass appears here only if it is
         * added by hand.
         */
        val screens = listOf(
            WelcomeScreen,
            FocusScreen,
            GeneratingScreen,
            SubscriptionScreen
        )
    }
}
