/*
 * Checks DatabaseRepository on the bundled female database. It lists programs with one type
 * excluded, the days of the beginner program, and a day's workouts in order. It also checks that
 * moving a workout swaps it with the one at the target position. Each test builds its own holder
 * and passes the same dao as both data sources.
 */
package app.workout.data

import android.app.Application
import app.db.FemaleDatabaseHolder
import app.locale.LocaleRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.lannera.trainer.fit.db.captug.entities.ProgramType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseRepositoryTest {

    @Test
    fun listsProgramsDaysAndWorkoutsFromTheAsset() = runBlocking {
        val dao = FemaleDatabaseHolder(RuntimeEnvironment.getApplication()).femaleDao()
        val repository = DatabaseRepository(dao, dao, LocaleRepository(RuntimeEnvironment.getApplication()))

        val programs = repository.getProgramsFlowNotBy(listOf(ProgramType.WEIGHT_LOSS_BEGINNER)).first()
        // Excluding one type leaves one program for each other ProgramType value.
        assertEquals(ProgramType.values().size - 1, programs.size)
        val beginner = programs.first { it.program == ProgramType.BEGGINER }
        assertEquals("Beginner", beginner.name)

        val days = repository.getExerciseCountsInDay(ProgramType.BEGGINER)
        // The beginner program has ten days, numbered 0 through 9.
        assertEquals((0..9).toList(), days.map { it.day })

        val workouts = repository.getDayWorkoutsFor(beginner.id.toInt(), 0)
        assertEquals(listOf(1, 2, 3, 4), workouts.map { it.workout.sequence })
        assertEquals("Plank", workouts.first().name)
    }

    @Test
    fun movingAWorkoutSwapsPlacesWithTheOneThere() = runBlocking {
        val dao = FemaleDatabaseHolder(RuntimeEnvironment.getApplication()).femaleDao()
        val repository = DatabaseRepository(dao, dao, LocaleRepository(RuntimeEnvironment.getApplication()))
        val day = repository.getWorkouts(0, 1).first().map { it.entity.id }

        // The target 1 is a sequence number, not an index. The third workout takes the first place
        // and the first takes the third, so ids [a, b, c, d] become [c, b, a, d].
        repository.moveWorkout(repository.getWorkouts(0, 1).first()[2].workout, 1)

        assertEquals(listOf(day[2], day[1], day[0], day[3]), repository.getWorkouts(0, 1).first().map { it.entity.id })
    }
}
