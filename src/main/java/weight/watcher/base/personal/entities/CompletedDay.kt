package weight.watcher.base.personal.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Calendar

/**
 * A day of a program the user finished, at most one row per program and day.
 */
@Entity(tableName = "day_completed_table", indices = [Index(value = ["program", "day"], unique = true)])
data class CompletedDay(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @ColumnInfo(name = "program")
    val programId: Int,
    val day: Int,
    val date: Calendar
)
