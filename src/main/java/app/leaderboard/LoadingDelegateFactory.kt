/*
 * Supplies the delegate that renders each LeaderboardItem.LoadingItem as an inflated
 * loading-indicator layout. It is matched only for that item type and binds no data, so every
 * loading row looks the same.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

import weight.watcher.fitnesslose.databinding.IndicatorLoadingBinding

class LoadingDelegateFactory {
    fun createDelegate(): AdapterDelegate<List<LeaderboardItem>> {
        // The binding is inflated with attachToParent false so that the list itself adds the row.
        return adapterDelegateViewBinding(
            { inflater: LayoutInflater, parent: ViewGroup ->
                IndicatorLoadingBinding.inflate(inflater, parent, false)
            },
            { item: LeaderboardItem, _: List<LeaderboardItem>, _: Int -> item is LeaderboardItem.LoadingItem },
            block = fun AdapterDelegateViewBindingViewHolder<LeaderboardItem.LoadingItem, IndicatorLoadingBinding>.() {
                /* no-op */
            },
            layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
        )
    }
}
