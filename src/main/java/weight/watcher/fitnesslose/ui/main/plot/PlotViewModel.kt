/*
 * Builds the data for the weight plot from the weights of the last 90 days and the user's
 * measurement system. Whenever either source emits, the raw entries go to chartsSubject and the
 * system goes to metricsSubject. A list with one item per calendar day is then built and published
 * on weightsSubject. Every subject is a BehaviorSubject, so a late subscriber still gets the
 * latest value.
 */
package weight.watcher.fitnesslose.ui.main.plot

import androidx.lifecycle.ViewModel
import app.weight.chart.ChartRange
import app.weight.chart.WeightListItem
import java.util.Calendar
import javax.inject.Inject
import app.tracking.PersonalRepository
import app.profile.MetricsSystem
import app.profile.ProfileRepository
import weight.watcher.base.personal.entities.WeightEntry
import app.core.CalendarUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

class PlotViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val personalRepository: PersonalRepository,
) : ViewModel() {


    companion object {
        private const val DAYS_LIMIT = 90
    }

    /**
     * Each emitted list holds exactly DAYS_LIMIT items, and weight is null for days without an
     * entry.
     */
    val weightsSubject: BehaviorSubject<List<WeightListItem>> = BehaviorSubject.create()
    val chartsSubject: BehaviorSubject<List<WeightEntry>> = BehaviorSubject.create()
    val metricsSubject: BehaviorSubject<MetricsSystem> = BehaviorSubject.create()
    private val disposable = CompositeDisposable()
    /**
     * Starts at HourRange, and this class never emits another value into it.
     */
    val plotModeSubject: BehaviorSubject<ChartRange> = BehaviorSubject.createDefault(ChartRange.HourRange)


    init {
        // combineLatest waits until both sources have emitted once, then emits again on each new
        // value from either, so a units change rebuilds the list with the last loaded weights.
        disposable +=
            Flowables.combineLatest(
                personalRepository.getRecentWeights(DAYS_LIMIT),
                profileRepository.weightMetrics.toFlowable(BackpressureStrategy.LATEST)
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    chartsSubject.onNext(it.first)
                    metricsSubject.onNext(it.second)
                }
                .map {
                    // One item per day for the last DAYS_LIMIT days, today first
                    val result = mutableListOf<WeightListItem>()
                    for (i in 0 until DAYS_LIMIT) {
                        // A new Calendar is needed for each day because each item keeps its date
                        // object; reusing one instance would leave every item holding the same,
                        // last date.
                        val instance: Calendar = Calendar.getInstance()
                        instance.add(Calendar.DAY_OF_YEAR, -i)
                        CalendarUtils.clearTime(instance)
                        // If several entries fall on the same day, the first one in the
                        // repository's order wins. Example: i = 2 gives midnight two days ago,
                        // which is compared against each entry's date.
                        val weight = it.first.firstOrNull { CalendarUtils.isSameDay(it.date, instance) }
                        result.add(
                            WeightListItem.Item(
                                date = instance,
                                weight = weight,
                                userMetrics = it.second
                            )
                        )
                    }
                    result
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    weightsSubject.onNext(it)
                }, {})
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
