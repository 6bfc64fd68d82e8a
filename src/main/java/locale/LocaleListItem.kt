package locale

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import ij.AppLocale
import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.ui.language.LanguageHeaderViewHolder
import weight.watcher.fitnesslose.ui.language.LanguageViewHolder

/**
 * A row of the language list; each kind names its view type, layout and the holder class that
 * LanguageAdapter builds for it.
 */
sealed class LocaleListItem(
    val viewType: Int,
    @LayoutRes val layoutId: Int,
    val viewHolderClass: Class<out RecyclerView.ViewHolder>
) {
    object Header : LocaleListItem(0, R.layout.item_language_header, LanguageHeaderViewHolder::class.java)

    data class Language(val locale: AppLocale, val isSelected: Boolean) :
        LocaleListItem(1, R.layout.item_language, LanguageViewHolder::class.java)
}
