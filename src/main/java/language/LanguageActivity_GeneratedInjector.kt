package language

import weight.watcher.fitnesslose.ui.language.LanguageActivity

/** The injector that Hilt would generate for LanguageActivity; the app's component implements it. */
interface LanguageActivity_GeneratedInjector {
    fun injectLanguageActivity(activity: LanguageActivity)
}
