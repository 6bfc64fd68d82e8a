/*
 * Backs a music list screen by loading the track list from the backend, retrying with a growing
 * delay, and merging it with the saved selection, active downloads and the playing track into list
 * items that dataState publishes. The four private state flows feed one combine in init, and every
 * change to any of them rebuilds the whole list. Downloads are RxJava subscriptions to the media
 * cache, tracked per track id in _downloadingState and held in a CompositeDisposable. onCleared
 * disposes those subscriptions and closes the player.
 */
package stretching.fitness.app.music

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import advertising.AdvertisingRepository
import app.api.ApiServices
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import fetcher.ConfigEntity
import fetcher.DownloadResult
import fetcher.DownloadResult.DownloadProgressEvent
import fetcher.MediaCache
import music.MusicItemHolder
import music.MusicListItem
import music.MusicPlayer
import app.profile.ProfileRepository
import app.ui.Quadruple
import weight.watcher.backend.dto.MusicDto
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class MusicActivityViewModel(
    private val backendRepository: ApiServices,
    private val mediaCache: MediaCache,
    private val musicPlayerManager: MusicPlayer,
    private val profileRepository: ProfileRepository,
    private val advertisingRepository: AdvertisingRepository,
) : ViewModel() {

    /**
     * Counts fetch attempts made by tryReload, sets the backoff delay and caps retries; it is
     * never reset.
     */
    private var retryCount = 0

    val advertisingState = advertisingRepository.initResult

    private val _dataState = MutableStateFlow<List<MusicListItem>?>(null)
    /**
     * Hides the initial null, so collectors receive only lists that buildListItems has produced.
     */
    val dataState = _dataState.filter { it != null }.map { it!! }

    private val _originState = MutableStateFlow<List<MusicDto>?>(null)
    private val _selectingState = MutableStateFlow("")
    private val _playingState: MutableStateFlow<MusicDto?> = MutableStateFlow(null)
    /**
     * Holds at most one holder per track id, because startDownload returns early when the id is
     * already present.
     */
    private val _downloadingState: MutableStateFlow<List<MusicItemHolder>> =
        MutableStateFlow(Collections.synchronizedList(mutableListOf()))


    private val disposable = CompositeDisposable()

    init {
        profileRepository.prefs.selectedMusicFlow.onEach {
            _selectingState.value = it
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            tryReload()
        }

        // No list is built until the first non-null track list arrives; downloads are debounced 42
        // ms and the combined result another 15 ms, so bursts of progress events cause fewer
        // rebuilds.
        combine(
            _originState.filter { it != null }.map { it!! },
            _selectingState,
            _downloadingState.debounce(42L),
            _playingState
        ) { tracks, selectedUrl, downloads, playing ->
            Quadruple(tracks, selectedUrl, downloads, playing)
        }.catch {
            // errors of the combined sources are ignored
        }.debounce(15L).onEach { (tracks, selectedUrl, downloading, playing) ->
            _dataState.value = buildListItems(tracks, selectedUrl, downloading, playing)
        }.launchIn(viewModelScope)
    }

    /**
     * Builds a new list instead of adding to the current one, because StateFlow compares the new
     * value with the old one, and an in-place change would leave it equal and emit nothing.
     */
    private fun addNewDownloading(newState: MusicItemHolder) {
        val newDownloads = Collections.synchronizedList(mutableListOf<MusicItemHolder>())
        val origin = _downloadingState.value
        newDownloads.addAll(origin)
        newDownloads.add(newState)
        _downloadingState.value = newDownloads

    }

    /**
     * Replaces the holder with the latest result; if the entry is missing, it is appended again.
     */
    private fun newDownloadingState(dto: MusicDto, download: Disposable, result: DownloadResult) {
        val i = _downloadingState.value.indexOfFirst { it.dto.id == dto.id }
        if (i == -1) {
            addNewDownloading(MusicItemHolder(result, dto, download))
            return
        }
        val newDownloads = Collections.synchronizedList(mutableListOf<MusicItemHolder>())
        val origin = _downloadingState.value
        newDownloads.addAll(origin)
        newDownloads[i] = MusicItemHolder(result, dto, download)
        _downloadingState.value = newDownloads
    }

    private fun removeDownloadingState(dto: MusicDto) {
        val i = _downloadingState.value.indexOfFirst { it.dto.id == dto.id }
        if (i == -1) {
            return
        }
        val newDownloads = Collections.synchronizedList(mutableListOf<MusicItemHolder>())
        val origin = _downloadingState.value
        newDownloads.addAll(origin)
        newDownloads.removeAt(i)
        _downloadingState.value = newDownloads
    }

    /**
     * Error and completion both drop the entry. A finished file then shows as downloaded through
     * the isCached check in buildListItems.
     */
    private fun startDownload(dto: MusicDto) {
        val i = _downloadingState.value.indexOfFirst { it.dto.id == dto.id }
        if (i != -1) {
            return //already downloading
        }
        // The result callback reads download, so events delivered before the handle is stored here
        // are skipped.
        var download: Disposable? = null
        // throttleLatest caps progress events at one per 3 ms, and observeOn moves all state
        // updates to the main thread.
        download = mediaCache.getFile(ConfigEntity.ofUrl(dto.musicUrl))
            .throttleLatest(3, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val current = download
                if (current != null) {
                    newDownloadingState(dto, current, it)
                }
            }, {
                removeDownloadingState(dto)
            }, {
                removeDownloadingState(dto)
            })
        disposable.add(download)
        // Registered with a null result, so the item shows as downloading with 0 progress until
        // the first event arrives.
        addNewDownloading(MusicItemHolder(null, dto, download))
    }

    private fun stopDownloading(dto: MusicDto) {
        val i = _downloadingState.value.indexOfFirst { it.dto.id == dto.id }
        if (i == -1) {
            return
        }
        Log.d("TAG", "Stopped")
        // Disposing first stops further callbacks, which would otherwise call newDownloadingState
        // and append the removed entry again.
        _downloadingState.value[i].disposable.dispose()
        val newDownloads = Collections.synchronizedList(mutableListOf<MusicItemHolder>())
        val origin = _downloadingState.value
        newDownloads.addAll(origin)
        newDownloads.removeAt(i)
        _downloadingState.value = newDownloads
    }


    private suspend fun buildListItems(
        dtos: List<MusicDto>,
        selectedUrl: String,
        downloading: List<MusicItemHolder>,
        currentlyPlaying: MusicDto?
    ): List<MusicListItem> = dtos.mapIndexed { index, it ->
        val isCached = mediaCache.cache.isCached(
            ConfigEntity.ofUrl(it.musicUrl)
        )
        // An empty selectedUrl means no saved choice, so the first track counts as selected; with
        // a non-empty URL, only the track with that exact URL is selected.
        val selected = (selectedUrl.isEmpty() && index == 0) || selectedUrl == it.musicUrl
        val downloadHolder = downloading.find { holder -> holder.dto.id == it.id }
        val downloadingNow = downloadHolder?.result
        // Only a DownloadProgressEvent supplies progress; a holder with no result yet, or any
        // other result, gives 0.
        val progress = if (downloadingNow == null) {
            0f
        } else {
            if (downloadingNow is DownloadProgressEvent) {
                downloadingNow.progress
            } else {
                0f
            }
        }
        MusicListItem.Item(
            dto = it,
            isSelected = selected,
            isDownloaded = isCached,
            isDownloading = downloadHolder != null,
            progress = progress,
            isPlaying = (currentlyPlaying != null && it.id == currentlyPlaying.id)
        )
    }

    /**
     * Retries at most six times: retryCount runs from 0 to 5, and the call returns once it exceeds
     * 5.
     */
    private suspend fun tryReload() {
        if (retryCount > 5) {
            return
        }
        // The delay is 4000 × retryCount ms: 0 ms for the first attempt, 4 s for the second and 20
        // s for the sixth.
        val delay = (2 * retryCount) * TimeUnit.SECONDS.toMillis(2)
        delay(delay)
        // Stops if the viewModelScope was cancelled during the delay.
        if (!coroutineContext.isActive) {
            return
        }
        retryCount++
        try {
            val data = backendRepository.getMusic()
            _originState.value = data
        } catch (th: Exception) {
            Log.d("TAG", th.toString())
            // Each failure recurses, which applies the next, longer delay.
            tryReload()
        }
    }

    /**
     * Acts as a toggle: a track with an entry is stopped, and any other track is started.
     */
    fun launchOrStopDownloading(dto: MusicDto) {
        val i = _downloadingState.value.indexOfFirst { it.dto.id == dto.id }
        if (i != -1) {
            Log.d("TAG", "Will handle stop")
            stopDownloading(dto)
            return
        }
        Log.d("TAG", "Will handle start")
        startDownload(dto)

    }

    /**
     * Tapping the playing track pauses it and clears the state. Any other track becomes current
     * and plays from the cached file if one exists, otherwise it streams from its URL.
     */
    fun launchPlaying(dto: MusicDto) {
        val value = _playingState.value
        if (value != null && dto.id == value.id) {
            musicPlayerManager.pause()
            _playingState.value = null
        } else {
            _playingState.value = dto
            if (!mediaCache.cache.isCached(ConfigEntity.ofUrl(dto.musicUrl))) {
                musicPlayerManager.load(Uri.parse(dto.musicUrl))
            } else {
                musicPlayerManager.load(
                    Uri.fromFile(
                        mediaCache.cache.getFile(
                            ConfigEntity.ofUrl(dto.musicUrl)
                        )
                    )
                )
            }
            musicPlayerManager.setVolume(0.9f)
            musicPlayerManager.play()
        }
    }

    /**
     * Ends every download subscription and releases the player before the ViewModel goes away.
     */
    override fun onCleared() {
        disposable.dispose()
        musicPlayerManager.close()
        super.onCleared()
    }

    /**
     * Pauses playback and clears the playing state, so no item is marked as playing after the next
     * rebuild.
     */
    fun stop() {
        musicPlayerManager.pause()
        _playingState.value = null
    }

    /**
     * Only writes the preference; the change reaches the list through selectedMusicFlow, which
     * init collects.
     */
    fun setSelected(dto: MusicDto) {
        profileRepository.prefs.setSelectedMusic(dto.musicUrl)
    }
}
