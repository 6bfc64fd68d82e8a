package weight.watcher.fitnesslose.ui.language

import androidx.lifecycle.ViewModel

import de.a_2

import gd.m_2

import ij.AppLocale
import app.locale.LocaleRepository

import ok.LocaleListItem
import ok.LocaleSelection

/**
 * Tracks which locale the user has picked on the language screen and saves it on request.
 */
class LanguageViewModel(
    private val localeRepository: LocaleRepository,
) : ViewModel() {

    val selectionSubject: a_2<LocaleSelection> = a_2.I(LocaleSelection(null))

    val localesFlowable: m_2<List<LocaleListItem>> = selectionSubject.v(::resultList)

    // Header first, then every locale with the selected one marked
    private fun resultList(selection: LocaleSelection): List<LocaleListItem> {
        val list: MutableList<LocaleListItem> = mutableListOf(LocaleListItem.Header)
        list.addAll(AppLocale.values().map {
            LocaleListItem.Locale(it, it == selection.locale)
        })
        return list
    }

    /**
     * Tapping the locale that is already selected clears the selection; any other locale replaces
     * it.
     */
    fun change(yogaLocales: AppLocale) {
        val selectionByLocale = selectionSubject.J()
        if (selectionByLocale?.locale == yogaLocales) {
            selectionSubject.c(LocaleSelection(null))
        } else {
            selectionSubject.c(LocaleSelection(yogaLocales))
        }
    }

    /**
     * Returns false and stores nothing when no locale is selected; otherwise stores the locale's
     * toString() form.
     */
    fun saveLanguage(): Boolean {
        val language = selectionSubject.J()?.locale
        if (language != null) {
            localeRepository.setLocale(language.toString())
            return true
        } else {
            return false
        }
    }

}
