/*
 * Drives an exercise detail screen. setItemId loads the exercise from the database and publishes
 * it with a still image, then loadVideo fetches the video through the media cache, turning
 * progress events into loading states and success into a prepared, auto-playing player. Screen
 * state flows through itemState and videoState, so loadVideo does nothing until setItemId's load
 * has set an item. The player and Rx subscriptions live as long as the view model and are released
 * in onCleared.
 */
package weight.watcher.fitnesslose.executing.details

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.locale.LocaleRepository
import app.workout.data.DatabaseRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.media2.MediaSourceFactory
import app.media2.PlayerFactory
import app.workout.media.MediaState
import ru.lannera.trainer.fit.db.captug.entities.ExerciseQueryDto
import com.google.android.exoplayer2.Player
import fetcher.ConfigEntity
import fetcher.DownloadResult
import fetcher.MediaCache
import io.reactivex.rxjava3.kotlin.plusAssign

class ExecutingDetailsViewModel(
    private val databaseRepository: DatabaseRepository,
    private val mediaCache: MediaCache,
    private val playerFactory: PlayerFactory,
    private val mediaSourceFactory: MediaSourceFactory,
    private val localeRepository: LocaleRepository
) : ViewModel() {

    /**
     * Stays null until setItemId's load succeeds, and also acts as that method's guard.
     */
    val itemState = MutableStateFlow<ExerciseQueryDto?>(null)

    val player = playerFactory.createPlayer()
    private val disposable = CompositeDisposable()

    private val _videoState: MutableStateFlow<MediaState?> = MutableStateFlow(null)
    /**
     * Dropping the initial null means collectors first see the still image that setItemId sets.
     */
    val videoState = _videoState.filterNotNull()
        .map { it }

    /**
     * Runs on the main thread because of observeOn; the success branch configures the shared
     * player as a side effect before returning the video state.
     */
    private fun DownloadResult.mapDownload(item : ExerciseQueryDto) = when(this) {
        is DownloadResult.DownloadProgressEvent -> MediaState.Loading(item.imageUrl, progress)
        is DownloadResult.DownloadSuccess -> {
            player.setMediaSource(mediaSourceFactory.createMediaSource(Uri.fromFile(result).toString()))
            // listener that keeps every default callback
            player.addListener(object : Player.EventListener {})
            player.prepare()
            player.playWhenReady = true
            MediaState.Video(player)
        }
    }

    fun loadVideo() {
        val item = itemState.value ?: return
        // Each call adds one more subscription, and onCleared disposes all of them together.
        disposable += mediaCache.getFile(ConfigEntity.ofUrl(item.entity.videoUrl))
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.mapDownload(item) }
            .subscribe ({ _videoState.value = it }, {
                // on a download error the still image is shown
                _videoState.value = MediaState.Image(item.imageUrl)
            })
    }

    override fun onCleared() {
        // Disposing before release stops Rx callbacks from reaching the player after it is
        // released.
        disposable.dispose()
        player.release()
        super.onCleared()
    }

    fun setItemId(itemId : Long) {
        // Once itemState holds an item, later calls return without querying the database.
        if (itemState.value == null) {
            viewModelScope.launch {
                try {
                    // A null result makes the not-null assertion throw, which the catch below
                    // absorbs.
                    val item = databaseRepository.getExerciseSingle(itemId.toInt())!!
                    itemState.value = item
                    _videoState.value = MediaState.Image(item.imageUrl)
                } catch ( e : Exception){
                    // a failed load leaves the state unchanged
                }
            }
        }
    }
}
