/*
 * Models each entry of an execution sequence: an empty placeholder, one set of an exercise, or a
 * rest that carries the workout to show next.
 */
package executing

import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto

sealed class ExecutorItem {
    object ExecutorEmpty : ExecutorItem()

    data class ExecutorData(
        val program: Int,
        val dayIndex: Int,
        val exercise: Int,
        val dto: WorkoutDto,
        val repeatFormatted: String,
        val repeats: Int,
        val isTiming: Boolean,
        val time: Int,
        val set: Int,
    ): ExecutorItem()

    /**
     * In this rest, set and dto describe what follows the rest, not the set just done.
     */
    data class ExecutorRest(
        val nextPosition: Int,
        val dto: WorkoutDto,
        val repeatFormatted: String,
        val repeats: Int,
        val isTiming: Boolean,
        val time: Int,
        val set: Int,
    ): ExecutorItem()
}
