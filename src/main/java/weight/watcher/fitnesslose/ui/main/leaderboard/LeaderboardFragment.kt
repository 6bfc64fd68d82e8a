/*
 * Leaderboard screen that shows the view model's items in a RecyclerView and loads further pages
 * on scroll. Each emission of the view model's dataState flow is diffed against the adapter's
 * current items and dispatched, and a list holding only a loading item shows as the progress bar
 * instead of a row. EndlessRecyclerScrollListener calls back into this fragment as
 * PaginationDelegate: it reads isLoading and wouldBoundPageNumber from the view model and, when it
 * needs more, sets the page number and asks for a fetch.
 */
package weight.watcher.fitnesslose.ui.main.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import pj.PaginationDelegate

import app.leaderboard.LeaderboardDelegates
import app.leaderboard.LeaderboardItem
import app.leaderboard.LeaderboardTrainingDelegate
import app.leaderboard.LoadingDelegateFactory
import app.leaderboard.ViewDelegateFactory

import weight.watcher.base.util.recycler.EndlessRecyclerScrollListener
import weight.watcher.fitnesslose.databinding.FragmentLeaderboardBinding

@AndroidEntryPoint
class LeaderboardFragment : Hilt_LeaderboardFragment(), PaginationDelegate {

    private var _binding: FragmentLeaderboardBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private val viewModel by viewModels<LeaderboardViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate this data binding layout
        _binding = FragmentLeaderboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view hierarchy is not held after the view is gone; binding throws if it
        // is read after this.
        _binding = null
    }

    override fun onLoadMore(currentPage: Int, totalItems: Int) {
        // The requested page is stored before fetching, so fetchPage reads the new number.
        viewModel.pageNumber = currentPage
        viewModel.fetchPage()
    }

    override val isLoading: Boolean
        get() = viewModel.isLoading

    override fun wouldBoundPageNumber(): Int = viewModel.pageNumber

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val animator = DefaultItemAnimator()
        // With change animations off, rows whose content changes update in place without a
        // cross-fade.
        animator.supportsChangeAnimations = false
        binding.recyclerView.itemAnimator = animator
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager

        val adapter: ListDelegationAdapter<List<LeaderboardItem>> =
                object : ListDelegationAdapter<List<LeaderboardItem>>(
                        LeaderboardDelegates().createDelegate(),
                        LoadingDelegateFactory().createDelegate(),
                        LeaderboardTrainingDelegate().createDelegate(),
                        ViewDelegateFactory().createDelegate()
                ) {
                    // Ids are built from row fields so that stable ids follow the same entry
                    // across updates. A user or winner row hashes its email, name and avatar URL
                    // joined together, with a missing name or avatar as empty text, so a new name
                    // or avatar gives a new id.
                    override fun getItemId(position: Int): Long {
                        val item = (items ?: listOf())[position]
                        return when (item) {
                            is LeaderboardItem.WinnerItem -> {
                                "${item.winner.email}${item.winner.name.orEmpty()}${item.winner.avatarUrl.orEmpty()}".hashCode().toLong()
                            }
                            is LeaderboardItem.UserItem -> {
                                "${item.user.email}${item.user.name.orEmpty()}${item.user.avatarUrl.orEmpty()}".hashCode().toLong()
                            }
                            is LeaderboardItem.LoadingItem -> {
                                item.itemId
                            }
                            is LeaderboardItem.ViewItem -> {
                                item.view.tag.hashCode().toLong()
                            }
                        }
                    }
                }
        // Stable ids rely on getItemId above returning the same id for the same row across
        // updates.
        adapter.setHasStableIds(true)
        binding.recyclerView.adapter = adapter

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and binding is not touched afterwards.
        viewModel.dataState.onEach {
            // A list holding only a loading item means the first page is pending, so the spinner
            // shows over an emptied list. Any other list, including an empty one, hides the
            // spinner.
            if (it.size == 1 && it[0] is LeaderboardItem.LoadingItem) {
                binding.progressBar.visibility = View.VISIBLE
                updateItems(adapter, listOf(), layoutManager)
            } else {
                binding.progressBar.visibility = View.GONE
                updateItems(adapter, it, layoutManager)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.recyclerView.addOnScrollListener(
                EndlessRecyclerScrollListener(
                        layoutManager,
                        this
                )
        )
    }

    private fun updateItems(
        adapter: ListDelegationAdapter<List<LeaderboardItem>>,
        newItems: List<LeaderboardItem>,
        layoutManager: LinearLayoutManager
    ) {
        // The diff runs against the adapter's current items before they are replaced, with a null
        // item list treated as empty.
        val diff = DiffUtil.calculateDiff(
                LeaderboardDiffUtil(
                        adapter.items ?: listOf(), newItems
                )
        )
        // The new items must be in place before the updates are dispatched, because the adapter
        // reads them while handling the notifications.
        adapter.items = newItems.toMutableList()
        // save recycler view state
        val recyclerViewState = if (newItems.isNotEmpty()) {
            layoutManager.onSaveInstanceState()
        } else {
            null
        }
        // The layout state is saved before the dispatch and restored after it, so the scroll
        // position survives the update; for an empty list nothing is saved or restored.
        diff.dispatchUpdatesTo(adapter)

        if (newItems.isNotEmpty()) {
            layoutManager.onRestoreInstanceState(recyclerViewState)
        }
    }

}
