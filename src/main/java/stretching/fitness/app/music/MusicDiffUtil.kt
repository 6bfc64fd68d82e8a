/*
 * Compares old and new music lists for RecyclerView's DiffUtil: entries count as the same row when
 * they share a subclass, and as unchanged only when they are equal.
 */
package stretching.fitness.app.music

import androidx.recyclerview.widget.DiffUtil
import music.MusicListItem

class MusicDiffUtil(
    private val oldList: List<MusicListItem>,
    private val newList: List<MusicListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Matching is by class alone, so any two Item entries count as the same row, and their
     * differences show up as content changes.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition]::class == newList[newItemPosition]::class

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        when (oldList[oldItemPosition]) {
            is MusicListItem.Item -> {
                // A new entry of a different type is reported as changed content.
                val newItem = newList[newItemPosition] as? MusicListItem.Item ?: return false
                newItem == oldList[oldItemPosition]
            }
        }
}
