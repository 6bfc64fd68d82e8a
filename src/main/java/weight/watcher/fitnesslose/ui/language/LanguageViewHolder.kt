/*
 * Binds one language row: title, flag image, a check mark when selected, and the locale's text
 * direction. Clicks go as a Select action to the given ActionInterface, which LanguageActivity
 * forwards to its view model.
 */
package weight.watcher.fitnesslose.ui.language

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide as ImageLoader
import locale.ActionInterface
import locale.LocaleAction
import locale.LocaleListItem
import weight.watcher.fitnesslose.R

class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val flagImageView: ImageView = itemView.findViewById(R.id.flagImageView)
    private val titleLabel: TextView = itemView.findViewById(R.id.titleLabel)
    private val selectionImageView: ImageView = itemView.findViewById(R.id.selectionImageView)

    fun bind(
        language: LocaleListItem.Language,
        actionInterface: ActionInterface
    ) {
        titleLabel.text = language.locale.title
        ImageLoader.with(flagImageView).asBitmap().load(language.locale.flag)
            .into(flagImageView)
        if (language.isSelected) {
            selectionImageView.setImageResource(R.drawable.ic_select_checked)
        } else {
            // Resource 0 clears the check mark, so a recycled row does not keep an earlier
            // selection.
            selectionImageView.setImageResource(0)
        }
        // Direction is set on every bind because holders are reused across locales.
        itemView.layoutDirection = if (language.locale.isRtl) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
        // The listener is replaced on each bind and captures this row's locale.
        itemView.setOnClickListener {
            actionInterface.didReceive(LocaleAction.Select(language.locale))
        }
    }
}
