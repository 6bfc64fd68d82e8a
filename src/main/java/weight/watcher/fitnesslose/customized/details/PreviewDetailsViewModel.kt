/*
 * Backs a workout preview screen. Once initialize supplies a workout id, it mirrors that workout
 * from the database into dataState and shows the workout image in videoState. loadVideo then
 * downloads the workout video through the media cache, first emitting loading progress and then a
 * prepared player. No data appears until initialize is called, and loadVideo does nothing until a
 * workout has arrived. The player is created with the view model, and onCleared releases it after
 * disposing any running download.
 */
package weight.watcher.fitnesslose.customized.details

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import customized.BuiltInRepository
import app.workout.data.DatabaseRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.log.Logs
import app.media2.MediaSourceFactory
import app.media2.PlayerFactory
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto
import app.workout.media.MediaState
import com.google.android.exoplayer2.SimpleExoPlayer
import app.util.toVideoLink
import fetcher.DownloadResult
import fetcher.MediaCache

class PreviewDetailsViewModel(
    private val databaseRepository: DatabaseRepository,
    private val playerFactory: PlayerFactory,
    private val mediaSourceFactory: MediaSourceFactory,
    private val builtInRepository: BuiltInRepository,
    private val mediaCache: MediaCache,
) : ViewModel() {

    /**
     * Completed by initialize; only the first id is kept and later ones are ignored, so the
     * database watch starts only once.
     */
    private val workoutDeferred = CompletableDeferred<Int>()
    val player: SimpleExoPlayer = playerFactory.createPlayer()

    private val _dataState = MutableStateFlow<WorkoutDto?>(null)
    val dataState: Flow<WorkoutDto> = _dataState
        .filterNotNull()
        .map {
            it
        }

    private val _videoState = MutableStateFlow<MediaState?>(null)
    val videoState: Flow<MediaState> = _videoState
        .filterNotNull()
        .map { mediaState ->
            mediaState
        }

    private var videoDisposable: Disposable? = null

    init {
        // Waits for the workout id, then mirrors that workout from the database.
        viewModelScope.launch {
            val workoutId = workoutDeferred.await()
            if (!isActive) return@launch

            databaseRepository.watchWorkout(workoutId)
                .collect { workoutDto ->
                    if (_videoState.value == null) {
                        videoDisposable?.dispose()
                        // Only the first emission sets the image, because _videoState is still
                        // null then; later database updates leave a loading or video state
                        // unchanged.
                        _videoState.value = MediaState.Image(workoutDto.imageUrl)
                    }
                    _dataState.value = workoutDto
                }
        }
    }

    suspend fun addRepeat(entity: WorkoutDto, stepCount: Int) {
        builtInRepository.addRepeat(entity, stepCount)
    }

    suspend fun addSets(entity: WorkoutDto, set: Int) {
        builtInRepository.addSets(entity, set)
    }

    // Downloads the workout video and switches the preview from the image to the player once it is ready.
    fun loadVideo() {
        // Without a loaded workout there is no video link to request, so the call does nothing.
        val data = _dataState.value ?: return

        // Disposing the earlier download keeps two subscriptions from writing videoState at the
        // same time.
        videoDisposable?.dispose()

        videoDisposable = mediaCache.getFile(data.toVideoLink())
            .observeOn(AndroidSchedulers.mainThread())
            .map { downloadResult ->
                when (downloadResult) {
                    is DownloadResult.DownloadProgressEvent -> MediaState.Loading(data.imageUrl, downloadResult.progress)
                    is DownloadResult.DownloadSuccess -> {
                        // The downloaded file is played through a file URI and starts as soon as
                        // it is prepared.
                        val mediaSource = mediaSourceFactory.createMediaSource(Uri.fromFile(downloadResult.result).toString())
                        player.setMediaSource(mediaSource)
                        player.prepare()
                        player.setPlayWhenReady(true)
                        MediaState.Video(player)
                    }
                }
            }.subscribe(
                { _videoState.value = it },
                { Logs.error(it) }
            )
    }

    fun initialize(workoutId: Int) {
        if (!workoutDeferred.isCompleted) {
            workoutDeferred.complete(workoutId)
        }
    }

    override fun onCleared() {
        // The download is disposed before the player is released, so a late success can no longer
        // set a source on the released player.
        videoDisposable?.dispose()
        player.release()
        super.onCleared()
    }
}
