/*
 * Builds the list adapter delegate that renders each LeaderboardItem.UserItem as a ranked card
 * showing an avatar, a name, a one-based rank badge and a progress bar of finished days against
 * maxDays. The delegate is matched only for UserItem entries. The bind block restyles every reused
 * view in full, so both branches of each rank check must set the same properties.
 */
package app.leaderboard

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.databinding.ItemLeaderboardTrainingBinding

class LeaderboardDelegates {
    /**
     * Indexes 0 to 2 colour the first three ranks, and index 3 is the badge colour for every other
     * rank.
     */
    private val colors = arrayListOf(-1989847, -8939562, -175535, -1)

    fun createDelegate(): AdapterDelegate<List<LeaderboardItem>> {
        return adapterDelegateViewBinding(
            { inflater: LayoutInflater, parent: ViewGroup ->
                ItemLeaderboardTrainingBinding.inflate(inflater, parent, false)
            },
            { item: LeaderboardItem, _: List<LeaderboardItem>, _: Int -> item is LeaderboardItem.UserItem },
            block = fun AdapterDelegateViewBindingViewHolder<LeaderboardItem.UserItem, ItemLeaderboardTrainingBinding>.() {
                // Resolved once per view holder when it is created, then reused on every bind for
                // ranks below the top three.
                val highlightColor = getColor(R.color.colorPrimary)
                bind {
                    ImageLoader.with(binding.avatarView).asDrawable().load(item.user.avatarUrl)
                        .placeholder(R.drawable.bg_progress_dots_xml)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.avatarView)
                    val position = item.pos
                    // Only the first entry (pos 0) splits its name onto one line per word, and a
                    // null name becomes "Unknown" in either branch.
                    binding.nameLabel.text = if (position <= 0) {
                        item.user.name?.replace(" ", "\n")
                    } else {
                        item.user.name
                    } ?: "Unknown"
                    // pos is zero-based, so pos 0 shows badge 1 and pos 5 shows 6.
                    binding.badgeLabel.text = (position + 1).toString()
                    // The first three places get a highlighted card
                    if (position <= 2) {
                        binding.badgeLabel.setTextColor(Color.WHITE)
                        binding.materialHighlight.visibility = View.VISIBLE
                        binding.materialHighlight.setCardBackgroundColor(colors[position])
                        binding.badgeView.outlineProvider = null
                    } else {
                        binding.badgeLabel.setTextColor(highlightColor)
                        binding.materialHighlight.visibility = View.INVISIBLE
                        binding.badgeView.outlineProvider = ViewOutlineProvider.BACKGROUND
                    }
                    // The bar fills as finished out of maxDays, for example 12 of 30.
                    binding.daysIndicator.max = item.maxDays
                    binding.daysIndicator.progress = item.user.finished
                    // Shows the count followed by the plural word that the locale repository
                    // chooses for that count.
                    binding.passedLabel.text =
                        item.user.finished.toString() + " " + item.localeRepository.getQuantity(
                            R.plurals.days,
                            item.user.finished
                        )
                    // Picks colors[pos] for pos 0, 1 or 2 and colors[3] otherwise, so pos 7 gets
                    // colors[3] while pos 1 gets colors[1].
                    binding.badgeView.setCardBackgroundColor(
                        if (position != 0 && position != 1 && position != 2)
                            colors[3]
                        else
                            colors[position]
                    )
                }
            },
            layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
        )
    }

}
