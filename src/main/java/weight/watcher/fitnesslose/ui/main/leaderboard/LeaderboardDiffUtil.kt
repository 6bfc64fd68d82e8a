/*
 * DiffUtil callback that compares two leaderboard snapshots. Rows count as the same item when they
 * share a concrete class, and their contents match by winner email, user email or view tag, while
 * loading rows always match.
 */
package weight.watcher.fitnesslose.ui.main.leaderboard

import androidx.recyclerview.widget.DiffUtil

import app.leaderboard.LeaderboardItem

class LeaderboardDiffUtil(
    private val oldList: List<LeaderboardItem>,
    private val newList: List<LeaderboardItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Compares only the runtime class, so two user rows at these positions count as the same
        // item even for different users; areContentsTheSame then tells them apart by email.
        return oldList[oldItemPosition]::class.java == newList[newItemPosition]::class.java
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (val oldItem = oldList[oldItemPosition]) {
            is LeaderboardItem.WinnerItem -> {
                // If the new row has a different class, this returns false instead of failing on
                // the cast.
                val newItem = newList[newItemPosition] as? LeaderboardItem.WinnerItem ?: return false
                newItem.winner.email == oldItem.winner.email
            }
            is LeaderboardItem.UserItem -> {
                val newItem = newList[newItemPosition] as? LeaderboardItem.UserItem ?: return false
                newItem.user.email == oldItem.user.email
            }
            is LeaderboardItem.LoadingItem -> {
                // Any two loading rows count as having equal contents.
                true
            }
            is LeaderboardItem.ViewItem -> {
                val newItem = newList[newItemPosition] as? LeaderboardItem.ViewItem ?: return false
                newItem.view.tag == oldItem.view.tag
            }
        }
    }

}
