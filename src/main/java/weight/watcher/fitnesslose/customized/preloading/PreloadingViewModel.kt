/*
 * Runs the preloading screen. setSession loads item lists for a program and day, stores each list
 * in itemsState and starts a download through the session cache keyed by token. Each batch of
 * progress replaces downloadingState, and downloadProgress turns it into a fraction.
 * completedState completes at exactly 1 or when the download stream ends. Errors land in
 * errorState, and restartDownloading repeats the download for the last items.
 */
package weight.watcher.fitnesslose.customized.preloading

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fetcher.BatchItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import workout.preload.PreloadingItem
import workout.preload.PreloadingSource
import workout.preload.SessionToken
import app.session.SessionComponentCache

class PreloadingViewModel(
  private val preloadingSessionFactory: SessionComponentCache,
  private val preloadingDataSource: PreloadingSource
) : ViewModel() {

  private var isSessionCreated = false
  private val dayDeferred = CompletableDeferred<Int>()
  private val programDeferred = CompletableDeferred<Long>()

  val token = SessionToken()

  val dayState = MutableStateFlow(0)

  val itemsState = MutableStateFlow(emptyList<PreloadingItem>())
  private val downloadingState = MutableStateFlow(emptyList<BatchItem>())

  val completedState = CompletableDeferred<Unit>()

  // Summed progress of all downloads divided by the number of items; completes once it reaches 1.
  val downloadProgress = downloadingState
    .combine(itemsState) { downloading, items ->
      downloading to items
    }
    .map { (downloading, items) ->
      val current = downloading.map { it.progress }.let {
        if (it.isEmpty()) 0f else it.reduce { acc, f -> acc + f }
      }
      // An empty item list divides by 1, avoiding division by zero. For example, progresses 0.5
      // and 1.0 over two items give 1.5 / 2 = 0.75.
      val input = (if (items.isEmpty()) 1 else items.size).toFloat()
      current / input
    }
    .onEach { progress -> if (progress == 1.0f) completedState.complete(Unit) }

  val errorState = MutableStateFlow<Throwable?>(null)

  private var disposable = CompositeDisposable()

  private fun startDownloading(items: List<PreloadingItem>) {
    preloadingSessionFactory.getOrCreateEntryPoint(token, items.map { it.videoDbObject })
      .downloadFlow
      .subscribeOn(Schedulers.io())
      .subscribe(
        { batchItem -> downloadingState.value = batchItem.items },
        { throwable ->
          downloadingState.value = emptyList()
          // Clearing the batch makes downloadProgress fall back to 0 while the error is shown.
          errorState.value = throwable
        },
        { completedState.complete(Unit) }
      )
      .addTo(disposable)
  }

  fun initialize(day: Int, program: Long) {
    // Only the first call's values are kept, and later calls change nothing.
    if (!dayDeferred.isCompleted) {
      dayDeferred.complete(day)
    }
    if (!programDeferred.isCompleted) {
      programDeferred.complete(program)
    }
  }

  override fun onCleared() {
    preloadingSessionFactory.release(token)
    disposable.dispose()
    super.onCleared()
  }

  fun restartDownloading() {
    // A disposed CompositeDisposable disposes anything added to it later, so a new one is needed
    // before restarting.
    disposable.dispose()
    disposable = CompositeDisposable()

    startDownloading(itemsState.value)
  }

  fun setSession(programId: Long, day: Int) {
    // Only the first call takes effect, even if later calls pass another program or day.
    if (isSessionCreated) return
    isSessionCreated = true

    dayState.value = day

    // Each list of items, the current one first, updates the items and starts a download.
    preloadingDataSource
      .getPreloadingItemsFlow(programId, day)
      .onEach { items ->
        itemsState.value = items
        startDownloading(items)
      }.launchIn(viewModelScope)
  }

  fun getSessionUuid() = token.uuid
}
