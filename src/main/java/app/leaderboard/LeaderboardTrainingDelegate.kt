package app.leaderboard

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import weight.watcher.fitnesslose.R
import weight.watcher.fitnesslose.databinding.ItemLeaderboardTrainingFirstBinding

class LeaderboardTrainingDelegate {

    // Badge colors for the first three places; the last one is used for every other place
    private val colors = arrayListOf(0xFFE1A329.toInt(), 0xFF7797D6.toInt(), 0xFFFD5251.toInt(), 0xFFFFFFFF.toInt())

    /**
     * Binds only WinnerItem entries of the list; other item types are left to other delegates.
     */
    fun createDelegate(): AdapterDelegate<List<LeaderboardItem>> {
        return adapterDelegateViewBinding<LeaderboardItem.WinnerItem, LeaderboardItem, ItemLeaderboardTrainingFirstBinding>({ layoutInflater, root ->
            ItemLeaderboardTrainingFirstBinding.inflate(layoutInflater, root, false)
        }) {
            bind {
                Glide.with(binding.avatarView).asDrawable().load(item.winner.avatarUrl).placeholder(R.drawable.ic_default_avatar).transition(DrawableTransitionOptions.withCrossFade()).into(binding.avatarView)

                // The first place shows the name split over several lines
                binding.nameLabel.text = if (item.position > 0) item.winner.name ?: "Unknown" else (item.winner.name ?: "Unknown").replace(" ", "\n")
                // Positions are zero-based, so position 0 shows badge 1.
                binding.badgeLabel.text = (item.position + 1).toString()
                binding.passedLabel.text = item.winner.finished.toString()
                // The plural form follows finished, so 1 and 5 may get different day words.
                val days = item.localeRepository.getQuantity(R.plurals.days, item.winner.finished)
                binding.daysLabel.text = days

                // Only positions 0 to 2 index their own color; every other position, negative ones
                // included, uses colors[3], so indexing never leaves the list.
                if (item.position == 0 || item.position == 1 || item.position == 2) {
                    binding.badgeView.setCardBackgroundColor(colors[item.position])
                } else binding.badgeView.setCardBackgroundColor(colors[3])
            }

        }
    }
}
