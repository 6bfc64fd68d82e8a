/*
 * Tells DiffUtil how two LocaleListItem lists differ. Rows count as the same item when their
 * classes match. Language rows keep the same contents only when locale and selection are both
 * equal.
 */
package weight.watcher.fitnesslose.ui.language

import androidx.recyclerview.widget.DiffUtil
import locale.LocaleListItem

class LanguageDiffUtil(
    private val oldList: List<LocaleListItem>,
    private val newList: List<LocaleListItem>
) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Any two Language rows count as the same item, so a different locale at a position is
        // reported as a content change.
        return oldList[oldItemPosition]::class == newList[newItemPosition]::class
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldData = oldList[oldItemPosition]
        return when (oldData) {
            is LocaleListItem.Language -> {
                val newData = newList[newItemPosition] as? LocaleListItem.Language ?: return false
                newData.isSelected == oldData.isSelected && newData.locale == oldData.locale
            }
            // Header has no data to compare, so it never needs rebinding.
            LocaleListItem.Header -> true
        }
    }
}
