/*
 * Drives a rest countdown and its media preview. setData stores the rest length in milliseconds,
 * and start then subtracts 50 from the published value every 50 ms on the main thread until the
 * next step would go below zero, when completionState emits. loadVideo publishes an image state at
 * once, then relays the states the video widget emits. The public flows skip the initial null, so
 * collectors see nothing until a value is set.
 */
package weight.watcher.fitnesslose.executing.rest

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import app.media.VideoWidget
import app.workout.media.MediaState
import fetcher.ConfigEntity
import java.util.concurrent.TimeUnit

class RestExecutionViewModel(private val executorVideoManager: VideoWidget) : ViewModel() {

	private val compositeDisposable = CompositeDisposable()

	private val _videoState = MutableStateFlow<MediaState?>(null)
	val videoState: Flow<MediaState> = _videoState.filter { it != null }.map { it!! }

	/**
	 * -1 means not yet set, so only the first setData call takes effect.
	 */
	private var timeToFinish: Int = -1
	var initialMaxTime = -1
		private set

	private var disposable: Disposable? = null
	private val _timeSubject = MutableStateFlow<Int?>(null)
	private val _completionState = MutableStateFlow<Unit?>(null)
	private var isVideoLoading: Boolean = false

	val completionState: Flow<Unit> = _completionState.filter { it != null }.map { it!! }
	val timeSubject: Flow<Int> = _timeSubject.filter { it != null }.map { it!! }

	fun cancel() {
		disposable?.dispose()
		disposable = null
	}

	fun loadVideo(video: ConfigEntity, imageUrl: String) {
		// The flag is never cleared, so only the first call loads media.
		if (!isVideoLoading) {
			isVideoLoading = true
			_videoState.value = MediaState.Image(imageUrl)
			val disposable = executorVideoManager.loadVideo(
				video = video,
				imageUrl = imageUrl
			)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
					{ state ->
						_videoState.value = state
					}, {}
				)

			compositeDisposable.add(disposable)
		}
	}

	public override fun onCleared() {
		cancel()
		compositeDisposable.dispose()
		executorVideoManager.close()
		super.onCleared()
	}

	fun setData(timeToFinish: Int) {
		if (this.timeToFinish == -1) {
			// Seconds become milliseconds, e.g. 30 gives 30000.
			val maxRestTime = timeToFinish * 1000
			this.timeToFinish = maxRestTime
			this.initialMaxTime = maxRestTime
			_timeSubject.value = maxRestTime
		}
	}

	fun start() {
		// Disposing any running interval first keeps two timers from counting down together.
		cancel()
		// Ticks every 50 ms and counts the remaining rest time down until it runs out.
		disposable = Observable
			.interval(50L, TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				val delta =
					_timeSubject.value?.let { it - 50 } ?: run {
						disposable?.dispose()
						_completionState.value = Unit
						return@subscribe
					}

				// With 30 ms left, delta is -20, so it completes without publishing a negative
				// value.
				if (delta < 0) {
					disposable?.dispose()
					_completionState.value = Unit
					return@subscribe
				}
				_timeSubject.value = delta
			}) {
				// An error also ends the rest.
				_completionState.value = Unit
			}
	}

	fun pausePlayer() {
		executorVideoManager.pause()
	}

	fun resumePlayer() {
		executorVideoManager.play()
	}
}
