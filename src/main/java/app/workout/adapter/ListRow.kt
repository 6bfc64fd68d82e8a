/*
 * Row kinds for the workout list: a spacer, a workout row carrying its repeat text and edit flag,
 * and a sets count row. The two data rows override equals to compare chosen fields instead of
 * identity.
 */
package app.workout.adapter

import ru.lannera.trainer.fit.db.captug.entities.WorkoutDto

sealed class ListRow {

    /**
     * A single shared instance, so every spacer equals every other.
     */
    object SpacerRow : ListRow()

    class WorkoutRow(val entity: WorkoutDto, val repeats: String, val isInEditMode: Boolean) : ListRow() {

        // Rows are equal when they show the same workout and exercise with the same repeat
        // settings and mode.
        override fun equals(other: Any?): Boolean {
            val self = other as? WorkoutRow ?: return false
            // The repeats string and the name are not compared, so rows that differ only there
            // count as equal.
            return self.entity.id == entity.id
                    && self.entity.entity.id == entity.entity.id
                    && isInEditMode == self.isInEditMode
                    && self.entity.workout.repeats.from == entity.workout.repeats.from
                    && self.entity.workout.repeats.to == entity.workout.repeats.to
                    && self.entity.workout.repeats.sets == entity.workout.repeats.sets
                    && self.entity.workout.repeats.repeatType == entity.workout.repeats.repeatType
        }

    }

    class SetsCountRow(val count: Int, val inEditMode: Boolean) : ListRow() {

        override fun equals(other: Any?): Boolean {
            val self = other as? SetsCountRow ?: return false
            // Equal when the count and edit flag match.
            return self.count == count && inEditMode == self.inEditMode
        }

    }

}
