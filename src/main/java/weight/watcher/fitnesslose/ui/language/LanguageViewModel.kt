/*
 * Holds the user's pending language choice in a BehaviorSubject that starts empty and derives the
 * displayed list from it. Each change() pushes a new selection, localesFlowable rebuilds the
 * header-plus-languages list from that selection, and saveLanguage() commits the current choice
 * through LocaleRepository.
 */
package weight.watcher.fitnesslose.ui.language

import androidx.lifecycle.ViewModel

import io.reactivex.rxjava3.subjects.BehaviorSubject

import io.reactivex.rxjava3.core.Observable

import ij.AppLocale
import app.locale.LocaleRepository

import locale.LocaleListItem
import locale.LocaleSelection

class LanguageViewModel(
    private val localeRepository: LocaleRepository,
) : ViewModel() {

    /**
     * Starts with a null locale, so no row is marked and saveLanguage returns false until change
     * is called.
     */
    val selectionSubject: BehaviorSubject<LocaleSelection> = BehaviorSubject.createDefault(LocaleSelection(null))

    /**
     * The subject replays its latest value, so each new subscriber gets the current list at once.
     */
    val localesFlowable: Observable<List<LocaleListItem>> = selectionSubject.map(::resultList)

    // Header first, then every locale with the selected one marked
    private fun resultList(selection: LocaleSelection): List<LocaleListItem> {
        val list: MutableList<LocaleListItem> = mutableListOf(LocaleListItem.Header)
        list.addAll(AppLocale.values().map {
            LocaleListItem.Language(it, it == selection.locale)
        })
        return list
    }

    /**
     * Tapping the locale that is already selected clears the selection, and any other locale
     * replaces it: with EN selected, change(EN) gives null, and change(DE) then gives DE.
     */
    fun change(yogaLocales: AppLocale) {
        val selectionByLocale = selectionSubject.value
        if (selectionByLocale?.locale == yogaLocales) {
            selectionSubject.onNext(LocaleSelection(null))
        } else {
            selectionSubject.onNext(LocaleSelection(yogaLocales))
        }
    }

    /**
     * Returns false without touching the repository when nothing is selected; otherwise it stores
     * the locale's toString() form and returns true.
     */
    fun saveLanguage(): Boolean {
        val language = selectionSubject.value?.locale
        if (language != null) {
            localeRepository.setLocale(language.toString())
            return true
        } else {
            return false
        }
    }

}
