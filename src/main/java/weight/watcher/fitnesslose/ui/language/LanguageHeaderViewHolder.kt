/*
 * Holds the list header row. Its label always shows the lang_language string; bind reads nothing
 * from the header item it receives.
 */
package weight.watcher.fitnesslose.ui.language

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import locale.LocaleListItem
import weight.watcher.fitnesslose.R

class LanguageHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val headerLabel: TextView = itemView.findViewById(R.id.headerLabel)

    fun bind(header: LocaleListItem.Header) {
        headerLabel.text = itemView.context.getString(R.string.lang_language)
    }
}
