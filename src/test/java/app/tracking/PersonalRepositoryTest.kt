/*
 * Checks PersonalRepository over a real personal database. A saved weight of 70 comes back as the
 * latest and in the seven-item recent list. A completed day saved with 3 and 2 comes back as day 2
 * from getCompletedDays(3). A weight dated tomorrow is refused.
 */
package app.tracking

import android.app.Application
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import weight.watcher.base.personal.entities.CompletedDay
import weight.watcher.base.personal.entities.WeightEntry

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalRepositoryTest {

    private val repository = PersonalRepository(PersonalGateway(PersonalDatabaseHolder(RuntimeEnvironment.getApplication()).personalDao))

    @Test
    fun savesAWeightAndAFinishedDay() = runBlocking {
        // saveWeight returns an Rx Completable, so blockingAwait waits for the write before the
        // reads run.
        repository.saveWeight(WeightEntry(0, 70, Calendar.getInstance())).blockingAwait()
        assertEquals(70, repository.getLatestWeight().blockingGet().weight)
        assertEquals(listOf(70), repository.getRecentWeights(7).blockingFirst().map { it.weight })

        repository.saveCompletedDays(CompletedDay(0, 3, 2, Calendar.getInstance()))
        assertEquals(listOf(2), repository.getCompletedDays(3).first().map { it.day })
    }

    @Test(expected = IllegalArgumentException::class)
    fun refusesAWeightInTheFuture() {
        // No blockingAwait follows, so the expected exception must come from the call itself.
        repository.saveWeight(WeightEntry(0, 70, Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }))
    }
}
