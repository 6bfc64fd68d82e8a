package weight.watcher.base.util.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import pj.PaginationDelegate

/**
 * Requests the next page from the delegate once the last visible position is within
 * visibleThreshold items of the end.
 */
class EndlessRecyclerScrollListener : RecyclerView.OnScrollListener {
    // How close to the end of the list the last visible item may get before more items are loaded.
    private var visibleThreshold = 5

    private val delegate: PaginationDelegate
    private var mLayoutManager: RecyclerView.LayoutManager

    // Returns the largest of the last visible positions of all spans.
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        // An empty array gives 0.
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    /**
     * Staggered grid version. The threshold is multiplied by the span count.
     *
     * @param layoutManager this is the recyclerView current layout_manager.
     * @param delegate this is the delegate which is responsible for the custom actions of this listener.
     */
    constructor(layoutManager: StaggeredGridLayoutManager, delegate: PaginationDelegate) {
        mLayoutManager = layoutManager
        // The threshold counts rows, so it is converted to items, e.g. 5 rows * 3 spans = 15
        // items.
        visibleThreshold = visibleThreshold * layoutManager.spanCount
        this.delegate = delegate
    }

    /**
     * GridLayout version. The threshold is multiplied by the span count.
     * @param layoutManager layout that is initialized from the recyclerView grid gallery.
     * @param delegate the delegate which loads more items.
     * @param visibleThreshold number of rows before the end at which more items are loaded.
     */
    constructor(layoutManager: GridLayoutManager, delegate: PaginationDelegate, visibleThreshold: Int = 5) {
        mLayoutManager = layoutManager
        this.visibleThreshold = visibleThreshold
        // Rows to items, e.g. the default 5 rows * 4 spans = 20 items.
        this.visibleThreshold = visibleThreshold * layoutManager.spanCount
        this.delegate = delegate
    }

    /**
     * Linear pagination.
     * @param layoutManager layout that is initialized from the recyclerView gallery.
     * @param delegate the delegate which loads more items.
     */
    constructor(layoutManager: LinearLayoutManager, delegate: PaginationDelegate) {
        mLayoutManager = layoutManager
        this.delegate = delegate
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Get the total number of items in the data set in the adapter.
        val totalMessageCount = mLayoutManager.itemCount

        // Any other layout manager yields 0, so loading then triggers only while the item count is
        // below the threshold.
        val lastVisibleItem: Int = when (mLayoutManager) {
            is StaggeredGridLayoutManager -> {
                // With null, the layout manager allocates an array with one position per span.
                val positions = (mLayoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
                getLastVisibleItem(positions)
            }
            is GridLayoutManager -> (mLayoutManager as GridLayoutManager).findLastVisibleItemPosition()
            is LinearLayoutManager -> (mLayoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            else -> 0
        }

        // With 50 items and a threshold of 5, this fires once position 46 is visible (46 + 5 >
        // 50). On an empty list the position is -1, and -1 + 5 > 0, so the first page is requested
        // too. While the delegate reports isLoading, repeated scroll events request nothing.
        if (!delegate.isLoading &&
                (lastVisibleItem + visibleThreshold > totalMessageCount)) {
            // Request the next page.
            delegate.onLoadMore(
                    delegate.wouldBoundPageNumber() + 1,
                    totalMessageCount
            )
        }
    }
}
