/*
 * Supplies the change-weight screen with the user's measurement system paired with the latest
 * stored weight, and saves new entries. The latest weight is loaded once as a Single. Later
 * emissions come only from changes to the measurement system, and each one reuses that weight.
 * Pairs are delivered on the main thread through metricsSubject, which replays the last pair to
 * new subscribers.
 */
package weight.watcher.fitnesslose.ui.main.plot.change

import androidx.lifecycle.ViewModel
import java.util.Calendar
import javax.inject.Inject
import app.tracking.PersonalRepository
import app.profile.MetricsSystem
import app.profile.ProfileRepository
import weight.watcher.base.personal.entities.WeightEntry
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ChangeWeightViewModel @Inject constructor(
    private val personalRepository: PersonalRepository,
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    private val disposable = CompositeDisposable()
    /**
     * Holds the measurement system and the weight in the stored unit; it stays empty until both
     * sources have emitted.
     */
    val metricsSubject: BehaviorSubject<Pair<MetricsSystem, Int>> = BehaviorSubject.create()

    init {
        disposable +=
            Observables.combineLatest(
                profileRepository.weightMetrics,
                personalRepository
                    .getLatestWeight()
                    .onErrorResumeNext {
                        // Falls back to 70 when no weight can be loaded
                        Single.just(
                            WeightEntry(
                                0,
                                weight = 70,
                                date = Calendar.getInstance()
                            )
                        )
                    }
                    .map { weight -> weight.weight }
                    .toObservable()
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(metricsSubject::onNext)
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }

    /**
     * Builds an entry with id 0 and returns the repository's result, which the caller subscribes
     * to and observes.
     */
    fun insert(weight: Int, date: Calendar) = personalRepository.saveWeight(
        WeightEntry(
            0,
            weight = weight,
            date = date
        )
    )
}
