package ij

import androidx.annotation.DrawableRes
import weight.watcher.fitnesslose.R

/**
 * A language the app offers: the content database holds its texts under [code], which is what
 * toString() gives and what LocaleRepository stores.
 */
enum class AppLocale(private val code: String, val title: String, @DrawableRes val flag: Int, val isRtl: Boolean) {
    ENGLISH("en", "English", R.drawable.flag_en, false),
    GERMAN("de", "Deutsch", R.drawable.flag_de, false);

    override fun toString() = code
}
