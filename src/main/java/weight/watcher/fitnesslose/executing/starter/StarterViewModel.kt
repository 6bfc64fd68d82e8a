/*
 * Runs a countdown that starts at 5 and publishes each remaining second through timerSubject,
 * stopping itself once the value reaches 0. scheduleTimer starts a one-second ticker that
 * decrements the subject's current value on the main thread. stopTimer and onCleared dispose the
 * ticker without resetting the value.
 */
package weight.watcher.fitnesslose.executing.starter

import android.util.Log
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class StarterViewModel : ViewModel() {
    val timerSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(5)

    private var disposable: Disposable? = null

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    fun scheduleTimer() {
        // Disposing any earlier ticker first keeps only one interval running, so repeated calls
        // never decrement twice per second.
        disposable?.dispose()
        disposable = Observable.interval(1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _ ->
                val ticks = timerSubject.value
                if (ticks == null) {
                    timerSubject.onNext(0)
                    disposable?.dispose()
                    disposable = null
                    return@subscribe
                } else {
                    val newTick = ticks - 1
                    // From 1 the next value is 0, which is emitted once before the ticker stops.
                    // If the timer is scheduled again at 0, its first tick computes -1 and emits 0
                    // again.
                    if (newTick <= 0) {
                        timerSubject.onNext(0)
                        disposable?.dispose()
                        disposable = null
                    } else {
                        timerSubject.onNext(newTick)
                    }
                }
            }, { e ->
                Log.d("TAG", "TAG")
            })
    }

    fun stopTimer() {
        disposable?.dispose()
        disposable = null
    }

}
