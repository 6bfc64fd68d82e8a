/*
 * Runs the app's API client against ReplacementServer. The server.url system property points at
 * the server's port before ServiceFactory builds the services, and each test stops the server and
 * clears the property. The tests cover day workouts, leaderboard paging, music URLs and the meal
 * schedule endpoints.
 */
package app.api

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.lannera.trainer.fit.db.captug.entities.RepeatsType
import server.ReplacementServer

/** The app's own client against the replacement server in stubs/. */
class ServiceFactoryTest {
    private val server = ReplacementServer(0)
    /**
     * setProperty runs first and let drops its return value, so createServices already sees the
     * server's URL.
     */
    private val api = System.setProperty("server.url", "http://127.0.0.1:${server.port}/")
        .let { ServiceFactory().createServices() }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("server.url")
    }

    @Test
    fun dayWorkouts() = runBlocking {
        val workouts = api.getWorkouts(1, 2)
        assertEquals(listOf(39L, 40L, 41L, 42L), workouts.map { it.id })
        assertEquals(listOf(5L, 6L, 7L, 8L), workouts.map { it.exerciseId })
        assertEquals(RepeatsType.TIME, workouts[1].repeats.repeatType)
        assertEquals(30, workouts[1].repeats.from)
    }

    @Test
    fun leaderboardPages() = runBlocking {
        val first = api.getLeaderboard(0).data
        assertEquals(20, first.size)
        assertEquals("Anna", first[0].name)
        assertEquals(listOf("Kira", "Lara", "Mila"), api.getLeaderboard(1).data.map { it.name })
        // Page 0 holds 20 entries, page 1 the remaining three, and page 2 comes back empty.
        assertTrue(api.getLeaderboard(2).data.isEmpty())
    }

    @Test
    fun musicList() = runBlocking {
        assertEquals("http://127.0.0.1:${server.port}/media/music/2.mp3", api.getMusic()[1].musicUrl)
    }

    @Test
    fun mealSchedule() = runBlocking {
        assertEquals(3, api.getSchedule().weeks)
        val day = api.getDayMeals(2, 3, "de")
        // The day's meals must be exactly the week's meals whose day is 3, in the same order.
        assertEquals(api.getWeekMeals(2, "de").filter { it.day == 3 }.map { it.id }, day.map { it.id })
        assertEquals("Frühstück", day[0].type)
        assertEquals(day[2].name, api.getMeal(day[2].id, "de").name)
    }
}
