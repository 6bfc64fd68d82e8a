/*
 * View holder for one training leaderboard row, where the position passed to bind is the 0-based
 * rank. bind loads the avatar and sets its corner radius, writes the name, the rank badge and the
 * finished count with a plural label, and colors the badge by rank. The first row gets a larger
 * avatar and a name split over lines.
 */
package weight.watcher.fitnesslose.ui.main.leaderboard

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import app.locale.LocaleRepository as LocalizationInterface

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import util.Dimens
import com.bumptech.glide.Glide as ImageLoader

import weight.watcher.backend.dto.TrainingLeaderboardDto
import weight.watcher.base.views.ImageReceiver
import weight.watcher.fitnesslose.R

@SuppressLint("RestrictedApi")
class LeaderboardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val avatarView: ImageReceiver = itemView.findViewById(R.id.top_user_image)
    private val nameLabel: TextView = itemView.findViewById(R.id.top_user_label)
    private val badgeLabel: TextView = itemView.findViewById(R.id.top_badge_label)
    private val badgeView: CardView = itemView.findViewById(R.id.top_badge_card_view)

    private val passedLabel: TextView = itemView.findViewById(R.id.top_days_label)

    /**
     * Badge colors for the first three positions in order, with the last entry shared by every
     * lower rank.
     */
    private val colors = arrayListOf(0xffD91A21.toInt(), 0xff89A3B2.toInt(), 0xffCE741E.toInt(), 0xff2196F3.toInt())

    @SuppressLint("SetTextI18n")
    fun bind(item: TrainingLeaderboardDto, localizationInterface: LocalizationInterface, position: Int) {
        ImageLoader.with(avatarView).asDrawable().load(item.avatarUrl).placeholder(2131230937).transition(DrawableTransitionOptions.withCrossFade()).into(avatarView)
        // Position 0 gets a 45 dp radius and every later row 27 dp, converted to pixels.
        if (position > 0) {
            avatarView.mRadius = Dimens.dpToPx(27.0f)
        } else {
            avatarView.mRadius = Dimens.dpToPx(45.0f)
        }
        // For the top row each space in the name becomes a line break; a null name shows "Unknown"
        // in both cases.
        nameLabel.text = if (position > 0) item.name ?: "Unknown" else item.name?.replace(" ", "\n") ?: "Unknown"
        // The badge shows a 1-based rank, so position 0 reads "1".
        badgeLabel.text = (position + 1).toString()
        // The number is followed by the plural word the repository picks for that count.
        passedLabel.text = "${item.finished} ${localizationInterface.getQuantity(2131820551, item.finished)}"
        // Positions 0 to 2 index colors directly; position 3 and beyond all use colors.last().
        if (position == 0 || position == 1 || position == 2) {
            badgeView.setCardBackgroundColor(colors[position])
        } else {
            badgeView.setCardBackgroundColor(colors.last())
        }
    }
}
