/*
 * Robolectric tests that BuiltInRepository can edit a day's workouts in the local database and
 * then restore them. The fields are built in order: a ReplacementServer on a free port, the DAO, a
 * DatabaseRepository given that DAO twice, and then the repository. The repository's services are
 * created only after server.url names the local server. Each test reads the result back through
 * database.getWorkouts with the same arguments it edited. After each test the server stops and the
 * property is cleared.
 */
package customized

import android.app.Application
import app.api.ServiceFactory
import app.db.FemaleDatabaseHolder
import app.locale.LocaleRepository
import app.workout.data.DatabaseRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.lannera.trainer.fit.db.captug.entities.RepeatsType
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuiltInRepositoryTest {
    private val server = ReplacementServer(0)
    private val dao = FemaleDatabaseHolder(RuntimeEnvironment.getApplication()).femaleDao()
    private val database = DatabaseRepository(dao, dao, LocaleRepository(RuntimeEnvironment.getApplication()))
    /**
     * The property is set inside the initializer, before createServices runs, so the value is
     * already in place when the services are built.
     */
    private val repository = System.setProperty("server.url", "http://127.0.0.1:${server.port}/")
        .let { BuiltInRepository(database, ServiceFactory().createServices()) }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("server.url")
    }

    @Test
    fun editsADayAndResetsIt() = runBlocking {
        val before = database.getWorkouts(0, 1).first()
        repository.addRepeat(before[1], 2)
        repository.deleteWorkout(before[0])
        repository.replaceWorkout(database.getExerciseSingle(3)!!, before[2].workout.id, 0, 1)

        val edited = database.getWorkouts(0, 1).first()
        // The first row was deleted, so the former second row (id 4) now leads. Exercise 3 stands
        // where the third row was, and id 6 keeps its place.
        assertEquals(listOf(4, 3, 6), edited.map { it.entity.id })
        // This is the raised row: addRepeat added 2 to its count, which reads 12 here.
        assertEquals(12, edited[0].workout.repeats.from)
        // The replacing exercise brings its own repeat type instead of keeping the replaced row's.
        assertEquals(RepeatsType.HOLDING, edited[1].workout.repeats.repeatType)

        // A reset must bring back every field of every row, so whole-list equality with the first
        // read is checked, not just the ids.
        repository.resetWorkouts(0, 1)
        assertEquals(before, database.getWorkouts(0, 1).first())
    }

    @Test
    fun addsToAnEmptyDayAndToADayOfOne() = runBlocking {
        // Adding to an empty day gives the row sequence 1, a count of 10 and 1 set.
        repository.addToDay(database.getExerciseSingle(1)!!, 10, 1)
        val added = database.getWorkouts(10, 1).first().single()
        assertEquals(listOf(1, 10, 1), listOf(added.workout.sequence, added.workout.repeats.from, added.workout.repeats.sets))

        // A day of one workout passes its repeats on.
        repository.addRepeat(added, 2)
        repository.addToDay(database.getExerciseSingle(2)!!, 10, 1)
        // Both rows read 12, not the 10 an empty day gives, so the second exercise took over the
        // first row's raised count.
        assertEquals(listOf(12, 12), database.getWorkouts(10, 1).first().map { it.workout.repeats.from })
    }
}
