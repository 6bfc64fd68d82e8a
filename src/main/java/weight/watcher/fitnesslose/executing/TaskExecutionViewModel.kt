/*
 * Runs one workout session. It steps through the items of a TaskDataProvider and publishes the
 * current status and current item as flows. It also keeps speech, the ding, background music and
 * the music volume in line with that status. setData must be called first: it creates the provider
 * and launches goNext. Status changes then arrive from goNext and goPrevious, from the UI through
 * forceGo, forcePause and swapState, and from headphone unplug events. Observers started in init
 * react to each change.
 */
package weight.watcher.fitnesslose.executing

import android.net.Uri
import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import audio.VolumeController
import audio.VolumeState
import com.elrono.show.repository.events.AbstractEventLogger
import com.elrono.show.repository.events.EventLogger
import com.elrono.show.repository.events.EventSource
import app.workout.data.DatabaseRepository
import executing.ExecutionStatus
import executing.ExecutorItem
import executing.TaskDataProvider
import app.headphones.HeadphonesRepository
import app.headphones.HeadphonesState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.locale.LocaleRepository
import app.media.MusicRepository
import app.media.SoundPlayer
import app.media.SpeechCompat
import app.media.VideoPlayer
import weight.watcher.base.personal.entities.CompletedDay
import repeats.RepeatsRepository
import app.share.ShareLinkBuilder
import app.share.toShareContent
import app.tracking.PersonalRepository
import app.util.VolumeController as AudioController
import java.util.Calendar
import java.util.Locale
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Also implements EventLogger, passing every event straight to the injected AbstractEventLogger.
 */
