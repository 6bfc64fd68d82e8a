/*
 * Loads leaderboard pages from the backend into a state flow that the UI collects, with a loading
 * placeholder at the end of the list while a request runs. The first page loads on construction,
 * and each later fetchPage call loads the page at pageNumber, which callers set. isLocked,
 * isLoading and completed gate new requests, and an empty successful page stops further loading.
 * Every update copies the current list, edits the copy and publishes it.
 */
package weight.watcher.fitnesslose.ui.main.leaderboard

import androidx.lifecycle.viewModelScope
import advertising.AdvertisingRepository
import app.api.ApiServices
import app.locale.LocaleRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.leaderboard.LeaderboardItem
import weight.watcher.base.util.LocaleViewModel

class LeaderboardViewModel(
    private val backendRepository: ApiServices,
    private val advertisingRepository: AdvertisingRepository,
    localeRepository: LocaleRepository
) : LocaleViewModel(localeRepository) {

    private var disposable: Job? = null
    private val _dataState = MutableStateFlow<List<LeaderboardItem>?>(null)
    /**
     * The initial null is filtered out, so collectors first get a list once fetchPage publishes
     * the placeholder.
     */
    val dataState = _dataState.filterNotNull()

    var isLocked = false
    var isLoading: Boolean = false
        private set
    private var completed: Boolean = false

    var pageNumber: Int = 0
    /**
     * Finished value of the winner entry, passed to later UserItems as their scale; it stays 0
     * until a winner has been mapped.
     */
    private var maxDayState = 0

    init {
        fetchPage()
    }

    private fun cancelRequest() {
        disposable?.cancel()
        disposable = null
    }

    private fun removeLoading(list: MutableList<LeaderboardItem>) {
        val loadingItem = list.filterIsInstance<LeaderboardItem.LoadingItem>()
        list.removeAll(loadingItem)
    }

    fun fetchPage() {
        if (isLocked) return
        if (isLoading) return
        if (completed) return
        cancelRequest()
        isLoading = true

        // A new list is assigned rather than the old one mutated, because a StateFlow does not
        // emit a value equal to its current one.
        val clonedList = _dataState.value.orEmpty().toMutableList()
        clonedList.add(LeaderboardItem.LoadingItem())
        _dataState.value = clonedList

        disposable?.cancel()
        disposable = viewModelScope.launch {
            try {
                val leadersResponse = backendRepository.getLeaderboard(pageNumber)
                // A cancelled job returns here and leaves the list as it is.
                if (!this.isActive) return@launch
                isLoading = false
                if (leadersResponse.success) {
                    if (leadersResponse.data.isEmpty()) {
                        val clonedList = _dataState.value.orEmpty().toMutableList()
                        removeLoading(clonedList)
                        // Once set, every later fetchPage call returns at once.
                        completed = true
                        _dataState.value = clonedList
                        return@launch
                    }
                    val clonedList = _dataState.value.orEmpty().toMutableList()
                    removeLoading(clonedList)

                    // The first entry of the first page is shown as the winner and sets the scale for the others
                    val mappedList = leadersResponse.data.mapIndexed { index, user ->
                        if (index == 0 && clonedList.size <= 4) {
                            maxDayState = user.finished
                            // The rank is pageNumber * 20 + index, so page 2, index 3 gives 43.
                            LeaderboardItem.WinnerItem(user, (pageNumber * 20) + index, localeRepository)
                        } else LeaderboardItem.UserItem(user, (pageNumber * 20) + index, maxDayState, localeRepository)
                    }
                    clonedList.addAll(mappedList)
                    _dataState.value = clonedList

                } else {
                    val clonedList = _dataState.value.orEmpty().toMutableList()
                    removeLoading(clonedList)
                    _dataState.value = clonedList
                }
            } catch (e: Exception) {
                // A failure only drops the placeholder and does not set completed, so a later call
                // asks for the same page again.
                isLoading = false
                val clonedList = _dataState.value.orEmpty().toMutableList()
                removeLoading(clonedList)
                _dataState.value = clonedList
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops an in-flight request when the view model is destroyed.
        cancelRequest()
    }
}
