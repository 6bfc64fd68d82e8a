package preloadingdi

import weight.watcher.fitnesslose.customized.preloading.PreloadingActivity

/** What Hilt would generate for PreloadingActivity: the component sets its @Inject fields. */
interface PreloadingInjector {
    fun injectActivity(activity: PreloadingActivity)
}
