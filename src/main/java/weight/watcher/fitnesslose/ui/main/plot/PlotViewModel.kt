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

class PlotViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val personalRepository: PersonalRepository,
) : ViewModel() {


    companion object {
        /**
         * Sets both how many days of weights are requested and how many rows the list gets, so the
         * two always match.
         */
        private const val DAYS_LIMIT = 90
    }

    val weightsSubject: de.a_2<List<WeightListItem>> = de.a_2.H()
    val chartsSubject: de.a_2<List<WeightEntry>> = de.a_2.H()
    val metricsSubject: de.a_2<MetricsSystem> = de.a_2.H()
    private val disposable = hd.b_2()
    val plotModeSubject: de.a_2<ChartRange> = de.a_2.I(ChartRange.HourRange)


    init {
        zd.a_2.a(
            disposable,
            zd.b_2.a_5.a(
                personalRepository.getRecentWeights(DAYS_LIMIT),
                profileRepository.weightMetrics.E(gd.a_2.LATEST)
            )
                .M(ce.a_2.c())
                .y(fd.b_2.c())
                .k {
                    chartsSubject.c(it.first)
                    metricsSubject.c(it.second)
                }
                .w {
                    // One item per day for the last DAYS_LIMIT days, today first
                    val result = mutableListOf<WeightListItem>()
                    // Yields DAYS_LIMIT rows: i = 0 is today and i = 89 is 89 days back. A day
                    // without an entry still gets a row, with a null weight.
                    for (i in 0 until DAYS_LIMIT) {
                        val instance: Calendar = Calendar.getInstance()
                        // Each pass starts from a new Calendar for now and steps back i days.
                        // Nothing is accumulated from the previous pass.
                        instance.add(Calendar.DAY_OF_YEAR, -i)
                        // Time is cleared so that every row's date is the start of its day.
                        CalendarUtils.clearTime(instance)
                        // The match is by day, not by instant, so the time of an entry does not
                        // matter. If several entries share a day, the first one in the list wins.
                        val weight = it.first.firstOrNull { CalendarUtils.isSameDay(it.date, instance) }
                        result.add(
                            WeightListItem.DatedWeightItem(
                                date = instance,
                                weight = weight,
                                userMetrics = it.second
                            )
                        )
                    }
                    result
                }
                .y(fd.b_2.c())
                .I({
                    weightsSubject.c(it)
                }, {})
        )
    }

    override fun onCleared() {
        disposable.d()
        super.onCleared()
    }
}
