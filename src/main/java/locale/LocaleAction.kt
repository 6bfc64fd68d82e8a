package locale

import ij.AppLocale

/** What a language row reports when tapped. */
sealed class LocaleAction {
    data class Select(val locale: AppLocale) : LocaleAction()
}

/** Receives the actions of the language rows. */
interface ActionInterface {
    fun didReceive(action: LocaleAction)
}
