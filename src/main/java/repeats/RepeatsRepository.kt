package repeats

import app.locale.LocaleRepository
import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto
import weight.watcher.fitnesslose.R

/**
 * Reads a workout's repeats: how many, for how long, and as text in the chosen language.
 */
class RepeatsRepository(private val localeRepository: LocaleRepository) {

    /**
     * The count of repeats, or of seconds for a timed exercise.
     */
    fun getRepeats(dto: WorkoutDto): Int = dto.workout.repeats.from

    fun isTiming(dto: WorkoutDto): Boolean = dto.workout.repeats.repeatType.isTime

    /**
     * Seconds one set takes: its own for a timed exercise, else SECONDS_PER_REPEAT per repeat.
     */
    fun getTime(dto: WorkoutDto): Int = if (isTiming(dto)) getRepeats(dto) else getRepeats(dto) * SECONDS_PER_REPEAT

    fun getSeconds(dto: WorkoutDto): Int = getTime(dto)

    /**
     * E.g. "x12", "x10-12" or "30 s", and with withSets and more than one set "3 × x12".
     */
    fun getRepeatFormatted(dto: WorkoutDto, withSets: Boolean = true): String {
        val repeats = dto.workout.repeats
        val count = if (repeats.to > repeats.from) "${repeats.from}-${repeats.to}" else "${repeats.from}"
        val text = localeRepository.getString(if (isTiming(dto)) R.string.repeats_seconds else R.string.repeats_count).format(count)
        return if (withSets && repeats.sets > 1) localeRepository.getString(R.string.repeats_sets).format(repeats.sets, text) else text
    }

    private companion object {
        const val SECONDS_PER_REPEAT = 4
    }
}
