/*
 * Runs a countdown for one exercise, shows its media and records the exercise as done. setTime
 * seeds the remaining milliseconds once. start then ticks on the main thread and subtracts each
 * tick from that value until it reaches zero, which emits completionState and stops the ticker.
 * cancel stops ticking without resetting the time, so a later start resumes from where it left
 * off. The exposed flows drop nulls, so collectors see nothing until the first value is set.
 */
package weight.watcher.fitnesslose.executing.exercise

import androidx.lifecycle.ViewModel
import fetcher.ConfigEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import app.workout.media.MediaState
import app.tracking.PersonalRepository
import app.media.VideoWidget
import java.util.Calendar
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import weight.watcher.base.personal.entities.CompletedWorkout
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto

class ExecuteViewModel(private val personalRepository: PersonalRepository,
                       private val executorVideoManager: VideoWidget) : ViewModel() {
    /**
     * Holds only the video-load subscriptions, which are disposed in onCleared.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _videoState = MutableStateFlow<MediaState?>(null)

    val videoState: Flow<MediaState> = _videoState.filter { it != null }.map { it!! }

    /**
     * Never reset, so only the first loadVideo call on this instance loads anything.
     */
    private var isVideoLoading: Boolean = false

    /**
     * Checked on every tick so that a tick already in flight after cancel changes nothing.
     */
    private var isCancelled = false

    /**
     * -1 marks that setTime has not been applied yet.
     */
    private var timeToFinish = -1

    fun start() {
        isCancelled = false
        // Dropping any earlier ticker first keeps repeated start calls from running two countdowns
        // that would each subtract per tick.
        disposable?.dispose()
        // Ticks every RELEASE_INTERVAL ms and counts the remaining time down to zero
        disposable = Observable.interval(RELEASE_INTERVAL.toLong(), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Until setTime supplies a value, ticks do nothing.
                    if (!isCancelled && _timingSubject.value != null) {
                        val timingValue = _timingSubject.value
                        if (timingValue == null) {
                            _timingSubject.value = 0L
                            _completionState.value = Unit
                            disposable?.dispose()
                            disposable = null
                            return@subscribe
                        }
                        // Example: setTime(3) gives 3000 ms, which reaches zero after 60 ticks of
                        // 50 ms.
                        val newTimingValue = timingValue - RELEASE_INTERVAL

                        // The value is clamped to 0 so timingState never shows a negative time,
                        // and the ticker stops after the completion signal.
                        if (newTimingValue <= 0) {
                            _timingSubject.value = 0L
                            // StateFlow skips equal values, so a second completion on the same
                            // instance emits nothing new.
                            _completionState.value = Unit
                            disposable?.dispose()
                            disposable = null
                            return@subscribe
                        } else {
                            _timingSubject.value = newTimingValue
                        }
                    }
                }, {
                })
    }


    fun pausePlayer() {
        executorVideoManager.pause()
    }

    fun resumePlayer() {
        executorVideoManager.play()
    }

    override fun onCleared() {
        // The ticker is stopped before the player is closed.
        cancel()
        compositeDisposable.dispose()
        executorVideoManager.close()
        super.onCleared()
    }

    private var disposable: Disposable? = null

    fun loadVideo(video: ConfigEntity, imageUrl: String) {
        if (!isVideoLoading) {
            isVideoLoading = true
            // The image URL is shown straight away while the video loads.
            _videoState.value = MediaState.Image(imageUrl)
            compositeDisposable.add(executorVideoManager.loadVideo(
                video,
                imageUrl
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _videoState.value = it
                }, {

                }))
        }
    }

    /**
     * Before setTime runs, this holds TimeUnit.SECONDS.toMillis(-1), which is -1000.
     */
    var maxTimeValue = TimeUnit.SECONDS.toMillis(timeToFinish.toLong())
    private val _timingSubject = MutableStateFlow<Long?>(null)

    private val _completionState = MutableStateFlow<Unit?>(null)

    val completionState: Flow<Unit> = _completionState.filter { it != null }.map { it!! }

    val timingState: Flow<Long> = _timingSubject.filter { it != null }.map { it!! }

    /**
     * Only the first call takes effect. For example, setTime(30) sets both the maximum and the
     * remaining time to 30000 ms.
     */
    fun setTime(timeToFinish: Int) {
        if (this.timeToFinish == -1) {
            this.timeToFinish = timeToFinish
            maxTimeValue = TimeUnit.SECONDS.toMillis(this.timeToFinish.toLong())
            _timingSubject.value = TimeUnit.SECONDS.toMillis(this.timeToFinish.toLong())
        }
    }

    fun cancel() {
        isCancelled = true
        disposable?.dispose()
        disposable = null
    }

    /**
     * Records the exercise as done on its day, which the daily tab counts as the day's progress;
     * a later set of the same exercise adds nothing. The day's total is not known here.
     */
    suspend fun setCompleted(program: Int, trainingDto: WorkoutDto) {
        // The record is stamped with the current time.
        personalRepository.saveCompletedWorkouts(CompletedWorkout(0, program, trainingDto.workout.day,
            trainingDto.workout.sequence, 0, Calendar.getInstance()))
    }


    companion object {
        /**
         * This is both the tick period and the amount subtracted per tick, in milliseconds.
         */
        private const val RELEASE_INTERVAL = 50
    }


}
