package pj

/**
 * Loads the pages of a list that EndlessRecyclerScrollListener asks for.
 */
interface PaginationDelegate {
    val isLoading: Boolean

    /** The number of the last page asked for. */
    fun wouldBoundPageNumber(): Int

    fun onLoadMore(currentPage: Int, totalItems: Int)
}
