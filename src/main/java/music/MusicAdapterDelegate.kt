/*
 * Builds a list adapter delegate that renders MusicListItem.Item rows through view binding and
 * sends clicks to three callbacks. Each bind copies the item's selection, download and playback
 * flags onto the row's activation states, icons and progress bar. Row clicks report selection, the
 * control button reports play, and the download icon reports a download action, each with the
 * item's DTO.
 */
package music

import android.content.res.TypedArray
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import stretching.fitness.app.music.R
import stretching.fitness.app.music.databinding.ItemMusicPresentationBinding

import weight.watcher.backend.dto.MusicDto

class MusicAdapterDelegate(
    private val selectionListener: (MusicDto) -> Unit,
    private val playListener: (MusicDto) -> Unit,
    private val downloadActionListener: (MusicDto) -> Unit
) {

    fun createDelegate(): AdapterDelegate<List<MusicListItem>> {
        // The primary colour is read once per created view holder, outside bind, and reused on
        // every rebind; getColor falls back to 0 if the attribute is missing.
        return adapterDelegateViewBinding<MusicListItem.Item, MusicListItem, ItemMusicPresentationBinding>(
            viewBinding = {
                layoutInflater, parent ->
                ItemMusicPresentationBinding.inflate(layoutInflater, parent, false)
            },
            on = { data, _, _ ->
                data is MusicListItem.Item
            },
            block = {

                val typedValue: TypedValue = TypedValue()
                val typedArray: TypedArray = context.obtainStyledAttributes(typedValue.data, intArrayOf(R.attr.colorPrimary))
                val color: Int = typedArray.getColor(0, 0)
                typedArray.recycle()

                bind {

                    binding.titleView.setText(item.dto.name)
                    // A single selected flag drives the activated state of all four views, so they
                    // switch together.
                    binding.controlButton.isActivated = item.isSelected
                    binding.titleView.isActivated = item.isSelected
                    binding.root.isActivated = item.isSelected
                    binding.downloadView.isActivated = item.isSelected
                    binding.progressView.setIndicatorColor(if (item.isSelected) Color.WHITE else color)
                    binding.downloadView.setImageResource(
                        when {
                            // Downloaded is checked first, so an item flagged both downloaded and
                            // downloading shows the downloaded icon.
                            item.isDownloaded -> R.drawable.ic_downloaded
                            item.isDownloading -> R.drawable.ic_downloading
                            else -> R.drawable.ic_download
                        }
                    )
                    binding.controlButton.setImageResource(
                        when {
                            item.isPlaying -> R.drawable.ic_pause
                            else -> R.drawable.ic_play
                        }
                    )
                    // Progress is scaled onto a 0..10000 range; for example a progress of 0.25
                    // becomes 2500 and is animated to.
                    binding.progressView.max = 10000
                    binding.progressView.setProgressCompat((item.progress * 10000).toInt(), true)
                    binding.progressView.visibility =
                        if (item.isDownloading) View.VISIBLE else View.GONE

                    // Listeners are set on every bind so a recycled view reports the DTO of the
                    // item it shows now, not an earlier one.
                    binding.downloadView.setOnClickListener {
                        downloadActionListener(item.dto)
                    }
                    binding.controlButton.setOnClickListener {
                        playListener(item.dto)
                    }
                    binding.root.setOnClickListener {
                        selectionListener(item.dto)
                    }
                }

            },
            layoutInflater = { parent ->
                LayoutInflater.from(parent.context)
            }
        )
    }

}