class TaskExecutionViewModel(
    private val databaseRepository: DatabaseRepository,
    private val repeatsRepository: RepeatsRepository,
    private val personalRepository: PersonalRepository,
    private val branchRepository: ShareLinkBuilder,
    private val dingManager: SoundPlayer,
    private val musicRepository: MusicRepository,
    private val eventFacade: AbstractEventLogger,
    private val executorMusicManager: VideoPlayer,
    private val volumeController: VolumeController,
    private val audioController: AudioController,
    private val localeRepository: LocaleRepository,
    private val headphonesRepository: HeadphonesRepository,
    private val speechManager: SpeechCompat
) : ViewModel(), EventLogger {

    /**
     * Holds only the most recently launched ding coroutine, which removeSounds cancels and clears.
     */
    private var dingJob: Job? = null

    var savedOrientationLock = false

    private val disposable = CompositeDisposable()
    private lateinit var taskDataProvider: TaskDataProvider

    /**
     * Starts as null, so currentState emits nothing until the first status is set.
     */
    private val _currentState = MutableStateFlow<ExecutionStatus?>(null)
    /**
     * Set to Unit only when goNext or goPrevious runs past the available items, so completedState
     * emits from that point on.
     */
    private val _completedState = MutableStateFlow<Unit?>(null)
    val completedState: Flow<Unit> = _completedState.filterNotNull()

    private val _exerciseState = MutableStateFlow<ExecutorItem?>(null)

    /**
     * True after goNext and false after goPrevious, so callers can tell which way the last step
     * went.
     */
    var isMovedForward = true
        private set

    val exerciseState: Flow<ExecutorItem> = _exerciseState.filterNotNull()
    val currentState: Flow<ExecutionStatus> = _currentState.filterNotNull()
    /**
     * Both program and day stay at -1 until setData runs, and setData uses that pair to ignore
     * later calls.
     */
    private var program: Int = -1
    private var day: Int = -1
    var spentTime: Long = System.currentTimeMillis()

    /**
     * Starts at -1 so that the first goNext fetches index 0.
     */
    var currentExercise: Int = -1
        private set

    init {
        volumeController.registerReceivers()
        speechManager.initTts()
        // PAUSE silences speech and any pending ding, and FINISHED releases every resource.
        currentState.onEach {
            when (it) {
                ExecutionStatus.PAUSE -> removeSounds()
                ExecutionStatus.FINISHED -> releaseResources()
                else -> {}
            }
        }.launchIn(viewModelScope)
        // Recomputes the music volume whenever either the speaking flag or the system volume
        // changes.
        speechManager.speakingState.combine(getVolumeState()) { speaking, volume ->
            Pair(speaking, volume)
        }.onEach {
            setSpeakingVolume(it.second, it.first)
        }.launchIn(viewModelScope)
        // Background music file is handed to the player once loaded; errors are ignored
        disposable.add(
            musicRepository.getMusic()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { file -> executorMusicManager.setSource(Uri.fromFile(file)) },
                    {}
                )
        )
        // combine waits until both flows have emitted once, so music is not touched before the
        // first item and status exist.
        currentState.combine(
            exerciseState
        ) { curState: ExecutionStatus, item: ExecutorItem ->
            Pair(curState, item)
        }.onEach {
            // An empty item always pauses the music and returns early, so an ONGOING state cannot
            // play it.
            if (it.second is ExecutorItem.ExecutorEmpty) {
                executorMusicManager.pause()
                return@onEach
            }
            when (it.first) {
                ExecutionStatus.ONGOING -> executorMusicManager.play()
                ExecutionStatus.PAUSE -> executorMusicManager.pause()
                ExecutionStatus.FINISHED -> executorMusicManager.close()
                else -> {}
            }
        }.launchIn(viewModelScope)
        // Only unplugging acts: it pauses, and plugging back in does not resume.
        headphonesRepository.flow.onEach {
            when (it) {
                HeadphonesState.UNPLUGGED -> {
                    setState(ExecutionStatus.PAUSE)
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
        addToSearch()
    }

    private fun addToSearch() {
        // Every data or rest item is turned into share content and shared when it becomes current,
        // and the empty item is skipped.
        exerciseState.onEach {
            when (it) {
                is ExecutorItem.ExecutorData -> {
                    branchRepository.buildFromContent(it.dto.toShareContent()).share()
                }

                is ExecutorItem.ExecutorRest -> {
                    branchRepository.buildFromContent(it.dto.toShareContent()).share()
                }

                ExecutorItem.ExecutorEmpty -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Can run twice, once on FINISHED and again from onCleared.
     */
    private fun releaseResources() {
        removeSounds()
        executorMusicManager.close()
        speechManager.shutdownTts()
        volumeController.unregisterReceivers()
    }

    /**
     * Scales system volume to the player's 0..1 range and drops it to 1/3.5 while speech plays;
     * for example, level 7 of max 15 gives about 0.467, or about 0.133 while speaking.
     */
    private fun setSpeakingVolume(it: VolumeState, speaking: Boolean) {

        if (it is VolumeState.Muted) {
            executorMusicManager.setVolume(0.0f)
            return
        }
        if (it is VolumeState.Level) {
            val level = it.volume
            val maxVolume: Int = audioController.getMaxVolume()
            val playerVolumeRelativeToSystem = level.toFloat() / maxVolume
            if (speaking) {
                executorMusicManager.setVolume(playerVolumeRelativeToSystem / 3.5F)
            } else {
                executorMusicManager.setVolume(playerVolumeRelativeToSystem)
            }
        }
    }

    /**
     * Failures are only logged, so the caller is not told whether the completed day was saved.
     */
    suspend fun finishWorkout() {
        try {
            setCompleted()
        } catch (exception: Exception) {
            Log.d("TAG", exception.toString())
        }
    }

    fun forceGo() {
        // FINISHED is final for forceGo, forcePause and swapState, and each of them returns early
        // once it is reached.
        if (_currentState.value == ExecutionStatus.FINISHED) return
        if (_currentState.value != ExecutionStatus.ONGOING) {
            _currentState.value = ExecutionStatus.ONGOING
        }
    }

    fun forcePause() {
        if (_currentState.value == ExecutionStatus.FINISHED) return
        if (_currentState.value != ExecutionStatus.PAUSE) {
            _currentState.value = ExecutionStatus.PAUSE
        }
    }

    /**
     * Looks ahead one item without changing currentExercise; goNext treats a null from getItem as
     * the end of the workout.
     */
    suspend fun getNextExercise(): ExecutorItem? {
        val next = currentExercise + 1
        return taskDataProvider.getItem(next)
    }

    suspend fun getTotalExercises(): Int {
        // Uses the size of the first emitted item list, less the starter's empty item at position 0.
        return taskDataProvider.items.first().size - 1
    }

    /**
     * Increments the index before fetching, so the first call after setData moves from -1 to 0.
     */
    suspend fun goNext() {
        currentExercise++
        isMovedForward = true

        var item = taskDataProvider.getItem(currentExercise)
        // At the end, the state becomes FINISHED and completion is signalled. The item is cleared
        // to null, which filterNotNull hides, so exerciseState keeps showing the last item.
        if (item == null) {
            val completedState = ExecutionStatus.FINISHED
            setState(completedState)
            _currentState.value = completedState
            _completedState.value = Unit
            _exerciseState.value = null
            return
        }
        // The status is set before the new item is published, so the combined music observer first
        // sees ONGOING paired with the previous item.
        setState(ExecutionStatus.ONGOING)
        _exerciseState.value = item
    }

    suspend fun goPrevious() {
        // Index 0 is the lowest position reached, so calling this at 0 does nothing.
        if (currentExercise - 1 < 0) return
        currentExercise--
        isMovedForward = false

        // Same end-of-items handling as goNext.
        var item = taskDataProvider.getItem(currentExercise)
        if (item == null) {
            val completedState = ExecutionStatus.FINISHED
            setState(completedState)
            _currentState.value = completedState
            _completedState.value = Unit
            _exerciseState.value = null
            return
        }
        setState(ExecutionStatus.ONGOING)
        _exerciseState.value = item
    }

    override fun onCleared() {
        releaseResources()
        disposable.dispose()
        super.onCleared()
    }

    /**
     * Called on PAUSE, from releaseResources, and by the UI.
     */
    fun removeSounds() {
        speechManager.stop()
        dingJob?.cancel()
        dingJob = null
    }

    /**
     * @param program -> program id
     */
    fun setData(program: Int, day: Int) {
        // Only the first call takes effect, and later calls with other ids are ignored.
        if (this.program != -1 && this.day != -1) {
            return
        }
        this.program = program
        this.day = day
        taskDataProvider = TaskDataProvider(
            databaseRepository,
            repeatsRepository,
            program,
            day,
            viewModelScope,
        )

        // The first item loads asynchronously, so exerciseState and currentState emit after this
        // method returns.
        viewModelScope.launch {
            goNext()
        }
    }

    fun swapState() {
        if (_currentState.value == ExecutionStatus.FINISHED) return
        // Any status other than ONGOING, including the initial null, switches to ONGOING.
        if (_currentState.value != ExecutionStatus.ONGOING) {
            _currentState.value = ExecutionStatus.ONGOING
        } else {
            _currentState.value = ExecutionStatus.PAUSE
        }
    }

    private suspend fun setCompleted() {
        withContext(Dispatchers.IO) {
            val calendar = Calendar.getInstance()
            // Records the program and day from setData with the current time, done on the IO
            // dispatcher.
            personalRepository.saveCompletedDays(*arrayOf(CompletedDay(0, program, day, calendar)))
        }
    }

    /**
     * Reading this before setData throws, because taskDataProvider is lateinit.
     */
    val errorState: Flow<Throwable> get() = taskDataProvider.errors

    val locale: Locale get() = localeRepository.locale

    val stateNow: ExecutionStatus? get() = _currentState.value

    fun getString(@StringRes id: Int) = localeRepository.getString(id)

    fun getVolumeState(): Flow<VolumeState> = volumeController.stateFlow

    val volumeStateNow: VolumeState get() = volumeController.stateFlow.value

    override fun logEvent(event: EventSource) {
        eventFacade.logEvent(event)
    }

    fun toggleMute() {
        volumeController.toggleMute()
    }

    /**
     * There is no FINISHED check here, unlike forceGo, because goNext and goPrevious rely on this
     * method to set both ONGOING and FINISHED.
     */
    fun setState(state: ExecutionStatus) {
        if (_currentState.value != state) {
            _currentState.value = state
        }
    }

    fun playDing() {
        // Runs in viewModelScope, so the ding is cancelled when the ViewModel is cleared or when
        // removeSounds runs.
        dingJob = viewModelScope.launch {
            dingManager.play()
        }
    }

    fun speak(stringId: Int, workoutName: String) {
        speechManager.speakWorkout(stringId, workoutName)
    }
}
