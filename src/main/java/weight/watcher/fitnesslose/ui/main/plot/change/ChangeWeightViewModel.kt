package weight.watcher.fitnesslose.ui.main.plot.change

import androidx.lifecycle.ViewModel
import java.util.Calendar
import javax.inject.Inject
import app.tracking.PersonalRepository
import app.profile.MetricsSystem
import app.profile.ProfileRepository
import weight.watcher.base.personal.entities.WeightEntry

class ChangeWeightViewModel @Inject constructor(
    private val personalRepository: PersonalRepository,
    private val profileRepository: ProfileRepository,
) : ViewModel() {

    private val disposable = hd.b_2()
    /**
     * Pairs the profile's metrics system with the latest weight in the metric unit.
     */
    val metricsSubject: de.a_2<Pair<MetricsSystem, Int>> = de.a_2.H()

    init {
        zd.a_2.a(
            disposable,
            zd.c_2.a_5.a(
                profileRepository.weightMetrics,
                personalRepository
                    .getLatestWeight()
                    .g {
                        // Falls back to 70 when no weight can be loaded
                        gd.s_2.d(
                            WeightEntry(
                                0,
                                weight = 70,
                                date = Calendar.getInstance()
                            )
                        )
                    }
                    .e { weight -> weight.weight }
                    .m()
            )
                .w(fd.b_2.c())
                .z(metricsSubject::c)
        )
    }

    override fun onCleared() {
        disposable.d()
        super.onCleared()
    }

    /**
     * A new entry with id 0. Only the weight and the date come from the caller.
     */
    fun insert(weight: Int, date: Calendar) = personalRepository.saveWeight(
        WeightEntry(
            0,
            weight = weight,
            date = date
        )
    )
}
