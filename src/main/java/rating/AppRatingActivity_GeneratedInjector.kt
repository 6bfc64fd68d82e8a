package rating

import weight.watcher.fitnesslose.ui.rating.AppRatingActivity

/** The injector that Hilt would generate for AppRatingActivity; the app's component implements it. */
interface AppRatingActivity_GeneratedInjector {
    fun injectAppRatingActivity(activity: AppRatingActivity)
}
