package weight.watcher.base.personal.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Calendar

/**
 * An exercise the user finished on a day of a program.
 */
@Entity(tableName = "workout_completed_table", indices = [Index(value = ["program", "day", "exercise"], unique = true)])
data class CompletedWorkout(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val program: Int,
    val day: Int,
    val exercise: Int,
    @ColumnInfo(name = "total_exercises")
    val totalExercises: Int,
    val date: Calendar
)
