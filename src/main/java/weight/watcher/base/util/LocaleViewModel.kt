package weight.watcher.base.util

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.locale.LocaleRepository

/**
 * A view model whose texts follow the language the user chose.
 */
open class LocaleViewModel(protected val localeRepository: LocaleRepository) : ViewModel() {

    /**
     * False until the user has chosen a language.
     */
    val isLanguageResolved: Boolean get() = localeRepository.isLanguageResolved

    fun getString(@StringRes id: Int): String = localeRepository.getString(id)
}
