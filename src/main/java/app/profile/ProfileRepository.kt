package app.profile

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import prefs.MappedPreference
import prefs.Mapper
import prefs.Preference
import ru.lannera.trainer.fit.db.captug.entities.ProgramType
import java.util.Calendar
import java.util.Locale

/**
 * The user's settings and progress flags, kept in preferences.
 */
class ProfileRepository(context: Context) {

    private val shared = context.getSharedPreferences("profile", Context.MODE_PRIVATE)

    private val music = Preference(shared, MUSIC, "")

    private val dietStart = MappedPreference(shared, DIET_START, object : Mapper<Calendar, Long> {
        override fun apply(input: Calendar) = input.timeInMillis
    }, object : Mapper<Long, Calendar> {
        override fun apply(input: Long): Calendar = Calendar.getInstance().apply { timeInMillis = input }
    }, Calendar.getInstance())

    /**
     * The selected music as the music screen reads and writes it.
     */
    val prefs = MusicPrefs()

    val isOnboardingPassed: Boolean
        get() = shared.getBoolean(ONBOARDING, false)

    fun setOnboardingCompleted(completed: Boolean) = shared.edit().putBoolean(ONBOARDING, completed).apply()

    /**
     * Stays at 0 once the app is rated, so the rating is not offered again.
     */
    var ratingCount: Int
        get() = if (isRated) 0 else shared.getInt(RATING_COUNT, 0)
        set(value) = shared.edit().putInt(RATING_COUNT, value).apply()

    /**
     * The count starts again once the rating has been offered.
     */
    fun showRating() {
        ratingCount = 0
    }

    val isRated: Boolean
        get() = shared.getBoolean(RATED, false)

    fun setRated(rated: Boolean) = shared.edit().putBoolean(RATED, rated).apply()

    fun updateRatingSent(flag: Boolean) = setRated(flag)

    /**
     * Pounds in the countries that weigh in them, kilograms elsewhere.
     */
    val weightMetrics: Observable<MetricsSystem> = Observable.fromCallable {
        if (Locale.getDefault().country in IMPERIAL_COUNTRIES) MetricsSystem.IMPERIAL else MetricsSystem.METRIC
    }

    fun getProfile() = Profile(ProgramType.WEIGHT_LOSS_BEGINNER)

    fun getDifficulty(): Difficulty = Difficulty.valueOf(shared.getString(DIFFICULTY, Difficulty.NORMAL.name)!!)

    fun setDifficulty(difficulty: Difficulty) = shared.edit().putString(DIFFICULTY, difficulty.name).apply()

    fun isFirstTaskFinished(): Boolean = shared.getBoolean(FIRST_TASK, false)

    fun setFirstTaskFinished(finished: Boolean) = shared.edit().putBoolean(FIRST_TASK, finished).apply()

    /**
     * The url of the chosen music, empty when none is chosen.
     */
    fun musicPreference(): Preference<String> = music

    /**
     * The day the meal plan started.
     */
    fun getPreference(): MappedPreference<Calendar, Long> = dietStart

    class Profile(val programType: ProgramType)

    inner class MusicPrefs {
        val selectedMusicFlow get() = music.flow()

        fun setSelectedMusic(url: String) {
            music.value = url
        }
    }

    private companion object {
        const val ONBOARDING = "onboarding_passed"
        const val RATING_COUNT = "rating_count"
        const val RATED = "rated"
        const val DIFFICULTY = "difficulty"
        const val FIRST_TASK = "first_task_finished"
        const val MUSIC = "music_url"
        const val DIET_START = "diet_start"
        val IMPERIAL_COUNTRIES = setOf("US", "LR", "MM")
    }
}
