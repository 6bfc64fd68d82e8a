package app.locale

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale

/**
 * The language the user chose, as a code such as "en", kept in preferences. Until one is chosen
 * the content is shown in English. Texts are resolved against a context set to that language.
 */
class LocaleRepository(private val context: Context) {

    private val shared = context.getSharedPreferences("locale", Context.MODE_PRIVATE)

    /**
     * Emits the current language code at once, then each newly chosen one.
     */
    val localeSubject: BehaviorSubject<String> = BehaviorSubject.createDefault(shared.getString(LANGUAGE, ENGLISH)!!)

    /**
     * True once a language has been chosen.
     */
    val isLanguageResolved: Boolean
        get() = shared.contains(LANGUAGE)

    val locale: Locale
        get() = Locale(localeSubject.value!!)

    fun setLocale(language: String) {
        shared.edit().putString(LANGUAGE, language).apply()
        localeSubject.onNext(language)
    }

    fun getAppContext(): Context = getContextForLanguage(context, localeSubject.value!!)

    /**
     * A context whose resources are in the given language, whatever the chosen one.
     */
    fun getContextForLanguage(context: Context, language: String): Context =
        context.createConfigurationContext(Configuration(context.resources.configuration).apply { setLocale(Locale(language)) })

    fun getString(@StringRes id: Int): String = getAppContext().getString(id)

    /**
     * The count is also the format argument, for plurals that show it.
     */
    fun getQuantityString(@PluralsRes id: Int, count: Int): String =
        getAppContext().resources.getQuantityString(id, count, count)

    fun getQuantity(@PluralsRes id: Int, count: Int): String = getQuantityString(id, count)

    private companion object {
        const val LANGUAGE = "language"
        const val ENGLISH = "en"
    }
}
