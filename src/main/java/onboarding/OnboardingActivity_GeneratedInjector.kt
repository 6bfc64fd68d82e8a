package onboarding

import weight.watcher.fitnesslose.ui.onboarding.OnboardingActivity

/** The injector that Hilt would generate for OnboardingActivity; the app's component implements it. */
interface OnboardingActivity_GeneratedInjector {
    fun injectOnboardingActivity(activity: OnboardingActivity)
}
